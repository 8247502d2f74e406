/*
 * Wraps a WordAddedDao and hands out one shared instance through getInstance, which keeps it in a
 * static field. Most calls are forwarded unchanged to the wrapped DAO, and its Maybe, Flowable or
 * direct results go back to the caller as they are. Two methods, delete and updateIsServer, run
 * the inherited superclass code on this object instead of forwarding.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class WordAddedRes extends WordAddedDao{
    /**
     * Target of the forwarded calls; set once in the constructor.
     */
    private WordAddedDao _wordAddedDao;


    private static WordAddedRes sInstance;

    public WordAddedRes(WordAddedDao wordAddedDao) {
        _wordAddedDao = wordAddedDao;
    }

    /**
     * Only the first call's argument is used: once sInstance is set, later calls return it and
     * ignore the DAO they pass.
     */
    public static WordAddedRes getInstance(WordAddedDao wordAddedDao){
        if (sInstance == null)
            sInstance = new WordAddedRes(wordAddedDao);
        return sInstance;
    }


    public WordAddedDB getWordAddedById(long wordAddedId){
        return  _wordAddedDao.getWordAddedById(wordAddedId);
    }

    @Override
    public Flowable<List<WordAddedDB>> getALlWordAdded() {
        return  _wordAddedDao.getALlWordAdded();
    }

    @Override
    public Maybe<Integer> hasExists(long wordAddedId) {
        return _wordAddedDao.hasExists(wordAddedId);
    }


    public List<WordAddedDB>  getNotSendToServer(){
        return _wordAddedDao.getNotSendToServer();
    }

    @Override
    public Maybe<Integer> update(String updateDate, long wordAddedId) {
        return _wordAddedDao.update(updateDate, wordAddedId);
    }

    @Override
    void delWordAddedById(long wordAddedId) {
        _wordAddedDao.delWordAddedById(wordAddedId);
    }

    @Override
    void delFavoriteById(long wordAddedId) {
        _wordAddedDao.delFavoriteById(wordAddedId);
    }

    @Override
    void delRecentById(long wordAddedId) {
        _wordAddedDao.delRecentById(wordAddedId);
    }

    @Override
    public Maybe<List<Long>> insertWordAdded(WordAddedDB... rows) {
        return _wordAddedDao.insertWordAdded(rows);
    }

    @Override
    public Maybe<Integer> deleteWordAdded(WordAddedDB row) {
        return _wordAddedDao.deleteWordAdded(row);
    }

    @Override
    public Maybe<Integer> deleteAllWordAdded() {
        return _wordAddedDao.deleteAllWordAdded();
    }

    @Override
    public Integer updateWordAdded(WordAddedDB... rows) {
        return _wordAddedDao.updateWordAdded(rows);
    }

    @Override
    public Maybe<Integer> deleteWordAddedById(long wordId) {
        return _wordAddedDao.deleteWordAddedById(wordId);
    }

    /**
     * Runs the superclass implementation on this object rather than on _wordAddedDao, so any
     * overridden methods it calls on this dispatch to the forwarding versions above.
     */
    @Override
    public void delete(long wordAddedId) {
        super.delete(wordAddedId);
    }

    /**
     * Like delete, uses the inherited code rather than the wrapped DAO's.
     */
    @Override
    public void updateIsServer(long wordAddedId) {
        super.updateIsServer(wordAddedId);
    }
}
