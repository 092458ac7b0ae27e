/*
 * One list record whose isBlack starts at 2 on each new instance, while the other fields stay 0 or
 * null until set.
 */
package com.elveria.zx.business.bean;

public class CompanyHeiMingDan {
	/** 2:不在黑名单（白名单） */
	public int isBlack = 2;

	public int gs_id;

	public String type;
	public String status;
	/** 进入时间 */
	public String createtime;
	public String title;
	public String ob_id;
}
