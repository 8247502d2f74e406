/*
 * Runs the dictionary search screen: the user types into an autocomplete field, and once typing
 * pauses for DELAY milliseconds, a DAO search fills the suggestion drop-down. Pressing the
 * keyboard search action, tapping the search icon or choosing a suggestion runs search(). That
 * fills the result list and, if the keyword matches a word exactly, records that word in the
 * recent table. Each asynchronous query is wrapped by DisaposableCommon and kept in a Disposable
 * field so its callback can remove it again. A native ad is requested separately and shown in the
 * template view when it arrives.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.fragment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.sydafen.lbmsg.dialog.LBMsgNotify;
import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.Ads.NativeTemplateStyle;
import com.p.anh.ha.khoa.tudiennganhmay2.Ads.TemplateView;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.AdapterAutoComplete;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.KAdapterResult;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentRes;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class FrmSearch extends Fragment implements View.OnClickListener{

    private AutoCompleteTextView    _edtSearch = null;
    private ImageView               _imgSearch = null;
    private RecyclerView            _rvSearch  = null;
    /**
     * Backing list shared with the result adapter; it is cleared and refilled in place, never
     * replaced, so the adapter keeps seeing the current data.
     */
    private List<EngVie>            _engVies   = null;
    private KAdapterResult          _adapter   = null;
    private EngVieDao               _engVieDao = null;
    /**
     * Backing list handed to the autocomplete adapter, refilled in place by showSuggestion for the
     * same reason.
     */
    private ArrayList<EngVie>       _suggesses = null;
    private AdapterAutoComplete     _adapterAutoComplete = null;
    /**
     * Holds the latest search subscription so the next search can pass it to
     * DisaposableCommon.remove before overwriting it.
     */
    private Disposable              _disposableSearch    = null;
    private Disposable              _disposableSuggest   = null;
    private Disposable              _disposableSearchExactly = null;
    private Disposable              _disposableHasExits  = null;
    private Disposable              _disposableUpdate = null;
    /**
     * Replaced by a new Timer on every text change, so at most the last scheduled suggestion task
     * is live.
     */
    private Timer                       _timer = null;
    /**
     * Pause in milliseconds before suggestions load; typing "m" and then "mo" within 700 ms
     * queries only "mo".
     */
    private static final long           DELAY = 700;
    private TemplateView                _template= null;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.k_frm_search, container, false);

        // init must run before initSuggestion, which attaches listeners to the _edtSearch that
        // init looks up.
        init(view);
        initSuggestion();
        loadAds(view);

        return view;
    }

    private void init(View view){
        _rvSearch   = view.findViewById(R.id.k_frm_search_rv_id);
        _edtSearch  = view.findViewById(R.id.k_frm_search_edt_search_id);
        _imgSearch  = view.findViewById(R.id.k_frm_search_img_search_id);
        _template   = view.findViewById(R.id.my_template);

        _imgSearch.setOnClickListener(this);

        _engVieDao = EngVieRes.getInstance(MainDatabase.getInstance(getContext()).engVieDao());
        _engVies = new ArrayList<>();

        // The adapter receives the same _engVies reference that onSearchSuccess later mutates.
        _adapter = new KAdapterResult(_engVies, getContext());
        _rvSearch.setLayoutManager(new LinearLayoutManager(getContext()));
        _rvSearch.setAdapter(_adapter); 

        _suggesses  = new ArrayList<>();
        _adapterAutoComplete = new AdapterAutoComplete(getContext(), R.layout.custom_item_auto_complete, _suggesses);
        // The drop-down opens only from two characters, although a one-character text still
        // triggers a suggestion query.
        _edtSearch.setThreshold(2);
        _edtSearch.setAdapter(_adapterAutoComplete);

        _edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search action starts a search and is reported as consumed; every
                // other editor action returns false so the view's default handling runs.
                if(actionId != EditorInfo.IME_ACTION_SEARCH){
                    return false;
                }
                search();
                return true;
            }
        });
    }

    @Override
    public void onClick(View v) {
        try{
            // Only the search icon is registered with this listener, so other views fall through
            // with no effect.
            if(v.getId() == R.id.k_frm_search_img_search_id){
                search();
            }
        }
        catch (Exception e){
            // Any failure during the search is shown to the user as its message instead of being
            // logged.
            LBMsgNotify.show(getContext(), e.getMessage());
        }

    }

    private void search(){ 
        /*
                - Search and show results
                - Store an exact match into recent DB
         */

        String sKeyword = _edtSearch.getText().toString().trim().toLowerCase();
        // Blank input leaves the list, drop-down and keyboard as they were.
        if(sKeyword.isEmpty()){
            return;
        }
        _rvSearch.setVisibility(View.VISIBLE);
        _edtSearch.dismissDropDown();
        AppCommon.hideKeyboard(getActivity());

        // On the first search the field is still null, so there is nothing to remove.
        if(_disposableSearch != null){
            DisaposableCommon.remove(_disposableSearch);
        }
        _disposableSearch = DisaposableCommon.createDisposable(
            getContext(),
            _engVieDao.search(sKeyword),
            new IDisaposable() {
                @Override
                public <T> void onSuccess(T data) {
                    // The unchecked cast relies on search returning a list of EngVie; the result
                    // replaces the shown list.
                    onSearchSuccess((List<EngVie>) data);
                }
            }
        );

        DisaposableCommon.add(_disposableSearch);

        // A second query looks for an exact match alongside the list search; only its success path
        // writes to the recent table.
        _disposableSearchExactly = DisaposableCommon.createDisposable(
                getContext(),
                _engVieDao.searchExactly(sKeyword),
                new IDisaposable() {
                    @Override
                    public <T> void onSuccess(T data) {
                        try{
                            DisaposableCommon.remove(_disposableSearchExactly);
                            // Null data means no word equals the keyword, so nothing is recorded.
                            if(data == null){
                                return;
                            }
                            EngVie engVie = (EngVie) data;
                            onSearchExactlySuccess(engVie);
                        }
                        catch (Exception e){
                            // Failures are sent to the trace log, tagged with the class and
                            // callback name, rather than shown to the user.
                            LBTraceLogSer.insert(
                                    getContext(),
                                    "https://tracelog.example/tracelog/v1/controller/api/req/insert.php",
                                    "FrmSearch",
                                    "onSuccess",
                                    1,
                                    e.getMessage()
                            );
                        }

                    }
                }
        );

        DisaposableCommon.add(_disposableSearchExactly);

    }

    /**
     * Uses the same DAO search as search() but sends the rows to the drop-down, not the result
     * list; it is called from the timer's task.
     */
    private void showSuggestion(String sKeyword){ 
        /*
            - Search in DB & show suggestions
         */

        _disposableSuggest = DisaposableCommon.createDisposable(
            getContext(),
            _engVieDao.search(sKeyword),
            new IDisaposable() {
                @Override
                public <T> void onSuccess(T data) {
                    try{
                        DisaposableCommon.remove(_disposableSuggest);
                        if(data == null){
                            return;
                        }
                        List<EngVie> engVies = (List<EngVie>) data;
                        // An empty result keeps the previous suggestions instead of clearing them.
                        if(engVies.size() == 0){
                            return;
                        }
                        // Refills the list the autocomplete adapter already holds, then asks that
                        // adapter to refresh.
                        _suggesses.clear();
                        _suggesses.addAll(engVies);
                        _adapterAutoComplete.setNotify();
                    }
                    catch (Exception e){
                        LBTraceLogSer.insert(
                                getContext(),
                                "https://tracelog.example/tracelog/v1/controller/api/req/insert.php",
                                "FrmSearch",
                                "showSuggestion",
                                1,
                                e.getMessage()
                        );
                    }

                }
            }
        );

        DisaposableCommon.add(_disposableSuggest);
        
    }

    /**
     * Wires the debounced suggestion loading and the suggestion-click search onto the field.
     */
    private void initSuggestion(){
        _timer = new Timer();
        _edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(final Editable s) {
                try{ 
                    // Restart the timer so suggestions load only after typing pauses
                    _timer.cancel();
                    // A cancelled java.util.Timer cannot schedule new tasks, so a fresh one
                    // replaces it after every cancel.
                    _timer = new Timer();
                    _timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // Reads the Editable when the task fires, so it sees the text as of
                            // the end of the pause; an empty field, for example after deleting
                            // everything, skips the query.
                            if(s != null && !s.toString().isEmpty()){
                                showSuggestion(s.toString());
                            }
                        }
                    }, DELAY);
                }
                catch(Exception e){
                    LBTraceLogSer.insert(
                            getContext(),
                            "https://tracelog.example/tracelog/v1/controller/api/req/insert.php",
                            "FrmSearch",
                            "initSuggestion",
                            1,
                            e.getMessage()
                    );
                }

            }
        });

        // AutoCompleteTextView writes the chosen suggestion into the field before calling this
        // listener, so search() reads the selected word.
        _edtSearch.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                search();
            }
        });
    }

    /**
     * Replaces the shown results in place and redraws the whole list.
     */
    private void onSearchSuccess(List<EngVie> engVies){
        _engVies.clear();
        _engVies.addAll(engVies);
        _adapter.notifyDataSetChanged();
    }

    /**
     * Builds a recent entry keyed by the matched word's id, with create and update times both set
     * to now. insertIfNotExistsOrUpdate then decides whether this becomes a new row or refreshes
     * an existing one.
     */
    private void onSearchExactlySuccess(EngVie exac){
        /*
        - Update if exits
        - Insert if not exits
         */

        try{

            // The recent DAO wrapper comes from the same singleton database as the word DAO.
            RecentDao recentDao = RecentRes.getInstance(MainDatabase.getInstance(getContext()).recentDao());
            RecentDB recentDB = new RecentDB();
            recentDB.setId(exac.getId());
            recentDB.setCreateDate(AppCommon.getDateTimeNow());
            recentDB.setUpdateDate(AppCommon.getDateTimeNow());

            recentDao.insertIfNotExistsOrUpdate(recentDB);
        }
        catch (Exception e){
            LBTraceLogSer.insert(
                    getContext(),
                    "https://tracelog.example/tracelog/v1/controller/api/req/insert.php",
                    "FrmSearch",
                    "onSearchExactlySuccess",
                    1,
                    e.getMessage()
            );
        }

       
    }

    /**
     * Requests one native ad for the ad unit id in R.string.ad_native; the template keeps its
     * layout visibility until an ad loads.
     */
    private void loadAds(View view){
        AdLoader adLoader = new AdLoader.Builder(getContext(), getString(R.string.ad_native))
                .forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
                    @Override
                    public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                        try{
                            // Default template styles are applied before the ad is bound, then the
                            // template is made visible.
                            NativeTemplateStyle styles = new NativeTemplateStyle.Builder().build();
                            _template.setStyles(styles);
                            _template.setNativeAd(unifiedNativeAd);
                            _template.setVisibility(View.VISIBLE);
                        }
                        catch (Exception e){
                            LBTraceLogSer.insert(
                                    getContext(),
                                    "https://tracelog.example/tracelog/v1/controller/api/req/insert.php",
                                    "FrmSearch",
                                    "loadAds",
                                    1,
                                    e.getMessage()
                            );
                        }

                    }
                })
                .withAdListener(new AdListener() {
                    // A failed load is ignored, so the template stays as the layout left it.
                    @Override
                    public void onAdFailedToLoad(int errorCode) {

                    }
                })
                .build();

        adLoader.loadAd(new AdRequest.Builder().build());
    }

}
