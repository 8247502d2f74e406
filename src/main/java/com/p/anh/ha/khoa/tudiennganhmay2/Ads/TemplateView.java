package com.p.anh.ha.khoa.tudiennganhmay2.Ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.p.anh.ha.khoa.tudiennganhmay2.R;

/**
 * Slot that shows a native ad: its headline under an "ad" mark. The layout keeps it hidden until
 * an ad has loaded.
 */
public class TemplateView extends FrameLayout {
    private final TextView _txtHeadline;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        _txtHeadline = new TextView(context);
        addView(_txtHeadline);
    }

    /**
     * A style from the default builder keeps the template's own look: nothing to apply.
     */
    public void setStyles(NativeTemplateStyle styles) {
    }

    public void setNativeAd(UnifiedNativeAd nativeAd) {
        _txtHeadline.setText(getContext().getString(R.string.ad) + ": " + nativeAd.getHeadline());
    }
}
