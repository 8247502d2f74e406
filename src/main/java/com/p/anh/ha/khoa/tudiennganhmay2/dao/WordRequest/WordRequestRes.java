/*
 * Hands each WordRequestDao call except updateIsServer on to a wrapped WordRequestDao. Callers can
 * therefore hold one shared object in place of the database-backed one. getInstance keeps a single
 * static instance. The first call's dao is stored, and later calls return that same instance and
 * ignore their argument.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class WordRequestRes extends WordRequestDao {
    private WordRequestDao _wordRequestDao;
    /**
     * Set once by getInstance and then never replaced.
     */
    private static WordRequestRes sInstance;
    public WordRequestRes(WordRequestDao wordRequestDao) {
        _wordRequestDao = wordRequestDao;
    }
    public static WordRequestRes getInstance(WordRequestDao wordRequestDao) {
        if(sInstance == null) {
            sInstance = new WordRequestRes(wordRequestDao);
        }
        return sInstance;
    }
    @Override
    public WordRequestDB getWordRequestById(long id) {
        return _wordRequestDao.getWordRequestById(id);
    }

    @Override
    public Flowable<List<WordRequestDB>> getALlWordRequest() {
        return _wordRequestDao.getALlWordRequest();
    }

    @Override
    public Maybe<Integer> hasExists(long id) {
        return _wordRequestDao.hasExists(id);
    }

    @Override
    public List<WordRequestDB> getNotSendToServer() {
        return _wordRequestDao.getNotSendToServer();
    }

    @Override
    public Maybe<Integer> update(String updateDate, long id) {
        return _wordRequestDao.update(updateDate, id);
    }

    @Override
    public Maybe<List<Long>> insertWordRequest(WordRequestDB... datas) {
        return _wordRequestDao.insertWordRequest(datas);
    }

    @Override
    public Maybe<Integer> deleteWordRequest(WordRequestDB data) {
        return _wordRequestDao.deleteWordRequest(data);
    }

    @Override
    public Maybe<Integer> deleteAllWordRequest() {
        return _wordRequestDao.deleteAllWordRequest();
    }

    @Override
    public Integer updateWordRequest(WordRequestDB... datas) {
        return _wordRequestDao.updateWordRequest(datas);
    }

    @Override
    public Maybe<Integer> deleteWordRequestById(long id) {
        return _wordRequestDao.deleteWordRequestById(id);
    }

    /**
     * Runs the superclass implementation on this object instead of the wrapped dao, so the
     * transaction added by the wrapped implementation does not apply here.
     */
    @Override
    public void updateIsServer(long id) {
        super.updateIsServer(id);
    }
}
