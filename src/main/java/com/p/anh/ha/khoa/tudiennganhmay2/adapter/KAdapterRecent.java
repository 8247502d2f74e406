/*
 * Lists dictionary entries, each row with its word, converted meaning and a favorite checkbox.
 * Tapping a row speaks the word or the meaning through SpeakWord. Tapping the checkbox adds or
 * removes the entry's row in the favorites table through a FavoriteDao, with the choice made from
 * the entry's isFavorite flag. Each database call is wrapped by DisaposableCommon in a Disposable,
 * which is added to its shared collection when started and removed in the success callback.
 * Neither path changes the entry object or the list, so a later bind still checks the box from the
 * isFavorite value as it was loaded.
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

public class KAdapterRecent extends RecyclerView.Adapter<KAdapterRecent.RecyclerViewHolder> {

    private static final String CLASS_NAME = "KAdapterRecent.class";
    private Context _context;
    private List<EngVie> _data;
    private ConvertString _convertString = null;
    //region Database
    private FavoriteDao _favoriteDao = null;
    /**
     * Holds the latest insert subscription; the success callback reads this field to remove it
     * from DisaposableCommon.
     */
    private Disposable _disposableInsert = null;
    /**
     * Holds the latest delete subscription, read the same way by the delete success callback.
     */
    private Disposable _disposableDelete = null;
    //endregion

    public KAdapterRecent(List<EngVie> data, Context context) {
        _data = data;
        _context = context;
        _convertString = new ConvertString();
        // The database is used only to reach the DAO and is not kept in a field.
        MainDatabase _db = MainDatabase.getInstance(_context);
        _favoriteDao = FavoriteRes.getInstance(_db.favoriteDao());
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewMain = LayoutInflater.from(parent.getContext()).inflate(R.layout.k_item_recent, parent, false);
        return new RecyclerViewHolder(viewMain);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        //Binding data
        try {
            EngVie engVie = _data.get(position);
            String txtMainIn = engVie.getTu();
            String txtMainOut = engVie.getNghia();
            String txtOut = _convertString.convertNghia(txtMainOut);

            holder.txtFrom.setText(txtMainIn);
            holder.txtTo.setText(txtOut);
            // The checkbox shows the entry's isFavorite flag as loaded, not a fresh read of the
            // favorites table.
            holder.cbLike.setChecked(engVie.isFavorite());
        } catch (Exception e) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "onBindViewHolder", 1, "ERROR", e.getMessage());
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
            txtFrom = itemView.findViewById(R.id.k_item_recent_txt_in_id);
            txtTo = itemView.findViewById(R.id.k_item_recent_txt_out_id);
            cbLike = itemView.findViewById(R.id.k_item_recent_cb_like_id);

            // Tapping the whole row speaks the entry. Its position is read at click time through
            // getLayoutPosition, not captured at bind.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // type 0 speaks the word, otherwise the meaning
                        String txt;
                        if (_data.get(getLayoutPosition()).getType() == Mode.ENG_VIE) {
                            txt = _data.get(getLayoutPosition()).getTu();
                        } else {
                            txt = _data.get(getLayoutPosition()).getNghia();
                        }
                        SpeakWord.speak(_context, txt);
                    } catch (Exception e) {
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "RecyclerViewHolder", 1, "ERROR", e.getMessage());
                    }
                }
            });

            // The CheckBox has already toggled itself when this runs, but insert or delete is
            // chosen from isFavorite, not isChecked. An entry marked favorite is deleted; any
            // other entry is inserted.
            cbLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        EngVie engVie = _data.get(getLayoutPosition());
                        if (engVie.isFavorite()) {
                            delFavorite(getLayoutPosition());
                        } else {
                            insertFavorite(getLayoutPosition());
                        }
                    } catch (Exception e) {
                        // Code 2 keeps these errors apart from row-tap errors, which are logged
                        // with code 1 under the same method name.
                        LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "RecyclerViewHolder", 2, "ERROR", e.getMessage());
                    }
                }
            });
        }
    }

    //region Favorite
    private void insertFavorite(int selectedItemPosition) {
        try {
            // Builds a favorites row keyed by the entry's id. The create and update times each
            // come from a separate getDateTimeNow call.
            EngVie engVie = _data.get(selectedItemPosition);

            FavoriteDB favoriteDB = new FavoriteDB();
            favoriteDB.setId(engVie.getId());
            favoriteDB.setCreateDate(AppCommon.getDateTimeNow());
            favoriteDB.setUpdateDate(AppCommon.getDateTimeNow());
            // createDisposable starts the insert. The returned Disposable is stored in the field
            // so the success callback can find and remove it.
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
            // Registering it keeps the pending insert tracked in the shared collection until
            // onSuccess removes it.
            DisaposableCommon.add(this._disposableInsert);

        } catch (Exception e) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "insertFavorite", 1, "ERROR", e.getMessage());
        }
    }

    private void delFavorite(int selectedItemPosition) {
        try {
            EngVie engVie = _data.get(selectedItemPosition);
            // Deletion needs only the entry's id, the same key the insert path stores.
            long id = engVie.getId();
            // Mirrors the insert path: the returned Disposable is kept in _disposableDelete so its
            // own callback can remove it.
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
            // The delete stays tracked until its success callback runs.
            DisaposableCommon.add(this._disposableDelete);

        } catch (Exception e) {
            LBTraceLogSer.insert(_context, "https://tracelog.example/tracelog/v1/controller/api/req/insert.php", CLASS_NAME, "delFavorite", 1, "ERROR", e.getMessage());
        }
    }
    //endregion
}
