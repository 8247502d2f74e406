/*
 * Holds one shared FavoriteDao and forwards every favorite read and write to it unchanged, keeping
 * the same Flowable and Maybe results. getInstance keeps one process-wide instance.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

public class FavoriteRes implements FavoriteDao {
    private static FavoriteRes sInstance;

    private FavoriteDao _favoriteDao;

    public FavoriteRes(FavoriteDao favoriteDao) {
        this._favoriteDao = favoriteDao;
    }

    /**
     * The first call fixes the delegate; later calls return that instance and ignore their
     * argument, with no synchronization.
     */
    public static FavoriteRes getInstance(FavoriteDao favoriteDao) {
        if (sInstance == null) {
            sInstance = new FavoriteRes(favoriteDao);
        }
        return sInstance;
    }

    @Override
    public Flowable<FavoriteDB> getFavoriteById(long favoriteId) {
        return _favoriteDao.getFavoriteById(favoriteId);
    }

    @Override
    public Flowable<List<FavoriteDB>> getALlFavorite() {
        return _favoriteDao.getALlFavorite();
    }

    @Override
    public Maybe<List<Long>> insertFavorite(FavoriteDB... favoriteDBS) {
        return _favoriteDao.insertFavorite(favoriteDBS);
    }

    @Override
    public Maybe<Integer> deleteFavorite(FavoriteDB... favoriteDBS) {
        return _favoriteDao.deleteFavorite(favoriteDBS);
    }

    @Override
    public Maybe<Integer> deleteAllFavorite() {
        return _favoriteDao.deleteAllFavorite();
    }

    public Maybe<Integer> updateFavorite(FavoriteDB... favoriteDBS) {
        return _favoriteDao.updateFavorite(favoriteDBS);
    }

    @Override
    public Maybe<Integer> deleteFavoriteById(long favoriteId) {
        return _favoriteDao.deleteFavoriteById(favoriteId);
    }
}
