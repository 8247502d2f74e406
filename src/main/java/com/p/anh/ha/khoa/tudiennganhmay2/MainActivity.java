/*
 * Runs the dictionary lookup screen: the user types a word into an autocomplete field, and a
 * search looks it up through GetDataEngVieController, shows its pronunciation and converted
 * meaning, records it as a favorite and fills a related-word list. At startup a background task
 * fills that same list with saved favorites, or with a default batch from the controller when none
 * exist. The engVies list is shared state: the recycler adapter renders it, and both the favorites
 * task and search write to it. The mode field, updated by each successful search, decides what the
 * speak button reads aloud. onCreate must call init first, because every later step uses the
 * views, controller and adapter that init creates.
 */
package com.p.anh.ha.khoa.tudiennganhmay2;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.material.snackbar.Snackbar;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.AdapterRelate;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.WrapContentLinearLayoutManager;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.common.ConvertString;
import com.p.anh.ha.khoa.tudiennganhmay2.common.RateApp;
import com.p.anh.ha.khoa.tudiennganhmay2.common.ShareApp;
import com.p.anh.ha.khoa.tudiennganhmay2.common.SpeakWord;
import com.p.anh.ha.khoa.tudiennganhmay2.controller.GetDataEngVieController;
import com.p.anh.ha.khoa.tudiennganhmay2.controller.GetFavorite;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;
import com.p.anh.ha.khoa.tudiennganhmay2.model.Suggess;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MainActivity extends AppCompatActivity implements TextWatcher {
    private AutoCompleteTextView edtInput = null;
    private TextView txtOutput = null, txtPhienAm = null;
    private ImageView imgDel = null, btnSpeak = null;
    private Button btnTrans = null;
    private AppCompatActivity activity = this;
    private GetDataEngVieController getDataEngVieController = null;
    private RecyclerView rvRelate = null;
    /**
     * Backing list owned by adapterRelate; every change must be followed by a notify call on the
     * main thread for the recycler to redraw.
     */
    private List<EngVie> engVies = null;
    private AdapterRelate adapterRelate = null;
    private RelativeLayout rlOutput = null, rlInput = null;
    private AdView adView = null;
    private int mode = Mode.ENG_VIE; // 0: eng->vie, 1: Vie->Eng

    /**
     * Items for the autocomplete dropdown, refilled in place by setSuggess.
     */
    private ArrayList<Suggess> suggess = null;
    private ArrayAdapter<Suggess> adapterSuggess = null;

    private WrapContentLinearLayoutManager layoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //call some func
        init();
        trans();
        clearSearch();
        loadAds();
        new GetDataFavorite().execute();
    }

    private void init() {

        //find controller and views
        getDataEngVieController = new GetDataEngVieController(activity);
        edtInput = findViewById(R.id.activity_main_edt_input_id);
        txtOutput = findViewById(R.id.activity_main_txt_output_id);
        txtPhienAm = findViewById(R.id.activity_main_txt_phien_am_id);
        btnTrans = findViewById(R.id.activity_main_btn_trans_id);
        imgDel = findViewById(R.id.activity_main_img_input_del);
        btnSpeak = findViewById(R.id.activity_main_img_input_speak_id);
        rvRelate = findViewById(R.id.activity_main_rv_relate_id);
        rlOutput = findViewById(R.id.activity_main_rl_txt_output_id);
        rlInput = findViewById(R.id.activity_main_rl_input_id);
        adView = findViewById(R.id.activity_main_ad_banner_id);


        //create suggess auto complete.
        suggess = new ArrayList<>();
        // Must run after the controller and edtInput are assigned above, because setSuggess reads
        // both and attaches its adapter to the field.
        setSuggess();

        adapterSuggess = new ArrayAdapter<Suggess>(this,
                android.R.layout.simple_list_item_1,
                suggess);
        // The dropdown only opens once at least two characters have been typed.
        edtInput.setThreshold(2);

        //create adapter rv
        layoutManager = new WrapContentLinearLayoutManager(this);
        rvRelate.setLayoutManager(layoutManager);
        engVies = new ArrayList<>();
        adapterRelate = new AdapterRelate(engVies, activity, mode);
        rvRelate.setAdapter(adapterRelate);

        //event
        edtInput.addTextChangedListener(this);
        edtInput.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search(view);
            }
        });

        //action click search button on soft keyboard
        edtInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returns true only for the keyboard's search action, so every other IME action
                // keeps its default handling.
                boolean isEditor = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search(v);
                    edtInput.dismissDropDown();
                    isEditor = true;
                }
                return isEditor;
            }
        });

        //click to speak button.
        btnSpeak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String word = "";
                // In ENG_VIE mode the typed word is spoken, otherwise the displayed meaning; a
                // blank result after trimming speaks nothing.
                if (mode == Mode.ENG_VIE) {
                    word = edtInput.getText().toString().trim();
                } else {
                    word = txtOutput.getText().toString().trim();
                }

                if (!word.equals("")) {
                    SpeakWord.speak(activity, word);
                }
            }
        });

        //touch to input frame show keyboard
        rlInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                edtInput.requestFocus();
                showKeyboard();
            }
        });

    }

    private void setSuggess() {
        suggess.clear();


        // The ENG_VIE branch uses the app's custom row layout, the other branch the platform's
        // simple list item; either way the new adapter replaces the field's previous one.
        if (mode == Mode.ENG_VIE) {
            suggess.addAll(getDataEngVieController.getSuggessEng());

            adapterSuggess = new ArrayAdapter<>(this,
                    R.layout.custom_item_auto_complete,
                    suggess);


            edtInput.setAdapter(adapterSuggess);
        } else {
            suggess.addAll(getDataEngVieController.getSuggessEng());

            adapterSuggess = new ArrayAdapter<>(this,
                    android.R.layout.simple_list_item_1,
                    suggess);

            edtInput.setAdapter(adapterSuggess);
        }
    }

    /**
     * doInBackground calls setFavorite off the main thread, and onPostExecute runs on the main
     * thread to refresh the recycler after the list was filled.
     */
    private class GetDataFavorite extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            setFavorite();
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            adapterRelate.notifyDataSetChanged();
        }
    }

    private void trans() {
        btnTrans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                search(view);
            }
        });
    }

    private void search(View view) {
        // Clears the related list at once, so the entries from the previous search or startup
        // never sit beside the new results.
        engVies.clear();
        adapterRelate.notifyDataSetChanged();
        //hide keyboard
        hideKeyboard();

        //get word for search
        String word = edtInput.getText().toString().trim();
        if (word.equals("")) {
            notifyEmptyInput(view);
        } else {
            // Exact-match lookup; null means no entry matched exactly, so a fallback message is
            // shown, the pronunciation is blanked and the speak button is hidden.
            EngVie engVie = getDataEngVieController.transAbsolute(word);
            if (engVie != null) {
                setTextOutput(engVie);
                btnSpeak.setVisibility(View.VISIBLE);

                // From here on the speak button follows the found entry's type, not the mode the
                // screen started with.
                mode = engVie.getType();
                //Add for favotite
                insertFavorite(engVie.getId(), engVie.getType());
            } else {
                txtOutput.setText("Không có kết quả chính xác!");
                txtPhienAm.setText("");
                btnSpeak.setVisibility(View.GONE);
            }
            // Related entries load whether or not an exact match was found, and the output panel
            // becomes visible in both cases.
            setDataRelate(word);
            rlOutput.setVisibility(View.VISIBLE);
        }
    }

    public void notifyEmptyInput(View view) {
        Snackbar.make(view, "Hãy nhập từ để bắt đầu tìm kiếm.", Snackbar.LENGTH_LONG).show();
    }

    public void hideKeyboard() {
        AppCommon.hideKeyboard(activity);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Throws if the input method service is unavailable, instead of failing silently.
        Objects.requireNonNull(imm).showSoftInput(edtInput, InputMethodManager.SHOW_IMPLICIT);
    }

    private void setDataRelate(String word) {
        // Uses a fresh controller instead of the field; a null result leaves the list empty,
        // because search already cleared it.
        List<EngVie> tmp = new GetDataEngVieController(activity).getRelate(word);
        if (tmp != null) {
            engVies.addAll(tmp);
            adapterRelate.notifyDataSetChanged();
        }
    }

    /**
     * Each successful search stores the entry's id and type through GetFavorite, so the next
     * launch can show it in the startup list.
     */
    private void insertFavorite(Long id, Integer type) {
        new GetFavorite(activity).insertFavotite(id, type);
    }

    /**
     * Runs on the AsyncTask's worker thread. A null or empty favorites result falls back to
     * getAllLimit, and if that is also null the list stays empty.
     */
    private void setFavorite() {
        List<EngVie> tmp = new GetFavorite(activity).getFavotite();
        GetDataEngVieController controller;
        if (tmp == null || tmp.size() <= 0) {
            //set default favotite
            controller = new GetDataEngVieController(this);
            tmp = controller.getAllLimit();
        }

        if (tmp == null) return;
        // The adapter's list is changed on the UI thread only; onPostExecute, queued after this,
        // notifies.
        final List<EngVie> favorites = tmp;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                engVies.addAll(favorites);
            }
        });
    }

    private void clearSearch() {
        imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the text also fires afterTextChanged, which hides this delete icon; the
                // meaning text and related list are left as they were.
                edtInput.setText("");
                txtPhienAm.setText("");
                btnSpeak.setVisibility(View.GONE);
            }
        });
    }

    private void setTextOutput(EngVie engVie) {
        // The stored meaning goes through convertNghia before display, while the pronunciation is
        // shown exactly as stored.
        ConvertString cal = new ConvertString();
        String phienAm = engVie.getPhienAm();
        String nghia = engVie.getNghia();
        nghia = cal.convertNghia(nghia);
        txtPhienAm.setText(phienAm);
        txtOutput.setText(nghia);
    }

    /**
     * Requests the full-screen ad and the banner through AppCommon; the banner view must already
     * be bound by init.
     */
    private void loadAds() {

        //setad full
        AppCommon.loadAdFull(this);

        //set ad banner
        AppCommon.loadAdBanner(adView);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.rate) {
            new RateApp(this);
        } else if (id == R.id.share) {
            new ShareApp(this);
        }

        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called after every edit, including programmatic setText, so the delete icon shows only
        // while the field holds text.
        if (editable.toString().equals("")) {
            imgDel.setVisibility(View.GONE);
        } else {
            imgDel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        // Stops speech output before the activity is torn down, so the shared SpeakWord helper
        // does not keep talking for a destroyed screen.
        SpeakWord.stop();
        super.onDestroy();
    }
}
