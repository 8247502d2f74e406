/*
 * Tests the Recent and Your words lists on the main screen. Recent is filled by real searches
 * through the search field and button, and favourites are inserted straight into the database. The
 * lists are then read back through the Host helpers. Database writes and list refreshes finish
 * asynchronously, so each list check waits on Host.await instead of asserting at once.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.List;

/**
 * The Recent and Your words pages, which follow the database.
 */
@RunWith(RobolectricTestRunner.class)
public class RecentYourWordsTest extends AppTest {
    /**
     * A fresh activity from setUp for each test, so no list state carries over between tests.
     */
    private Main2Activity main;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /**
     * Inserts a favourite row whose create and update dates are both set to the given date.
     * blockingGet returns only after the insert has finished.
     */
    private void favourite(long id, String date) {
        FavoriteDB favorite = new FavoriteDB();
        favorite.setId(id);
        favorite.setCreateDate(date);
        favorite.setUpdateDate(date);
        MainDatabase.getInstance(app).favoriteDao().insertFavorite(favorite).blockingGet();
    }

    /**
     * Taps the row, then compares the text most recently handed to TextToSpeech.
     */
    private void speaks(RecyclerView list, int position, String text) {
        Host.row(list, position).performClick();
        assertEquals(text, shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void recentListsTheExactlySearchedWordsNewestFirstWithTheirHeart() throws Exception {
        TextView field = main.findViewById(R.id.k_frm_search_edt_search_id);
        // Collar is searched twice, yet only three rows are expected. The repeat search moves
        // Collar to the top instead of adding a second row. The 5 ms pause gives each search a
        // later timestamp than the one before.
        for (String word : new String[]{"collar", "cotton", "cuff", "collar"}) {
            field.setText(word);
            main.findViewById(R.id.k_frm_search_img_search_id).performClick();
            Host.settle();
            Thread.sleep(5);
        }
        // The test expects id 4 to be Cuff, which sits at position 1 once the list settles.
        favourite(4, "2024-01-01 00:00:00.000");
        RecyclerView recent = main.findViewById(R.id.k_frm_recent_rv_id);

        Host.await(() -> Host.words(recent, R.id.k_item_recent_txt_in_id).equals(Arrays.asList("Collar", "Cuff", "Cotton"))
                && Host.liked(Host.row(recent, 1).findViewById(R.id.k_item_recent_cb_like_id)));
        // Collar was never made a favourite, so its heart stays off.
        assertFalse(Host.liked(Host.row(recent, 0).findViewById(R.id.k_item_recent_cb_like_id)));
        speaks(recent, 2, "Cotton");
    }

    @Test
    public void yourWordsListsFavouritesNewestFirstAndTheHeartRemovesOne() throws Exception {
        // Dates rise in the order ids 8, 29 and 3 are inserted, so newest first lists id 3
        // (Collar), then 29 (Quần), then 8 (Pocket).
        favourite(8, "2024-01-01 00:00:00.000");
        favourite(29, "2024-02-01 00:00:00.000");
        favourite(3, "2024-03-01 00:00:00.000");
        RecyclerView yourWords = main.findViewById(R.id.k_frm_your_words_rv_id);
        List<String> expected = Arrays.asList("Collar", "Quần", "Pocket");
        Host.await(() -> Host.words(yourWords, R.id.k_item_search_txt_in_id).equals(expected));
        // The Vietnamese row shows "(n) trousers", but tapping it speaks the meaning as stored,
        // "Dt: trousers".
        assertEquals("(n) trousers", ((TextView) Host.row(yourWords, 1).findViewById(R.id.k_item_search_txt_out_id)).getText().toString());
        speaks(yourWords, 1, "Dt: trousers");

        // Tapping Collar's heart deletes that favourite, and the list reloads with the other two.
        Host.row(yourWords, 0).findViewById(R.id.k_item_search_cb_like_id).performClick();
        Host.await(() -> Host.words(yourWords, R.id.k_item_search_txt_in_id).equals(Arrays.asList("Quần", "Pocket")));
    }
}
