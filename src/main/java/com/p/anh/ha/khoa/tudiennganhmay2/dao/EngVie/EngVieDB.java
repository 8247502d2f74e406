/*
 * Maps one row of the dictionary table to a Room entity: each field names its column, and Room
 * reads and writes it through the getter and setter pair below. The added-word and requested-word
 * rows and the list model extend this class and reuse these columns.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the dictionary table, the pre-filled words. Phienam holds the word's origin id (idORG) that the server's updates match on.
 */
@Entity(tableName = "dictionary")
public class EngVieDB {
    @PrimaryKey
    @ColumnInfo(name = "ID")
    private long id;
    @ColumnInfo(name = "Ma")
    private String ma;
    @ColumnInfo(name = "Tu")
    private String tu;
    @ColumnInfo(name = "Phienam")
    private String phienAm;
    @ColumnInfo(name = "Nghia")
    private String nghia;
    @ColumnInfo(name = "English")
    private String english;
    /**
     * Type, Action and ParentID are primitives, so the table declares them NOT NULL and a row that
     * never sets them stores 0 in each.
     */
    @ColumnInfo(name = "Type")
    private int type;
    @ColumnInfo(name = "Action")
    private int action;
    @ColumnInfo(name = "ParentID")
    private long parentId;
    /**
     * Both dates are plain TEXT columns, so any ordering or MAX over them compares text, not time
     * values.
     */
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

    public String getMa() {
        return ma;
    }

    public void setMa(String ma) {
        this.ma = ma;
    }

    public String getTu() {
        return tu;
    }

    public void setTu(String tu) {
        this.tu = tu;
    }

    public String getPhienAm() {
        return phienAm;
    }

    public void setPhienAm(String phienAm) {
        this.phienAm = phienAm;
    }

    public String getNghia() {
        return nghia;
    }

    public void setNghia(String nghia) {
        this.nghia = nghia;
    }

    public String getEnglish() {
        return english;
    }

    public void setEnglish(String english) {
        this.english = english;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getParentId() {
        return parentId;
    }

    public void setParentId(long parentId) {
        this.parentId = parentId;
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
