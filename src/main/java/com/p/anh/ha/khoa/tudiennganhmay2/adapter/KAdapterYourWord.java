/*
 * Lists EngVie entries in a RecyclerView with their word, a meaning rewritten by ConvertString,
 * and a favorite checkbox. Tapping a row speaks one side of the entry through SpeakWord, chosen by
 * the entry's Mode type. Tapping the checkbox adds or removes a FavoriteDB record through the
 * FavoriteDao built in the constructor. DisaposableCommon runs each database call and drops the
 * subscription once the call succeeds. Whether to add or remove comes from the entry's stored
 * isFavorite flag, and every handler catches exceptions and reports them through LBTraceLogSer.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydafen.lbtracelog.controller.LBTraceLogSer;
import com.p.anh.ha.khoa.tudiennganhmay2.R;
import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.common.ConvertString;
import com.p.anh.ha.khoa.tudiennganhmay2.common.SpeakWord;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.DisaposableCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteRes;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.IDisaposable;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.MainDatabase;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class KAdapterYourWord extends RecyclerView.Adapter<KAdapterYourWord.RecyclerViewHolder> {

    private ConvertString _convertString = null;
    private List<EngVie> _data;
    private Context _context = null;
    /**
     * Favorite table access, obtained once per adapter from FavoriteRes over
     * MainDatabase.getInstance.
     */
    private FavoriteDao _favoriteDao = null;
    /**
     * Most recent insert and delete subscriptions; each field holds only the latest one, and its
     * onSuccess handler removes that one from DisaposableCommon.
     */
    private Disposable _disposableInsert = null;
    private Disposable _disposableDelete = null;

    public KAdapterYourWord(List<EngVie> simpleDataList, Context context) {
        this._data = simpleDataList;
        this._context = context;
        this._convertString = new ConvertString();
        this._favoriteDao = FavoriteRes.getInstance(MainDatabase.getInstance(_context).favoriteDao());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_item_your_words, parent, false);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        try {
            EngVie objTem =_data.get(position);
            String tu = objTem.getTu();
            String nghia = objTem.getNghia();
            // Marker text in the meaning is rewritten before display, so "Dt: x" is shown as "(n)
            // x".
            String nghiaTem = _convertString.convertNghia(nghia);

            holder.txtFrom.setText(tu);
            holder.txtTo.setText(nghiaTem);
            // The checkbox is set from the stored flag on every bind, which also clears a recycled
            // holder's checkbox state left over from its previous row.
            holder.cbLike.setChecked(objTem.isFavorite());
        } catch (Exception ex) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterYourWord", "onBindViewHolder", 1, ex.getMessage());
        }
    }

    @Override
    public int getItemCount() {
        return _data.size();
    }


    public class RecyclerViewHolder extends RecyclerView.ViewHolder{
        private TextView txtFrom;
        private TextView txtTo;
        private CheckBox cbLike;
        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtFrom = itemView.findViewById(R.id.k_item_search_txt_in_id);
            txtTo = itemView.findViewById(R.id.k_item_search_txt_out_id);
            cbLike = itemView.findViewById(R.id.k_item_search_cb_like_id);

            //region event click one item
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        String text = "";
                        // Entries of type Mode.ENG_VIE speak their tu text and every other type
                        // speaks nghia; SpeakWord cuts off any word still playing.
                        if (_data.get(getLayoutPosition()).getType() == Mode.ENG_VIE) {
                            text = _data.get(getLayoutPosition()).getTu();
                        } else {
                            text = _data.get(getLayoutPosition()).getNghia();
                        }

                        SpeakWord.speak(_context, text);
                    } catch (Exception ex) {
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterYourWord", "RecyclerViewHolder", 1, ex.getMessage());
                    }
                }
            });
            //endregion

            //region Checkbox like event
            cbLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The choice to delete or insert comes from the entry's stored isFavorite,
                        // not from the checkbox state that the click has just toggled.
                        boolean isFavorite = _data.get(getLayoutPosition()).isFavorite();
                        if (isFavorite) {// remove favorite
                            delFavorite(getLayoutPosition());
                        } else {// add favorite
                            insertFavorite(getLayoutPosition());
                        }
                    } catch (Exception ex) {
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterYourWord", "RecyclerViewHolder", 2, ex.getMessage());
                    }
                }
            });
            //endregion
        }
    }

    //region Database
    private void insertFavorite(int position) {
        try {
            // The favorite record reuses the entry's id, and both dates are set to the current
            // time from AppCommon.
            FavoriteDB dbTem = new FavoriteDB();
            dbTem.setId(_data.get(position).getId());
            dbTem.setCreateDate(AppCommon.getDateTimeNow());
            dbTem.setUpdateDate(AppCommon.getDateTimeNow());
            // createDisposable runs the insert, and onSuccess removes the subscription stored in
            // _disposableInsert once the insert completes.
            _disposableInsert = DisaposableCommon.createDisposable(_context, _favoriteDao.insertFavorite(dbTem), new IDisaposable() {
                @Override
                public <T> void onSuccess(T Id) {
                    DisaposableCommon.remove(_disposableInsert);
                }
            });
        } catch (Exception ex) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterYourWord", "insertFavorite", 1, ex.getMessage());
        }
    }

    private void delFavorite(int position) {
        try {
            // Deletes by the entry's id, which is the same id insertFavorite stores, so the record
            // added for this entry is the one removed.
            long id = _data.get(position).getId();
            _disposableDelete = DisaposableCommon.createDisposable(_context, _favoriteDao.deleteFavoriteById(id), new IDisaposable() {
                @Override
                public <T> void onSuccess(T Id) {
                    DisaposableCommon.remove(_disposableDelete);
                }
            });
            // The delete subscription is registered with DisaposableCommon.add after creation, and
            // onSuccess removes it again when the delete completes.
            DisaposableCommon.add(_disposableDelete);
        } catch (Exception ex) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", "KAdapterYourWord", "delFavorite", 1, ex.getMessage());
        }
    }
    //endregion
}
