/*
 * Reads and writes an SQLite dictionary through Room for the EngVieDao contract. Writes go to the
 * dictionary table through adapters and shared statements that the constructor builds once.
 * Reactive reads merge dictionary with word_added and join recent or favorite to mark favourites.
 * Rows can be hidden rather than removed: delete negates a row's ID, and every list query and
 * searchExactly keep only rows whose ID is above zero. Each write runs in its own transaction,
 * which commits only if setTransactionSuccessful is reached, so an exception rolls it back. Maybe
 * writes wait for a subscriber, and Flowable reads re-run whenever a table they name changes.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie;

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

import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Holds one database handle plus prebuilt adapters and shared statements. Every field is final and
 * set once in the constructor, so the same compiled SQL is reused across calls.
 */
public final class EngVieDao_Impl extends EngVieDao {
    /**
     * Every adapter, shared statement and query in this class runs against this database, and its
     * begin, success and end calls frame each write.
     */
    private final RoomDatabase __db;

    /**
     * Builds and binds the eleven-column INSERT used by insert and by both insertEngVie overloads.
     */
    private final EntityInsertionAdapter<EngVieDB> __insertionAdapterOfEngVieDB;

    /**
     * Deletes one dictionary row by its ID. Only deleteEngVie uses it, and it removes the row
     * outright instead of negating its ID.
     */
    private final EntityDeletionOrUpdateAdapter<EngVieDB> __deletionAdapterOfEngVieDB;

    /**
     * Rewrites all eleven columns of a row that is matched by its ID; updateEngVie uses it.
     */
    private final EntityDeletionOrUpdateAdapter<EngVieDB> __updateAdapterOfEngVieDB;

    /**
     * Sets six columns on every row that shares a Phienam value; update uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    /**
     * Hides rows by negating their ID instead of removing them; delete uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;

    /**
     * Removes entries from the recent table, not from dictionary; deleteRecent uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteRecent;

    /**
     * Removes entries from the favorite table; deleteFavorite uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

    /**
     * Empties dictionary in one statement; deleteAllEngVie uses it.
     */
    private final SharedSQLiteStatement __preparedStmtOfDeleteAllEngVie;

