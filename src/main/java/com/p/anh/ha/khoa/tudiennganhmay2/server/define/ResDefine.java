/*
 * Holds one shared integer constant, SUCCESS, whose value is zero.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.server.define;

public class ResDefine {
    public static final int SUCCESS = 0;
}
