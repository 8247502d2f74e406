/*
 * Starts the app the way a device launcher does, checks that the launcher screen is the splash
 * with its download offer, then taps skip and follows the started intent to the main screen. The
 * visible texts of both screens are printed for a reader. Only the offer, the pager and the search
 * page's state are asserted.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The app's start: the launcher screen and its offer, then "skip" to the main screen. It prints
 * what each screen shows, so it is also the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void skipLeadsFromTheOfferToTheSearchPage() throws Exception {
        Activity splash = Host.launch().get();
        assertTrue(splash instanceof SplashActivity);
        List<String> offer = Host.visibleTexts(splash.getWindow().getDecorView());
        System.out.println("SplashActivity shows: " + offer);
        assertTrue(offer.contains(splash.getString(R.string.download)));

        // The click only records the intent; Host.follow builds the activity it names and fails if
        // it names another.
        splash.findViewById(R.id.activity_splash_txt_skip_id).performClick();
        Main2Activity main = Host.follow(splash, Main2Activity.class);
        Host.settle();
        System.out.println("Main2Activity shows: " + Host.visibleTexts(main.getWindow().getDecorView()));

        ViewPager pager = main.findViewById(R.id.k_activity_main_view_pager_id);
        // The pager has five pages and opens on index 2, the search page, whose floating button is
        // selected and whose search field is shown.
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.k_activity_main_fab_search_id).isSelected());
        assertTrue(main.findViewById(R.id.k_frm_search_edt_search_id).isShown());
    }
}