    /**
     * Only builds the adapters and statements. None of them runs SQL until a method uses it.
     */
    public EngVieDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfEngVieDB = new EntityInsertionAdapter<EngVieDB>(__db) {
            @Override
            public String createQuery() {
                // The placeholder order must match bind below: ID 1, Ma 2, Tu 3, Phienam 4, Nghia
                // 5, English 6, Type 7, Action 8, ParentID 9, CreateDate 10, UpdateDate 11. With
                // OR ABORT, a constraint conflict throws, and the calling method's transaction
                // then rolls back.
                return "INSERT OR ABORT INTO `dictionary` (`ID`,`Ma`,`Tu`,`Phienam`,`Nghia`,`English`,`Type`,`Action`,`ParentID`,`CreateDate`,`UpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EngVieDB value) {
                // ID is always bound, so the stored row keeps the caller's ID. An ID of 0 is
                // written as 0, and since the list queries keep only ID > 0, such a row does not
                // show up in them.
                stmt.bindLong(1, value.getId());

                // String fields may be null. Each null one is bound as SQL NULL rather than passed
                // to bindString.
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

                // Type, Action and ParentID are primitives, so they are bound without a null
                // check.
                stmt.bindLong(7, value.getType());

                stmt.bindLong(8, value.getAction());

                stmt.bindLong(9, value.getParentId());

                if (value.getCreateDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCreateDate());
                }

                if (value.getUpdateDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUpdateDate());
                }
            }
        };
        this.__deletionAdapterOfEngVieDB = new EntityDeletionOrUpdateAdapter<EngVieDB>(__db) {
            @Override
            public String createQuery() {
                // Only the ID is bound, so the other fields of the passed object have no effect on
                // which row is deleted.
                return "DELETE FROM `dictionary` WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EngVieDB value) {
                stmt.bindLong(1, value.getId());
            }
        };
        this.__updateAdapterOfEngVieDB = new EntityDeletionOrUpdateAdapter<EngVieDB>(__db) {
            @Override
            public String createQuery() {
                // The twelfth placeholder is the WHERE key. ID is also set from the same getter,
                // so this path cannot move a row to a new ID.
                return "UPDATE OR ABORT `dictionary` SET `ID` = ?,`Ma` = ?,`Tu` = ?,`Phienam` = ?,`Nghia` = ?,`English` = ?,`Type` = ?,`Action` = ?,`ParentID` = ?,`CreateDate` = ?,`UpdateDate` = ? WHERE `ID` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EngVieDB value) {
                // Placeholders 1 to 11 are bound exactly as in the insertion adapter.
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

                if (value.getCreateDate() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getCreateDate());
                }

                if (value.getUpdateDate() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getUpdateDate());
                }

                // Binds the ID again for the WHERE clause. For example, an object with ID 42 runs
                // SET ID = 42 ... WHERE ID = 42, and if no row has ID 42 nothing changes.
                stmt.bindLong(12, value.getId());
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches rows by Phienam, so every row with that Phienam gets the same new
                // values. ID, English, ParentID and CreateDate stay as they were. The seven
                // placeholders are bound in update in the order they appear here.
                final String _query = "UPDATE dictionary SET     Ma        =?,     Tu        =?,     Nghia \t   =?,     Type \t   =?,     'Action' =?,     UpdateDate =? WHERE Phienam = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Soft delete: ID = -id flips the sign, so 42 becomes -42, and the read queries'
                // ID > 0 filter then hides the row. The WHERE clause does not check the sign, so
                // running this again on the same Phienam turns -42 back into 42. UpdateDate is
                // stamped as well, so the hidden row still feeds getNewestDate.
                final String _query = "UPDATE dictionary SET ID = -id, UpdateDate = ? WHERE Phienam = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteRecent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matches by id only. It leaves the word itself, in dictionary or word_added,
                // untouched.
                final String _query = "DELETE FROM recent WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM favorite WHERE id = ?";
                return _query;
            }
        };
        this.__preparedStmtOfDeleteAllEngVie = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // With no WHERE clause it removes every dictionary row, soft-deleted ones
                // included. word_added, recent and favorite are left as they are.
                final String _query = "DELETE FROM dictionary";
                return _query;
            }
        };
    }

    /**
     * Does nothing until subscribed, then inserts on the subscriber's thread and emits the new row
     * id. If the insert throws, the transaction rolls back and the error reaches the subscriber
     * through onError.
     */
    @Override
    public Maybe<Long> insertEngVie(final EngVieDB engVieDB) {
        return Maybe.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                __db.beginTransaction();
                try {
                    // insertAndReturnId yields the rowid SQLite assigns to the new row.
                    long _result = __insertionAdapterOfEngVieDB.insertAndReturnId(engVieDB);
                    // This must follow the insert. If insertAndReturnId throws, this line is
                    // skipped and endTransaction rolls the work back.
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Synchronous form of insertEngVie. It runs on the caller's thread, returns the row id
     * directly and rolls back the same way on failure.
     */
    @Override
    public Long insert(final EngVieDB engVieDB) {
        // Room's guard against being called inside a suspending transaction, checked before this
        // transaction opens.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfEngVieDB.insertAndReturnId(engVieDB);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list in one transaction, so if any row fails, none of the rows stays. Ids
     * come back in list order, and an empty list emits an empty list.
     */
    @Override
    public Maybe<List<Long>> insertEngVie(final List<EngVieDB> engVieDBs) {
        return Maybe.fromCallable(new Callable<List<Long>>() {
            @Override
            public List<Long> call() throws Exception {
                __db.beginTransaction();
                try {
                    // One insert runs per element, and each one's rowid is collected in the order
                    // of the list.
                    List<Long> _result = __insertionAdapterOfEngVieDB.insertAndReturnIdsList(engVieDBs);
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Deletes by ID through the deletion adapter and emits how many rows were removed: 0 if no row
     * had that ID.
     */
    @Override
    public Maybe<Integer> deleteEngVie(final EngVieDB engVieDB) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    _total +=__deletionAdapterOfEngVieDB.handle(engVieDB);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Updates each passed object by its ID in one transaction. The emitted total adds up the rows
     * changed, so three objects whose IDs all exist give 3. An empty array updates nothing and
     * emits 0.
     */
    @Override
    public Maybe<Integer> updateEngVie(final EngVieDB... engVieDB) {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int _total = 0;
                __db.beginTransaction();
                try {
                    // handleMultiple runs the UPDATE once per object and returns the sum of the
                    // affected counts.
                    _total +=__updateAdapterOfEngVieDB.handleMultiple(engVieDB);
                    __db.setTransactionSuccessful();
                    return _total;
                } finally {
                    __db.endTransaction();
                }
            }
        });
    }

    /**
     * Runs the base class's version inside a transaction. All of its database work then commits
     * together, or rolls back together if it throws.
     */
    @Override
    public void deleteFromUpdateDatabase(final String phienAmNguoc, final String currentDate) {
        __db.beginTransaction();
        try {
            super.deleteFromUpdateDatabase(phienAmNguoc, currentDate);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Wraps the base class's insert path the same way, so a partial failure leaves no change
     * behind.
     */
    @Override
    public void insertFromUpdateDatabase(final EngVieDB engVieDB) {
        __db.beginTransaction();
        try {
            super.insertFromUpdateDatabase(engVieDB);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Applies the six new values to every row whose Phienam equals phienam and returns how many
     * rows changed. A null phienam binds NULL, and since NULL = NULL is not true in SQL, no row
     * matches and 0 is returned.
     */
    @Override
    public int update(final String ma, final String tu, final String nghia, final int type,
            final int action, final String updateDate, final String phienam) {
        __db.assertNotSuspendingTransaction();
        // Borrows the shared compiled statement. The finally block must hand it back with release,
        // even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
        // Binding follows the SQL order: Ma, Tu, Nghia, Type, Action, UpdateDate, then the Phienam
        // key as placeholder 7.
        int _argIndex = 1;
        if (ma == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, ma);
        }
        _argIndex = 2;
        if (tu == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, tu);
        }
        _argIndex = 3;
        if (nghia == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, nghia);
        }
        _argIndex = 4;
        _stmt.bindLong(_argIndex, type);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, action);
        _argIndex = 6;
        if (updateDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updateDate);
        }
        _argIndex = 7;
        if (phienam == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, phienam);
        }
        // Binding happens before the transaction opens; only the execution runs inside it.
        __db.beginTransaction();
        try {
            // executeUpdateDelete returns the number of rows this UPDATE changed.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            // Returns the statement to its owner so the next update call can reuse it.
            __preparedStmtOfUpdate.release(_stmt);
        }
    }

    /**
     * Soft-deletes every row with this Phienam by negating its ID and stamping updateDate, then
     * returns the number of rows touched. The argument order differs from the SQL: updateDate
     * fills placeholder 1 and phienam fills placeholder 2.
     */
    @Override
    public int delete(final String phienam, final String updateDate) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        if (updateDate == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, updateDate);
        }
        _argIndex = 2;
        if (phienam == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, phienam);
        }
        __db.beginTransaction();
        try {
            // The count includes every row sharing the Phienam. Three such rows give 3, and all
            // three get negative IDs.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDelete.release(_stmt);
        }
    }

    /**
     * Removes recent entries with this id and returns how many were removed. A null id binds NULL,
     * which matches nothing, so 0 is returned.
     */
    @Override
    public int deleteRecent(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecent.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // Only the recent table changes, so Flowables that list recent, such as getRecent,
            // re-run afterwards.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteRecent.release(_stmt);
        }
    }

    /**
     * Removes favorite entries with this id and returns the count. As with deleteRecent, a null id
     * matches nothing.
     */
    @Override
    public int deleteFavorite(final String id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
        int _argIndex = 1;
        if (id == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, id);
        }
        __db.beginTransaction();
        try {
            // Only the favorite table changes, so getYourWords and the isFavorite flags in search
            // and getRecent refresh afterwards.
            final int _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
            __preparedStmtOfDeleteFavorite.release(_stmt);
        }
    }

    /**
     * Runs only on subscription. It empties dictionary and emits the number of rows removed, which
     * is 0 for an already empty table.
     */
    @Override
    public Maybe<Integer> deleteAllEngVie() {
        return Maybe.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEngVie.acquire();
                __db.beginTransaction();
                try {
                    final Integer _result = _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                    return _result;
                } finally {
                    __db.endTransaction();
                    __preparedStmtOfDeleteAllEngVie.release(_stmt);
                }
            }
        });
    }

    /**
     * Emits the dictionary row with this ID and emits again whenever dictionary changes. Unlike
     * the list queries it has no ID > 0 filter, so passing -42 finds a row that was soft-deleted
     * from ID 42. When no row matches, the callable returns null and the Flowable emits nothing
     * for that run rather than failing.
     */
    @Override
    public Flowable<EngVieDB> getEngVieById(final long id) {
        final String _sql = "SELECT * FROM dictionary WHERE id = ?";
        // The statement is bound once here, and every re-run of the callable below reuses it. It
        // is released only from finalize.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        return RxRoom.createFlowable(__db, false, new String[]{"dictionary"}, new Callable<EngVieDB>() {
            @Override
            public EngVieDB call() throws Exception {
                // Column indexes are looked up by name, so the order of SELECT * does not matter.
                // A column missing from the result makes getColumnIndexOrThrow throw.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "ID");
                    final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "Ma");
                    final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "Tu");
                    final int _cursorIndexOfPhienAm = CursorUtil.getColumnIndexOrThrow(_cursor, "Phienam");
                    final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "Nghia");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "English");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "Type");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "Action");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "ParentID");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "CreateDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "UpdateDate");
                    final EngVieDB _result;
                    if(_cursor.moveToFirst()) {
                        _result = new EngVieDB();
                        final int _tmpId;
                        // For EngVieDB, ID and ParentID are read with getInt. The EngVie reads
                        // below use getLong for the same columns.
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpMa;
                        _tmpMa = _cursor.getString(_cursorIndexOfMa);
                        _result.setMa(_tmpMa);
                        final String _tmpTu;
                        _tmpTu = _cursor.getString(_cursorIndexOfTu);
                        _result.setTu(_tmpTu);
                        final String _tmpPhienAm;
                        _tmpPhienAm = _cursor.getString(_cursorIndexOfPhienAm);
                        _result.setPhienAm(_tmpPhienAm);
                        final String _tmpNghia;
                        _tmpNghia = _cursor.getString(_cursorIndexOfNghia);
                        _result.setNghia(_tmpNghia);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _result.setEnglish(_tmpEnglish);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final int _tmpAction;
                        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                        _result.setAction(_tmpAction);
                        final int _tmpParentId;
                        _tmpParentId = _cursor.getInt(_cursorIndexOfParentId);
                        _result.setParentId(_tmpParentId);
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

            // Releasing in finalize ties the pooled statement to the life of this callable, which
            // the Flowable keeps for as long as it can query again.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Matches query against both the word (Tu) and the meaning (Nghia) of rows in dictionary and
     * word_added. It drops soft-deleted rows, flags favourites and sorts by word. query reaches
     * LIKE unchanged, so wildcards are up to the caller: 'net%' matches words that start with net,
     * while plain 'net' matches only a whole word or meaning equal to it. SQLite's LIKE ignores
     * case for ASCII letters.
     */
    @Override
    public Flowable<List<EngVie>> search(final String query) {
        // UNION ALL keeps duplicates, so a word stored in both tables is listed twice. The first
        // branch's column names (ID, Tu, Nghia and so on) name the union's columns, which is why
        // the outer query can use t1.Tu. isFavorite is the text 'True' when favorite has a row
        // with the same ID, and 'False' otherwise.
        final String _sql = "SELECT t1.ID         As id, t1.Ma         As ma, t1.Tu         As tu, t1.Phienam    As phienAm, t1.Nghia \t   As nghia, t1.English    As english, t1.Type \t   As type, 't1.Action'   As 'action', t1.ParentID   As parentId, t1.CreateDate As createDate, t1.UpdateDate As updateDate, CASE WHEN fa.ID IS NULL THEN 'False' ELSE 'True' END isFavorite From (   SELECT * FROM dictionary    UNION ALL    SELECT        wa.ID         As id,        wa.Ma         As ma,        wa.Tu         As tu,        wa.Phienam    As phienAm,        wa.Nghia \t   As nghia,        wa.English    As english,        wa.Type \t   As type,        'wa.Action'   As 'action',        wa.ParentID   As parentId,        wa.CreateDate As createDate,        wa.UpdateDate As updateDate    FROM word_added wa ) t1 Left Join favorite fa on t1.ID = fa.ID WHERE (t1.Tu LIKE ? OR t1.Nghia LIKE ?) AND t1.ID > 0 ORDER BY t1.Tu ASC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The same string fills both LIKE placeholders. A null query binds NULL, and LIKE NULL
        // matches nothing, so the list comes back empty.
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        _argIndex = 2;
        if (query == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, query);
        }
        // Names every table the SQL reads, so adding or removing a favourite re-runs the search
        // and refreshes isFavorite.
        return RxRoom.createFlowable(__db, false, new String[]{"dictionary","word_added","favorite"}, new Callable<List<EngVie>>() {
            @Override
            public List<EngVie> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "ma");
                    final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "tu");
                    final int _cursorIndexOfPhienAm = CursorUtil.getColumnIndexOrThrow(_cursor, "phienAm");
                    final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "nghia");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // An empty result gives an empty list, which is still emitted, unlike the
                    // single-row reads that return null.
                    final List<EngVie> _result = new ArrayList<EngVie>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EngVie _item;
                        _item = new EngVie();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMa;
                        _tmpMa = _cursor.getString(_cursorIndexOfMa);
                        _item.setMa(_tmpMa);
                        final String _tmpTu;
                        _tmpTu = _cursor.getString(_cursorIndexOfTu);
                        _item.setTu(_tmpTu);
                        final String _tmpPhienAm;
                        _tmpPhienAm = _cursor.getString(_cursorIndexOfPhienAm);
                        _item.setPhienAm(_tmpPhienAm);
                        final String _tmpNghia;
                        _tmpNghia = _cursor.getString(_cursorIndexOfNghia);
                        _item.setNghia(_tmpNghia);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpAction;
                        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                        _item.setAction(_tmpAction);
                        final long _tmpParentId;
                        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        _item.setCreateDate(_tmpCreateDate);
                        final String _tmpUpdateDate;
                        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        _item.setUpdateDate(_tmpUpdateDate);
                        final String _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
                        _item.setIsFavorite(_tmpIsFavorite);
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
    public Flowable<List<EngVie>> getRecent() {
        // recent is left-joined, yet WHERE t1.ID > 0 is not true for a recent entry with no
        // matching word, because NULL > 0 is not true. Such entries are dropped just like
        // soft-deleted words. Rows are ordered by the recent entry's UpdateDate, compared as
        // stored, newest first.
        final String _sql = "SELECT t1.ID         As id, t1.Ma         As ma, t1.Tu         As tu, t1.Phienam    As phienAm, t1.Nghia \t   As nghia, t1.English    As english, t1.Type \t   As type, 't1.Action'   As 'action', t1.ParentID   As parentId, t1.CreateDate As createDate, t1.UpdateDate As updateDate, CASE WHEN fa.ID IS NULL THEN 'False' ELSE 'True' END isFavorite From recent rc Left Join (  SELECT * FROM (   SELECT * FROM dictionary    UNION ALL    SELECT        wa.ID         As id,        wa.Ma         As ma,        wa.Tu         As tu,        wa.Phienam    As phienAm,        wa.Nghia \t   As nghia,        wa.English    As english,        wa.Type \t   As type,        'wa.Action'   As 'action',        wa.ParentID   As parentId,        wa.CreateDate As createDate,        wa.UpdateDate As updateDate    FROM word_added wa)) t1 ON t1.ID = rc.ID Left Join favorite fa on t1.ID = fa.ID WHERE t1.ID > 0 ORDER BY rc.UpdateDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs when recent, either word table or favorite changes, for example after
        // deleteRecent removes an entry.
        return RxRoom.createFlowable(__db, false, new String[]{"recent","dictionary","word_added","favorite"}, new Callable<List<EngVie>>() {
            @Override
            public List<EngVie> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "ma");
                    final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "tu");
                    final int _cursorIndexOfPhienAm = CursorUtil.getColumnIndexOrThrow(_cursor, "phienAm");
                    final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "nghia");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // A recent ID that exists in both word tables yields two rows, one for each
                    // match.
                    final List<EngVie> _result = new ArrayList<EngVie>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EngVie _item;
                        _item = new EngVie();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMa;
                        _tmpMa = _cursor.getString(_cursorIndexOfMa);
                        _item.setMa(_tmpMa);
                        final String _tmpTu;
                        _tmpTu = _cursor.getString(_cursorIndexOfTu);
                        _item.setTu(_tmpTu);
                        final String _tmpPhienAm;
                        _tmpPhienAm = _cursor.getString(_cursorIndexOfPhienAm);
                        _item.setPhienAm(_tmpPhienAm);
                        final String _tmpNghia;
                        _tmpNghia = _cursor.getString(_cursorIndexOfNghia);
                        _item.setNghia(_tmpNghia);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpAction;
                        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                        _item.setAction(_tmpAction);
                        final long _tmpParentId;
                        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        _item.setCreateDate(_tmpCreateDate);
                        final String _tmpUpdateDate;
                        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        _item.setUpdateDate(_tmpUpdateDate);
                        final String _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
                        _item.setIsFavorite(_tmpIsFavorite);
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
    public Flowable<List<EngVie>> getYourWords() {
        // Rows start from favorite and keep only those whose word exists with ID > 0. A kept row
        // has t1.ID = fa.ID, so fa.ID is never NULL there, and isFavorite always comes out 'True'.
        // The word_added branch has no aliases, so its columns take the dictionary branch's names.
        final String _sql = "SELECT t1.ID         As id, t1.Ma         As ma, t1.Tu         As tu, t1.Phienam    As phienAm, t1.Nghia \t   As nghia, t1.English    As english, t1.Type \t   As type, 't1.Action'   As 'action', t1.ParentID   As parentId, t1.CreateDate As createDate, t1.UpdateDate As updateDate, CASE WHEN fa.ID IS NULL THEN 'False' ELSE 'True' END isFavorite From favorite fa Left Join (  SELECT * FROM (    SELECT * FROM dictionary    UNION ALL    SELECT        wa.ID         ,       wa.Ma         ,       wa.Tu         ,       wa.Phienam    ,       wa.Nghia \t  ,       wa.English    ,       wa.Type \t  ,       'wa.Action'   ,       wa.ParentID   ,       wa.CreateDate ,       wa.UpdateDate    FROM word_added wa ) ) t1 ON t1.ID = fa.ID WHERE t1.ID > 0 ORDER BY fa.UpdateDate DESC";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Re-runs when favorite or either word table changes, for example after deleteFavorite or
        // a soft delete.
        return RxRoom.createFlowable(__db, false, new String[]{"favorite","dictionary","word_added"}, new Callable<List<EngVie>>() {
            @Override
            public List<EngVie> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "ma");
                    final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "tu");
                    final int _cursorIndexOfPhienAm = CursorUtil.getColumnIndexOrThrow(_cursor, "phienAm");
                    final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "nghia");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // The list follows the favourites' UpdateDate order from the SQL, newest
                    // first.
                    final List<EngVie> _result = new ArrayList<EngVie>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EngVie _item;
                        _item = new EngVie();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMa;
                        _tmpMa = _cursor.getString(_cursorIndexOfMa);
                        _item.setMa(_tmpMa);
                        final String _tmpTu;
                        _tmpTu = _cursor.getString(_cursorIndexOfTu);
                        _item.setTu(_tmpTu);
                        final String _tmpPhienAm;
                        _tmpPhienAm = _cursor.getString(_cursorIndexOfPhienAm);
                        _item.setPhienAm(_tmpPhienAm);
                        final String _tmpNghia;
                        _tmpNghia = _cursor.getString(_cursorIndexOfNghia);
                        _item.setNghia(_tmpNghia);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpAction;
                        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                        _item.setAction(_tmpAction);
                        final long _tmpParentId;
                        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        _item.setCreateDate(_tmpCreateDate);
                        final String _tmpUpdateDate;
                        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        _item.setUpdateDate(_tmpUpdateDate);
                        final String _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
                        _item.setIsFavorite(_tmpIsFavorite);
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
     * Emits the first word in dictionary or word_added whose lower-cased Tu equals word exactly,
     * skipping soft-deleted rows. isFavorite is fixed to 'False' without looking at favorite.
     */
    @Override
    public Flowable<EngVie> searchExactly(final String word) {
        // Only the stored side is lower-cased, and = compares case-sensitively, so word must
        // already be lower case: 'Router' matches nothing, while 'router' matches a stored Router.
        // By default, SQLite's LOWER folds only ASCII letters. The tu column that comes back holds
        // the lower-cased form.
        final String _sql = "SELECT *, 'False' As isFavorite FROM (SELECT di.ID         As id, di.Ma         As ma, LOWER(di.Tu)         As tu, di.Phienam    As phienAm, di.Nghia \t   As nghia, di.English    As english, di.Type \t   As type, 'di.Action'   As 'action', di.ParentID   As parentId, di.CreateDate As createDate, di.UpdateDate As updateDate FROM dictionary di UNION ALL SELECT     wa.ID         As id,     wa.Ma         As ma,     LOWER(wa.Tu)         As tu,     wa.Phienam    As phienAm,     wa.Nghia \t   As nghia,     wa.English    As english,     wa.Type \t   As type,     'wa.Action'   As 'action',     wa.ParentID   As parentId,     wa.CreateDate As createDate,     wa.UpdateDate As updateDate FROM word_added wa ) t1 WHERE t1.Tu = ? AND t1.id > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null word binds NULL, and t1.Tu = NULL never holds, so nothing is emitted.
        if (word == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, word);
        }
        // favorite is not listed because the query never reads it, so changes to favourites do not
        // re-run this search.
        return RxRoom.createFlowable(__db, false, new String[]{"dictionary","word_added"}, new Callable<EngVie>() {
            @Override
            public EngVie call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "ma");
                    final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "tu");
                    final int _cursorIndexOfPhienAm = CursorUtil.getColumnIndexOrThrow(_cursor, "phienAm");
                    final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "nghia");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final EngVie _result;
                    // Takes only the first row. With no ORDER BY, SQLite decides which of several
                    // matches comes first.
                    if(_cursor.moveToFirst()) {
                        _result = new EngVie();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _result.setId(_tmpId);
                        final String _tmpMa;
                        _tmpMa = _cursor.getString(_cursorIndexOfMa);
                        _result.setMa(_tmpMa);
                        final String _tmpTu;
                        _tmpTu = _cursor.getString(_cursorIndexOfTu);
                        _result.setTu(_tmpTu);
                        final String _tmpPhienAm;
                        _tmpPhienAm = _cursor.getString(_cursorIndexOfPhienAm);
                        _result.setPhienAm(_tmpPhienAm);
                        final String _tmpNghia;
                        _tmpNghia = _cursor.getString(_cursorIndexOfNghia);
                        _result.setNghia(_tmpNghia);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _result.setEnglish(_tmpEnglish);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.setType(_tmpType);
                        final int _tmpAction;
                        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                        _result.setAction(_tmpAction);
                        final long _tmpParentId;
                        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                        _result.setParentId(_tmpParentId);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        _result.setCreateDate(_tmpCreateDate);
                        final String _tmpUpdateDate;
                        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        _result.setUpdateDate(_tmpUpdateDate);
                        final String _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
                        _result.setIsFavorite(_tmpIsFavorite);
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
     * Emits every word from dictionary and word_added with ID > 0, in no stated order. Each word
     * has isFavorite fixed to 'False', and the list is emitted again on any change to either
     * table.
     */
    @Override
    public Flowable<List<EngVie>> getALlEngVie() {
        // The dictionary branch names the union's columns, so t1.ID and the other columns cover
        // rows from both tables. Favourites are not joined here.
        final String _sql = "SELECT     t1.ID         As id,     t1.Ma         As ma,     t1.Tu         As tu,     t1.Phienam    As phienAm,     t1.Nghia \t   As nghia,     t1.English    As english,     t1.Type \t   As type,     't1.Action'   As 'action',     t1.ParentID   As parentId,     t1.CreateDate As createDate,     t1.UpdateDate As updateDate,     'False' As isFavorite FROM (SELECT * FROM dictionary UNION ALL SELECT     wa.ID         ,    wa.Ma         ,    wa.Tu         ,    wa.Phienam    ,    wa.Nghia \t   ,    wa.English    ,    wa.Type \t   ,    'wa.Action'  AS 'Action' ,    wa.ParentID   ,    wa.CreateDate ,    wa.UpdateDate  FROM word_added wa) t1 WHERE t1.ID > 0";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, false, new String[]{"dictionary","word_added"}, new Callable<List<EngVie>>() {
            @Override
            public List<EngVie> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfMa = CursorUtil.getColumnIndexOrThrow(_cursor, "ma");
                    final int _cursorIndexOfTu = CursorUtil.getColumnIndexOrThrow(_cursor, "tu");
                    final int _cursorIndexOfPhienAm = CursorUtil.getColumnIndexOrThrow(_cursor, "phienAm");
                    final int _cursorIndexOfNghia = CursorUtil.getColumnIndexOrThrow(_cursor, "nghia");
                    final int _cursorIndexOfEnglish = CursorUtil.getColumnIndexOrThrow(_cursor, "english");
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
                    final int _cursorIndexOfAction = CursorUtil.getColumnIndexOrThrow(_cursor, "action");
                    final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
                    final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "createDate");
                    final int _cursorIndexOfUpdateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "updateDate");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    // An empty table still emits an empty list.
                    final List<EngVie> _result = new ArrayList<EngVie>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final EngVie _item;
                        _item = new EngVie();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final String _tmpMa;
                        _tmpMa = _cursor.getString(_cursorIndexOfMa);
                        _item.setMa(_tmpMa);
                        final String _tmpTu;
                        _tmpTu = _cursor.getString(_cursorIndexOfTu);
                        _item.setTu(_tmpTu);
                        final String _tmpPhienAm;
                        _tmpPhienAm = _cursor.getString(_cursorIndexOfPhienAm);
                        _item.setPhienAm(_tmpPhienAm);
                        final String _tmpNghia;
                        _tmpNghia = _cursor.getString(_cursorIndexOfNghia);
                        _item.setNghia(_tmpNghia);
                        final String _tmpEnglish;
                        _tmpEnglish = _cursor.getString(_cursorIndexOfEnglish);
                        _item.setEnglish(_tmpEnglish);
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.setType(_tmpType);
                        final int _tmpAction;
                        _tmpAction = _cursor.getInt(_cursorIndexOfAction);
                        _item.setAction(_tmpAction);
                        final long _tmpParentId;
                        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
                        _item.setParentId(_tmpParentId);
                        final String _tmpCreateDate;
                        _tmpCreateDate = _cursor.getString(_cursorIndexOfCreateDate);
                        _item.setCreateDate(_tmpCreateDate);
                        final String _tmpUpdateDate;
                        _tmpUpdateDate = _cursor.getString(_cursorIndexOfUpdateDate);
                        _item.setUpdateDate(_tmpUpdateDate);
                        final String _tmpIsFavorite;
                        _tmpIsFavorite = _cursor.getString(_cursorIndexOfIsFavorite);
                        _item.setIsFavorite(_tmpIsFavorite);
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
     * Synchronous read of the largest UpdateDate in dictionary. MAX compares the stored strings,
     * so it gives the newest date only if the stored format sorts in date order. Soft-deleted rows
     * count too, because no ID filter applies and delete stamps UpdateDate.
     */
    @Override
    public String getNewestDate() {
        final String _sql = "SELECT MAX(UpdateDate) AS UpdateDate FROM dictionary";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Runs on the caller's thread with no transaction, since it only reads.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final String _result;
            // An aggregate always returns one row. For an empty table that row holds NULL, and
            // getString then returns null.
            if(_cursor.moveToFirst()) {
                _result = _cursor.getString(0);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // The pooled query is released right after its single read, unlike in the Flowable
            // reads.
            _statement.release();
        }
    }

    /**
     * Returns the largest dictionary ID, or null for an empty table. Negated IDs take part, so if
     * every row has been soft-deleted the result is negative: rows -3 and -7 give -3.
     */
    @Override
    public Integer getNewestId() {
        final String _sql = "SELECT MAX(ID) AS ID FROM dictionary";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            if (_cursor.moveToFirst()) {
                // isNull is checked first because getInt would turn NULL into 0, making an empty
                // table look like one that holds ID 0.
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
            _statement.release();
        }
    }

    /**
     * Counts word_added rows whose tu and nghia both equal the given strings; two such rows give
     * 2. A null argument binds NULL, which matches nothing, so the count is 0.
     */
    @Override
    public Integer count(final String tu, final String nghia) {
        // SQLite column names are case-insensitive, so tu and nghia here refer to the Tu and Nghia
        // columns. The = comparison is still case-sensitive on the values.
        final String _sql = "SELECT Count(id) As count FROM word_added WHERE tu = ? AND nghia = ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        if (tu == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, tu);
        }
        _argIndex = 2;
        if (nghia == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, nghia);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Integer _result;
            // COUNT returns exactly one non-null row, so the result here is always a number, 0
            // when nothing matches.
            if (_cursor.moveToFirst()) {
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
            _statement.release();
        }
    }
}
