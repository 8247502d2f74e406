/*
 * Reads and writes rows of the word_added table in an Android Room database: it turns WordAddedDB
 * objects into bound SQL parameters and turns cursor rows back into WordAddedDB objects. The
 * constructor builds the insert, delete and update adapters and six reusable single-statement
 * objects once, and the methods borrow them. Each write runs between beginTransaction and
 * endTransaction and calls setTransactionSuccessful only after the work succeeds, so an exception
 * rolls it back. Some methods run at once on the calling thread; others return RxJava Maybe or
 * Flowable values whose database work starts only on subscription.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded;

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

@SuppressWarnings({"unchecked", "deprecation"})
public final class WordAddedDao_Impl extends WordAddedDao {
  // Database that every adapter and statement is bound to; also used to open transactions and run
  // queries.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<WordAddedDB> __insertionAdapterOfWordAddedDB;

  private final EntityDeletionOrUpdateAdapter<WordAddedDB> __deletionAdapterOfWordAddedDB;

  private final EntityDeletionOrUpdateAdapter<WordAddedDB> __updateAdapterOfWordAddedDB;

  // Reusable compiled statements: acquire() hands one out and release() must return it, which is
  // why every user releases in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDelWordAddedById;

  private final SharedSQLiteStatement __preparedStmtOfDelFavoriteById;

  private final SharedSQLiteStatement __preparedStmtOfDelRecentById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWordAdded;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordAddedById;

  public WordAddedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR ABORT makes a row whose ID already exists fail with a constraint error instead of
    // replacing it. Because insertWordAdded runs inside one transaction, that failure also rolls
    // back rows of the same batch that were already inserted.
    this.__insertionAdapterOfWordAddedDB = new EntityInsertionAdapter<WordAddedDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `word_added` (`ID`,`Ma`,`Tu`,`Phienam`,`Nghia`,`English`,`Type`,`Action`,`ParentID`,`IsPostedServer`,`CreateDate`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordAddedDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getMa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMa());
        }
        if (value.getTu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTu());
        }
        if (value.getPhienAm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhienAm());
        }
        if (value.getNghia() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNghia());
        }
        if (value.getEnglish() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnglish());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getAction());
        stmt.bindLong(9, value.getParentId());
        stmt.bindLong(10, value.getIsPostServer());
        if (value.getCreateDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdateDate());
        }
      }
    };
    // Matches on ID alone, so the other fields of the passed object do not affect which row is
    // deleted.
    this.__deletionAdapterOfWordAddedDB = new EntityDeletionOrUpdateAdapter<WordAddedDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `word_added` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordAddedDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    // Rewrites all twelve columns of the row whose ID matches. This includes ID itself, which is
    // set to the same value it is matched on.
    this.__updateAdapterOfWordAddedDB = new EntityDeletionOrUpdateAdapter<WordAddedDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `word_added` SET `ID` = ?,`Ma` = ?,`Tu` = ?,`Phienam` = ?,`Nghia` = ?,`English` = ?,`Type` = ?,`Action` = ?,`ParentID` = ?,`IsPostedServer` = ?,`CreateDate` = ?,`UpdateDate` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordAddedDB value) {
        stmt.bindLong(1, value.getId());
        if (value.getMa() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMa());
        }
        if (value.getTu() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTu());
        }
        if (value.getPhienAm() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPhienAm());
        }
        if (value.getNghia() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNghia());
        }
        if (value.getEnglish() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEnglish());
        }
        stmt.bindLong(7, value.getType());
        stmt.bindLong(8, value.getAction());
        stmt.bindLong(9, value.getParentId());
        stmt.bindLong(10, value.getIsPostServer());
        if (value.getCreateDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreateDate());
        }
        if (value.getUpdateDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUpdateDate());
        }
        // Placeholder 13 is the WHERE key. It comes from the same getId as placeholder 1, so the
        // row keeps its ID.
        stmt.bindLong(13, value.getId());
      }
    };
    // Changes only UpdateDate and leaves every other column as it was.
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE word_added SET UpdateDate = ? WHERE id = ?";
        return _query;
      }
    };
    // Same SQL as the statement for deleteWordAddedById. This one serves the synchronous
    // delWordAddedById, the other the Maybe-returning variant.
    this.__preparedStmtOfDelWordAddedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_added WHERE id = ?";
        return _query;
      }
    };
    // Although this object handles word_added, these two statements delete from the favorite and
    // recent tables.
    this.__preparedStmtOfDelFavoriteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelRecentById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recent WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWordAdded = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_added";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWordAddedById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_added WHERE id = ?";
        return _query;
      }
    };
  }

  // Nothing is inserted until the Maybe is subscribed. The result lists the new row IDs in the
  // same order as the arguments, and an empty argument array gives an empty list. A failed insert
  // reaches the subscriber as onError, and the transaction has already been rolled back.
  @Override
  public Maybe<List<Long>> insertWordAdded(final WordAddedDB... wordAddedDBS) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfWordAddedDB.insertAndReturnIdsList(wordAddedDBS);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // handle returns the number of rows removed: 0 when no row has the object's ID, otherwise 1 for
  // a matching ID. The Maybe emits that count and not the entity.
  @Override
  Maybe<Integer> deleteWordAdded(final WordAddedDB wordAddedDB) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        __db.beginTransaction();
        try {
          _total +=__deletionAdapterOfWordAddedDB.handle(wordAddedDB);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  // Runs at once on the caller's thread; assertNotSuspendingTransaction is Room's check against
  // being called from a suspending transaction. handleMultiple adds up the rows changed, so
  // updating three objects where one ID is absent returns 2.
  @Override
  public Integer updateWordAdded(final WordAddedDB... wordAddedDBS) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWordAddedDB.handleMultiple(wordAddedDBS);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  // Wraps the superclass body in a transaction, so everything it writes commits together. If it
  // throws, setTransactionSuccessful is skipped and endTransaction rolls it back.
  @Override
  public void delete(final long id) {
    __db.beginTransaction();
    try {
      super.delete(id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same wrapping as delete: the superclass work either commits as a whole or is rolled back on an
  // exception.
  @Override
  public void updateIsServer(final long id) {
    __db.beginTransaction();
    try {
      super.updateIsServer(id);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Parameters are bound inside call, so each subscription acquires, binds and releases its own
  // statement. The emitted value is the number of rows changed, 0 when no row has wordAddedId.
  @Override
  Maybe<Integer> update(final String updateDate, final long wordAddedId) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        if (updateDate == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, updateDate);
        }
        // The date is parameter 1 and the id is parameter 2, matching the order of the
        // placeholders in the SET and WHERE clauses.
        int _argIndex = 2;
        _stmt.bindLong(_argIndex, wordAddedId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          // The release comes after endTransaction, so the statement is returned even when the
          // update throws.
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    });
  }

  // Runs synchronously and discards the count from executeUpdateDelete; callers cannot tell
  // whether a row matched.
  @Override
  void delWordAddedById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelWordAddedById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelWordAddedById.release(_stmt);
    }
  }

  // Deletes from the favorite table, not word_added, within its own transaction.
  @Override
  void delFavoriteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelFavoriteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelFavoriteById.release(_stmt);
    }
  }

  // Deletes from the recent table in the same synchronous, count-discarding way.
  @Override
  void delRecentById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelRecentById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelRecentById.release(_stmt);
    }
  }

  // Emits the number of rows removed, for example 5 for a five-row table. An empty table gives 0,
  // and the Maybe still emits because the Integer is not null.
  @Override
  Maybe<Integer> deleteAllWordAdded() {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWordAdded.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWordAdded.release(_stmt);
        }
      }
    });
  }

  // Lazy counterpart of delWordAddedById: the delete runs on subscription and emits the row count,
  // 0 when the id is absent.
  @Override
  Maybe<Integer> deleteWordAddedById(final long wordAddedId) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWordAddedById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, wordAddedId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWordAddedById.release(_stmt);
        }
      }
    });
  }

  // Runs synchronously. Column positions are looked up by name once before reading, and
  // getColumnIndexOrThrow fails if a column is missing. Only the first row is mapped, and null is
  // returned when no row matches.
  @Override
  public WordAddedDB getWordAddedById(final long id) {
    final String _sql = "SELECT * FROM word_added WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "Ma");
      final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "Tu");
      final int _cursorIndexOfPhienam = CursorUtil.getColumnIndexOrThrow(_cursor, "Phienam");
      final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "Nghia");
      final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "English");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
      final int _cursorIndexOfIsPostServer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPostedServer");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      final WordAddedDB _result;
      if(_cursor.moveToFirst()) {
        _result = new WordAddedDB();
        _result.setId(_cursor.getLong(_cursorIndexOfID));
        _result.setMa(_cursor.getString(_cursorIndexOfMa));
        _result.setTu(_cursor.getString(_cursorIndexOfTu));
        _result.setPhienAm(_cursor.getString(_cursorIndexOfPhienam));
        _result.setNghia(_cursor.getString(_cursorIndexOfNghia));
        _result.setEnglish(_cursor.getString(_cursorIndexOfEnglish));
        _result.setType(_cursor.getInt(_cursorIndexOfType));
        _result.setAction(_cursor.getInt(_cursorIndexOfAction));
        _result.setParentId(_cursor.getLong(_cursorIndexOfParentId));
        _result.setIsPostServer(_cursor.getInt(_cursorIndexOfIsPostServer));
        _result.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _result.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The statement is acquired once and kept by the Callable. RxRoom reruns call each time a write
  // marks word_added as changed, which is why release waits for the Callable to be finalized and
  // is not done after each query.
  @Override
  public Flowable<List<WordAddedDB>> getALlWordAdded() {
    // updateDate is stored as a string, so DESC sorts by text comparison of those strings.
    final String _sql = "SELECT * FROM word_added ORDER BY updateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"word_added"}, new Callable<List<WordAddedDB>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<WordAddedDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
          final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "Ma");
          final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "Tu");
          final int _cursorIndexOfPhienam = CursorUtil.getColumnIndexOrThrow(_cursor, "Phienam");
          final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "Nghia");
          final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "English");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
          final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
          final int _cursorIndexOfIsPostServer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPostedServer");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
          final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
          // The list is sized from the cursor's row count; an empty table emits an empty list, not
          // nothing.
          final List<WordAddedDB> _result = new ArrayList<WordAddedDB>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WordAddedDB _item;
            _item = new WordAddedDB();
            _item.setId(_cursor.getLong(_cursorIndexOfID));
            _item.setMa(_cursor.getString(_cursorIndexOfMa));
            _item.setTu(_cursor.getString(_cursorIndexOfTu));
            _item.setPhienAm(_cursor.getString(_cursorIndexOfPhienam));
            _item.setNghia(_cursor.getString(_cursorIndexOfNghia));
            _item.setEnglish(_cursor.getString(_cursorIndexOfEnglish));
            _item.setType(_cursor.getInt(_cursorIndexOfType));
            _item.setAction(_cursor.getInt(_cursorIndexOfAction));
            _item.setParentId(_cursor.getLong(_cursorIndexOfParentId));
            _item.setIsPostServer(_cursor.getInt(_cursorIndexOfIsPostServer));
            _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
            _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Emits a count, not a boolean: 0 when no row has the id, and higher if several do. The id is
  // bound when hasExists is called, not on subscription, and the statement is released only when
  // the Callable is finalized, so repeated subscriptions rerun the same bound query.
  @Override
  Maybe<Integer> hasExists(final long id) {
    final String _sql = "SELECT Count(id) As count FROM word_added WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT always yields one row, but the null branches still cover an empty cursor or a
          // NULL value; a null result makes the Maybe complete without emitting.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // Selects rows whose Ma is exactly the literal ADD and whose IsPostedServer is 0. Runs
  // synchronously and returns an empty list when nothing matches.
  @Override
  public List<WordAddedDB> getNotSendToServer() {
    final String _sql = "SELECT * FROM word_added WHERE Ma = 'ADD' AND IsPostedServer = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
      final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "Ma");
      final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "Tu");
      final int _cursorIndexOfPhienam = CursorUtil.getColumnIndexOrThrow(_cursor, "Phienam");
      final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "Nghia");
      final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "English");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
      final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
      final int _cursorIndexOfIsPostServer = CursorUtil.getColumnIndexOrThrow(_cursor, "IsPostedServer");
      final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
      final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
      // Uses the same twelve-column mapping as the other reads, so a change to the table's columns
      // must be made in all three places.
      final List<WordAddedDB> _result = new ArrayList<WordAddedDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordAddedDB _item;
        _item = new WordAddedDB();
        _item.setId(_cursor.getLong(_cursorIndexOfID));
        _item.setMa(_cursor.getString(_cursorIndexOfMa));
        _item.setTu(_cursor.getString(_cursorIndexOfTu));
        _item.setPhienAm(_cursor.getString(_cursorIndexOfPhienam));
        _item.setNghia(_cursor.getString(_cursorIndexOfNghia));
        _item.setEnglish(_cursor.getString(_cursorIndexOfEnglish));
        _item.setType(_cursor.getInt(_cursorIndexOfType));
        _item.setAction(_cursor.getInt(_cursorIndexOfAction));
        _item.setParentId(_cursor.getLong(_cursorIndexOfParentId));
        _item.setIsPostServer(_cursor.getInt(_cursorIndexOfIsPostServer));
        _item.setCreateDate(_cursor.getString(_cursorIndexOfCreateDate));
        _item.setUpdateDate(_cursor.getString(_cursorIndexOfUpdateDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released right after the cursor is closed, because this query runs only
      // once.
      _statement.release();
    }
  }
}
