/*
 * Adds two small helpers to the material bottom bar: a count of its menu items and a shorter name
 * for setting the icon tint.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The main screen's bottom bar.
 */
public class BottomNavigationCustom extends BottomNavigationView {
    public BottomNavigationCustom(Context context) {
        super(context);
    }

    public BottomNavigationCustom(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Counts every item in the menu, hidden ones included.
     */
    public int getItemCount() {
        return getMenu().size();
    }

    public void setIconTintList(ColorStateList tint) {
        setItemIconTintList(tint);
    }
}
