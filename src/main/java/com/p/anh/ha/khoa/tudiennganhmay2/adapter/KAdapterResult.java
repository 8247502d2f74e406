/*
 * Shows dictionary entries with their word, converted meaning and a favorite checkbox, all drawn
 * from one layout. A row tap speaks the word or the meaning through SpeakWord, depending on the
 * entry's type. A checkbox tap inserts or deletes the entry's favorites row through FavoriteDao,
 * based on its isFavorite flag. Each database call becomes a Disposable held in DisaposableCommon
 * from its start until its success callback removes it. The entry list is never changed here, so
 * isFavorite, and with it the bound checkbox, stays as the caller loaded it.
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

public class KAdapterResult extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int MENU_ITEM_VIEW_TYPE = 0;
    private static final int UNIFIED_NATIVE_AD_VIEW_TYPE = 1;
    private Context _context;
    private List<EngVie> _data;
    private ConvertString _convertString = null;
    //region Database
    private FavoriteDao _favoriteDao = null;
    /**
     * Latest insert subscription; its success callback reads this field to remove it from the
     * shared collection.
     */
    private Disposable _disposableInsert = null;
    /**
     * Latest delete subscription, removed the same way when its delete succeeds.
     */
    private Disposable _disposableDelete = null;
    //endregion

    //region Main
    public KAdapterResult(List<EngVie> data, Context context) {
        _data = data;
        _context = context;
        _convertString = new ConvertString();
        MainDatabase _db = MainDatabase.getInstance(_context);
        // FavoriteRes wraps the database's favoriteDao; the database object itself is discarded
        // after this line.
        _favoriteDao = FavoriteRes.getInstance(_db.favoriteDao());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same layout and holder class, so the cast in onBindViewHolder
        // always succeeds.
        View viewMain = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_item_search, parent, false);
        return new RecyclerViewHolder(viewMain);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //Binding data
        try {
            //region MenuItem
            RecyclerViewHolder recyclerViewHolder = (RecyclerViewHolder) holder;
            // Position indexes straight into _data; a position past the list end throws, and the
            // error is logged below.
            EngVie engVie = _data.get(position);
            String tu = engVie.getTu();
            String nghia = engVie.getNghia();
            String txtOut = _convertString.convertNghia(nghia);

            recyclerViewHolder.txtFrom.setText(tu);
            recyclerViewHolder.txtTo.setText(txtOut);
            // Checked state comes from the entry's isFavorite flag, not from a lookup in the
            // favorites table.
            recyclerViewHolder.cbLike.setChecked(engVie.isFavorite());
            //endregion
        } catch (Exception e) {
            // This overload takes the adapter object itself and no level string, unlike the
            // class-name form used by the other adapters.
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", this, "onBindViewHolder", 1, e.getMessage());
        }

    }

    @Override
    public int getItemCount() {
        return _data.size();
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        private TextView txtFrom;
        private TextView txtTo;
        private CheckBox cbLike;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            txtFrom = itemView.findViewById(R.id.k_item_search_txt_in_id);
            txtTo = itemView.findViewById(R.id.k_item_search_txt_out_id);
            cbLike = itemView.findViewById(R.id.k_item_search_cb_like_id);

            //region Event Click
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The entry is read once, at click time, through getLayoutPosition, so it
                        // matches what the row currently shows.
                        EngVie engVie = _data.get(getLayoutPosition());
                        // type 0 speaks the word, otherwise the meaning
                        String txt;
                        if (engVie.getType() == Mode.ENG_VIE) {
                            txt = engVie.getTu();
                        } else {
                            txt = engVie.getNghia();
                        }
                        SpeakWord.speak(_context, txt);
                    } catch (Exception e) {
                        // Here this refers to the anonymous click listener, not the adapter.
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", this, "RecyclerViewHolder", 1, e.getMessage());
                    }
                }
            });

            cbLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // By this point the CheckBox has toggled itself, but the branch follows
                        // isFavorite: a favorite entry is deleted and any other entry is inserted.
                        EngVie engVie = _data.get(getLayoutPosition());
                        if (engVie.isFavorite()) {
                            delFavorite(getLayoutPosition());
                        } else {
                            insertFavorite(getLayoutPosition());
                        }
                    } catch (Exception e) {
                        // Code 2 separates checkbox errors from row-tap errors, which are logged
                        // under the same name with code 1.
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", this, "RecyclerViewHolder", 2, e.getMessage());
                    }
                }
            });
            //endregion
        }

    }
    //endregion

    //region Favorite
    private void insertFavorite(int selectedItemPosition) {
        try {
            EngVie engVie = _data.get(selectedItemPosition);

            // The new favorites row carries the entry's id plus create and update times, each from
            // its own getDateTimeNow call.
            FavoriteDB favoriteDB = new FavoriteDB();
            favoriteDB.setId(engVie.getId());
            favoriteDB.setCreateDate(AppCommon.getDateTimeNow());
            favoriteDB.setUpdateDate(AppCommon.getDateTimeNow());
            // The insert is started through createDisposable. The result is kept in
            // _disposableInsert so the callback can later remove that same Disposable.
            this._disposableInsert = DisaposableCommon.createDisposable(
                    _context,
                    this._favoriteDao.insertFavorite(favoriteDB),
                    new IDisaposable() {
                        @Override
                        public <T> void onSuccess(T data) {
                            DisaposableCommon.remove(_disposableInsert);
                        }
                    }
            );
            // Registration keeps the running insert tracked in DisaposableCommon until onSuccess
            // removes it.
            DisaposableCommon.add(this._disposableInsert);

        } catch (Exception e) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", this, "insertFavorite", 1, e.getMessage());
        }
    }

    private void delFavorite(int selectedItemPosition) {
        try {
            EngVie engVie = _data.get(selectedItemPosition);
            // Only the entry id is needed to delete, the same key the insert path writes.
            long id = engVie.getId();
            // Same pattern as insert: the Disposable kept in _disposableDelete is removed by its
            // own success callback.
            this._disposableDelete = DisaposableCommon.createDisposable(
                    _context,
                    this._favoriteDao.deleteFavoriteById(id),
                    new IDisaposable() {
                        @Override
                        public <T> void onSuccess(T data) {
                            DisaposableCommon.remove(_disposableDelete);
                        }
                    }
            );
            // The delete stays tracked in the shared collection until it succeeds.
            DisaposableCommon.add(this._disposableDelete);

        } catch (Exception e) {
            // Errors are logged with the adapter as source, under the method name delFavorite.
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", this, "delFavorite", 1, e.getMessage());
        }
    }
    //endregion
}
