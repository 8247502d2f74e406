package com.p.anh.ha.khoa.tudiennganhmay2.controller;

import android.content.Context;

import com.p.anh.ha.khoa.tudiennganhmay2.database.DBEngVie;
import com.p.anh.ha.khoa.tudiennganhmay2.model.EngVie;
import com.p.anh.ha.khoa.tudiennganhmay2.model.Suggess;

import java.util.List;

/**
 * Thin wrapper over DBEngVie. Every method opens a new DBEngVie with the stored context, and no
 * database object is kept between calls.
 */
public class GetDataEngVieController {
    private Context context = null;

    /**
     * Constructor
     * @param context
     */
    public GetDataEngVieController(Context context) {
        // The context is held for this controller's lifetime and passed to each DBEngVie it
        // creates.
        this.context = context;
    }

    /**
     * Click translate data
     * @param text
     * @return object EngVie ....
     */
    public EngVie transAbsolute(String text) {
        return new DBEngVie(context).trans(text);
    }

    /**
     * Get all data to list
     * @return List suggess
     */
    public List<Suggess> getSuggessEng() {
        return new DBEngVie(context).getSuggess();
    }

    /**
     * Get data list with keyword
     * @param key
     * @return List EngVie ...
     */
    public List<EngVie> getRelate(String key) {
        return new DBEngVie(context).getRelate(key);
    }
    /**
     * Get data result translate to screen
     * @return List EngVie ...
     */

    public List<EngVie> getAllLimit() {
        return new DBEngVie(context).getAllLimit();
    }
}
