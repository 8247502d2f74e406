/*
 * Information dialog that uses the same custom_dialog layout as CustomDialog but hides the OK
 * view, so it shows a title and a message with only a cancel action. Arguments are stored at
 * construction and the views are filled in onCreate. showDialog shows the window at a width set
 * against the screen.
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

public class CustomDialogInfo extends Dialog implements View.OnClickListener {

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
     *
     * @param activity
     * @param title
     * @param message
     * @param dialogClick
     */
    public CustomDialogInfo(Activity activity, String title, String message, IDialogClick dialogClick) {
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
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.custom_dialog);
        _txtTitle = findViewById(R.id.custom_dialog_txt_title_id);
        _txtMesage = findViewById(R.id.custom_dialog_txt_message_id);
        _txtCancle = findViewById(R.id.custom_dialog_txt_cancle_id);
        _txtOk = findViewById(R.id.custom_dialog_txt_ok_id);
        // Hiding the OK view leaves cancel as the only action a tap can reach, so the OK branch in
        // onClick and the stored callback are not triggered through the layout.
        _txtOk.setVisibility(View.GONE);
        _txtTitle.setText(_title);
        _txtMesage.setText(_message);
        _txtCancle.setOnClickListener(this);
        _txtOk.setOnClickListener(this);

    }


    @Override
    public void onClick(View view) {
        // Whichever branch runs, the dismiss after the switch closes the dialog on every click.
        switch (view.getId()) {
            case R.id.custom_dialog_txt_cancle_id:
                dismiss();
                break;
            case R.id.custom_dialog_txt_ok_id:
                _iDialogClick.onClickOK();
                break;
            default:
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Open dialog at 90% of the screen width
     */
    public void showDialog() {
        // Without a window nothing is shown, and the method returns quietly.
        Window window = getWindow();
        if (window == null) {
            return;
        }

        show();
        // Integer math gives 90% of the first screenSize value. For example, 720 * 90 / 100 = 648
        // pixels, and the height wraps the content.
        int dialogWith  = (AppCommon.screenSize()[0] * 90) / 100;
        // A value of 0 or 1 yields 0, so the dialog that was just shown is dismissed rather than
        // sized to nothing.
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
