package com.p.anh.ha.khoa.tudiennganhmay2.Ads;

/**
 * Look of a native ad template; the default builder keeps the template's own look.
 */
public class NativeTemplateStyle {

    public static class Builder {
        public NativeTemplateStyle build() {
            return new NativeTemplateStyle();
        }
    }
}
