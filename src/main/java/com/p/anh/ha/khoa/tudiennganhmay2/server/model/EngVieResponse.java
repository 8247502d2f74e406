package com.p.anh.ha.khoa.tudiennganhmay2.server.model;

/**
 * One change of the dictionary from the service. action 0 inserts the word, 1 updates and 2
 * deletes the word whose origin id is idORG.
 */
public class EngVieResponse {
    private String ma;
    private String tu;
    private String nghia;
    private int type;
    private int action;
    private String idORG;
    private String createDate;
    private String updateDate;

    public String getMa() {
        return ma;
    }

    public String getTu() {
        return tu;
    }

    public String getNghia() {
        return nghia;
    }

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public String getIdORG() {
        return idORG;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getUpdateDate() {
        return updateDate;
    }
}
