/*
 * Holds a single shared EngVieDao and forwards each DAO call to it unchanged. The one exception is
 * search, which appends '%' so the LIKE match becomes a prefix match. Because it extends
 * EngVieDao, the inherited deleteFromUpdateDatabase and insertFromUpdateDatabase bodies run on
 * this object and call its forwarding overrides. getInstance keeps one process-wide instance.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class EngVieRes extends EngVieDao {
    /**
     * Created lazily on the first getInstance call and never reset.
     */
    private static EngVieRes sInstance;

    /**
     * Receives every call; all results come straight from it.
     */
    private EngVieDao _engVieDao;

    public EngVieRes(EngVieDao engVieDao) {
        this._engVieDao = engVieDao;
    }

    /**
     * Only the first call's argument is used; later calls return that same instance and ignore
     * their argument. There is no synchronization, so the first call should come from one thread.
     */
    public static EngVieRes getInstance(EngVieDao engVieDao) {
        if (sInstance == null) {
            sInstance = new EngVieRes(engVieDao);
        }
        return sInstance;
    }

    @Override
    public Flowable<EngVie> searchExactly(@NonNull String input) {
        return _engVieDao.searchExactly(input);
    }

    @Override
    public Flowable<List<EngVie>> getYourWords() {
        return _engVieDao.getYourWords();
    }

    @Override
    public Flowable<List<EngVie>> getRecent() {
        return _engVieDao.getRecent();
    }

    @Override
    public Flowable<List<EngVie>> search(@NonNull String input) {
        // Turns an input like "net" into "net%", matching words or meanings that start with it.
        return _engVieDao.search(input + '%');
    }

    @Override
    public Flowable<EngVieDB> getEngVieById(long engVieId) {
        return _engVieDao.getEngVieById(engVieId);
    }

    @Override
    public Flowable<List<EngVie>> getALlEngVie() {
        return _engVieDao.getALlEngVie();
    }

    @Nullable
    @Override
    public Integer getNewestId() {
        return _engVieDao.getNewestId();
    }

    @Nullable
    @Override
    public String getNewestDate() {
        return _engVieDao.getNewestDate();
    }

    @Override
    public int update(@NonNull String ma, @NonNull String tu, @NonNull String nghia, int type, int action, @NonNull String updateDate, @NonNull String idORG) {
        return _engVieDao.update(ma,tu, nghia, type, action, updateDate, idORG);
    }

    /**
     * Overrides the DAO method without the annotation; the inherited deleteFromUpdateDatabase
     * reaches the delegate through here.
     */
    public int delete(@NonNull String updateDate, @NonNull String idORG) {
        return _engVieDao.delete(updateDate, idORG);
    }

    public int deleteRecent(@NonNull String idORG) {
        return _engVieDao.deleteRecent(idORG);
    }

    public int deleteFavorite(@NonNull String idORG) {
        return _engVieDao.deleteFavorite(idORG);
    }

    @Override
    public Maybe<Long> insertEngVie(EngVieDB engVieDB) {
        return _engVieDao.insertEngVie(engVieDB);
    }

    @NonNull
    @Override
    public Long insert(@NonNull EngVieDB engVieDB) {
        return _engVieDao.insert(engVieDB);
    }

    @Override
    public Maybe<List<Long>> insertEngVie(List<EngVieDB> engVieDBList) {
        return _engVieDao.insertEngVie(engVieDBList);
    }

    @Override
    public Maybe<Integer> deleteEngVie(EngVieDB engVieDB) {
        return _engVieDao.deleteEngVie(engVieDB);
    }

    @Override
    public Maybe<Integer> deleteAllEngVie() {
        return _engVieDao.deleteAllEngVie();
    }


    @Override
    public Maybe<Integer> updateEngVie(EngVieDB... engVieDBS) {
        return _engVieDao.updateEngVie(engVieDBS);
    }

    @Nullable
    @Override
    public Integer count(@NonNull String tu, @NonNull String nghia) {
        return _engVieDao.count(tu, nghia);
    }
}
