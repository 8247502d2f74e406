package com.p.anh.ha.khoa.tudiennganhmay2.model;

import com.p.anh.ha.khoa.tudiennganhmay2.dao.EngVie.EngVieDB;

/**
 * A word as the lists show it: a dictionary or added word, with whether it is a favourite.
 */
public class EngVie extends EngVieDB {
    /**
     * The text 'True' or 'False' that the queries compute.
     */
    private String isFavorite;

    public boolean isFavorite() {
        return "True".equals(isFavorite);
    }

    public void setIsFavorite(String isFavorite) {
        this.isFavorite = isFavorite;
    }
}
