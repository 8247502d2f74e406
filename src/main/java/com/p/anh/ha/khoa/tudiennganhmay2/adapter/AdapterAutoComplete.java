/*
 * Backs a dropdown of dictionary entries that narrows as the user types. The custom filter matches
 * entries whose word starts with the typed text, ignoring case, and searches a full copy kept in
 * itemsAll; publishResults then replaces the adapter's visible list with the matches. getView
 * shows each entry's word and converted meaning, and touching a row hides the soft keyboard.
 * Because the visible list and the copy are separate, a caller that changes the source list must
 * call setNotify, or later filtering still searches the old entries.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.common.ConvertString;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import java.util.ArrayList;

public class AdapterAutoComplete extends ArrayAdapter<EngVie> {
    private static final String CLASS_NAME = "AdapterAutoComplete.class";
    /**
     * Layout resource inflated for each new row in getView and applied to every row.
     */
    private int viewResourceId = 0;
    /**
     * The caller's list as given to the constructor; the clear and add calls in publishResults
     * rewrite it, so it holds the current matches rather than the full set.
     */
    private ArrayList<EngVie> items;
    /**
     * Shallow copy of items taken at construction and again in setNotify; it is the only list
     * performFiltering searches.
     */
    private ArrayList<EngVie> itemsAll;
    /**
     * Reused for every filter pass: it is cleared, refilled and handed to publishResults as the
     * same list object each time.
     */
    private ArrayList<EngVie> suggestions;
    private ConvertString convertString = null;

    public AdapterAutoComplete(Context context, int viewResourceId, ArrayList<EngVie> items) {
        super(context, viewResourceId, items);
        this.items = items;
        this.itemsAll = (ArrayList<EngVie>) items.clone();
        this.suggestions = new ArrayList<EngVie>();
        this.viewResourceId = viewResourceId;
        convertString = new ConvertString();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View v = convertView;
        // A recycled row is reused as is; a new row is inflated only when convertView is null.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(viewResourceId, null);
        }
        EngVie obj = items.get(position);
        if (obj != null) {
            TextView inputTxt = v.findViewById(R.id.custom_item_auto_complete_txt_in_id);
            TextView outputTxt = v.findViewById(R.id.custom_item_auto_complete_txt_out_id);
            if (inputTxt != null) {
                inputTxt.setText(obj.getTu());
            }
            if (outputTxt != null) {
                outputTxt.setText(convertString.convertNghia(obj.getNghia()));
            }
        }
        // A fresh listener is attached on every bind. Returning false leaves the touch unconsumed,
        // so the row's normal selection still runs after ACTION_DOWN hides the keyboard. If the
        // context is not an Activity, the cast throws and the error is only logged.
        v.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                try {
                    switch (motionEvent.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            AppCommon.hideKeyboard((Activity) getContext());
                            break;
                    }
                } catch (Exception e) {
                    LBTraceLogSer.insert(getContext(), "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "getView", 1, "ERROR", e.getMessage());
                }
                return false;
            }
        });
        return v;
    }

    Filter nameFilter = new Filter() {

        @Override
        public String convertResultToString(Object resultValue) {
            // When a suggestion is chosen, the entry is turned into its word, not its meaning.
            return ((EngVie) resultValue).getTu();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            try {
                // A null constraint gives empty results with count 0, which publishResults leaves
                // unapplied.
                if (constraint != null) {
                    suggestions.clear();
                    for (EngVie engVie : itemsAll) {
                        // Case-insensitive prefix test: typing "Ab" matches "about" and "ABC" but
                        // not "cab".
                        if (engVie.getTu().toLowerCase().startsWith(constraint.toString().toLowerCase())) {
                            suggestions.add(engVie);
                        }
                    }
                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            } catch (Exception e) {
                LBTraceLogSer.insert(getContext(), "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "nameFilter", 1, "ERROR", e.getMessage());
                return null;
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            try {
                ArrayList<EngVie> filteredList = (ArrayList<EngVie>) results.values;
                // With zero matches the current list is kept, so the dropdown still shows the
                // previous results.
                if (results.count > 0) {
                    clear();
                    for (EngVie c : filteredList) {
                        add(c);
                    }
                    notifyDataSetChanged();
                }
            } catch (Exception e) {
                LBTraceLogSer.insert(getContext(), "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "publishResults", 1, "ERROR", e.getMessage());
            }
        }
    };

    @Override
    public Filter getFilter() {
        return nameFilter;
    }

    /**
     * Call after the source list changes: it refreshes the views and then re-copies items into
     * itemsAll, so new entries become searchable.
     */
    public void setNotify() {
        this.notifyDataSetChanged();
        this.itemsAll = (ArrayList<EngVie>) items.clone();
    }
}
