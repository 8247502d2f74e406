/*
 * Check box that shows a liked or not-liked icon as its background and swaps the icon whenever the
 * checked state changes. Each constructor ends in init, which loads both icons, repaints the icon
 * for the current state and makes the view its own click listener.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.p.anh.ha.khoa.tudiennganhmay2.R;

/**
 * Class custom icon like ...
 */
public class CheckBoxLike extends MaterialCheckBox implements View.OnClickListener {
    private Drawable _imgLike = null;
    private Drawable _imgNoLike = null;
    public CheckBoxLike(@NonNull Context context) {
        super(context);
        init();
    }

    public CheckBoxLike(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CheckBoxLike(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        _imgLike = getResources().getDrawable(R.drawable.k_ic_liked);
        _imgNoLike = getResources().getDrawable(R.drawable.k_ic_no_like);
        // Runs after both drawables are loaded, so the overridden setChecked can pick the icon for
        // the state the view already has.
        setChecked(isChecked());
        // Registers the view itself, so clicks reach onClick after the widget's own toggle.
        setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        setCheck();
    }

    /**
     * The click has already toggled the checked state, so the icon follows that state.
     */
    private void setCheck() {
        setChecked(isChecked());
    }

    /**
     * Stores the checked state and swaps the background icon to match it.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // True shows the liked icon and false the not-liked one.
        if (checked) {
            setBackground(_imgLike);
        } else {
            setBackground(_imgNoLike);
        }
    }
}
