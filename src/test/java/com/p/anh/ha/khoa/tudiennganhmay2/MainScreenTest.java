/*
 * Checks the main screen's navigation and its upload of words not yet sent. The first test clicks
 * bar items in a set order, and after each click assertOn checks that the pager page, the single
 * checked menu item, the search button's selected state and its tint all agree. The second test
 * stores one added and one requested word, starts the screen and waits until both rows are marked
 * as posted. It then checks what the service received and starts the screen again to show nothing
 * is posted twice.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.PorterDuffColorFilter;
import android.view.Menu;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.customview.BottomNavigationCustom;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmMore;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmRecent;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmSearch;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmSuggestion;
import com.p.anh.ha.khoa.tudiennganhmay2.fragment.FrmYourWords;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen: its five pages and the upload of unsent words on start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends AppTest {

    @Test
    public void barAndSearchButtonDriveThePages() throws Exception {
        Main2Activity main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.k_activity_main_view_pager_id);
        BottomNavigationCustom bar = main.findViewById(R.id.k_activity_main_nvgb_id);
        FloatingActionButton fab = main.findViewById(R.id.k_activity_main_fab_search_id);
        // pages and items share their indexes: index i holds the fragment class and the bar item
        // of page i.
        Class<?>[] pages = {FrmRecent.class, FrmYourWords.class, FrmSearch.class, FrmSuggestion.class, FrmMore.class};
        int[] items = {R.id.k_menu_navb_recent, R.id.k_menu_navb_your_words, R.id.k_menu_navb_search,
                R.id.k_menu_navb_suggestion, R.id.k_menu_navb_more};

        assertOn(2, pager, bar.getMenu(), fab);
        // Visits every page, then goes from More to Search and back to More, so reaching search by
        // the bar is covered before the floating button is tried.
        for (int page : new int[]{0, 1, 3, 4, 2, 4}) {
            bar.findViewById(items[page]).performClick();
            Host.settle();
            assertOn(page, pager, bar.getMenu(), fab);
            // The adapter's fragment for that position must be of the page's class.
            assertTrue(pages[page].isInstance(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(page)));
        }
        // From More, the floating search button alone brings the pager back to page 2.
        fab.performClick();
        Host.settle();
        assertOn(2, pager, bar.getMenu(), fab);
    }

    private static void assertOn(int page, ViewPager pager, Menu menu, FloatingActionButton fab) {
        // Only the page's own menu item may be checked; every other item must be unchecked.
        assertEquals(page, pager.getCurrentItem());
        for (int i = 0; i < menu.size(); i++) {
            assertEquals("item " + i, i == page, menu.getItem(i).isChecked());
        }
        assertEquals(page == 2, fab.isSelected());
        // white art while selected (on the red button), grey otherwise
        int tint = ((PorterDuffColorFilter) fab.getDrawable().getColorFilter()).getColor();
        assertEquals(page == 2 ? Color.WHITE : Color.parseColor("#707070"), tint);
    }

    @Test
    public void startPostsUnsentWordsAndMarksTheAcknowledgedRows() throws Exception {
        // Rows go straight into the app's database, bypassing any screen.
        MainDatabase db = MainDatabase.getInstance(app);
        WordAddedDB added = new WordAddedDB();
        added.setId(AppCommon.makeID());
        added.setTu("Bobbin case");
        added.setNghia("Dt: thoi");
        WordRequestDB request = new WordRequestDB();
        request.setId(AppCommon.makeID());
        request.setTu("Selvage");
        // blockingGet waits for each insert, so both rows exist before the screen starts.
        db.wordAddedDao().insertWordAdded(added).blockingGet();
        db.wordRequestDao().insertWordRequest(request).blockingGet();

        // Starting the screen sends the unsent rows; the test polls until both carry isPostServer
        // 1, the mark for rows the service acknowledged.
        Robolectric.buildActivity(Main2Activity.class).setup();
        Host.await(() -> db.wordAddedDao().getWordAddedById(added.getId()).getIsPostServer() == 1
                && db.wordRequestDao().getWordRequestById(request.getId()).getIsPostServer() == 1);

        // The added word goes out with ma ADD, ahead of the request, which goes out with REQ.
        assertEquals(2, service.listedWords.size());
        assertEquals("ADD", service.listedWords.get(0).get("ma").getAsString());
        assertEquals("Bobbin case", service.listedWords.get(0).get("tu").getAsString());
        assertEquals("REQ", service.listedWords.get(1).get("ma").getAsString());
        assertEquals("Selvage", service.listedWords.get(1).get("tu").getAsString());

        // A second start finds no unsent rows, so the service's count stays at 2.
        Robolectric.buildActivity(Main2Activity.class).setup();
        Host.settle();
        assertTrue(db.wordAddedDao().getNotSendToServer().isEmpty());
        assertTrue(db.wordRequestDao().getNotSendToServer().isEmpty());
        assertEquals(2, service.listedWords.size());
    }
}
