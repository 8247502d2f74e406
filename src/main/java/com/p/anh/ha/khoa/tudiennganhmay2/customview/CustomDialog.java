/*
 * Confirmation dialog that shows a title and a message with cancel and OK actions, and reports OK
 * to the IDialogClick passed in. The constructor only stores its arguments. onCreate inflates the
 * layout and fills the views, and showDialog shows the window and sizes it against the screen.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.customview;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;

import java.util.Objects;

/**
 * Class custom Dialog
 */
public class CustomDialog extends Dialog implements View.OnClickListener {
    private Activity _activity = null;
    private TextView _txtTitle = null;
    private TextView _txtMesage = null;
    private TextView _txtCancle = null;
    private TextView _txtOk = null;
    private String _title = "";
    private String _message = "";
    private IDialogClick _iDialogClick = null;

    /**
     * Constructor
     * @param activity
     * @param title
     * @param message
     * @param dialogClick
     */
    public CustomDialog(Activity activity, String title, String message, IDialogClick dialogClick) {
        super(activity);
        this._activity = activity;
        this._title = title;
        this._message = message;
        this._iDialogClick = dialogClick;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout draw its own background in place of the
        // default dialog one.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custom_dialog);
        _txtTitle = findViewById(R.id.custom_dialog_txt_title_id);
        _txtMesage = findViewById(R.id.custom_dialog_txt_message_id);
        _txtCancle = findViewById(R.id.custom_dialog_txt_cancle_id);
        _txtOk = findViewById(R.id.custom_dialog_txt_ok_id);
        _txtTitle.setText(_title);
        _txtMesage.setText(_message);
        _txtCancle.setOnClickListener(this);
        _txtOk.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custom_dialog_txt_cancle_id:
                dismiss();
                break;
            case R.id.custom_dialog_txt_ok_id:
                // The callback runs before the dismiss below, while the dialog is still showing.
                _iDialogClick.onClickOK();
                break;
            default:
                dismiss();
                break;
        }
        // Runs after every branch, so any click closes the dialog.
        dismiss();
    }

    /**
     * Open dialog at 90% of the screen width
     */
    public void showDialog() {
        Window window = getWindow();
        if (window == null) {
            return;
        }

        show();
        // Multiplying before dividing keeps the integer result exact to the pixel. A first
        // screenSize value of 1080 gives 1080 * 90 / 100 = 972 pixels wide, and the height wraps
        // the content.
        int dialogWith  = (AppCommon.screenSize()[0] * 90) / 100;
        // A first value of 0 or 1 rounds down to 0, and the dialog is closed again instead of
        // being sized.
        if(dialogWith == 0) {
            dismiss();
            return;
        }
        window.setLayout(dialogWith, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public interface IDialogClick {
        void onClickOK();
    }
}
