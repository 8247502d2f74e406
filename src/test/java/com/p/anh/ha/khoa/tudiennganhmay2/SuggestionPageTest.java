/*
 * Tests the Suggestion page. The user either adds a word with its meaning or requests a word, and
 * each is saved in a local table and posted to service. setUp settles after the activity starts,
 * so loading has finished before the fields are used. row reads a saved entry directly by word,
 * and service records each posted entry and can be stopped to make posting fail.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The Suggestion page: adding a word and requesting one, locally and on the service.
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestionPageTest extends AppTest {
    private Main2Activity main;
    private EditText from;
    private EditText to;
    private View send;

    @Before
    public void setUp() throws Exception {
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
        Host.settle();
        from = main.findViewById(R.id.k_frm_suggestion_edt_from_word_id);
        to = main.findViewById(R.id.k_frm_suggestion_edt_to_word_id);
        send = main.findViewById(R.id.k_frm_suggestion_btn_add_id);
    }

    /**
     * Returns Ma, Type, Nghia and IsPostedServer as strings, or null when no row has that word.
     * The table name is pasted into the SQL, so only the fixed names word_added and word_request
     * are passed.
     */
    private String[] row(String table, String word) {
        try (Cursor cursor = MainDatabase.getInstance(app).query(
                "SELECT Ma, Type, Nghia, IsPostedServer FROM " + table + " WHERE Tu = ?", new Object[]{word})) {
            return cursor.moveToFirst() ? new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3)} : null;
        }
    }

    @Test
    public void addingAWordSavesItPostsItAndMarksItPosted() throws Exception {
        // Vietnamese-to-English mode. The word is saved trimmed and with a capital first letter,
        // as "Đường may lộn", with Type "1".
        main.findViewById(R.id.k_frm_suggestion_radiobtn_vie_eng_id).performClick();
        from.setText(" đường may lộn ");
        to.setText("Dt: french seam");
        send.performClick();

        // IsPostedServer turns "1" only after the service accepts the post. The row is read twice
        // because the first read may still be null.
        Host.await(() -> row("word_added", "Đường may lộn") != null && "1".equals(row("word_added", "Đường may lộn")[3]));
        String[] added = row("word_added", "Đường may lộn");
        assertEquals("ADD", added[0]);
        assertEquals("1", added[1]);
        assertEquals("Dt: french seam", added[2]);
        assertEquals("Thành công", ShadowToast.getTextOfLatestToast());
        // After a successful add, both fields are cleared and the button is enabled again.
        assertEquals("", from.getText().toString());
        assertEquals("", to.getText().toString());
        assertTrue(send.isEnabled());
        assertEquals(1, service.wordEntries.size());
        assertEquals("Đường may lộn", service.wordEntries.get(0).get("tu"));
        assertEquals("ADD", service.wordEntries.get(0).get("ma"));

        // the new word is found by the Search page
        TextView field = main.findViewById(R.id.k_frm_search_edt_search_id);
        // The added word then shows up in Search by prefix.
        field.setText("đường may l");
        main.findViewById(R.id.k_frm_search_img_search_id).performClick();
        Host.settle();
        assertEquals("Đường may lộn", ((TextView) Host.row(main.findViewById(R.id.k_frm_search_rv_id), 0)
                .findViewById(R.id.k_item_search_txt_in_id)).getText().toString());
    }

    @Test
    public void anEmptyWordOrMeaningSavesNothing() throws Exception {
        // A meaning of only spaces and an empty word are both refused. The settle lets any save
        // that had started finish before the checks.
        from.setText("Hem tape");
        to.setText("  ");
        send.performClick();
        from.setText("");
        to.setText("Dt: băng viền");
        send.performClick();
        Host.settle();

        assertTrue(send.isEnabled());
        assertNull(row("word_added", "Hem tape"));
        assertTrue(service.wordEntries.isEmpty());
    }

    @Test
    public void aRequestIsSavedPostedAndAnswered() throws Exception {
        // Request mode hides the meaning field and saves to word_request with Ma "REQ". Its
        // success toast ends with "!".
        main.findViewById(R.id.k_frm_suggestion_radiobtn_request_id).performClick();
        assertEquals(View.GONE, to.getVisibility());
        from.setText("selvage");
        send.performClick();

        Host.await(() -> row("word_request", "Selvage") != null && "1".equals(row("word_request", "Selvage")[3]));
        assertEquals("REQ", row("word_request", "Selvage")[0]);
        assertEquals("Thành công!", ShadowToast.getTextOfLatestToast());
        assertEquals("REQ", service.wordEntries.get(0).get("ma"));

        // With the service stopped, the request is still saved, but its posted flag stays "0" and
        // a failure toast shows. The settle after the toast lets the flag write finish.
        service.stop();
        from.setText("Gusset");
        send.performClick();
        Host.await(() -> "Thất bại!".equals(ShadowToast.getTextOfLatestToast()));
        Host.settle();
        assertEquals("0", row("word_request", "Gusset")[3]);
    }

    @Test
    public void offlineARequestIsRefused() throws Exception {
        // With no network, a request is refused before any save, so no row is written and nothing
        // is posted.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.k_frm_suggestion_radiobtn_request_id).performClick();
        from.setText("Selvage");
        send.performClick();
        Host.settle();

        assertEquals("Không có kết nối mạng!", ShadowToast.getTextOfLatestToast());
        assertNull(row("word_request", "Selvage"));
        assertTrue(service.wordEntries.isEmpty());
    }

    @Test
    public void theTutorialLinkOpensTheExplanation() throws Exception {
        // Opens a dialog whose title and message come from string resources. Tapping the cancel
        // view closes it.
        main.findViewById(R.id.k_frm_suggestion_txt_tutorial_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(main.getString(R.string.title_dialog_tutorial),
                ((TextView) dialog.findViewById(R.id.custom_dialog_txt_title_id)).getText().toString());
        assertEquals(main.getString(R.string.msg_explain),
                ((TextView) dialog.findViewById(R.id.custom_dialog_txt_message_id)).getText().toString());

        dialog.findViewById(R.id.custom_dialog_txt_cancle_id).performClick();
        assertFalse(dialog.isShowing());
    }
}
