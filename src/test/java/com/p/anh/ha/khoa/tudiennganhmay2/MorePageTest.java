/*
 * Tests the More page of the main screen and what it opens: the lists of added and requested
 * words, the added-word detail screen, sharing, rating and the app-info dialog. setUp takes the
 * shared database and a started main screen. addWord stores a row directly. The two openDetail
 * helpers reach the detail screen either by clicking through the list or by an explicit intent
 * that carries the word's id under KEY_ID. Rows are stored before the list that shows them is
 * opened, and await polls until the adapter holds them, since loading runs in the background.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityWordAdded;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityWordAddedDetail;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityWordRequest;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/**
 * The More page and the screens it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class MorePageTest extends AppTest {
    /**
     * The store's web page for this package. The share text must equal it, and the rate button
     * falls back to it once nothing handles market links.
     */
    private static final String STORE_WEB = "http://play.google.com/store/apps/details?id=com.p.anh.ha.khoa.tudiennganhmay2";
    private MainDatabase db;
    private Main2Activity main;

    @Before
    public void setUp() throws Exception {
        db = MainDatabase.getInstance(app);
        main = Robolectric.buildActivity(Main2Activity.class).setup().get();
    }

    /**
     * Stores an added word with the given direction type and update date, waiting for the insert;
     * each call makes a new id, so two calls never collide.
     */
    private WordAddedDB addWord(String word, String meaning, String date, int type) {
        WordAddedDB added = new WordAddedDB();
        added.setId(AppCommon.makeID());
        added.setTu(word);
        added.setNghia(meaning);
        added.setType(type);
        added.setUpdateDate(date);
        db.wordAddedDao().insertWordAdded(added).blockingGet();
        return added;
    }

    /**
     * Clicks through from the More page. The list must hold exactly the two rows the tests store,
     * with the later update date first, so Gusset comes before Bias tape.
     */
    private ActivityWordAddedDetail openDetail() throws Exception {
        main.findViewById(R.id.k_frm_more_word_added_id).performClick();
        ActivityWordAdded list = Host.follow(main, ActivityWordAdded.class);
        RecyclerView rows = list.findViewById(R.id.activity_word_added_rv_id);
        Host.await(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Gusset", "Bias tape"), Host.words(rows, R.id.k_item_word_added_txt_in_id));
        // Row 1 is Bias tape, which both tests store with the earlier date; Host.row lays the list
        // out first so the row's view exists to be clicked.
        Host.row(rows, 1).performClick();
        return Host.follow(list, ActivityWordAddedDetail.class);
    }

    /**
     * Skips the list and opens the detail for any stored word by its id under KEY_ID.
     */
    private ActivityWordAddedDetail openDetail(WordAddedDB word) {
        return Robolectric.buildActivity(ActivityWordAddedDetail.class,
                new Intent(app, ActivityWordAddedDetail.class).putExtra("KEY_ID", word.getId())).setup().get();
    }

    @Test
    public void addedWordsListsThemAndTheDetailEditsOneInItsOwnDirection() throws Exception {
        WordAddedDB bias = addWord("Bias tape", "Dt: dây viền xéo", "2024-01-01 00:00:00.000", 1);
        WordAddedDB gusset = addWord("Gusset", "Dt: miếng đệm nách", "2024-02-01 00:00:00.000", 0);
        ActivityWordAddedDetail detail = openDetail();
        // Bias tape was stored with type 1, which the detail shows as the Vietnamese-to-English
        // choice; Gusset's type 0 later checks the English-to-Vietnamese one.
        assertTrue(((RadioButton) detail.findViewById(R.id.activity_word_added_details_radiobtn_vie_eng_id)).isChecked());
        EditText word = detail.findViewById(R.id.activity_word_added_details_edt_from_word_id);
        EditText meaning = detail.findViewById(R.id.activity_word_added_details_edt_to_word_id);
        assertEquals("Bias tape", word.getText().toString());
        assertEquals("Dt: dây viền xéo", meaning.getText().toString());

        // A blank meaning is refused: the screen stays open and the stored meaning is unchanged.
        meaning.setText(" ");
        detail.findViewById(R.id.activity_word_added_details_btn_confirm_id).performClick();
        assertFalse(detail.isFinishing());
        assertEquals("Dt: dây viền xéo", db.wordAddedDao().getWordAddedById(bias.getId()).getNghia());

        // Saving capitalises the first letter of the meaning (dt becomes Dt), keeps type 1, moves
        // the update date past the stored one, shows the success toast and closes the screen.
        meaning.setText("dt: dây viền chéo");
        detail.findViewById(R.id.activity_word_added_details_btn_confirm_id).performClick();
        WordAddedDB saved = db.wordAddedDao().getWordAddedById(bias.getId());
        assertEquals("Dt: dây viền chéo", saved.getNghia());
        assertEquals(1, saved.getType());
        assertTrue(saved.getUpdateDate().compareTo("2024-01-01 00:00:00.000") > 0);
        assertEquals("Thành công", ShadowToast.getTextOfLatestToast());
        assertTrue(detail.isFinishing());

        Activity other = openDetail(gusset);
        assertTrue(((RadioButton) other.findViewById(R.id.activity_word_added_details_radiobtn_eng_vie_id)).isChecked());
        // Confirming without any edit keeps Gusset's type 0, so the direction comes from the
        // stored row and not from a default.
        other.findViewById(R.id.activity_word_added_details_btn_confirm_id).performClick();
        assertEquals(0, db.wordAddedDao().getWordAddedById(gusset.getId()).getType());
    }

    @Test
    public void theDetailDeletesAfterTheConfirmDialogAndBackCloses() throws Exception {
        WordAddedDB bias = addWord("Bias tape", "Dt: dây viền xéo", "2024-01-01 00:00:00.000", 0);
        WordAddedDB gusset = addWord("Gusset", "Dt: miếng đệm nách", "2024-02-01 00:00:00.000", 0);
        // Gives Bias tape a favourite row and a recent row under the same id, so the delete must
        // clear them as well.
        FavoriteDB favorite = new FavoriteDB();
        favorite.setId(bias.getId());
        db.favoriteDao().insertFavorite(favorite).blockingGet();
        db.recentDao().insert(bias.getId(), "2024-01-01", "2024-01-01");

        ActivityWordAddedDetail detail = openDetail();
        // Delete asks first through a dialog showing the do-you-want-to-delete message.
        detail.findViewById(R.id.activity_word_added_details_delete_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.msg_do_you_want_del),
                ((TextView) dialog.findViewById(R.id.custom_dialog_txt_message_id)).getText().toString());
        // OK removes the word together with its favourite and recent rows, so both tables must end
        // empty, and the screen closes.
        dialog.findViewById(R.id.custom_dialog_txt_ok_id).performClick();

        assertNull(db.wordAddedDao().getWordAddedById(bias.getId()));
        for (String table : new String[]{"favorite", "recent"}) {
            // A raw query counts the rows left in each table.
            try (Cursor cursor = db.query("SELECT * FROM " + table, null)) {
                assertEquals(table, 0, cursor.getCount());
            }
        }
        assertTrue(detail.isFinishing());

        Activity other = openDetail(gusset);
        // The back arrow closes the detail screen.
        other.findViewById(R.id.activity_word_added_details_img_back_id).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void requestedWordsListsThem() throws Exception {
        // A request holds only the word.
        WordRequestDB request = new WordRequestDB();
        request.setId(AppCommon.makeID());
        request.setTu("Selvage");
        db.wordRequestDao().insertWordRequest(request).blockingGet();

        // The request list loads in the background, hence the await on its adapter.
        main.findViewById(R.id.k_frm_more_word_request_id).performClick();
        ActivityWordRequest list = Host.follow(main, ActivityWordRequest.class);
        RecyclerView rows = list.findViewById(R.id.activity_word_request_rv_id);
        Host.await(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals(Arrays.asList("Selvage"), Host.words(rows, R.id.k_item_word_request_txt_in_id));
    }

    @Test
    public void shareOffersTheStoreLink() {
        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the store page
        // as its text.
        main.findViewById(R.id.k_frm_more_share_app_id).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(STORE_WEB, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePageOrItsWebPage() {
        // With activity checking off, the market link is recorded as started; Host.started gives
        // the data of implicit intents.
        main.findViewById(R.id.k_frm_more_rate_app_id).performClick();
        assertEquals(Arrays.asList("market://details?id=com.p.anh.ha.khoa.tudiennganhmay2"), Host.started());

        // Once only handled activities may start and a browser handles only the web page, the
        // market link cannot open and the button opens the web page instead.
        Host.onlyBrowserFor(STORE_WEB);
        main.findViewById(R.id.k_frm_more_rate_app_id).performClick();
        assertEquals(Arrays.asList(STORE_WEB), Host.started());
    }

    @Test
    public void appInfoShowsTheVersion() throws Exception {
        // The dialog message puts a fixed label before the installed version name, and the title
        // is the app-detail string.
        main.findViewById(R.id.k_frm_more_app_info_id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        String version = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        assertEquals("Phiên bản " + version, ((TextView) dialog.findViewById(R.id.custom_dialog_txt_message_id)).getText().toString());
        assertEquals(main.getString(R.string.title_dialog_app_detail),
                ((TextView) dialog.findViewById(R.id.custom_dialog_txt_title_id)).getText().toString());
    }
}
