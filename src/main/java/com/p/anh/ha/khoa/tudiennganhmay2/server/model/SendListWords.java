/*
 * A plain mutable holder that pairs a list of WordAddedDB records with a list of WordRequestDB
 * records through unchecked getters and setters.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.server.model;

import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordAdded.WordAddedDB;
import com.p.anh.ha.khoa.tudiennganhmay2.dao.WordRequest.WordRequestDB;

import java.util.List;

public class SendListWords {
    /**
     * Both lists stay null until set. Each setter keeps the caller's list reference, so later
     * changes to that list show through the getter.
     */
    private List<WordAddedDB> wordAddeds;
    private List<WordRequestDB> wordRequests;

    public List<WordRequestDB> getWordRequests() {
        return wordRequests;
    }

    public void setWordRequests(List<WordRequestDB> wordRequests) {
        this.wordRequests = wordRequests;
    }

    public List<WordAddedDB> getWordAddeds() {
        return wordAddeds;
    }

    public void setWordAddeds(List<WordAddedDB> wordAddeds) {
        this.wordAddeds = wordAddeds;
    }
}
