/*
 * Rewrites every Dt:, Tt: and Đt: marker in a meaning string as (n), (adj) and (v).
 */
package com.p.anh.ha.khoa.tudiennganhmay2.common;

public class ConvertString {
    public String convertNghia (String nghia) {
        nghia = nghia.replace("Dt:", "(n)");
        nghia = nghia.replace("Tt:", "(adj)");
        nghia = nghia.replace("Đt:", "(v)");
        return nghia;
    }
}
