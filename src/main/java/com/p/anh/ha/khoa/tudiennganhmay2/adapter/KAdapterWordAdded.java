/*
 * Shows a list of WordAddedDB rows in a RecyclerView, with getTu in one text view and getNghia in
 * the other. Rows are inflated from k_item_word_added and filled in onBindViewHolder. A tap on a
 * row reads that row's id and opens ActivityWordAddedDetail with it under KEY_ID. The adapter and
 * its holders share one list and one context, and an exception while binding or handling a click
 * is reported through LBTraceLogSer instead of being thrown.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.activity.ActivityWordAddedDetail;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;

import java.util.List;

public class KAdapterWordAdded extends RecyclerView.Adapter<KAdapterWordAdded.RecyclerViewHolder> {
    private List<WordAddedDB> _data;
    private Context _context = null;

    /**
     * Intent extra key that carries the id of the tapped row.
     */
    public static final String KEY_ID = "KEY_ID";
    /**
     * Keeps the caller's list itself rather than a copy, so the row count and bindings follow
     * later changes to that list; the context is used both to start the detail screen and to
     * report errors.
     */
    public KAdapterWordAdded(List<WordAddedDB> simpleDataList, Context context) {
        this._data = simpleDataList;
        this._context = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_item_word_added, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            WordAddedDB dbTem =_data.get(position);

            String tu = dbTem.getTu();
            String nghia= dbTem.getNghia();

            holder._txtFrom.setText(tu);
            holder._txtTo.setText(nghia);
        } catch (Exception ex) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterWordAdded", "onBindViewHolder", 1, ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private TextView _txtFrom;
        private TextView _txtTo;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            _txtFrom = itemView.findViewById(R.id.k_item_word_added_txt_in_id);
            _txtTo = itemView.findViewById(R.id.k_item_word_added_txt_out_id);

            //region event click one item
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        Intent intent = new Intent(_context , ActivityWordAddedDetail.class);
                        // getLayoutPosition is read at tap time, so the id belongs to the row as
                        // it is laid out now, even if items moved after this holder was bound.
                        intent.putExtra(KEY_ID, _data.get(getLayoutPosition()).getId());
                        _context.startActivity(intent);
                    } catch (Exception ex) {
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", KAdapterWordAdded.this, "RecyclerViewHolder", 1, ex.getMessage());
                    }
                }
            });
            //endregion
        }
    }
}
