/*
 * Shows the rows returned by the WordAdded DAO's getALlWordAdded query in a vertical RecyclerView.
 * onCreate hides the action bar, switches to dark status-bar icons where the platform supports it,
 * builds the list and adapter in init, then subscribes to the query in getData through
 * DisaposableCommon. Each non-null result replaces the list contents in place and refreshes the
 * adapter. The subscription is registered in getData and removed in onDestroy, and failures are
 * reported to LBTraceLogSer instead of being thrown.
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
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.KAdapterWordAdded;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedRes;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class ActivityWordAdded extends AppCompatActivity {
    /**
     * Class label passed to both LBTraceLogSer error reports in this activity.
     */
    private final static String CLASS_NAME = "ActivityWordAdded.class";
    private RecyclerView _rv = null;
    private List<WordAddedDB> _wordAddedDBS = null;
    private KAdapterWordAdded _adapter = null;
    /**
     * Subscription created in getData and handed back in onDestroy; it stays null if getData fails
     * before createDisposable returns.
     */
    private Disposable _disposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word_added);
        this.getSupportActionBar().hide();
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is only available from API 23 (M), so older devices keep
        // the default status bar icons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        // init must run first: getData's callback clears and fills _wordAddedDBS and notifies
        // _adapter, and init creates both.
        init();
        getData();
    }

    private void init() {
        _rv = findViewById(R.id.activity_word_added_rv_id);
        _wordAddedDBS = new ArrayList<>();
        // The adapter receives this same list instance; getData later refills it in place rather
        // than assigning a new list, then calls notifyDataSetChanged.
        _adapter = new KAdapterWordAdded(_wordAddedDBS, this);
        _rv.setLayoutManager(new LinearLayoutManager(this));
        _rv.setAdapter(_adapter);
    }

    private void getData() {
        try {
            WordAddedDao dao = WordAddedRes.getInstance(MainDatabase.getInstance(ActivityWordAdded.this).wordAddedDao());
            _disposable = null;
            _disposable = DisaposableCommon.createDisposable(this, dao.getALlWordAdded(), new IDisaposable() {
                @Override
                public <T> void onSuccess(T data) {
                    // A null result leaves the current list and screen untouched.
                    if (data == null) {
                        return;
                    }
                    try {
                        // Unchecked cast from the generic callback; a result that is not a List
                        // throws here, before clear, so the previous contents stay shown and the
                        // error is logged as step 1.
                        List<WordAddedDB> wordAddedDBS = (List<WordAddedDB>) data;
                        _wordAddedDBS.clear();
                        _wordAddedDBS.addAll(wordAddedDBS);
                        _adapter.notifyDataSetChanged();
                    } catch (Exception ex) {
                        // Step 1 marks a failure inside the result callback; step 2 below marks a
                        // failure while building the subscription.
                        LBTraceLogSer.insert(ActivityWordAdded.this, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "getData", 1, "ERROR", ex.getMessage());
                    }
                }
            });
            // Registering with DisaposableCommon pairs with the remove call in onDestroy.
            DisaposableCommon.add(_disposable);
        } catch (Exception ex) {
            LBTraceLogSer.insert(ActivityWordAdded.this, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "getData", 2, "ERROR", ex.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Hands the subscription from getData back to DisaposableCommon before the superclass
        // teardown runs.
        DisaposableCommon.remove(_disposable);
        super.onDestroy();
    }
}
