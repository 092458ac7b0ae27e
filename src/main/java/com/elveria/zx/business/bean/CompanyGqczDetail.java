package com.elveria.zx.business.bean;

/**
 * Primitive ids default to 0. All amounts and dates are Strings and stay null until set.
 */
public class CompanyGqczDetail {
	public int id;
	public int companyId;
	public String no;// 登记编号
	public String person;// 出质人
	public String cardNum;// 出质股权数额
	public String pledgee;// 质权人
	public String pledgeeCardNum;// 质权数额
	public String date;// 质权登记日期
	public String status;// 状态
	public String approvalDate;// 日期
	public String department;// 登记机关
	public String icpDate;// 公示日期
	public String type;// 变化类型
	public String endDate;// 截止时间
	public String number;// 数额
}
