/*
 * Shows the "more" screen as five tappable rows and routes each tap by view id. Two rows open the
 * added-word and word-request activities, two pass the context to the AppCommon share and rate
 * helpers, and the last shows an info dialog with the app version. init registers the fragment
 * itself as the click listener for every row, so onClick is the single dispatch point. Any
 * exception there goes to the trace log service instead of reaching the caller.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityWordAdded;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityWordRequest;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.customview.CustomDialogInfo;
import com.p.anh.ha.khoa.tudiennganhmay2.define.AppDefine;

public class FrmMore extends Fragment implements View.OnClickListener {
	private LinearLayout _llWordAdded = null;
	private LinearLayout _llWordRequest = null;
	private LinearLayout _llShareApp = null;
	private LinearLayout _llRateApp = null;
	private LinearLayout _llInfoApp = null;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.k_frm_more, container, false);
		init(view);
		return view;
	}

	private void init(View view) {
		// Each id must exist in k_frm_more; a missing one leaves the field null, and the
		// setOnClickListener call below then throws.
		_llWordAdded = view.findViewById(R.id.k_frm_more_word_added_id);
		_llWordRequest = view.findViewById(R.id.k_frm_more_word_request_id);
		_llShareApp = view.findViewById(R.id.k_frm_more_share_app_id);
		_llRateApp = view.findViewById(R.id.k_frm_more_rate_app_id);
		_llInfoApp = view.findViewById(R.id.k_frm_more_app_info_id);

		_llWordAdded.setOnClickListener(this);
		_llWordRequest.setOnClickListener(this);
		_llShareApp.setOnClickListener(this);
		_llRateApp.setOnClickListener(this);
		_llInfoApp.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		try {
			// Only the five rows registered in init reach a branch; any other view falls to
			// default and does nothing.
			switch (v.getId()) {
			case R.id.k_frm_more_word_added_id:
				startActivity(new Intent(getContext(),
						ActivityWordAdded.class));
				break;
			case R.id.k_frm_more_word_request_id:
				startActivity(new Intent(getContext(),
						ActivityWordRequest.class));
				break;
			case R.id.k_frm_more_share_app_id:
				AppCommon.share(getContext());
				break;
			case R.id.k_frm_more_rate_app_id:
				AppCommon.rate(getContext());
				break;
			case R.id.k_frm_more_app_info_id:
				String title = getString(R.string.title_dialog_app_detail);
				// The version text is the version label string followed directly by
				// AppCommon.getVersionName, with no separator added here.
				String info = getString(R.string.version) + AppCommon.getVersionName();
				CustomDialogInfo dialog = new CustomDialogInfo(getActivity(),
						title, info, new CustomDialogInfo.IDialogClick() {

							// Nothing extra runs on OK; the dialog only displays the title and
							// version.
							@Override
							public void onClickOK() {
							}
						});
				dialog.showDialog();
				break;
			default:
				break;
			}
		} catch (Exception e) {
			LBTraceLogSer.insert(getContext(), AppDefine.URL_TRACE_LOG,
					FrmMore.class.getSimpleName(), "onClick", 1, e.getMessage());
		}
	}
}
