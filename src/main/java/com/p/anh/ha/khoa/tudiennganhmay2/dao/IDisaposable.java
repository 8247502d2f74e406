package com.p.anh.ha.khoa.tudiennganhmay2.dao;

/**
 * Receives each result of a database stream on the main thread.
 */
public interface IDisaposable {
    <T> void onSuccess(T data);
}
