/*
 * Room implementation of FavoriteDao over one RoomDatabase. The constructor builds reusable
 * insert, delete and update adapters plus two shared statements; each write method wraps its
 * adapter or statement in a Maybe that runs inside its own transaction when subscribed. Read
 * methods bind their query once and hand it to RxRoom, which re-runs the cursor mapping whenever
 * the favorite table changes. The query's resources are released only when the callable is
 * finalized.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDao_Impl implements FavoriteDao {
  /**
   * Shared by every adapter, statement and query; each transaction is opened on it.
   */
  private final RoomDatabase __db;

  /**
   * Binds ID, CreateDate and UpdateDate into an INSERT OR REPLACE, writing SQL NULL for null
   * dates.
   */
  private final EntityInsertionAdapter<FavoriteDB> __insertionAdapterOfFavoriteDB;

  private final EntityDeletionOrUpdateAdapter<FavoriteDB> __deletionAdapterOfFavoriteDB;

  private final EntityDeletionOrUpdateAdapter<FavoriteDB> __updateAdapterOfFavoriteDB;

  /**
   * Shared compiled statements must be acquired before use and released afterwards, as the delete
   * methods do in their finally blocks.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllFavorite;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFavoriteById;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Parameters are 1-based: position 1 takes the ID, positions 2 and 3 take the dates.
    this.__insertionAdapterOfFavoriteDB = new EntityInsertionAdapter<FavoriteDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite` (`ID`,`CreateDate`,`UpdateDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDB value) {
        stmt.bindLong(1, value.getId());
        // A null date goes through bindNull, because bindString only takes non-null text.
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdateDate());
        }
      }
    };
    this.__deletionAdapterOfFavoriteDB = new EntityDeletionOrUpdateAdapter<FavoriteDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `favorite` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Binds ID both as the new value at position 1 and as the WHERE key at position 4, so a row is
    // found and rewritten under the same ID.
    this.__updateAdapterOfFavoriteDB = new EntityDeletionOrUpdateAdapter<FavoriteDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `favorite` SET `ID` = ?,`CreateDate` = ?,`UpdateDate` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getCreateDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCreateDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUpdateDate());
        }
        stmt.bindLong(4, value.getId());
      }
    };
    // Takes no parameters, so deleteAllFavorite acquires it without binding anything.
    this.__preparedStmtOfDeleteAllFavorite = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFavoriteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Maybe<List<Long>> insertFavorite(final FavoriteDB... favoriteDBS) {
    // Nothing touches the database until the Maybe is subscribed; each subscription inserts again
    // and returns the row IDs in argument order.
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        // setTransactionSuccessful comes after the insert, so if the adapter throws,
        // endTransaction in finally rolls back every row in the batch.
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfFavoriteDB.insertAndReturnIdsList(favoriteDBS);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> deleteFavorite(final FavoriteDB... favoriteDBS) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple sums the rows affected by each entity, so favorites that were already
          // absent add 0 to the total.
          int _total = __deletionAdapterOfFavoriteDB.handleMultiple(favoriteDBS);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> updateFavorite(final FavoriteDB... favoriteDBS) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = __updateAdapterOfFavoriteDB.handleMultiple(favoriteDBS);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> deleteAllFavorite() {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction opens and released after it ends, even
        // when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllFavorite.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllFavorite.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<Integer> deleteFavoriteById(final long favoriteId) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavoriteById.acquire();
        int _argIndex = 1;
        // Binds the only placeholder before running, so the statement is reused with a fresh ID
        // each time.
        _stmt.bindLong(_argIndex, favoriteId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteFavoriteById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<FavoriteDB> getFavoriteById(final long favoriteId) {
    final String _sql = "SELECT * FROM favorite WHERE id = ?";
    // Acquired with room for one argument and bound once here, so every re-run of the Flowable
    // queries the same favoriteId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, favoriteId);
    // RxRoom re-runs the callable each time the favorite table is invalidated. The false flag
    // means no transaction wraps the read.
    return RxRoom.createFlowable(__db, false, new String[]{"favorite"}, new Callable<FavoriteDB>() {
      @Override
      public FavoriteDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looks columns up by name so the mapping does not depend on column order; a missing
          // column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          final FavoriteDB _result;
          // Only the first row is read; when no row matches, the callable returns null.
          if(_cursor.moveToFirst()) {
            _result = new FavoriteDB();
            _result.setId(_cursor.getLong(_cursorIndexOfId));
            _result.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
            _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<FavoriteDB>> getALlFavorite() {
    final String _sql = "SELECT * FROM favorite ORDER BY updateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"favorite"}, new Callable<List<FavoriteDB>>() {
      @Override
      public List<FavoriteDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          // The list is sized from the cursor count, and the rows keep the query's
          // newest-UpdateDate-first order.
          final List<FavoriteDB> _result = new ArrayList<FavoriteDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteDB _item;
            _item = new FavoriteDB();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
            _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
