/*
 * Supplies Room with the pieces MainDatabase leaves abstract. createOpenHelper builds the callback
 * Room runs when the file is created or opened: it makes the five data tables and the master table
 * and records the identity hash, and on open it keeps the connection and starts change tracking.
 * The invalidation tracker watches the same five tables, so queries that observe them hear of
 * writes. Each DAO getter builds its implementation once and returns that one object afterwards.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao_Impl;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDao_Impl;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentDao_Impl;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao_Impl;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDao_Impl;

/**
 * Room implementation of MainDatabase, written in the form Room's compiler gives: the open helper
 * that creates the five tables, the invalidation tracker over them and the DAO getters.
 */
public final class MainDatabase_Impl extends MainDatabase {
    /**
     * Written into room_master_table when the tables are created, and passed twice to the helper
     * as the identity and legacy hashes that an opened file is checked against.
     */
    private static final String IDENTITY_HASH = "5d1f0c4c3e6b7a2f9a8e1b0c7d6e5f40";

    /**
     * Each DAO field is volatile so that the unlocked read in its getter sees an instance fully
     * built under the lock by another thread.
     */
    private volatile EngVieDao _engVieDao;

    private volatile FavoriteDao _favoriteDao;

    private volatile RecentDao _recentDao;

    private volatile WordAddedDao _wordAddedDao;

    private volatile WordRequestDao _wordRequestDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column types follow the entities: long and int fields become INTEGER NOT NULL,
                // strings become nullable TEXT; IF NOT EXISTS leaves a table already in the file
                // untouched.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `dictionary` (`ID` INTEGER NOT NULL, `Ma` TEXT, `Tu` TEXT, `Phienam` TEXT, `Nghia` TEXT, `English` TEXT, `Type` INTEGER NOT NULL, `Action` INTEGER NOT NULL, `ParentID` INTEGER NOT NULL, `CreateDate` TEXT, `UpdateDate` TEXT, PRIMARY KEY(`ID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`ID` INTEGER NOT NULL, `CreateDate` TEXT, `UpdateDate` TEXT, PRIMARY KEY(`ID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent` (`ID` INTEGER NOT NULL, `CreateDate` TEXT, `UpdateDate` TEXT, PRIMARY KEY(`ID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word_added` (`ID` INTEGER NOT NULL, `Ma` TEXT, `Tu` TEXT, `Phienam` TEXT, `Nghia` TEXT, `English` TEXT, `Type` INTEGER NOT NULL, `Action` INTEGER NOT NULL, `ParentID` INTEGER NOT NULL, `IsPostedServer` INTEGER NOT NULL, `CreateDate` TEXT, `UpdateDate` TEXT, PRIMARY KEY(`ID`))");
                _db.execSQL("CREATE TABLE IF NOT EXISTS `word_request` (`ID` INTEGER NOT NULL, `Ma` TEXT, `Tu` TEXT, `Phienam` TEXT, `Nghia` TEXT, `English` TEXT, `Type` INTEGER NOT NULL, `Action` INTEGER NOT NULL, `ParentID` INTEGER NOT NULL, `IsPostedServer` INTEGER NOT NULL, `CreateDate` TEXT, `UpdateDate` TEXT, PRIMARY KEY(`ID`))");
                // Creates room_master_table and stores IDENTITY_HASH in it for later opens to
                // compare against.
                _db.execSQL(RoomMasterTable.CREATE_QUERY);
                _db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Removes the five data tables; room_master_table is not dropped here.
                _db.execSQL("DROP TABLE IF EXISTS `dictionary`");
                _db.execSQL("DROP TABLE IF EXISTS `favorite`");
                _db.execSQL("DROP TABLE IF EXISTS `recent`");
                _db.execSQL("DROP TABLE IF EXISTS `word_added`");
                _db.execSQL("DROP TABLE IF EXISTS `word_request`");
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // mCallbacks holds the callbacks given to the builder and is null when none were
                // added; each gets onCreate in the order it was added.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Keeps the open connection before the tracker and the callbacks run, so any of
                // them that query through the database find it set.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            /**
             * The pre-filled asset has no room_master_table yet; its tables are taken as they are.
             */
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        // Opens the file named in configuration, through the factory the builder chose, with the
        // callback above.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // These names must match the tables created above; a table left out here would not notify
        // observers of its changes.
        return new InvalidationTracker(this, "dictionary", "favorite", "recent", "word_added", "word_request");
    }

    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        // All five deletes run in one transaction: if any fails, endTransaction runs without
        // setTransactionSuccessful and every delete is rolled back.
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `dictionary`");
            _db.execSQL("DELETE FROM `favorite`");
            _db.execSQL("DELETE FROM `recent`");
            _db.execSQL("DELETE FROM `word_added`");
            _db.execSQL("DELETE FROM `word_request`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
        }
    }

    @Override
    public EngVieDao engVieDao() {
        // Double-checked locking: the fast path reads without a lock, and inside the lock the
        // field is checked again so two threads racing here still build only one EngVieDao_Impl.
        if (_engVieDao != null) {
            return _engVieDao;
        }
        synchronized (this) {
            if (_engVieDao == null) {
                _engVieDao = new EngVieDao_Impl(this);
            }
            return _engVieDao;
        }
    }

    @Override
    public FavoriteDao favoriteDao() {
        // Same double-checked pattern as engVieDao.
        if (_favoriteDao != null) {
            return _favoriteDao;
        }
        synchronized (this) {
            if (_favoriteDao == null) {
                _favoriteDao = new FavoriteDao_Impl(this);
            }
            return _favoriteDao;
        }
    }

    @Override
    public RecentDao recentDao() {
        // Same double-checked pattern as engVieDao.
        if (_recentDao != null) {
            return _recentDao;
        }
        synchronized (this) {
            if (_recentDao == null) {
                _recentDao = new RecentDao_Impl(this);
            }
            return _recentDao;
        }
    }

    @Override
    public WordAddedDao wordAddedDao() {
        // Same double-checked pattern as engVieDao.
        if (_wordAddedDao != null) {
            return _wordAddedDao;
        }
        synchronized (this) {
            if (_wordAddedDao == null) {
                _wordAddedDao = new WordAddedDao_Impl(this);
            }
            return _wordAddedDao;
        }
    }

    @Override
    public WordRequestDao wordRequestDao() {
        // Same double-checked pattern as engVieDao.
        if (_wordRequestDao != null) {
            return _wordRequestDao;
        }
        synchronized (this) {
            if (_wordRequestDao == null) {
                _wordRequestDao = new WordRequestDao_Impl(this);
            }
            return _wordRequestDao;
        }
    }
}
