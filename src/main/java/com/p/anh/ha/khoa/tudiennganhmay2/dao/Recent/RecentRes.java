/*
 * Wraps another RecentDao and forwards every call to it unchanged, adding a lazily created shared
 * instance. Reads, writes and the upsert all keep the wrapped DAO's transactions and Rx behavior.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class RecentRes extends RecentDao {
    /**
     * Set by the first getInstance call and never cleared; later calls return it and ignore their
     * argument, so the first DAO passed is the one used from then on.
     */
    private static RecentRes sInstance = null;
    private RecentDao _recentDao;

    /**
     * The public constructor also allows wrappers separate from the shared instance.
     */
    public RecentRes(RecentDao recentDao) {
        this._recentDao = recentDao;
    }
    public static RecentRes getInstance(RecentDao recentDao) {
        if(sInstance == null) {
            sInstance = new RecentRes(recentDao);
        }
        return sInstance;
    }
    @Override
    public Flowable<RecentDB> getRecentById(long recentId) {
        return _recentDao.getRecentById(recentId);
    }

    @Override
    public Flowable<List<RecentDB>> getALlRecent() {
        return _recentDao.getALlRecent();
    }

    @Override
    public Integer hasExists(long recentId) {
        return _recentDao.hasExists(recentId);
    }

    @Override
    public int update(String updateDate, long recentId) {
        return _recentDao.update(updateDate, recentId);
    }

    @Override
    public long insert(long recentId, String createDate, String updateDate) {
        return _recentDao.insert(recentId, createDate, updateDate);
    }

    @Override
    public List<Long> insertRecent(RecentDB... recentDBS) {
        return _recentDao.insertRecent(recentDBS);
    }

    @Override
    public Maybe<Integer> deleteRecent(RecentDB recentDB) {
        return _recentDao.deleteRecent(recentDB);
    }

    @Override
    public Maybe<Integer> deleteAllRecent() {
        return _recentDao.deleteAllRecent();
    }

    @Override
    public Maybe<Integer> updateRecent(RecentDB... recentDBS) {
        return _recentDao.updateRecent(recentDBS);
    }

    @Override
    public Maybe<Integer> deleteRecentById(long recentId) {
        return _recentDao.deleteRecentById(recentId);
    }

    /**
     * Delegates to the wrapped DAO's own upsert, so its count, update and insert run on that DAO
     * rather than through this class's overrides.
     */
    @Override
    public Integer insertIfNotExistsOrUpdate(RecentDB recentDB) {
        return _recentDao.insertIfNotExistsOrUpdate(recentDB);
    }
}
