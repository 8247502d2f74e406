/*
 * Lists WordRequestDB rows in a RecyclerView, each row inflated from k_item_word_request and
 * showing only the getTu text. The adapter reads the list it was given on every bind and count,
 * has no click handling, and reports binding failures through LBTraceLogSer.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;

import java.util.List;

/**
 * Adapter detail for recycler view
 */
public class KAdapterWordRequest extends RecyclerView.Adapter<KAdapterWordRequest.RecyclerViewHolder> {
    private List<WordRequestDB> _data;

    public static final String KEY_ID = "KEY_ID";

    private Context _context = null;
    /**
     * Holds the given list by reference rather than copying it; the context is only used for error
     * reports.
     */
    public KAdapterWordRequest(List<WordRequestDB> simpleDataList, Context context) {
        this._data = simpleDataList;
        this._context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_item_word_request, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // An out-of-range position or a null element is caught below and reported, and the holder
        // keeps the text from its previous binding.
        try {
            String tu = _data.get(position).getTu();
            holder._txtFrom.setText(tu);
        } catch (Exception ex) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterWordRequest", "onBindViewHolder", 1, ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private TextView _txtFrom;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            _txtFrom = itemView.findViewById(R.id.k_item_word_request_txt_in_id);

        }
    }
}
