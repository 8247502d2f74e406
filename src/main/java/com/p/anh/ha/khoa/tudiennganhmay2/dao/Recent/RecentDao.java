/*
 * Declares the Room queries for the recent table, whose rows hold an ID plus CreateDate and
 * UpdateDate strings. The deletes and updateRecent return Maybe, the two reads return Flowable,
 * and insertRecent, hasExists, update and insert return plain values on the caller's thread.
 * insertIfNotExistsOrUpdate chains hasExists, update and insert into an upsert keyed on the ID.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class RecentDao {
    @Insert()
    public abstract List<Long> insertRecent(RecentDB... recentDBS);
    @Delete()
    public abstract Maybe<Integer> deleteRecent(RecentDB recentDB);
    @Update()
    public abstract Maybe<Integer> updateRecent(RecentDB... recentDBS);
    @Query("DELETE FROM recent WHERE id = :recentId")
    public abstract Maybe<Integer> deleteRecentById(long recentId);
    @Query("DELETE FROM recent")
    public abstract Maybe<Integer> deleteAllRecent();
    @Query("SELECT * FROM recent WHERE id = :recentId")
    public abstract Flowable<RecentDB> getRecentById(long recentId);
    @Query("SELECT * FROM recent ORDER BY updateDate DESC")
    public abstract Flowable<List<RecentDB>> getALlRecent();
    @Query("SELECT Count(id) As count FROM recent WHERE id = :recentId")
    public abstract Integer hasExists(long recentId);
    @Query("UPDATE recent SET UpdateDate = :updateDate WHERE id = :recentId")
    public abstract int update(String updateDate, long recentId);
    @Query("INSERT INTO recent(ID, CreateDate, UpdateDate) VALUES(:recentId, :createDate, :updateDate)")
    public abstract long insert(long recentId, String createDate, String updateDate);
    /**
     * If a row with this ID exists, only UpdateDate is rewritten and CreateDate is kept, returning
     * the changed-row count (1 for a unique ID). Otherwise all three fields are inserted, and the
     * new row ID is narrowed to int and returned.
     */
    public Integer insertIfNotExistsOrUpdate(RecentDB recentDB) {
        boolean isExists = hasExists(recentDB.getId()) > 0;
        return isExists ? update(recentDB.getUpdateDate(), recentDB.getId()) : (int) insert(recentDB.getId(), recentDB.getCreateDate(), recentDB.getUpdateDate());
    }
}
