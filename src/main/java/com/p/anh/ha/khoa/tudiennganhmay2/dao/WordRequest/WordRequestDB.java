package com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDB;

/**
 * Row of the word_request table: a word the user asked to be added, with the columns of a dictionary word and whether the
 * service has it. New rows carry Ma "REQ", the mark the upload of unsent rows selects on.
 */
@Entity(tableName = "word_request")
public class WordRequestDB extends EngVieDB {
    @ColumnInfo(name = "IsPostedServer")
    private int isPostServer;

    public WordRequestDB() {
        setMa("REQ");
    }

    public int getIsPostServer() {
        return isPostServer;
    }

    public void setIsPostServer(int isPostServer) {
        this.isPostServer = isPostServer;
    }
}
