package com.elveria.zx.business.bean;

public class CompanyDcdyDetail {
	public int id;
	public int companyId;
	public String no;// 登记编号
	public String detail;// 详情
	public String date;// 登记日期
	public String status;// 登记状态
	public String authority;// 登记机关
	/**
	 * The secured amount is kept as a String, not a number.
	 */
	public String number;// 被担保债权数额
}
