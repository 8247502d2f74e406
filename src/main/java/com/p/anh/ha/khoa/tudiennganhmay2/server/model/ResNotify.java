package com.p.anh.ha.khoa.tudiennganhmay2.server.model;

/**
 * The service's answer to a single post: a code, 0 on success.
 */
public class ResNotify {
    private int code;

    public int getCode() {
        return code;
    }
}
