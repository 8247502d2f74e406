/*
 * Lets the user either propose a new word pair or ask for a word to be added, in the
 * English-Vietnamese or Vietnamese-English direction. addData reads the form, validates it and
 * disables the button, then one of two parallel flows runs. Each flow builds a record with a fresh
 * ID, POSTs it through HttpUtils, and at once inserts it into the local database through a
 * disposable. When the HTTP callback arrives, the record's posted flag is set and the local row is
 * updated. Both flows share the view fields, the database handle and the button's enabled state.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.common.HttpUtils;
import com.p.anh.ha.khoa.tudiennganhmay2.customview.CustomDialogInfo;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestRes;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;
import com.p.anh.ha.khoa.tudiennganhmay2.server.define.ResDefine;
import com.p.anh.ha.khoa.tudiennganhmay2.server.model.ResNotify;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Map;

public class FrmSuggestion extends Fragment {
    /**
     * Tag passed to the trace log only from initEven; the other handlers pass the literal
     * "FrmSuggestion".
     */
    private static final String CLASS_NAME = "FrmSuggestion.class";

    private RadioButton _radioBtnAdd = null, _radioBtnRequest = null;
    private RadioButton _radioBtnEngVie = null, _radioBtnVieEng = null;
    private EditText _edtFromWord = null, _edtToWord = null;
    private TextView _txtToWord = null, _txtTutorial = null;
    private Button _btnAdd = null;

    private MainDatabase _database = null;

    /**
     * The insert subscriptions are kept in fields so each success callback can remove its own
     * entry from DisaposableCommon once it fires.
     */
    private @Nullable Disposable _disInsertWordAdded = null, _disUpdateWordAdded = null;
    private @Nullable Disposable _disInsertWordRequest = null, _disUpdateWordRequest = null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.k_frm_suggestion, container, false);

        init(view);
        initEven();

        // The database is fetched after the listeners are set, which works because it is first
        // used only when a click reaches addData.
        _database = MainDatabase.getInstance(getContext());

        return view;
    }

    private void init(View view) {
        _radioBtnAdd = view.findViewById(R.id.k_frm_suggestion_radiobtn_add_id);
        _radioBtnRequest = view.findViewById(R.id.k_frm_suggestion_radiobtn_request_id);
        _radioBtnEngVie = view.findViewById(R.id.k_frm_suggestion_radiobtn_eng_vie_id);
        _radioBtnVieEng = view.findViewById(R.id.k_frm_suggestion_radiobtn_vie_eng_id);
        _edtFromWord = view.findViewById(R.id.k_frm_suggestion_edt_from_word_id);
        _edtToWord = view.findViewById(R.id.k_frm_suggestion_edt_to_word_id);
        _txtToWord = view.findViewById(R.id.k_frm_suggestion_txt_to_word_id);
        _btnAdd = view.findViewById(R.id.k_frm_suggestion_btn_add_id);
        _txtTutorial = view.findViewById(R.id.k_frm_suggestion_txt_tutorial_id);
    }

    private void initEven() {
        try {
            // The target-word field and its label follow the add radio button alone: request mode
            // sends only the source word, so both are hidden there.
            _radioBtnAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        _edtToWord.setVisibility(View.VISIBLE);
                        _txtToWord.setVisibility(View.VISIBLE);
                    } else {
                        _edtToWord.setVisibility(View.GONE);
                        _txtToWord.setVisibility(View.GONE);
                    }
                }
            });

            _btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addData();
                }
            });

            _txtTutorial.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showExplain();
                }
            });
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , CLASS_NAME, "initEven", 1, "ERROR", ex.getMessage());
        }
    }

    private void addData() {
        try {
            // The mode and direction are read from the radio buttons at click time and are not
            // stored between clicks.
            boolean isAdd = _radioBtnAdd.isChecked();
            // Any state where the English-Vietnamese button is not checked, including neither
            // direction being checked, yields VIE_ENG.
            int type = (_radioBtnEngVie.isChecked()) ? Mode.ENG_VIE : Mode.VIE_ENG;

            // Both fields are read even in request mode, where the target field is hidden and its
            // value goes unused.
            String inputFromWord = _edtFromWord.getText().toString().trim();
            String inputToWord = _edtToWord.getText().toString().trim();

            // The emptiness checks below test these converted values, not the raw input.
            String fromWord = AppCommon.upperFirstChar(inputFromWord);
            String toWord = AppCommon.upperFirstChar(inputToWord);

            // Add mode needs both words to be non-empty and does not check the network. Request
            // mode below refuses to run offline.
            if (isAdd) {
                if (fromWord.equals("")) return;
                if (toWord.equals("")) return;

                // Disabling the button before the call blocks repeated taps; the local insert or
                // update step turns it back on.
                _btnAdd.setEnabled(false);

                addWordAddedServer(fromWord, toWord, type);
            } else {
                if (getContext() == null) return;

                //bắt buộc chức năng "Yêu cầu thêm từ" phải có kết nối mạng
                if (!AppCommon.isOnline(getContext())) {
                    Toast.makeText(getContext(), "Không có kết nối mạng!", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The network check comes first, so an offline tap with an empty word still shows
                // the no-network toast.
                if (fromWord.equals("")) return;

                _btnAdd.setEnabled(false);

                addWordRequestServer(fromWord, type);
            }
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "addData", 1, ex.getMessage());
        }
    }

    //region WordAdded

    private void addWordAddedServer(String fromWord, String toWord, int type) {
        try {
            // The same generated value is used as both the record id and its parent id.
            long createOn = AppCommon.makeID();

            WordAddedDB wordAddedDB = new WordAddedDB();
            wordAddedDB.setId(createOn);
            wordAddedDB.setTu(fromWord);
            wordAddedDB.setPhienAm("");
            wordAddedDB.setNghia(toWord);
            wordAddedDB.setEnglish("");
            wordAddedDB.setType(type);
            wordAddedDB.setAction(Mode.NEW);
            wordAddedDB.setParentId(createOn);
            wordAddedDB.setCreateDate(AppCommon.getDateTimeNow());
            wordAddedDB.setUpdateDate(AppCommon.getDateTimeNow());

            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(wordAddedDB.getId()));
            map.put("tu", String.valueOf(wordAddedDB.getTu()));
            map.put("ma", String.valueOf(wordAddedDB.getMa()));
            map.put("nghia", String.valueOf(wordAddedDB.getNghia()));
            map.put("type", String.valueOf(wordAddedDB.getType()));
            map.put("action", String.valueOf(wordAddedDB.getAction()));
            map.put("parent_id", String.valueOf(wordAddedDB.getParentId()));

            //POST
            HttpUtils httpUtils = new HttpUtils(getContext(), new HttpUtils.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        // A success code from the parsed body sets POSTED_SERVER. Any other code,
                        // a null parse result, or a null or empty body sets NOT_POSTED_SERVER. In
                        // each of these cases the local row is then updated. A body Gson cannot
                        // parse throws, is logged, and leaves the row unchanged.
                        if (result != null && !result.isEmpty()) {
                            Gson gson = new Gson();
                            ResNotify resNotify = gson.fromJson(result, new TypeToken<ResNotify>(){}.getType());
                            if (resNotify != null && resNotify.getCode() == ResDefine.SUCCESS) {
                                wordAddedDB.setIsPostServer(Mode.POSTED_SERVER);
                                updateWordAddedLocal(wordAddedDB);
                            } else {
                                wordAddedDB.setIsPostServer(Mode.NOT_POSTED_SERVER);
                                updateWordAddedLocal(wordAddedDB);
                            }
                        }
                        else
                        {
                            wordAddedDB.setIsPostServer(Mode.NOT_POSTED_SERVER);
                            updateWordAddedLocal(wordAddedDB);
                        }
                    } catch (Exception ex) {
                        LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                                , "FrmSuggestion", "addWordAddedServer", 2, ex.getMessage());
                    }
                }
            });
            // The request is sent and the method continues without waiting, so the local insert
            // below starts before any server reply.
            httpUtils.call("https://service.example/gdic/v1/controller/api/req/insert_word_request.php", map);

            // The callback above captures this same record instance and later mutates it and
            // writes it back as an update.
            addWordAddedLocal(wordAddedDB);
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "addWordAddedServer", 1, ex.getMessage());
        }
    }

    private void addWordAddedLocal(WordAddedDB wordAddedDB) {
        try {
            WordAddedDao wordAddedDao = _database.wordAddedDao();
            WordAddedDao wordAddedRes = WordAddedRes.getInstance(wordAddedDao);

            // On success the callback first drops its disposable. If the fragment is still
            // attached, it then clears both fields and shows a success toast.
            _disInsertWordAdded = DisaposableCommon.createDisposable(getContext(),
                    wordAddedRes.insertWordAdded(wordAddedDB),
                    new IDisaposable() {
                        @Override
                        public <T> void onSuccess(T result) {
                            try {
                                DisaposableCommon.remove(_disInsertWordAdded);

                                // getContext is null once the fragment is detached, so returning
                                // here avoids touching its views.
                                if (getContext() == null) return;

                                _edtFromWord.setText("");
                                _edtToWord.setText("");

                                Toast.makeText(getContext(), "Thành công", Toast.LENGTH_SHORT).show();

                            } catch (Exception ex) {
                                LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                                        , "FrmSuggestion", "onSuccess", 2, ex.getMessage());
                            }
                        }
        });

            // The subscription is registered with DisaposableCommon so it stays tracked until the
            // success callback removes it.
            DisaposableCommon.add(_disInsertWordAdded);

            // The button is re-enabled as soon as the insert is set up, not when the insert
            // completes.
            _btnAdd.setEnabled(true);
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "addWordAddedLocal", 1, ex.getMessage());
        }
    }

    private void updateWordAddedLocal(WordAddedDB wordAddedDB) {
        try {
            WordAddedDao wordAddedDao = _database.wordAddedDao();
            WordAddedDao wordAddedRes = WordAddedRes.getInstance(wordAddedDao);

            // updateWordAdded returns the number of rows changed. On zero, no row with this
            // record's key was changed, so the fields keep their text.
            int countKey = wordAddedRes.updateWordAdded(wordAddedDB);
            if (countKey != 0) {
                _edtFromWord.setText("");
                _edtToWord.setText("");
            }

            // The button is re-enabled whether or not a row changed.
            _btnAdd.setEnabled(true);
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "updateWordAddedLocal", 1, ex.getMessage());
        }
    }
    //endregion

    //region WordRequest

    private void addWordRequestServer(String word, int type) {
        try {
            long createOn = AppCommon.makeID();

            WordRequestDB wordRequestDB = new WordRequestDB();
            wordRequestDB.setId(createOn);
            wordRequestDB.setTu(word);
            wordRequestDB.setPhienAm("");
            // A request carries only the source word, so the meaning is left empty.
            wordRequestDB.setNghia("");
            wordRequestDB.setEnglish("");
            wordRequestDB.setType(type);
            wordRequestDB.setAction(Mode.NEW);
            wordRequestDB.setParentId(createOn);
            wordRequestDB.setCreateDate(AppCommon.getDateTimeNow());
            wordRequestDB.setUpdateDate(AppCommon.getDateTimeNow());

            Map<String, String> map = new HashMap<>();
            map.put("id", String.valueOf(wordRequestDB.getId()));
            map.put("tu", String.valueOf(wordRequestDB.getTu()));
            map.put("ma", String.valueOf(wordRequestDB.getMa()));
            map.put("nghia", String.valueOf(wordRequestDB.getNghia()));
            map.put("type", String.valueOf(wordRequestDB.getType()));
            map.put("action", String.valueOf(wordRequestDB.getAction()));
            map.put("parent_id", String.valueOf(wordRequestDB.getParentId()));

            //POST
            HttpUtils httpUtils = new HttpUtils(getContext(), new HttpUtils.VolleyCallback() {
                @Override
                public void onSuccess(String result) {
                    try {
                        if (result != null && !result.isEmpty()) {
                            Gson gson = new Gson();
                            ResNotify resNotify = gson.fromJson(result, new TypeToken<ResNotify>(){}.getType());
                            // On success the toast is shown before the local update. The failure
                            // branches update first and then show a toast only if the fragment is
                            // still attached.
                            if (resNotify != null && resNotify.getCode() == ResDefine.SUCCESS) {
                                // If the fragment is detached, only the message is skipped; the
                                // isPostServer update below still runs, as in the failure branches.
                                if (getContext() != null)
                                    Toast.makeText(getContext(), "Thành công!", Toast.LENGTH_SHORT).show();

                                wordRequestDB.setIsPostServer(Mode.POSTED_SERVER);
                                updatedWordRequestLocal(wordRequestDB);
                            } else {
                                wordRequestDB.setIsPostServer(Mode.NOT_POSTED_SERVER);
                                updatedWordRequestLocal(wordRequestDB);

                                if (getContext() == null) return;
                                Toast.makeText(getContext(), "Thất bại!", Toast.LENGTH_SHORT).show();
                            }
                        }
                        else {
                            wordRequestDB.setIsPostServer(Mode.NOT_POSTED_SERVER);
                            updatedWordRequestLocal(wordRequestDB);

                            if (getContext() == null) return;
                            Toast.makeText(getContext(), "Thất bại!", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception ex) {
                        LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                                , "FrmSuggestion", "addWordRequestServer", 2, ex.getMessage());
                    }
                }
            });
            // As in the add flow, the local insert below starts without waiting for this reply.
            httpUtils.call("https://service.example/gdic/v1/controller/api/req/insert_word_request.php", map);

            addWordRequestLocal(wordRequestDB);
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "addWordRequestServer", 1, ex.getMessage());
        }
    }

    private void addWordRequestLocal(WordRequestDB wordRequestDB) {
        try {
            WordRequestDao wordRequestDao = _database.wordRequestDao();
            WordRequestDao wordRequestRes = WordRequestRes.getInstance(wordRequestDao);

            _disInsertWordRequest = DisaposableCommon.createDisposable(getContext(),
                    wordRequestRes.insertWordRequest(wordRequestDB),
                    new IDisaposable() {
                        @Override
                        public <T> void onSuccess(T result) {
                            try {
                                DisaposableCommon.remove(_disInsertWordRequest);

                                // This success callback shows no toast; the result message comes
                                // from the server callback.
                                if (getContext() == null) return;

                                _edtFromWord.setText("");
                                _edtToWord.setText("");
                            } catch (Exception ex) {
                                LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                                        , "FrmSuggestion", "addWordRequestLocal", 2, ex.getMessage());
                            }
                        }
                    });

            DisaposableCommon.add(_disInsertWordRequest);

            // The button is re-enabled once the insert is scheduled, independent of the server
            // reply.
            _btnAdd.setEnabled(true);
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "addWordRequestLocal", 1, ex.getMessage());
        }
    }

    private void updatedWordRequestLocal(WordRequestDB wordRequestDB) {
        try {
            WordRequestDao wordRequestDao = _database.wordRequestDao();
            WordRequestDao wordRequestRes = WordRequestRes.getInstance(wordRequestDao);

            // A non-zero count means the row was found and rewritten with the new posted flag, so
            // the fields are cleared.
            int countKey = wordRequestRes.updateWordRequest(wordRequestDB);
            if (countKey != 0) {
                _edtFromWord.setText("");
                _edtToWord.setText("");
            }

            _btnAdd.setEnabled(true);
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "updatedWordRequestLocal", 1, ex.getMessage());
        }
    }
    //endregion

    private void showExplain() {
        try {
            // Fragment.getString throws when the fragment is not attached; here that exception is
            // caught and logged.
            String title = getString(R.string.title_dialog_tutorial);
            String content = getString(R.string.msg_explain);

            // The OK handler is empty, so tapping it triggers no further action in this fragment.
            CustomDialogInfo customDialogInfo = new CustomDialogInfo(getActivity(), title, content, new CustomDialogInfo.IDialogClick() {
                @Override
                public void onClickOK() {

                }
            });
            customDialogInfo.showDialog();
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , "FrmSuggestion", "showExplain", 1, ex.getMessage());
        }
    }
}
