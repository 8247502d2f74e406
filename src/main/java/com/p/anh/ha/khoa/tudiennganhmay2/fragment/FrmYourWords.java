/*
 * Shows the user's saved words in a vertical list. onCreateView binds the RecyclerView to an
 * adapter over a list owned by the fragment. It then asks the EngVie DAO for the user's words
 * through DisaposableCommon.getStatic. The result callback replaces the list contents in place and
 * notifies the adapter, so the words load once per view creation.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.KAdapterYourWord;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import java.util.ArrayList;
import java.util.List;

public class FrmYourWords extends Fragment {
    //region Global Declare
    private RecyclerView _rv = null;
    /**
     * The adapter holds this same list instance, so updates must refill it in place rather than
     * assign a new list.
     */
    private List<EngVie> _engVies = null;
    private KAdapterYourWord _adapter = null;
    private EngVieDao _engVieDao = null;
    //endregion

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.k_frm_your_words, container, false);

        init(view);

        getYourWords();
        return view;
    }

    private void init(View view) {
        _rv = view.findViewById(R.id.k_frm_your_words_rv_id);
        _engVies = new ArrayList<>();
        _adapter = new KAdapterYourWord(_engVies, getContext());

        _rv.setLayoutManager(new LinearLayoutManager(getContext()));
        _rv.setAdapter(_adapter);

        //database
        _engVieDao = EngVieRes.getInstance(MainDatabase.getInstance(getContext()).engVieDao());
    }

    private void getYourWords() {
        DisaposableCommon.getStatic(getContext(),
                _engVieDao.getYourWords(),
                new IDisaposable() {
                    @Override
                    public <T> void onSuccess(T t) {
                        // Only the cast to List is checked at run time; the element type EngVie is
                        // not verified here.
                        onGetYourWordsSuccess((List<EngVie>)t);
                    }
                });
    }

    private void onGetYourWordsSuccess(List<EngVie> engVies) {
        try {
            // Clearing first makes a repeated load replace the list instead of appending to it. An
            // empty result leaves the list empty.
            _engVies.clear();
            _engVies.addAll(engVies);
            _adapter.notifyDataSetChanged();
        } catch (Exception ex) {
            LBTraceLogSer.insert(getContext(), "https://service.example/tracelog/v1/controller/api/req/insert.php"
                    , FrmYourWords.class.getSimpleName(), "onGetYourWordsSuccess",
                    1, ex.getMessage());
        }
    }
}
