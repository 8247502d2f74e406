/*
 * Stores and reads rows of the word_request table through a RoomDatabase, mapping the twelve
 * columns of each row to and from WordRequestDB objects. The constructor builds one insert
 * adapter, a delete adapter and an update adapter keyed on ID, and three reusable statements. The
 * methods then borrow these on each call. Most writes return a Maybe whose callable opens a
 * transaction, runs the statement and commits only if it finishes, so nothing touches the database
 * until the Maybe is subscribed. Reads map cursor columns by name, and getALlWordRequest returns a
 * Flowable that re-runs its query whenever word_request changes.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest;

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
public final class WordRequestDao_Impl extends WordRequestDao {
  /**
   * The database that every adapter and statement below is bound to; each method begins and ends
   * its transactions on it.
   */
  private final RoomDatabase __db;

  /**
   * INSERT OR ABORT makes a row whose key already exists fail the statement instead of replacing
   * the stored row.
   */
  private final EntityInsertionAdapter<WordRequestDB> __insertionAdapterOfWordRequestDB;

  /**
   * Deletes by the entity's ID only; the other fields of the passed object play no part in which
   * row goes.
   */
  private final EntityDeletionOrUpdateAdapter<WordRequestDB> __deletionAdapterOfWordRequestDB;

  /**
   * Rewrites every column of the row whose ID matches the entity's ID.
   */
  private final EntityDeletionOrUpdateAdapter<WordRequestDB> __updateAdapterOfWordRequestDB;

  /**
   * Shared statement that changes only UpdateDate; it is borrowed with acquire and handed back
   * with release in update().
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllWordRequest;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWordRequestById;

  public WordRequestDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Each String field is bound with bindNull when it is null, so the column stores SQL NULL. The
    // numeric fields are bound directly with bindLong, with no null check.
    this.__insertionAdapterOfWordRequestDB = new EntityInsertionAdapter<WordRequestDB>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `word_request` (`ID`,`Ma`,`Tu`,`Phienam`,`Nghia`,`English`,`Type`,`Action`,`ParentID`,`IsPostedServer`,`CreateDate`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordRequestDB value) {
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
    this.__deletionAdapterOfWordRequestDB = new EntityDeletionOrUpdateAdapter<WordRequestDB>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `word_request` WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordRequestDB value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfWordRequestDB = new EntityDeletionOrUpdateAdapter<WordRequestDB>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `word_request` SET `ID` = ?,`Ma` = ?,`Tu` = ?,`Phienam` = ?,`Nghia` = ?,`English` = ?,`Type` = ?,`Action` = ?,`ParentID` = ?,`IsPostedServer` = ?,`CreateDate` = ?,`UpdateDate` = ? WHERE `ID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WordRequestDB value) {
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
        // Parameter 13 is the WHERE key and reuses the entity's current ID, so this update never
        // moves a row to a different ID.
        stmt.bindLong(13, value.getId());
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only UpdateDate changes here. The lower-case id still matches the ID column because
        // SQLite column names are case-insensitive.
        final String _query = "UPDATE word_request SET UpdateDate = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllWordRequest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_request";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWordRequestById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM word_request WHERE id = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts all given rows in one transaction and emits their row IDs in argument order. If any
   * insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back every row of
   * the batch and the Maybe signals the error. A call with no arguments emits an empty list.
   */
  @Override
  public Maybe<List<Long>> insertWordRequest(final WordRequestDB... wordRequestDATAS) {
    return Maybe.fromCallable(new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          List<Long> _result = __insertionAdapterOfWordRequestDB.insertAndReturnIdsList(wordRequestDATAS);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Emits the number of rows removed, which is 0 when no stored row has the entity's ID.
   */
  @Override
  public Maybe<Integer> deleteWordRequest(final WordRequestDB wordRequestDATA) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          int _total = 0;
          _total +=__deletionAdapterOfWordRequestDB.handle(wordRequestDATA);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Runs at once on the calling thread, unlike the Maybe methods. handleMultiple updates each
   * entity in turn and the counts add up: two existing IDs and one missing ID return 2. If a
   * statement throws, the single transaction rolls back the entire batch.
   */
  @Override
  public Integer updateWordRequest(final WordRequestDB... data) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      _total +=__updateAdapterOfWordRequestDB.handleMultiple(data);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Wraps the superclass's own updateIsServer in a transaction, so whatever writes it makes commit
   * together or not at all.
   */
  @Override
  public void updateIsServer(final long wordRequestId) {
    __db.beginTransaction();
    try {
      super.updateIsServer(wordRequestId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Binding and execution happen inside the callable, so each subscription runs the update again.
   * The finally block ends the transaction before releasing the shared statement, so the statement
   * goes back even when execution throws. The value emitted is the count of rows changed, 0 for an
   * unknown ID.
   */
  @Override
  public Maybe<Integer> update(final String updateDate, final long wordRequestId) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        int _argIndex = 1;
        // A null date is bound as SQL NULL, which clears UpdateDate on the matching row.
        if (updateDate == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, updateDate);
        }
        _argIndex = 2;
        _stmt.bindLong(_argIndex, wordRequestId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfUpdate.release(_stmt);
        }
      }
    });
  }

  /**
   * Removes every row and emits how many were removed; on an empty table it emits 0.
   */
  @Override
  public Maybe<Integer> deleteAllWordRequest() {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The statement is acquired before the transaction begins and released only after it ends,
        // keeping the borrow and return paired on every path.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllWordRequest.acquire();
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllWordRequest.release(_stmt);
        }
      }
    });
  }

  /**
   * Emits the count of rows whose ID matched, 0 when none did.
   */
  @Override
  public Maybe<Integer> deleteWordRequestById(final long wordRequestId) {
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWordRequestById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, wordRequestId);
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWordRequestById.release(_stmt);
        }
      }
    });
  }

  /**
   * Runs at once on the calling thread and returns null when no row has this ID. Columns are
   * looked up by name, so the mapping does not depend on the column order that SELECT * yields. A
   * missing column throws from getColumnIndexOrThrow.
   */
  @Override
  public WordRequestDB getWordRequestById(final long wordRequestId) {
    final String _sql = "SELECT * FROM word_request WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordRequestId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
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
      final WordRequestDB _result;
      // An empty result leaves moveToFirst false, so the method returns null instead of an empty
      // object. With several matches only the first row would be read.
      if(_cursor.moveToFirst()) {
        _result = new WordRequestDB();
        _result.setId(_cursor.getLong(_cursorIndexOfId));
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
      // The cursor is closed and the query object released even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Newest UpdateDate comes first. Because the dates are strings, they are ordered by text
   * comparison, and rows with NULL UpdateDate sort last under DESC in SQLite. The query object is
   * acquired once and reused by every re-run of the Flowable, so it is released only in finalize,
   * not after each emission.
   */
  @Override
  public Flowable<List<WordRequestDB>> getALlWordRequest() {
    final String _sql = "SELECT * FROM word_request ORDER BY updateDate DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[]{"word_request"}, new Callable<List<WordRequestDB>>() {
      @Override
      public List<WordRequestDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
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
          // Sized to the row count so that adding the items does not need the list to grow.
          final List<WordRequestDB> _result = new ArrayList<WordRequestDB>(_cursor.getCount());
          // moveToNext starts before the first row, so the loop visits each row once and simply
          // ends on an empty table.
          while(_cursor.moveToNext()) {
            final WordRequestDB _item;
            _item = new WordRequestDB();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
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

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The ID is bound when hasExists is called, while the query runs only when the Maybe is
   * subscribed. COUNT yields one row, so the value is 0 for an absent ID and 1 or more when
   * present. A null result would make the Maybe complete without a value.
   */
  @Override
  public Maybe<Integer> hasExists(final long wordRequestId) {
    final String _sql = "SELECT Count(id) As count FROM word_request WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, wordRequestId);
    return Maybe.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs at once on the calling thread. It returns only rows whose Ma is exactly 'REQ' and whose
   * IsPostedServer is 0, as an empty list when none match.
   */
  @Override
  public List<WordRequestDB> getNotSendToServer() {
    // The 'REQ' literal is part of the SQL, so this query binds no arguments and is acquired with
    // a count of 0.
    final String _sql = "SELECT * FROM word_request WHERE Ma = 'REQ' AND IsPostedServer = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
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
      final List<WordRequestDB> _result = new ArrayList<WordRequestDB>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final WordRequestDB _item;
        _item = new WordRequestDB();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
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
      _statement.release();
    }
  }
}
