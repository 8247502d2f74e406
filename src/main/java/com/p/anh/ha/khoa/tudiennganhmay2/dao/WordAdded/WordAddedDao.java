/*
 * Room data access for the word_added table. Inserts and updates go through generated methods, and
 * reads return either reactive streams or plain values. updateIsServer loads a row by id, stamps
 * its posted flag and update time, and writes it back in one transaction. delete removes one id
 * from word_added, favorite and recent together.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.p.anh.ha.khoa.tudiennganhmay2.common.AppCommon;
import com.p.anh.ha.khoa.tudiennganhmay2.define.Mode;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class WordAddedDao {

    //region Insert
    @Insert
    public abstract Maybe<List<Long>> insertWordAdded(WordAddedDB... wordAddedDB);
    //endregion

    //region Update
    @Update
    public abstract Integer updateWordAdded(WordAddedDB... wordAddedDB);

    @Transaction
    public void updateIsServer(long wordAddedId) {
        // A row with this id must already exist, because the result is used on the next line
        // without a check.
        WordAddedDB wordAddedDB =  getWordAddedById(wordAddedId);
        wordAddedDB.setIsPostServer(Mode.POSTED_SERVER);
        wordAddedDB.setUpdateDate(AppCommon.getDateTimeNow());

        // The update matches on the primary key, so the whole loaded entity is written back with
        // the new flag and date.
        updateWordAdded(wordAddedDB);
    }
    //endregion

    //region Query
    @Query("SELECT * FROM word_added ORDER BY updateDate DESC")
    public abstract Flowable<List<WordAddedDB>> getALlWordAdded();

    @Query("SELECT * FROM word_added WHERE id = :wordAddedId")
    public abstract WordAddedDB getWordAddedById(long wordAddedId);

    /**
     * Returns only locally added rows ('ADD') whose posted flag is still 0.
     */
    @Query("SELECT * FROM word_added WHERE Ma = 'ADD' AND IsPostedServer = 0")
    public abstract List<WordAddedDB> getNotSendToServer();
    //endregion

    //region DELETE
    @Transaction
    public void delete(long wordAddedId) {
        // The same id is the key in all three tables, and the transaction makes the three deletes
        // commit or roll back as one.
        delWordAddedById(wordAddedId);
        delFavoriteById(wordAddedId);
        delRecentById(wordAddedId);
    }

    @Delete
    abstract Maybe<Integer> deleteWordAdded(WordAddedDB wordAddedDB);

    @Query("DELETE FROM word_added")
    abstract Maybe<Integer> deleteAllWordAdded();

    @Query("DELETE FROM word_added WHERE id = :id")
    abstract void delWordAddedById(long id);

    @Query("DELETE FROM favorite WHERE id = :id")
    abstract void delFavoriteById(long id);

    @Query("DELETE FROM recent WHERE id = :id")
    abstract void delRecentById(long id);

    @Query("DELETE FROM word_added WHERE id = :wordAddedId")
    abstract Maybe<Integer> deleteWordAddedById(long wordAddedId);
    //endregion

    //region Others
    @Query("SELECT Count(id) As count FROM word_added WHERE id = :wordAddedId")
    abstract Maybe<Integer> hasExists(long wordAddedId);

    /**
     * Changes only UpdateDate; the Maybe emits the number of rows changed, which is 0 for an
     * unknown id.
     */
    @Query("UPDATE word_added SET UpdateDate = :updateDate WHERE id = :wordAddedId")
    abstract Maybe<Integer> update(String updateDate, long wordAddedId);

    //endregion
}
