/*
 * Integer codes for translation direction, record change kind and server posting state; the groups
 * reuse 0 and 1, so compare codes only within one group.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.define;

public class Mode {
	public static final int ENG_VIE = 0; // English -> vietnamese
	public static final int VIE_ENG = 1; // vietnamese -> English

	public static final int NEW = 0;
	public static final int UPDATE = 1;
	public static final int DELETE = 2;

	public static final	int POSTED_SERVER = 1;
	public static final	int NOT_POSTED_SERVER = 0;
}
