package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.p.anh.ha.khoa.tudiennganhmay2.common.SharedRef;
import com.p.anh.ha.khoa.tudiennganhmay2.common.SpeakWord;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestRes;
import com.sydafen.lbtracelog.common.VolleySingleton;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Test side of the host: starts screens the way the app does, waits for the background work and
 * resets the app's process-wide singletons between tests.
 */
public final class Host {
    private static final Duration FRAME = Duration.ofMillis(20);

    private Host() {
    }

    /**
     * Builds the activity the manifest names as the launcher, as the device's launcher would.
     */
    public static ActivityController<? extends Activity> launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Class<? extends Activity> cls = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /**
     * Starts the screen that the activity started last, as the system would.
     */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * What the app has started since the last call, in start order: component class names, or
     * the data of implicit intents.
     */
    public static List<String> started() {
        List<String> started = new ArrayList<>();
        for (Intent intent; (intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            started.add(0, intent.getComponent() != null ? intent.getComponent().getClassName() : String.valueOf(intent.getData()));
        }
        return started;
    }

    /**
     * From here on only activities that something handles can start, and a browser handles the
     * given web page alone (no store app takes market: links).
     */
    public static void onlyBrowserFor(String url) {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser);
    }

    /**
     * Runs the main looper and lets the background threads work until the condition holds.
     */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            Thread.sleep(10);
        }
    }

    /**
     * Lets the background work of the moment finish (a fixed pause), then runs the main looper.
     */
    public static void settle() throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(FRAME);
            Thread.sleep(15);
        }
        shadowOf(Looper.getMainLooper()).idleFor(FRAME);
    }

    /**
     * The view of a list's row, laid out as on a phone screen.
     */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Whether a heart shows the liked art.
     */
    public static boolean liked(View heart) {
        return shadowOf(heart.getBackground()).getCreatedFromResId() == R.drawable.k_ic_liked;
    }

    /**
     * The word shown in each row of a list, in order.
     */
    public static List<String> words(RecyclerView list, int wordId) {
        List<String> words = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            words.add(((TextView) row(list, i).findViewById(wordId)).getText().toString());
        }
        return words;
    }

    /**
     * The texts a person sees: every shown TextView below the view, in layout order.
     */
    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Forgets the singletons that outlive one test in this JVM.
     */
    public static void reset() throws Exception {
        ((CompositeDisposable) field(DisaposableCommon.class, "_disposables").get(null)).clear();
        MainDatabase database = (MainDatabase) field(MainDatabase.class, "sInstance").get(null);
        if (database != null) {
            database.close();
        }
        SpeakWord.stop();
        for (Object[] f : new Object[][]{{MainDatabase.class, "sInstance"}, {EngVieRes.class, "sInstance"},
                {FavoriteRes.class, "sInstance"}, {RecentRes.class, "sInstance"}, {WordAddedRes.class, "sInstance"},
                {WordRequestRes.class, "sInstance"}, {SharedRef.class, "sharedRef"}, {SharedRef.class, "preferences"},
                {VolleySingleton.class, "_requestQueue"}}) {
            field((Class<?>) f[0], (String) f[1]).set(null, null);
        }
    }

    private static Field field(Class<?> cls, String name) throws Exception {
        Field field = cls.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
