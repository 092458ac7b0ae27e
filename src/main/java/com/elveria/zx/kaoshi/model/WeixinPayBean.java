package com.elveria.zx.kaoshi.model;

/**
 * The order signed by the server (AppWxSignServlet's obj), handed to the WeChat SDK's PayReq.
 */
public class WeixinPayBean {

	public String partnerid;
	public String prepayid;
	public String noncestr;
	/** Seconds; the server sends a number, Gson also reads a quoted one. */
	public long timestamp;
	public String sign;
}
