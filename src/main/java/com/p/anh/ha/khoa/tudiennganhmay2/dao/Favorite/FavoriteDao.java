/*
 * Room contract for the favorite table, whose rows hold an ID plus create and update dates. Reads
 * return Flowable streams, and writes return Maybe results that run only when subscribed.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Favorite;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public interface FavoriteDao {

    @Query(value = "SELECT * FROM favorite WHERE id = :favoriteId")
    Flowable<FavoriteDB> getFavoriteById(long favoriteId);

    @Query(value = "SELECT * FROM favorite ORDER BY updateDate DESC")
    Flowable<List<FavoriteDB>> getALlFavorite();

    /**
     * REPLACE means favoriting an existing ID overwrites that row, refreshing its dates instead of
     * failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public Maybe<List<Long>> insertFavorite(final FavoriteDB... favoriteDBS);

    @Delete
    public Maybe<Integer> deleteFavorite(final FavoriteDB... favoriteDBS);

    @Query(value = "DELETE FROM favorite")
    public Maybe<Integer> deleteAllFavorite();

    @Update
    public Maybe<Integer> updateFavorite(final FavoriteDB... favoriteDBS);

    /**
     * Returns the number of removed rows, 0 when the ID was not a favorite.
     */
    @Query(value = "DELETE FROM favorite WHERE id = :favoriteId")
    public Maybe<Integer> deleteFavoriteById(long favoriteId);
}
