/*
 * Tests the Search page against the shipped dictionary plus one added word, Coat. Coat is written
 * to word_added before the activity starts. search types into the field, taps the search image and
 * settles. count and recentDate read the database with raw SQL to check what a search recorded.
 * Other tests drive the suggestion dropdown, speech on tap and the favourite heart through the
 * same fields.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

/**
 * The Search page of the main screen, over the shipped dictionary and the user's added words.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchPageTest extends AppTest {
    private MainDatabase db;
    private Main2Activity main;
    private AutoCompleteTextView field;
    private RecyclerView results;

    @Before
    public void setUp() throws Exception {
        db = MainDatabase.getInstance(app);
        // Inserted before the activity is built, so Coat is already in the database when the page
        // first loads. blockingGet waits for the write.
        WordAddedDB coat = new WordAddedDB();
        coat.setId(AppCommon.makeID());
        coat.setTu("Coat");
        coat.setNghia("Dt: áo khoác");
        db.wordAddedDao().insertWordAdded(coat).blockingGet();
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        field = main.findViewById(R.id.k_frm_search_edt_search_id);
        results = main.findViewById(R.id.k_frm_search_rv_id);
    }

    /**
     * Same path as a user tap; Host.settle lets the query finish before the caller reads the
     * results.
     */
    private void search(String text) throws Exception {
        field.setText(text);
        main.findViewById(R.id.k_frm_search_img_search_id).performClick();
        Host.settle();
    }

    @Test
    public void searchListsWordsStartingWithTheInputAndRecordsExactMatches() throws Exception {
        // The prefix "co" matches Coat (an added word), Collar and Cotton but not Cuff. No row is
        // an exact match, so nothing goes into recent.
        search("co");
        assertEquals(Arrays.asList("Coat", "Collar", "Cotton"), Host.words(results, R.id.k_item_search_txt_in_id));
        assertEquals("(n) cổ áo", ((TextView) Host.row(results, 1).findViewById(R.id.k_item_search_txt_out_id)).getText().toString());
        assertEquals(0, count("SELECT * FROM recent"));
        // the native ad slot stays hidden: no ad loads
        assertEquals(View.GONE, main.findViewById(R.id.my_template).getVisibility());

        // Blank input leaves the earlier three results on screen.
        search("   ");
        assertEquals(3, results.getAdapter().getItemCount());

        // The IME search action works like the button, and the surrounding spaces are dropped. "
        // Collar " is an exact match, so it records recent row 3.
        field.setText(" Collar ");
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Host.settle();
        assertEquals(Arrays.asList("Collar"), Host.words(results, R.id.k_item_search_txt_in_id));
        String first = recentDate(3);

        // After the pause, searching "collar" in lower case updates that same recent row (the
        // count stays 1) with a later date. String order matches time order because the dates have
        // a fixed width.
        Thread.sleep(5);
        search("collar");
        assertEquals(1, count("SELECT * FROM recent"));
        assertTrue(recentDate(3).compareTo(first) > 0);

        // a word the server removed (soft delete) is no longer found
        db.engVieDao().deleteFromUpdateDatabase("1019", "2021-03-05 08:00:00.000");
        search("co");
        // The soft delete takes Cotton out of the "co" results.
        assertEquals(Arrays.asList("Coat", "Collar"), Host.words(results, R.id.k_item_search_txt_in_id));
    }

    @Test
    public void suggestionsDropDownAfterAPauseAndPickingOneSearchesIt() throws Exception {
        field.requestFocus();
        field.setText("cu");
        // Suggestions come after a pause, so this waits until the adapter holds rows and the text
        // is long enough to filter.
        Host.await(() -> field.getAdapter().getCount() > 0 && field.enoughToFilter());
        assertEquals(1, field.getAdapter().getCount());
        View suggestion = field.getAdapter().getView(0, null, null);
        assertEquals("Cuff", ((TextView) suggestion.findViewById(R.id.custom_item_auto_complete_txt_in_id)).getText().toString());

        // Robolectric keeps the window hidden, so the dropdown is shown by hand before the pick
        field.showDropDown();
        // The dropdown list is read from the field's private mPopup. Clicking position 0 puts Cuff
        // into the field and runs a search with it.
        ListView dropDown = ((ListPopupWindow) ReflectionHelpers.getField(field, "mPopup")).getListView();
        dropDown.performItemClick(null, 0, 0);
        Host.settle();

        assertEquals("Cuff", field.getText().toString());
        assertEquals(Arrays.asList("Cuff"), Host.words(results, R.id.k_item_search_txt_in_id));
    }

    @Test
    public void tappingAResultSpeaksTheWordOrForVietnameseTheMeaning() throws Exception {
        // Chỉ is a Vietnamese entry, so tapping it speaks its meaning. An English entry like Cuff
        // speaks the word itself.
        search("ch");
        assertEquals(Arrays.asList("Chỉ"), Host.words(results, R.id.k_item_search_txt_in_id));
        Host.row(results, 0).performClick();
        assertEquals("Dt: thread", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        search("cuff");
        Host.row(results, 0).performClick();
        assertEquals("Cuff", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());
    }

    @Test
    public void theHeartAddsAndRemovesTheFavourite() throws Exception {
        search("pocket");
        // the click itself flips the heart's art: wait for the list to come back from the database
        final int[] refreshes = {0};
        // Counts full adapter refreshes, so the waits can tell a reload from the database apart
        // from the click's own redraw.
        results.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshes[0]++;
            }
        });
        // The heart on Pocket inserts favourite 8. The wait needs the row in the table, at least
        // one refresh and the heart shown as liked.
        Host.row(results, 0).findViewById(R.id.k_item_search_cb_like_id).performClick();
        Host.await(() -> count("SELECT * FROM favorite WHERE ID = 8") == 1 && refreshes[0] >= 1 && liked(0));
        // Keeps the count from before the second tap, so the next wait needs a refresh caused by
        // the removal.
        int before = refreshes[0];
        Host.row(results, 0).findViewById(R.id.k_item_search_cb_like_id).performClick();
        // the tap itself takes the like away at once
        assertFalse(liked(0));
        Host.await(() -> count("SELECT * FROM favorite") == 0 && refreshes[0] > before && !liked(0));
    }

    private boolean liked(int position) {
        return Host.liked(Host.row(results, position).findViewById(R.id.k_item_search_cb_like_id));
    }

    /**
     * Number of rows the query returns; try-with-resources closes the cursor.
     */
    private int count(String sql) {
        try (Cursor cursor = db.query(sql, null)) {
            return cursor.getCount();
        }
    }

    /**
     * Fails the test if the recent row is missing or its date is null.
     */
    private String recentDate(long id) {
        try (Cursor cursor = db.query("SELECT UpdateDate FROM recent WHERE ID = ?", new Object[]{id})) {
            assertTrue(cursor.moveToFirst());
            assertFalse(cursor.isNull(0));
            return cursor.getString(0);
        }
    }
}
