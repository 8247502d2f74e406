/*
 * Room DAO for the word_request table: inserts, updates and deletes rows, reads them singly, as a
 * live list or as a count, and marks rows as posted to the server. Pending rows come from
 * getNotSendToServer, and updateIsServer flags one as posted and stamps the current time.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest;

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
public abstract class WordRequestDao {
    @Insert
    public abstract Maybe<List<Long>> insertWordRequest(WordRequestDB... wordadded);

    @Update
    public abstract Integer updateWordRequest(WordRequestDB... it);

    @Delete
    public abstract Maybe<Integer> deleteWordRequest(WordRequestDB wordRequestDB);

    @Query("DELETE FROM word_request WHERE id = :wordRequestId")
    public abstract Maybe<Integer> deleteWordRequestById(long wordRequestId);

    @Query("DELETE FROM word_request")
    public abstract Maybe<Integer> deleteAllWordRequest();


    @Query("SELECT * FROM word_request WHERE id = :wordRequestId")
    public abstract WordRequestDB getWordRequestById(long wordRequestId);

    /**
     * Room re-emits the list whenever the table changes; rows come newest UpdateDate first.
     */
    @Query("SELECT * FROM word_request ORDER BY updateDate DESC")
    public  abstract Flowable<List<WordRequestDB>> getALlWordRequest();


    /**
     * Emits the number of rows with this id, so zero means absent.
     */
    @Query("SELECT Count(id) As count FROM word_request WHERE id = :wordRequestId")
    public  abstract Maybe<Integer> hasExists(long wordRequestId);

    /**
     * Rows whose Ma is 'REQ' and whose IsPostedServer flag is still 0, the ones updateIsServer
     * later marks.
     */
    @Query("SELECT * FROM word_request WHERE Ma = 'REQ' AND IsPostedServer = 0")
    public  abstract List<WordRequestDB> getNotSendToServer();

    @Query("UPDATE word_request SET UpdateDate = :updateDate WHERE id = :wordRequestId")
    public abstract Maybe<Integer> update(String updateDate, long wordRequestId);

    /**
     * Read, change and write run in one transaction, so no other write lands between the lookup
     * and the update. The id must exist, because the looked-up row is used without a null check.
     */
    @Transaction
    public void updateIsServer(long wordAddedId){
        WordRequestDB wordRequestDB = getWordRequestById(wordAddedId);
        wordRequestDB.setIsPostServer(Mode.POSTED_SERVER);
        wordRequestDB.setUpdateDate(AppCommon.getDateTimeNow());
        updateWordRequest(wordRequestDB);
    }
}
