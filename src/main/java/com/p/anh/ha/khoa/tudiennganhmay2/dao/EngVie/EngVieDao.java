/*
 * Data-access layer for an English–Vietnamese dictionary stored in Room tables named dictionary,
 * word_added, favorite and recent. Read queries return RxJava Flowable streams of EngVie rows that
 * merge built-in and user-added words with UNION ALL, and they mark each row with a 'True'/'False'
 * isFavorite flag. Rows are soft-deleted by negating their ID, so every merged read keeps only
 * rows with ID > 0. Two concrete methods at the end run several of the abstract queries as one
 * unit: one removes a word together with its recent and favorite entries, the other inserts a word
 * unless word_added already holds the same tu/nghia pair.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Transaction;
import androidx.room.Update;

import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

import java.util.List;

@Dao
public abstract class EngVieDao {

    /**
     * Checks only word_added, not dictionary, and needs both tu and nghia to match;
     * insertFromUpdateDatabase uses a result above zero to skip an insert.
     */
    @Query(value = "SELECT Count(id) As count FROM word_added WHERE tu = :tu AND nghia = :nghia")
    @Nullable
    public abstract Integer count(@NonNull final String tu, @NonNull final String nghia);

    /**
     * UNION ALL pairs columns by position, so the dictionary table's column order must match the
     * word_added projection. Duplicate IDs across the two tables both appear. The LEFT JOIN on
     * favorite gives 'True' when a favorite row shares the ID and 'False' otherwise. The caller
     * supplies the whole LIKE pattern; EngVieRes appends '%', so "com" becomes "com%" and matches
     * "computer" in either Tu or Nghia. Rows are sorted by Tu.
     */
    @Query(
            value = "SELECT "
                    + "t1.ID         As id, "
                    + "t1.Ma         As ma, "
                    + "t1.Tu         As tu, "
                    + "t1.Phienam    As phienAm, "
                    + "t1.Nghia 	   As nghia, "
                    + "t1.English    As english, "
                    + "t1.Type 	   As type, "
                    + "'t1.Action'   As 'action', "
                    + "t1.ParentID   As parentId, "
                    + "t1.CreateDate As createDate, "
                    + "t1.UpdateDate As updateDate, "
                    + "CASE WHEN fa.ID IS NULL THEN 'False' ELSE 'True' END isFavorite  "
                    + "From ("
                    + "  SELECT * FROM dictionary "
                    + "   UNION ALL "
                    + "   SELECT "
                    + "       wa.ID         As id, "
                    + "       wa.Ma         As ma, "
                    + "       wa.Tu         As tu, "
                    + "       wa.Phienam    As phienAm, "
                    + "       wa.Nghia 	   As nghia, "
                    + "       wa.English    As english, "
                    + "       wa.Type 	   As type, "
                    + "       'wa.Action'   As 'action', "
                    + "       wa.ParentID   As parentId, "
                    + "       wa.CreateDate As createDate, "
                    + "       wa.UpdateDate As updateDate"
                    + "   FROM word_added wa) "
                    + "t1 Left Join favorite fa on t1.ID = fa.ID "
                    + "WHERE (t1.Tu LIKE :input "
                    + "OR t1.Nghia LIKE :input) "
                    + "AND t1.ID > 0 ORDER BY t1.Tu ASC"
    )
    public abstract Flowable<List<EngVie>> search(@NonNull final String input);

    /**
     * Both sources are lower-cased before the equality test, so the input must already be lower
     * case: a stored "Needle" matches "needle" but not "Needle". isFavorite is fixed to 'False'
     * here and is not read from the favorite table.
     */
    @Query(
            value = "SELECT "
                    + "*, "
                    + "'False' As isFavorite "
                    + "FROM ("
                    + "SELECT di.ID         As id, "
                    + "di.Ma         As ma, "
                    + "LOWER(di.Tu)         As tu, "
                    + "di.Phienam    As phienAm, "
                    + "di.Nghia 	   As nghia, "
                    + "di.English    As english, "
                    + "di.Type 	   As type, "
                    + "'di.Action'   As 'action', "
                    + "di.ParentID   As parentId, "
                    + "di.CreateDate As createDate, "
                    + "di.UpdateDate As updateDate"
                    + " FROM dictionary di"
                    + " UNION ALL "
                    + "SELECT "
                    + "    wa.ID         As id, "
                    + "    wa.Ma         As ma, "
                    + "    LOWER(wa.Tu)         As tu, "
                    + "    wa.Phienam    As phienAm, "
                    + "    wa.Nghia 	   As nghia, "
                    + "    wa.English    As english, "
                    + "    wa.Type 	   As type, "
                    + "    'wa.Action'   As 'action', "
                    + "    wa.ParentID   As parentId, "
                    + "    wa.CreateDate As createDate, "
                    + "    wa.UpdateDate As updateDate "
                    + "FROM word_added wa "
                    + ") t1 "
                    + "WHERE t1.Tu = :input "
                    + "AND t1.id > 0"
    )
    public abstract Flowable<EngVie> searchExactly(@NonNull final String input);

    /**
     * Starts from favorite, so only favorited words come back, newest favorite UpdateDate first. A
     * favorite whose word is missing or soft-deleted gets NULL t1 columns, and WHERE t1.ID > 0
     * drops that row.
     */
    @Query(value = "SELECT "
            + "t1.ID         As id, "
            + "t1.Ma         As ma, "
            + "t1.Tu         As tu, "
            + "t1.Phienam    As phienAm, "
            + "t1.Nghia 	   As nghia, "
            + "t1.English    As english, "
            + "t1.Type 	   As type, "
            + "'t1.Action'   As 'action', "
            + "t1.ParentID   As parentId, "
            + "t1.CreateDate As createDate, "
            + "t1.UpdateDate As updateDate, "
            + "CASE WHEN fa.ID IS NULL THEN 'False' ELSE 'True' END isFavorite "
            + "From favorite fa "
            + "Left Join ( "
            + "  SELECT * FROM ("
            + "    SELECT * FROM dictionary "
            + "    UNION ALL "
            + "    SELECT "
            + "        wa.ID       , "
            + "       wa.Ma        , "
            + "       wa.Tu        , "
            + "       wa.Phienam   , "
            + "       wa.Nghia	  , "
            + "       wa.English   , "
            + "       wa.Type	  , "
            + "       'wa.Action'  , "
            + "       wa.ParentID  , "
            + "       wa.CreateDate, "
            + "       wa.UpdateDate "
            + "    FROM word_added wa ) "
            + ") t1 "
            + "ON t1.ID = fa.ID "
            + "WHERE t1.ID > 0 "
            + "ORDER BY fa.UpdateDate DESC"
    )
    public abstract Flowable<List<EngVie>> getYourWords();

    /**
     * Drives from recent, so each recent entry yields one row ordered by recent UpdateDate, newest
     * first. A second LEFT JOIN on favorite fills isFavorite the same way search does. Entries
     * whose word is gone or has a negated ID are filtered out.
     */
    @Query(value = "SELECT "
            + "t1.ID         As id, "
            + "t1.Ma         As ma, "
            + "t1.Tu         As tu, "
            + "t1.Phienam    As phienAm, "
            + "t1.Nghia 	   As nghia, "
            + "t1.English    As english, "
            + "t1.Type 	   As type, "
            + "'t1.Action'   As 'action', "
            + "t1.ParentID   As parentId, "
            + "t1.CreateDate As createDate, "
            + "t1.UpdateDate As updateDate, "
            + "CASE WHEN fa.ID IS NULL THEN 'False' ELSE 'True' END isFavorite "
            + "From recent rc "
            + "Left Join ( "
            + "  SELECT * FROM ("
            + "   SELECT * FROM dictionary "
            + "   UNION ALL "
            + "   SELECT "
            + "       wa.ID         As id, "
            + "       wa.Ma         As ma, "
            + "       wa.Tu         As tu, "
            + "       wa.Phienam    As phienAm, "
            + "       wa.Nghia 	   As nghia, "
            + "       wa.English    As english, "
            + "       wa.Type 	   As type, "
            + "       'wa.Action'   As 'action', "
            + "       wa.ParentID   As parentId, "
            + "       wa.CreateDate As createDate, "
            + "       wa.UpdateDate As updateDate "
            + "   FROM word_added wa)"
            + ") t1 ON t1.ID = rc.ID "
            + "Left Join favorite fa on t1.ID = fa.ID "
            + "WHERE t1.ID > 0 "
            + "ORDER BY rc.UpdateDate DESC"
    )
    public abstract Flowable<List<EngVie>> getRecent();

    /**
     * Returns every live word from both tables with isFavorite fixed to 'False', in no specified
     * order.
     */
    @Query(value = "SELECT "
            + "t1.ID         As id, "
            + "t1.Ma         As ma, "
            + "t1.Tu         As tu, "
            + "t1.Phienam    As phienAm, "
            + "t1.Nghia \t   As nghia, "
            + "t1.English    As english, "
            + "t1.Type \t   As type, "
            + "'t1.Action'   As 'action', "
            + "t1.ParentID   As parentId, "
            + "t1.CreateDate As createDate, "
            + "t1.UpdateDate As updateDate, "
            + "'False' As isFavorite "
            + "FROM (SELECT * FROM dictionary "
            + "UNION ALL "
            + "SELECT "
            + "    wa.ID         , "
            + "    wa.Ma         , "
            + "    wa.Tu         , "
            + "    wa.Phienam    , "
            + "    wa.Nghia \t   , "
            + "    wa.English    , "
            + "    wa.Type \t   , "
            + "    'wa.Action'  AS 'Action' , "
            + "    wa.ParentID   , "
            + "    wa.CreateDate , "
            + "    wa.UpdateDate  "
            + "FROM word_added wa) t1 "
            + "WHERE t1.ID > 0"
    )
    public abstract Flowable<List<EngVie>> getALlEngVie();

    /**
     * Looks only at dictionary, including soft-deleted rows; returns null when the table is empty
     * because MAX over no rows is NULL.
     */
    @Query(value = "SELECT MAX(ID) AS ID FROM dictionary")
    @Nullable
    public abstract Integer getNewestId();

    /**
     * Same scope as getNewestId: dictionary only, and null on an empty table.
     */
    @Query(value = "SELECT MAX(UpdateDate) AS UpdateDate FROM dictionary")
    @Nullable
    public abstract String getNewestDate();

    /**
     * Rows are matched by their Phienam column against idORG, not by ID. The int result is the
     * number of rows changed, so 0 means no row matched.
     */
    @Query(value = "UPDATE dictionary SET "
            + "Ma        =:ma, "
            + "Tu        =:tu, "
            + "Nghia 	   =:nghia, "
            + "Type 	   =:type, "
            + "'Action' =:action, "
            + "UpdateDate =:updateDate "
            + "WHERE Phienam = :idORG"
    )
    public abstract int update(@NonNull final String ma
            , @NonNull final String tu
            , @NonNull final String nghia
            , final int type
            , final int action
            , @NonNull final String updateDate
            , @NonNull final String idORG
    );

    /**
     * Soft delete: ID 42 becomes -42 and keeps its data, but every merged read above drops it
     * through ID > 0. Running it again on the same row flips the ID back to positive.
     */
    @Query(value = "UPDATE dictionary SET "
            + "ID = -id, "
            + "UpdateDate = :updateDate "
            + "WHERE Phienam = :idORG"
    )
    public abstract int delete(@NonNull final String updateDate, @NonNull final String idORG);

    /**
     * Removes the recent entry whose id equals idORG so getRecent no longer lists it.
     */
    @Query(value = "DELETE FROM recent WHERE id = :idORG")
    public abstract int deleteRecent(@NonNull final String idORG);

    /**
     * Removes the matching favorite so getYourWords no longer lists the word.
     */
    @Query(value = "DELETE FROM favorite WHERE id = :idORG")
    public abstract int deleteFavorite(@NonNull final String idORG);

    /**
     * Reads the raw dictionary row as EngVieDB without merging word_added or checking the sign of
     * the ID.
     */
    @Query(value = "SELECT * FROM dictionary WHERE id = :engVieId")
    public abstract Flowable<EngVieDB> getEngVieById(long engVieId);

    @Update
    public abstract Maybe<Integer> updateEngVie(EngVieDB... engVieDBS);

    @Delete
    public abstract Maybe<Integer> deleteEngVie(EngVieDB engVieDB);

    /**
     * Returns one row ID per inserted entity, in list order.
     */
    @Insert
    public abstract Maybe<List<Long>> insertEngVie(List<EngVieDB> engVieDBList);

    @Insert
    public abstract Maybe<Long> insertEngVie(EngVieDB engVieDB);

    /**
     * Synchronous insert that returns the new row ID; insertFromUpdateDatabase calls it inside a
     * transaction.
     */
    @Insert
    @NonNull
    public abstract Long insert(@NonNull final EngVieDB engVieDB);

    /**
     * Empties dictionary completely, unlike delete, which only negates IDs.
     */
    @Query(value = "DELETE FROM dictionary")
    public abstract Maybe<Integer> deleteAllEngVie();

    /**
     * The three deletes share one transaction, so the dictionary row, recent entry and favorite
     * entry change together or not at all.
     */
    @Transaction
    public void deleteFromUpdateDatabase(@NonNull final String idORG
            , @NonNull final String updateDate
    ) {
        // Calls delete with the two strings in this order.
        this.delete(idORG, updateDate);
        this.deleteRecent(idORG);
        this.deleteFavorite(idORG);
    }

    /**
     * The count check and the insert run in one transaction, so no other write can come between
     * them.
     */
    @Transaction
    public void insertFromUpdateDatabase(@NonNull final EngVieDB engVieDB) {
        // count returns Integer and is unboxed here for the comparison.
        if (this.count(engVieDB.getTu(), engVieDB.getNghia()) > 0) {
            return;
        }
        this.insert(engVieDB);
    }
}
