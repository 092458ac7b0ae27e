package com.elveria.zx.business.bean;

/* 工商异常详情 */
public class CompanyError {
	/**
	 * Primitive ints default to 0, and the in and out Strings start null.
	 */
	public int id;
	public int companyId;
	public String inReason;// 列入原因
	public String inAuthority;// 列入机关
	public String inDate;// 列入时间
	public String outReason;// 移除原因
	public String outAuthority;// 移除机关
	public String outDate;// 移除时间
}
