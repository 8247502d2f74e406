/*
 * Shared constants: the endpoint that the fragments pass to LBTraceLogSer.insert, an empty string,
 * and two fixed message texts.
 */
package com.p.anh.ha.khoa.tudiennganhmay2.define;

public class AppDefine {

	public static final String URL_TRACE_LOG = "https://trace.example/tracelog/v1/controller/api/req/insert.php";
	public static final String STRING_EMPTY = "";
	public static final String NO_RESULTS = "Không có kết quả chính xác!";
	public static final String INPUT_EMPTY = "Hãy nhập từ để bắt đầu tìm kiếm.";
}
