/*
 * Shows a modal message dialog whose only exit is the OK view, with no callback to the caller.
 * Each overload converts its arguments and delegates to the String title/message form, which
 * builds the dialog through CmnMsg. The title row is shown only when a non-null title is given.
 */
package com.sydafen.lbmsg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydafen.lbmsg.R;
import com.sydafen.lbmsg.common.CmnMsg;

public class LBMsgNotify {
    public static void show(Context context, String title, String message) {
        final Dialog dialog = new Dialog(context);
        CmnMsg.setContentView(dialog, R.layout.lb_msg_dialog_notify);
        TextView txt_OK = dialog.findViewById(R.id.lb_msg_dialog_notify_txt_OK_id);
        TextView txt_title = dialog.findViewById(R.id.lb_msg_dialog_notify_txt_title_id);
        TextView txt_msg = dialog.findViewById(R.id.lb_msg_dialog_notify_txt_message_id);
        // The title is hidden by default, so the single-message overloads, which pass null, get no
        // title row.
        txt_title.setVisibility(View.GONE);
        if (title != null ) {
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }
        txt_msg.setText(message);
        txt_OK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss is wrapped so that a failure, for example on a window that is already
                // gone, is only printed.
                try {
                    dialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Resource ids are resolved with getString, which throws for an unknown id before the dialog
     * exists.
     */
    public static void show(Context context, int title, int message) {
        String strTitle = context.getString(title);
        String strMessage = context.getString(message);
        show(context, strTitle, strMessage);
    }

    public static void show(Context context, String message) {
        show(context, null, message);
    }

    public static void show(Context context, int mesage) {
        String strMessage = context.getString(mesage);
        show(context, null, strMessage);
    }
}
