/*
 * Drives the classic translate screen and the explanation screen through Robolectric, each started
 * by an explicit intent. Every test begins from a fresh copy of the dictionary file. setUp deletes
 * the copy left by the previous test, and open() builds the screen, finds its input, output and
 * related-words list, then lets the first background loading settle. translate() types a word,
 * clicks the translate button and settles again, so assertions see the finished result. Reopening
 * after Host.reset shows what was written to the file rather than held in memory.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityExplainSuggest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.io.File;
import java.util.Arrays;

/**
 * The classic translate screen, on its own dictionary file, and the explanation screen: nothing in
 * the app opens them, so they start from explicit intents.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassicScreenTest extends AppTest {
    /**
     * These view fields are set by open() and replaced each time the screen is rebuilt, so they
     * always point at the current activity.
     */
    private MainActivity screen;
    private AutoCompleteTextView input;
    private TextView output;
    private RecyclerView related;
    // DataBaseHelper copies its file to data/data/<package>/ under the host's working directory
    private static final String FILE = "data/data/com.p.anh.ha.khoa.tudiennganhmay2/TuDienMay.sqlite";

    @Before
    public void setUp() throws Exception {
        // Removing the copy makes the helper copy the file again, so favourites written by one
        // test never reach the next; delete just returns false when no copy exists yet.
        new File(FILE).delete();
        open();
    }

    private void open() throws Exception {
        // setup() runs create, start and resume, so the layout is inflated before the views are
        // looked up.
        screen = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        input = screen.findViewById(R.id.activity_main_edt_input_id);
        output = screen.findViewById(R.id.activity_main_txt_output_id);
        related = screen.findViewById(R.id.activity_main_rv_relate_id);
        // Lets the related list's first load finish before any test reads it.
        Host.settle();
    }

    private void translate(String word) throws Exception {
        input.setText(word);
        screen.findViewById(R.id.activity_main_btn_trans_id).performClick();
        Host.settle();
    }

    @Test
    public void translatingShowsTheMeaningAndRelatedWordsAndKeepsTheWordAsFavourite() throws Exception {
        // Before any search the related list holds 20 rows.
        assertEquals(20, related.getAdapter().getItemCount());

        translate("cotton");
        assertEquals("(n) bông, vải bông; (adj) bằng bông", output.getText().toString());
        assertEquals("/ˈkɒtn/", ((TextView) screen.findViewById(R.id.activity_main_txt_phien_am_id)).getText().toString());
        // After a translation the related list shows the word itself, capitalised as it is stored.
        assertEquals(Arrays.asList("Cotton"), Host.words(related, R.id.custom_item_main_txt_from_id));

        screen.findViewById(R.id.activity_main_img_input_speak_id).performClick();
        // The speak button passes the current input text to text-to-speech.
        assertEquals("cotton", shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).getLastSpokenText());

        // Resetting the singletons and rebuilding the screen makes it read the file again; Cotton
        // still listed proves the favourite was stored there.
        Host.reset();
        open();
        assertEquals(Arrays.asList("Cotton"), Host.words(related, R.id.custom_item_main_txt_from_id));

        // favourites kept on different days are listed newest first
        translate("cuff");
        // Rewrites CreateAt straight in the file so the two favourites fall on different days.
        // Newest first puts Cuff before Cotton only if the value is read as day/month/year: 01/02
        // is then the first of February, later than 02/01, the second of January.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(FILE, null, SQLiteDatabase.OPEN_READWRITE)) {
            db.execSQL("UPDATE favorite SET CreateAt = ? WHERE Tu = ?", new Object[]{"02/01/2024 10:00:00", "Cotton"});
            db.execSQL("UPDATE favorite SET CreateAt = ? WHERE Tu = ?", new Object[]{"01/02/2024 09:00:00", "Cuff"});
        }
        // Reset also closes the database before the screen reopens it.
        Host.reset();
        open();
        assertEquals(Arrays.asList("Cuff", "Cotton"), Host.words(related, R.id.custom_item_main_txt_from_id));
    }

    @Test
    public void noExactMatchStillListsRelatedWordsAndEmptyInputAsksForAWord() throws Exception {
        // "co" matches no word exactly, so the output shows the no-match message and the speak
        // button is hidden, yet the partly matching words still fill the list.
        translate("co");
        assertEquals("Không có kết quả chính xác!", output.getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_main_img_input_speak_id).getVisibility());
        assertEquals(Arrays.asList("Collar", "Cotton"), Host.words(related, R.id.custom_item_main_txt_from_id));

        // Input of spaces alone counts as empty and brings up the prompt message.
        translate("  ");
        assertTrue(Host.visibleTexts(screen.getWindow().getDecorView()).contains("Hãy nhập từ để bắt đầu tìm kiếm."));
        // the emptied related list shows no stale rows
        assertEquals(0, related.getChildCount());
    }

    @Test
    public void suggestionsStartFromTwoLetters() throws Exception {
        // enoughToFilter compares the typed length with the threshold: one letter is too short,
        // two are enough.
        input.setText("c");
        assertFalse(input.enoughToFilter());
        input.setText("co");
        assertTrue(input.enoughToFilter());
        // Filtering runs off the main thread, so the test polls until both suggestions arrive.
        Host.await(() -> input.getAdapter().getCount() == 2);
        assertEquals("Collar", input.getAdapter().getItem(0).toString());
        assertEquals("Cotton", input.getAdapter().getItem(1).toString());
    }

    @Test
    public void clearEmptiesTheInputAndTheFrameBringsTheKeyboard() throws Exception {
        // Translating first makes the clear and speak buttons show.
        translate("Cuff");
        View clear = screen.findViewById(R.id.activity_main_img_input_del);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        assertEquals("", input.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_main_img_input_speak_id).getVisibility());

        // Tapping the input frame focuses the field and opens the soft keyboard.
        screen.findViewById(R.id.activity_main_rl_input_id).performClick();
        assertTrue(input.hasFocus());
        assertTrue(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
    }

    @Test
    public void menuRatesAndShares() {
        // clickMenuItem returns true when the item was handled; rate starts a market link for this
        // package.
        assertTrue(shadowOf(screen).clickMenuItem(R.id.rate));
        assertEquals(Arrays.asList("market://details?id=" + app.getPackageName()), Host.started());
        assertTrue(shadowOf(screen).clickMenuItem(R.id.share));
        // Share goes through a chooser rather than a single target.
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    }

    @Test
    public void explanationScreenShowsTheExplanation() {
        // The explanation screen needs no extras in its intent.
        ActivityExplainSuggest explain = Robolectric.buildActivity(ActivityExplainSuggest.class,
                new Intent(app, ActivityExplainSuggest.class)).setup().get();
        assertTrue(Host.visibleTexts(explain.getWindow().getDecorView()).contains(explain.getString(R.string.msg_explain)));
    }
}
