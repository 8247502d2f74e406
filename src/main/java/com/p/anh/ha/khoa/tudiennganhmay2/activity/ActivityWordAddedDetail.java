/*
 * Edit screen for one WordAdded row, identified by the KEY_ID long extra. onCreate binds the views
 * and click handlers, gets the DAO, then loads the row synchronously and fills the direction radio
 * buttons and the two text fields. The confirm button writes the trimmed text, passed through
 * AppCommon.upperFirstChar, together with the chosen type and a fresh update date back through the
 * DAO. The delete label asks for confirmation before deleting by id. A successful save or delete
 * shows a toast and closes the screen, and failures are logged to LBTraceLogSer.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.activity;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.customview.CustomDialog;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedRes;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;

import io.reactivex.disposables.Disposable;

public class ActivityWordAddedDetail extends AppCompatActivity implements View.OnClickListener {
    private final static String CLASS_NAME = "ActivityWordAddedDetail.class";
    /**
     * Sentinel returned by getLongExtra when KEY_ID is absent; getData checks for it before
     * querying.
     */
    private final static long ID_ERROR = -999;
    private TextView _txtDel = null;
    private EditText _edtFrom = null;
    private EditText _edtTo = null;
    private ImageView _imgBack = null;
    private Button _btnConfirm = null;
    private RadioButton _radioBtnEngVie = null;
    private RadioButton _radioBtnVieEng = null;
    private Context _context = this;
    /**
     * Row id from the launching intent; used to load the row and, directly, to delete it.
     */
    private long _id = 0;
    private WordAddedDao _wordAddedDao = null;
    /**
     * Row loaded in getData; setData reads it, and the confirm button passes this same object to
     * updateWordAddedLocal, which changes it before saving.
     */
    private WordAddedDB _wordAddedDB = null;
    private Disposable _disGetWordAdded = null;
    private Disposable _disUpdateWordAdded = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_added_detail);
        this.getSupportActionBar().hide();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        init();
        getData();
    }

    private void init() {
        _id = getIntent().getLongExtra("KEY_ID", ID_ERROR);
        _txtDel = findViewById(R.id.activity_word_added_details_delete_id);
        _edtFrom = findViewById(R.id.activity_word_added_details_edt_from_word_id);
        _edtTo = findViewById(R.id.activity_word_added_details_edt_to_word_id);
        _imgBack = findViewById(R.id.activity_word_added_details_img_back_id);
        _btnConfirm = findViewById(R.id.activity_word_added_details_btn_confirm_id);
        _radioBtnEngVie = findViewById(R.id.activity_word_added_details_radiobtn_eng_vie_id);
        _radioBtnVieEng = findViewById(R.id.activity_word_added_details_radiobtn_vie_eng_id);

        _txtDel.setOnClickListener(this);
        _imgBack.setOnClickListener(this);
        _btnConfirm.setOnClickListener(this);

        // The DAO has to exist here because getData, called right after init, queries it at once.
        MainDatabase mainDatabase = MainDatabase.getInstance(ActivityWordAddedDetail.this);
        _wordAddedDao = WordAddedRes.getInstance(mainDatabase.wordAddedDao());
    }

    private void getData() {
        // Without a valid id nothing is loaded: an error toast shows, the fields stay empty and
        // _wordAddedDB stays null.
        if (_id == ID_ERROR) {
            Toast.makeText(_context, "Lỗi!", Toast.LENGTH_SHORT).show();
            return;
        }
        // Called directly rather than through DisaposableCommon, so the row is fetched on the
        // thread running onCreate before the fields are filled.
        _wordAddedDB = _wordAddedDao.getWordAddedById(_id);
        // No matching row: the screen stays blank and no message is shown.
        if (_wordAddedDB == null) {
            return;
        }
        setData(_wordAddedDB);
    }

    private void setData(WordAddedDB wordAddedDB) {
        (wordAddedDB.getType() == Mode.VIE_ENG ? _radioBtnVieEng : _radioBtnEngVie).setChecked(true);
        _edtFrom.setText(wordAddedDB.getTu());
        _edtTo.setText(wordAddedDB.getNghia());
    }

    private void updateWordAddedLocal(WordAddedDB wordAddedDB) {
        // Mirrors setData in reverse: a checked _radioBtnEngVie maps to Mode.ENG_VIE, and anything
        // else, including neither button checked, maps to Mode.VIE_ENG.
        int type = _radioBtnEngVie.isChecked() ? Mode.ENG_VIE : Mode.VIE_ENG;
        String eng = _edtFrom.getText().toString().trim();
        String vie = _edtTo.getText().toString().trim();
        String newEng = AppCommon.upperFirstChar(eng);
        String newVie = AppCommon.upperFirstChar(vie);

        // If either processed value is empty the method returns without saving and without any
        // message; _wordAddedDB is left unchanged because the setters come after this check.
        if (newEng.equals("") || newVie.equals(""))
            return;

        wordAddedDB.setTu(newEng);
        wordAddedDB.setNghia(newVie);
        wordAddedDB.setType(type);
        // The update date is refreshed on every save that passes the empty check, even if the text
        // and type did not change.
        wordAddedDB.setUpdateDate(AppCommon.getDateTimeNow());

        // The result is read as a count of updated rows: 0 keeps the screen open silently, and any
        // other value confirms with a toast and closes the screen.
        Integer result = _wordAddedDao.updateWordAdded(wordAddedDB);
        if (result == 0) {
            return;
        } else {
            Toast.makeText(_context, "Thành công", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Dispatches on the clicked view id; the three cases match the listeners registered in
            // init, and any other id does nothing.
            switch (view.getId()) {
                case R.id.activity_word_added_details_delete_id:
                    deleteData();
                    break;
                case R.id.activity_word_added_details_img_back_id:
                    finish();
                    break;
                case R.id.activity_word_added_details_btn_confirm_id:
                    updateWordAddedLocal(_wordAddedDB);
                    break;
            }
        } catch (Exception ex) {
            // An exception raised while handling the click is logged under onClick as step 1, and
            // the screen stays open.
            LBTraceLogSer.insert(ActivityWordAddedDetail.this, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "onClick", 1, "ERROR", ex.getMessage());
        }
    }

    /**
     * Nothing is deleted until the dialog's OK is pressed; the callback deletes by _id, not
     * through _wordAddedDB.
     */
    private void deleteData() {
        String title = getString(R.string.title_dialog_del);
        String mes = getString(R.string.msg_do_you_want_del);
        CustomDialog dialog = new CustomDialog(ActivityWordAddedDetail.this, title, mes, new CustomDialog.IDialogClick() {
            @Override
            public void onClickOK() {
                try {
                    _wordAddedDao.delete(_id);
                    if (_context == null)
                        return;
                    Toast.makeText(_context, "Thành công", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ex) {
                    // A failed delete is logged under deleteData and skips both the toast and
                    // finish.
                    LBTraceLogSer.insert(ActivityWordAddedDetail.this, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "deleteData", 1, "ERROR", ex.getMessage());
                }
            }
        });
        dialog.showDialog();
    }
}
