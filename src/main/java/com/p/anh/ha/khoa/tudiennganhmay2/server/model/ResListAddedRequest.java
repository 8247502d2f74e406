package com.p.anh.ha.khoa.tudiennganhmay2.server.model;

import java.util.List;

/**
 * The service's answer to a list of added and requested words: the rows it stored.
 */
public class ResListAddedRequest {
    private int code;
    private List<AddedRequestList> addedRequestLists;

    public int getCode() {
        return code;
    }

    public List<AddedRequestList> getAddedRequestLists() {
        return addedRequestLists;
    }
}
