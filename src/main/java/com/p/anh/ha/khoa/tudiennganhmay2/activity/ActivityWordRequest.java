/*
 * Shows the rows returned by the WordRequest DAO's getALlWordRequest query in a vertical
 * RecyclerView. It follows the same steps as the WordAdded list screen: hide the action bar, set
 * dark status-bar icons on API 23 and above, create the list and adapter, then subscribe through
 * DisaposableCommon. Each non-null result replaces the list contents and notifies the adapter. The
 * subscription is added in getData and removed in onDestroy, and errors go to LBTraceLogSer with
 * step numbers.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.KAdapterWordRequest;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestRes;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityWordRequest extends AppCompatActivity {
    /**
     * Class label used in both error reports from getData.
     */
    private final static String CLASS_NAME = "ActivityWordRequest.class";
    private RecyclerView _rv = null;
    private List<WordRequestDB> _wordRequests = null;
    private KAdapterWordRequest _adapter = null;
    /**
     * Subscription built in getData; it remains null if the DAO lookup or createDisposable throws.
     */
    private Disposable _disposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_request);
        this.getSupportActionBar().hide();
        // The light status bar flag needs API 23 (M), so it is applied only on those versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // Order matters: the callback registered by getData writes into _wordRequests and
        // _adapter, which init has to create first.
        init();
        getData();
    }

    private void init() {
        _rv = findViewById(R.id.activity_word_request_rv_id);
        _wordRequests = new ArrayList<>();
        // The list passed to the adapter is the one getData later clears and refills, so no new
        // adapter or list is needed per result.
        _adapter = new KAdapterWordRequest(_wordRequests, this);
        _rv.setLayoutManager(new LinearLayoutManager(this));
        _rv.setAdapter(_adapter);
    }

    private void getData() {
        try {
            WordRequestDao dao = WordRequestRes.getInstance(MainDatabase.getInstance(ActivityWordRequest.this).wordRequestDao());
            _disposable = null;
            _disposable = DisaposableCommon.createDisposable(this, dao.getALlWordRequest(), new IDisaposable() {
                @Override
                public <T> void onSuccess(T data) {
                    // A null result is ignored, and whatever the list already holds stays on
                    // screen.
                    if (data == null) {
                        return;
                    }
                    try {
                        // If the result is not a List this cast throws before the list is cleared,
                        // and the error is logged as step 1.
                        List<WordRequestDB> wordRequestDBS = (List<WordRequestDB>) data;
                        _wordRequests.clear();
                        _wordRequests.addAll(wordRequestDBS);
                        _adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        LBTraceLogSer.insert(ActivityWordRequest.this, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "getData", 1, "ERROR", ex.getMessage());
                    }
                }
            });
            // Adding the subscription here is what lets onDestroy remove it through
            // DisaposableCommon.
            DisaposableCommon.add(_disposable);
        } catch (Exception ex) {
            // Step 2 covers failures in setting up the query, such as getting the database or DAO,
            // as opposed to step 1 in the callback.
            LBTraceLogSer.insert(ActivityWordRequest.this, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "getData", 2, "ERROR", ex.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Returns this screen's subscription to DisaposableCommon before calling the superclass
        // onDestroy.
        DisaposableCommon.remove(_disposable);
        super.onDestroy();
    }
}
