package com.p.anh.ha.khoa.tudiennganhmay2.server.model;

/**
 * The service's answer: a code (0 on success) and its content.
 */
public class Response<T> {
    private int code;
    private T response;

    public int getCode() {
        return code;
    }

    public T getResponse() {
        return response;
    }
}
