/*
 * Maps one row of the recent table for Room; with the id as key a word can have at most one recent
 * row, and both dates are text columns.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.Recent;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the recent table: the id of a word found by exact search and when.
 */
@Entity(tableName = "recent")
public class RecentDB {
    /**
     * Set by the caller before inserting; Room does not generate it.
     */
    @PrimaryKey
    @ColumnInfo(name = "ID")
    private long id;
    @ColumnInfo(name = "CreateDate")
    private String createDate;
    @ColumnInfo(name = "UpdateDate")
    private String updateDate;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }
}
