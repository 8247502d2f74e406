package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDB;

/**
 * Row of the word_added table: a word the user added, with the columns of a dictionary word and whether the
 * service has it. New rows carry Ma "ADD", the mark the upload of unsent rows selects on.
 */
@Entity(tableName = "word_added")
public class WordAddedDB extends EngVieDB {
    @ColumnInfo(name = "IsPostedServer")
    private int isPostServer;

    public WordAddedDB() {
        setMa("ADD");
    }

    public int getIsPostServer() {
        return isPostServer;
    }

    public void setIsPostServer(int isPostServer) {
        this.isPostServer = isPostServer;
    }
}
