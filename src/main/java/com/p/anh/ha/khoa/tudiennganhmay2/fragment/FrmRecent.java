/*
 * Lists the entries returned by the DAO's getRecent query in a RecyclerView. onCreateView inflates
 * the layout, init builds the list, adapter and DAO, and getRecent then hands the query to
 * DisaposableCommon.getStatic with a callback. The adapter holds the same _engVies list object, so
 * results are copied into that list in place and the adapter is notified, rather than the list
 * being replaced. Each step logs exceptions to the trace service and carries on.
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
import com.p.anh.ha.khoa.tudiennganhmay2.adapter.KAdapterRecent;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.define.AppDefine;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import java.util.ArrayList;
import java.util.List;

public class FrmRecent extends Fragment {
	private static final String CLASS_NAME = "FrmRecent.class";
	private RecyclerView _rv = null;
	private List<EngVie> _engVies = null;
	private KAdapterRecent _adapter = null;
	private EngVieDao _engVieDao = null;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.k_frm_recent, container, false);
		init(view);
		// Must run after init, which sets _engVieDao; if init failed, the DAO is null and
		// getRecent logs the resulting exception.
		getRecent();
		return view;
	}

	private void init(View view) {
		try {
			_rv = view.findViewById(R.id.k_frm_recent_rv_id);
			_engVies = new ArrayList<>();
			_adapter = new KAdapterRecent(_engVies, getContext());
			_rv.setLayoutManager(new LinearLayoutManager(getContext()));
			_rv.setAdapter(_adapter);
			_engVieDao = EngVieRes.getInstance(MainDatabase.getInstance(
					getContext()).engVieDao());
		} catch (Exception e) {
			LBTraceLogSer.insert(getContext(), AppDefine.URL_TRACE_LOG,
					CLASS_NAME, "init", 1, "ERROR", e.getMessage());
		}
	}

	private void getRecent() {
		try {
			DisaposableCommon.getStatic(getContext(), _engVieDao.getRecent(),
					new IDisaposable() {
						@Override
						public <T> void onSuccess(T t) {
							// The callback is generic, so the result is cast back to List<EngVie>
							// here.
							onGetRecentSuccess((List<EngVie>) t);
						}
					});
		} catch (Exception e) {
			LBTraceLogSer.insert(getContext(), AppDefine.URL_TRACE_LOG,
					CLASS_NAME, "getRecent", 1, "ERROR", e.getMessage());
		}
	}

	private void onGetRecentSuccess(List<EngVie> engVies) {
		try {
			// Clearing before addAll keeps the list object the adapter reads, so a repeated load
			// replaces the entries rather than appending to them.
			_engVies.clear();
			_engVies.addAll(engVies);
			_adapter.notifyDataSetChanged();
		} catch (Exception e) {
			LBTraceLogSer.insert(getContext(), AppDefine.URL_TRACE_LOG,
					CLASS_NAME, "onGetRecentSuccess", 1, "ERROR",
					e.getMessage());
		}
	}
}
