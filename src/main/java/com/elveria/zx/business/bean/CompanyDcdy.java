/*
 * One registration row with an int id and three text fields.
 */
package com.elveria.zx.business.bean;

public class CompanyDcdy {
	public int id;
	public String no;// 登记编号
	public String date;// 登记日期
	public String authority;// 登记机关
}
