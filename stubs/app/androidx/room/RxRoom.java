/*
 * Stand-in for Room's RxJava 2 bridge (room-rxjava2), which the registry does not serve at a
 * version that fits room-runtime 2.2.5. Only the member the DAO implementations call.
 */
package androidx.room;

import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class RxRoom {
    private static final Object SIGNAL = new Object();

    /**
     * Runs the callable on subscribe and again each time one of the tables changes, on the
     * database's query executor. A null result emits nothing.
     */
    public static <T> Flowable<T> createFlowable(final RoomDatabase database, boolean inTransaction,
                                                 final String[] tableNames, final Callable<T> callable) {
        Scheduler scheduler = Schedulers.from(database.getQueryExecutor());
        final Maybe<T> query = Maybe.fromCallable(callable);
        Flowable<Object> changes = Flowable.create(new FlowableOnSubscribe<Object>() {
            @Override
            public void subscribe(final FlowableEmitter<Object> emitter) {
                final InvalidationTracker.Observer observer = new InvalidationTracker.Observer(tableNames) {
                    @Override
                    public void onInvalidated(Set<String> tables) {
                        emitter.onNext(SIGNAL);
                    }
                };
                database.getInvalidationTracker().addObserver(observer);
                emitter.setDisposable(Disposables.fromAction(new Action() {
                    @Override
                    public void run() {
                        database.getInvalidationTracker().removeObserver(observer);
                    }
                }));
                emitter.onNext(SIGNAL);
            }
        }, BackpressureStrategy.LATEST);
        return changes.subscribeOn(scheduler).unsubscribeOn(scheduler).observeOn(scheduler)
                .flatMapMaybe(new Function<Object, MaybeSource<T>>() {
                    @Override
                    public MaybeSource<T> apply(Object signal) {
                        return query;
                    }
                });
    }
}
