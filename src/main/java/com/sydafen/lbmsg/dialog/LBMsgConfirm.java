/*
 * Shows a modal yes/no dialog and reports the user's choice through a callback: true for the
 * confirm view, false for the cancel view. Each overload converts its arguments and delegates to
 * the String title/message form, which builds the dialog through CmnMsg. Because CmnMsg makes the
 * dialog non-cancelable, only these two views can close it, so the listener hears exactly one
 * answer per dialog.
 */
package com.sydafen.lbmsg.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.sydafen.lbmsg.R;
import com.sydafen.lbmsg.common.CmnMsg;

public class LBMsgConfirm {
    public interface IListener {
        void onConfirm(boolean confirm);
    }

    public static void show(Context context, String title, String message, final IListener listener) {
        final Dialog dialog = new Dialog(context);
        CmnMsg.setContentView(dialog, R.layout.lb_msg_dialog_confirm);
        TextView txt_confirm = dialog.findViewById(R.id.lb_msg_dialog_confirm_txt_confirm_id);
        TextView txt_cancel = dialog.findViewById(R.id.lb_msg_dialog_confirm_txt_cancel_id);
        TextView txt_title = dialog.findViewById(R.id.lb_msg_dialog_confirm_txt_title_id);
        TextView txt_msg = dialog.findViewById(R.id.lb_msg_dialog_confirm_txt_message_id);
        // The title is hidden unless one is given, so the message-only overloads pass null; an
        // empty string still shows an empty title row.
        txt_title.setVisibility(View.GONE);
        if (title != null ) {
            txt_title.setVisibility(View.VISIBLE);
            txt_title.setText(title);
        }
        txt_msg.setText(message);
        txt_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs. Any exception from either
                // step, including a null listener, is printed rather than left to crash the click
                // handler.
                try {
                    dialog.dismiss();
                    listener.onConfirm(true);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    listener.onConfirm(false);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    /**
     * Both arguments are string resource ids; an unknown id makes getString throw before any
     * dialog is built.
     */
    public static void show(Context context, int title, int message, IListener listener) {
        String strTitle = context.getString(title);
        String strMessage = context.getString(message);
        show(context, strTitle, strMessage, listener);
    }

    public static void show(Context context, String message, IListener listener) {
        show(context, null, message, listener);
    }

    public static void show(Context context, int mesage, IListener listener) {
        String strMessage = context.getString(mesage);
        show(context, null, strMessage, listener);
    }
}
