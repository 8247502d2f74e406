package com.p.anh.ha.khoa.tudiennganhmay2.dao;

import android.content.Context;

import com.p.anh.ha.khoa.tudiennganhmay2.define.AppDefine;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs database streams off the main thread and hands each result to the callback on the main
 * thread. The subscriptions that callers add are kept here until they remove them.
 */
public class DisaposableCommon {
    private static final String CLASS_NAME = "DisaposableCommon.class";
    private static final CompositeDisposable _disposables = new CompositeDisposable();

    public static <T> Disposable createDisposable(Context context, Flowable<T> flowable, IDisaposable callback) {
        return flowable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess(callback), onError(context));
    }

    public static <T> Disposable createDisposable(Context context, Maybe<T> maybe, IDisaposable callback) {
        return maybe.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onSuccess(callback), onError(context));
    }

    /**
     * For a page's list that follows the database for as long as the app runs: the subscription
     * is kept here at once.
     */
    public static <T> Disposable getStatic(Context context, Flowable<T> flowable, IDisaposable callback) {
        Disposable disposable = createDisposable(context, flowable, callback);
        add(disposable);
        return disposable;
    }

    public static void add(Disposable disposable) {
        if (disposable != null) {
            _disposables.add(disposable);
        }
    }

    /**
     * Disposes the subscription and forgets it.
     */
    public static void remove(Disposable disposable) {
        if (disposable != null) {
            _disposables.remove(disposable);
        }
    }

    private static <T> Consumer<T> onSuccess(final IDisaposable callback) {
        return new Consumer<T>() {
            @Override
            public void accept(T data) {
                callback.onSuccess(data);
            }
        };
    }

    private static Consumer<Throwable> onError(final Context context) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) {
                LBTraceLogSer.insert(context, AppDefine.URL_TRACE_LOG, CLASS_NAME, "subscribe", 1, e.getMessage());
            }
        };
    }
}
