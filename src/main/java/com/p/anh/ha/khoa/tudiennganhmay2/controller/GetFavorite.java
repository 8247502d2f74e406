/*
 * Reads and stores favourite entries by opening a fresh DBFavorite on the saved context for each
 * call, so the class keeps no state apart from that context.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.controller;

import android.content.Context;

import com.p.anh.ha.khoa.tudiennganhmay2.database.DBFavorite;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;

import java.util.List;

public class GetFavorite {
    private Context context = null;
    public GetFavorite(Context context) {
        this.context = context;
    }

    public List<EngVie> getFavotite() {
        return new DBFavorite(context).getFavorite();
    }
    public void insertFavotite(Long id,Integer like) {
        new DBFavorite(context).insert(id, like);

    }
}
