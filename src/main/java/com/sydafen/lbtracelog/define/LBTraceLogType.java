/*
 * String values for the type field of a trace log; LBTraceLogSer defaults to ERROR.
 */
package com.sydafen.lbtracelog.define;

public class LBTraceLogType {
    public static final String NORMAL = "NORMAL";
    public static final String ERROR = "ERROR";
}
