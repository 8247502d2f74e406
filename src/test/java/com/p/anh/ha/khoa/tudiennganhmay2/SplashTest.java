/*
 * Tests the launcher screen, which Host.launch starts. The SaveStore flag KEY_SKIP_GDIC_LITE
 * chooses the path. When it is unset, the screen offers Download or Skip, and either button sets
 * it. When it is set, the screen fetches dictionary changes page by page and then opens the main
 * screen. Host.started shows which screens or links were opened. service records each update
 * request, and meaning checks what reached the dictionary table.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;

import com.p.anh.ha.khoa.tudiennganhmay2.activity.Main2Activity;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The launcher screen: the offer on a first launch, the dictionary update on later ones.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest extends AppTest {
    private static final String MAIN = Main2Activity.class.getName();
    /**
     * Download tries this store link first.
     */
    private static final String STORE_MARKET = "market://details?id=com.sydafen.gdic_lite";
    /**
     * Download falls back to this web link when no app takes the store link.
     */
    private static final String STORE_WEB = "http://play.google.com/store/apps/details?id=com.sydafen.gdic_lite";

    private boolean skipFlag() {
        // False until Download or Skip writes the flag.
        return app.getSharedPreferences("SaveStore", Context.MODE_PRIVATE).getBoolean("KEY_SKIP_GDIC_LITE", false);
    }

    @Test
    public void downloadOpensTheStoreAndTheMainScreenAndLaterLaunchesSkipTheOffer() throws Exception {
        Activity splash = Host.launch().get();
        splash.findViewById(R.id.activity_splash_txt_download_id).performClick();

        // Download opens the main screen and then the store, and it closes the splash screen.
        assertEquals(Arrays.asList(MAIN, STORE_MARKET), Host.started());
        assertTrue(splash.isFinishing());
        assertTrue(skipFlag());

        // Clears the record of started screens. The second launch finds the flag set and skips the
        // offer, and the await covers the update that runs before the main screen opens.
        Host.reset();
        Activity again = Host.launch().get();
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals(Arrays.asList(MAIN), Host.started());
        assertTrue(again.isFinishing());
    }

    @Test
    public void downloadFallsBackToTheWebPageWhenNoAppTakesMarketLinks() throws Exception {
        // Only a browser answers for the web address, so the store link has no handler.
        Host.onlyBrowserFor(STORE_WEB);

        Host.launch().get().findViewById(R.id.activity_splash_txt_download_id).performClick();

        assertEquals(Arrays.asList(MAIN, STORE_WEB), Host.started());
        assertTrue(skipFlag());
    }

    @Test
    public void skipOpensTheMainScreenAndSavesTheFlag() throws Exception {
        Host.launch().get().findViewById(R.id.activity_splash_txt_skip_id).performClick();
        assertEquals(Arrays.asList(MAIN), Host.started());
        assertTrue(skipFlag());
    }

    @Test
    public void laterLaunchAppliesTheServersChangesPageByPageThenOpensTheMainScreen() throws Exception {
        // commit writes the flag synchronously, so it is set before the launch reads it.
        app.getSharedPreferences("SaveStore", Context.MODE_PRIVATE).edit().putBoolean("KEY_SKIP_GDIC_LITE", true).commit();
        Host.launch();
        Host.await(() -> shadowOf(app).peekNextStartedActivity() != null);

        assertEquals(Arrays.asList(MAIN), Host.started());
        // five changes are newer than the shipped dictionary: three pages of two, then an empty one
        assertEquals(4, service.updateRequests.size());
        // The last request asks for page 4, and each request carries the local dictionary's newest
        // date.
        assertEquals("4", service.updateRequests.get(3).get("page"));
        assertEquals("2020-01-01 00:00:00.000", service.updateRequests.get(3).get("newest_date"));

        // Bobbin, Presser foot and Đường may are new rows. Fabric holds the meaning the server
        // sent.
        assertEquals("Dt: suốt chỉ", meaning("Bobbin", 1));
        assertEquals("Dt: chân vịt (máy may)", meaning("Presser foot", 1));
        assertEquals("Dt: seam", meaning("Đường may", 1));
        assertEquals("Dt: vải, vải vóc", meaning("Fabric", 1));
        // the change older than the local dictionary is not sent
        assertEquals("Dt: đường may", meaning("Seam", 1));
        // the removal is soft: the row stays with a negative id, which every list leaves out
        assertEquals("Dt: khóa kéo", meaning("Zipper", -1));
        // the inserted words take the ids after the shipped dictionary's last (35), one each
        try (Cursor cursor = MainDatabase.getInstance(app).query("SELECT group_concat(ID) FROM (SELECT ID FROM dictionary"
                + " WHERE Tu IN (?, ?, ?) ORDER BY ID)", new Object[]{"Bobbin", "Presser foot", "Đường may"})) {
            cursor.moveToFirst();
            // Ordered by id, the three new rows join as "36,37,38".
            assertEquals("36,37,38", cursor.getString(0));
        }
    }

    @Test
    public void offlineLaunchOpensTheMainScreenAtOnce() throws Exception {
        app.getSharedPreferences("SaveStore", Context.MODE_PRIVATE).edit().putBoolean("KEY_SKIP_GDIC_LITE", true).commit();
        // With no active network, the splash screen opens the main screen at once.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        Activity splash = Host.launch().get();

        assertTrue(splash.isFinishing());
        assertEquals(Arrays.asList(MAIN), Host.started());
        // Settles first, so any late update request would show up before the check.
        Host.settle();
        assertTrue(service.updateRequests.isEmpty());
        // No removal was applied offline, so Zipper keeps a positive id.
        assertNotNull(meaning("Zipper", 1));
    }

    /**
     * The meaning of the word's dictionary row whose id has the given sign, null when none.
     */
    private String meaning(String word, int sign) {
        // ID times sign is above zero only for ids with the same sign, so 1 picks positive ids and
        // -1 picks negative ones. An id of 0 matches neither.
        try (Cursor cursor = MainDatabase.getInstance(app).query(
                "SELECT Nghia FROM dictionary WHERE Tu = ? AND ID * ? > 0", new Object[]{word, sign})) {
            // A second matching row, for example from a duplicate insert, fails the test.
            assertFalse("more than one row for " + word, cursor.getCount() > 1);
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        }
    }
}
