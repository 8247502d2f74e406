/*
 * Exercises the notify and confirm dialogs and the trace-log sender against a bare Activity built
 * before each test. The dialog tests take the newest dialog from ShadowDialog, read its texts and
 * click its buttons. The trace test waits until the dictionary service has recorded one posted
 * entry and checks each field. It then stops the service and sends two more entries, one with a
 * null context, asking only that neither call throws into the caller.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.sydafen.lbmsg.dialog.LBMsgConfirm;
import com.sydafen.lbmsg.dialog.LBMsgNotify;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The library parts in the tree: the message dialogs and the trace log.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest extends AppTest {
    /**
     * Every insert is sent to this address; the test expects the service started in AppTest to
     * receive what is posted to it.
     */
    private static final String TRACE_URL = "https://tracelog.example/tracelog/v1/controller/api/req/insert.php";
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static String text(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        // Returns null instead of the text when the view is not VISIBLE, so a title the dialog
        // hides compares equal to null.
        return view.getVisibility() == View.VISIBLE ? view.getText().toString() : null;
    }

    @Test
    public void notifyShowsTheMessageAndItsTitleWhenGivenAndClosesOnOk() {
        // This overload takes string resource ids for the title and the message.
        LBMsgNotify.show(activity, R.string.title_dialog_del, R.string.msg_do_you_want_del);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_dialog_del), text(dialog, R.id.lb_msg_dialog_notify_txt_title_id));
        assertEquals(activity.getString(R.string.msg_do_you_want_del), text(dialog, R.id.lb_msg_dialog_notify_txt_message_id));
        dialog.findViewById(R.id.lb_msg_dialog_notify_txt_OK_id).performClick();
        assertFalse(dialog.isShowing());

        // With a message alone the title view is hidden.
        LBMsgNotify.show(activity, "Đã lưu");
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(null, text(dialog, R.id.lb_msg_dialog_notify_txt_title_id));
        assertEquals("Đã lưu", text(dialog, R.id.lb_msg_dialog_notify_txt_message_id));
    }

    @Test
    public void confirmReportsTrueOnConfirmAndFalseOnCancel() {
        final List<Boolean> answers = new ArrayList<>();
        // Records each answer in order, so one list checks both dialogs at the end.
        LBMsgConfirm.IListener listener = answers::add;
        LBMsgConfirm.show(activity, "Xóa?", listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Xóa?", text(dialog, R.id.lb_msg_dialog_confirm_txt_message_id));
        // Confirm both closes the dialog and reports true.
        dialog.findViewById(R.id.lb_msg_dialog_confirm_txt_confirm_id).performClick();
        assertFalse(dialog.isShowing());

        LBMsgConfirm.show(activity, R.string.title_dialog_del, R.string.msg_do_you_want_del, listener);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.title_dialog_del), text(dialog, R.id.lb_msg_dialog_confirm_txt_title_id));
        dialog.findViewById(R.id.lb_msg_dialog_confirm_txt_cancel_id).performClick();

        // The list holds true from the first dialog's confirm, then false from the second's
        // cancel.
        assertEquals(Arrays.asList(true, false), answers);
    }

    @Test
    public void traceLogPostsTheEntryAndNeverFailsItsCaller() throws Exception {
        // class_name comes from the passed object, here the test itself, through its simple class
        // name; log number 7 arrives as the string "7".
        LBTraceLogSer.insert(activity, TRACE_URL, this, "traceLog", 7, "NORMAL", "nội dung");
        Host.await(() -> service.traces.size() == 1);
        Map<String, String> trace = service.traces.get(0);
        assertEquals("Từ điển ngành may", trace.get("app_name"));
        assertEquals(BuildConfig.VERSION_NAME, trace.get("version_name"));
        assertEquals("LibraryTest", trace.get("class_name"));
        assertEquals("traceLog", trace.get("function_name"));
        assertEquals("7", trace.get("log_number"));
        assertEquals("NORMAL", trace.get("type"));
        assertEquals("nội dung", trace.get("content"));

        // With the service down the post fails, and a null context leaves no app facts to read;
        // settle lets any background failure run out before the test ends.
        service.stop();
        // This overload names the class with a string and takes no type argument.
        LBTraceLogSer.insert(activity, TRACE_URL, "LibraryTest", "traceLog", 8, "down");
        LBTraceLogSer.insert(null, TRACE_URL, "LibraryTest", "traceLog", 9, "no context");
        Host.settle();
    }
}
