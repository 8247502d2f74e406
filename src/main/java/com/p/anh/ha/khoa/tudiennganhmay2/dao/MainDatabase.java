package com.p.anh.ha.khoa.tudiennganhmay2.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite.FavoriteDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent.RecentDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDao;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDao;

/**
 * The app's Room database. Its dictionary table comes pre-filled from the asset of the same name;
 * the other tables start empty. Several screens query it on the main thread, so that is allowed.
 */
@Database(entities = {EngVieDB.class, FavoriteDB.class, RecentDB.class, WordAddedDB.class, WordRequestDB.class},
        version = MainDatabase.VERSION, exportSchema = false)
public abstract class MainDatabase extends RoomDatabase {
    /**
     * Must equal the PRAGMA user_version of the asset, or Room would not open the copied file.
     */
    static final int VERSION = 1;
    private static final String DB_NAME = "gdic.db";
    private static MainDatabase sInstance;

    public static synchronized MainDatabase getInstance(Context context) {
        if (sInstance == null) {
            sInstance = Room.databaseBuilder(context.getApplicationContext(), MainDatabase.class, DB_NAME)
                    .createFromAsset(DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return sInstance;
    }

    public abstract EngVieDao engVieDao();

    public abstract FavoriteDao favoriteDao();

    public abstract RecentDao recentDao();

    public abstract WordAddedDao wordAddedDao();

    public abstract WordRequestDao wordRequestDao();
}
