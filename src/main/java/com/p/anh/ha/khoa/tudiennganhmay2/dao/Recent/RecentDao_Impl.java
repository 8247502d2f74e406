/*
 * Implements every RecentDao query against one RoomDatabase, using adapters and reusable compiled
 * statements that the constructor builds once. Each write runs inside its own transaction and is
 * marked successful only after the statement finishes, so a thrown error rolls it back. The Maybe
 * methods do nothing until subscribed, and the synchronous methods run at once on the calling
 * thread. The two Flowable reads keep their query alive and rerun it whenever the recent table
 * changes.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent;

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

@SuppressWarnings("unchecked")
public final class RecentDao_Impl extends RecentDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RecentDB> __insertionAdapterOfRecentDB;

  private final EntityDeletionOrUpdateAdapter<RecentDB> __deletionAdapterOfRecentDB;

  private final EntityDeletionOrUpdateAdapter<RecentDB> __updateAdapterOfRecentDB;

  /**
   * Each shared statement is compiled once and handed out by acquire; every use releases it in a
   * finally block so the next caller can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfInsert;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRecent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentById;

  public RecentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Used by insertRecent; with OR ABORT, a conflicting row makes the statement fail and throws
    // instead of replacing the existing row.
    this.__insertionAdapterOfRecentDB = new EntityInsertionAdapter<RecentDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `recent` (`ID`,`CreateDate`,`UpdateDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentDB value) {
        stmt.bindLong(1, value.getId());
        // bindString does not take null, so a missing date is bound as SQL NULL instead; the same
        // pattern appears wherever a date is bound.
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
    // Matches on ID alone, so deleting an entity removes the stored row with that ID whatever its
    // dates hold.
    this.__deletionAdapterOfRecentDB = new EntityDeletionOrUpdateAdapter<RecentDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `recent` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRecentDB = new EntityDeletionOrUpdateAdapter<RecentDB>(__db) {
      @Override
      public String createQuery() {
        // Rewrites all three columns, including ID, for the row whose ID matches, so the entity's
        // ID is bound twice: at position 1 for SET and at position 4 for WHERE.
        return "UPDATE OR ABORT `recent` SET `ID` = ?,`CreateDate` = ?,`UpdateDate` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentDB value) {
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
    // These four statements carry the same SQL as the matching @Query texts in RecentDao, with
    // each named parameter replaced by a positional placeholder.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE recent SET UpdateDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "INSERT INTO recent(ID, CreateDate, UpdateDate) VALUES(?, ?, ?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRecent = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Long> insertRecent(final RecentDB... recentDBS) {
    // Fails fast if called from inside a suspending transaction, since this method blocks the
    // thread it runs on.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns one row ID per entity, in the order the entities were passed.
      List<Long> _result = __insertionAdapterOfRecentDB.insertAndReturnIdsList(recentDBS);
      // Must come before endTransaction in the finally block; without it the transaction ends by
      // rolling back even when the insert worked.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Maybe<Integer> deleteRecent(final RecentDB recentDB) {
    // fromCallable defers the work to subscription time, so each subscriber runs its own delete in
    // its own transaction.
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handle returns the number of rows removed, so the Maybe yields 0 when no row has that
          // ID.
          _total += __deletionAdapterOfRecentDB.handle(recentDB);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Maybe<Integer> updateRecent(final RecentDB... recentDBS) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          // handleMultiple sums the rows changed across all passed entities, e.g. three entities
          // of which two exist yield 2.
          _total += __updateAdapterOfRecentDB.handleMultiple(recentDBS);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public int update(final String updateDate, final long recentId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (updateDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updateDate);
    }
    // Arguments are bound in the order of the SQL placeholders: UpdateDate first, then the ID used
    // in WHERE.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, recentId);
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      // Released only after the transaction has ended, and in finally, so the statement returns to
      // the pool even when execution throws.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public long insert(final long recentId, final String createDate, final String updateDate) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, recentId);
    _argIndex = 2;
    if (createDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, createDate);
    }
    _argIndex = 3;
    if (updateDate == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, updateDate);
    }
    __db.beginTransaction();
    try {
      // executeInsert yields the row ID of the inserted row.
      final long _result = _stmt.executeInsert();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfInsert.release(_stmt);
    }
  }

  @Override
  public Maybe<Integer> deleteAllRecent() {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRecent.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete reports how many rows were removed, which is 0 on an empty table.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllRecent.release(_stmt);
        }
      }
    });
  }

  @Override
  public Maybe<Integer> deleteRecentById(final long recentId) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, recentId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentById.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<RecentDB> getRecentById(final long recentId) {
    final String _sql = "SELECT * FROM recent WHERE id = ?";
    // The query object is bound once and kept for the life of the Flowable, because the callable
    // below reruns it on every emission.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recentId);
    // The string array names the table to observe: any change to recent triggers the callable
    // again and the stream emits the fresh result.
    return RxRoom.createFlowable(__db, false, new String[]{"recent"}, new Callable<RecentDB>() {
      @Override
      public RecentDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          final RecentDB _result;
          // With no matching row the callable returns null, which RxJava cannot emit, so a missing
          // ID produces no item.
          if(_cursor.moveToFirst()) {
            _result = new RecentDB();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            _result.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
            _result.setUpdateDate(_tmpUpdateDate);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable object is finalized, not after each run,
      // because every later change notification needs it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<RecentDB>> getALlRecent() {
    // UpdateDate is compared as text, so newest first holds only when the stored date strings also
    // sort chronologically as text.
    final String _sql = "SELECT * FROM recent ORDER BY updateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"recent"}, new Callable<List<RecentDB>>() {
      @Override
      public List<RecentDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          // Sizing the list to the cursor's row count avoids regrowing it while the rows are
          // copied.
          final List<RecentDB> _result = new ArrayList<RecentDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentDB _item;
            _item = new RecentDB();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
            final String _tmpCreateDate;
            _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final String _tmpUpdateDate;
            _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
            _item.setUpdateDate(_tmpUpdateDate);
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

  @Override
  public Integer hasExists(final long recentId) {
    final String _sql = "SELECT Count(id) As count FROM recent WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, recentId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Integer _result;
      // COUNT yields exactly one row, so in practice the result is the count itself, 0 when no row
      // has this ID.
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getInt(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released here rather than kept, since this query runs only once per call.
      _statement.release();
    }
  }
}
