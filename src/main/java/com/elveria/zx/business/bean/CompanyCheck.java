/*
 * A check record whose authority, checkDate and result start as "", while the gs_ and cc_ fields
 * start as null.
 */
package com.elveria.zx.business.bean;

public class CompanyCheck {
	
	public String authority = "";
	public String checkDate = "";
	public String result = "";
	public String gs_id;
	public String gs_name;
	public String cc_time;               //检查时间
	public String cc_jiguan;             //检查机关
	public String cc_jieguo;             //检查结果
	public String dengjizhuantai;        //登记状态
}
