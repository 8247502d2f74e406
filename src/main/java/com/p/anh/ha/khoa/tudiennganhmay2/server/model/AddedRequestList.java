package com.p.anh.ha.khoa.tudiennganhmay2.server.model;

/**
 * One row the service stored: its id and "ADD" for an added word or "REQ" for a request.
 */
public class AddedRequestList {
    private long id;
    private String ma;

    public long getId() {
        return id;
    }

    public String getMa() {
        return ma;
    }
}
