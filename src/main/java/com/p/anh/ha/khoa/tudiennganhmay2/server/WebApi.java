/*
 * Holds the server base address and relative endpoint paths as shared string constants.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.server;

public class WebApi {
    /**
     * ROOT ends with a slash and each path lacks a leading one, so concatenating ROOT with a path
     * yields exactly one separator.
     */
    public static final String ROOT = "https://dictionary-server.example/gdic/";

    public static final String INSERT_WORD_ADDED = "v1/controller/api/req/insert_word_request.php";
    public static final String GET_DATABASE_UPDATE = "v1/controller/api/get/get_database_update.php";
    public static final String INSERT_LIST_WORDS = "v1/controller/api/req/insert_list_words.php";
}
