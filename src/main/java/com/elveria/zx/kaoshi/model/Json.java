package com.elveria.zx.kaoshi.model;

/**
 * The web shell's answer: {"success":..,"msg":..,"obj":..}, read with Gson.
 */
public class Json {

	private boolean success;
	private String msg;
	/** A Map for one object, a List of Maps for a list, or a String or Double for a plain value. */
	private Object obj;

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public Object getObj() {
		return obj;
	}
}
