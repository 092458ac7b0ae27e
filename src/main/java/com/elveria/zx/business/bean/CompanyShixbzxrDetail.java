/*
 * One court execution detail with int ids sxbzxr_id and gs_id and text fields; type is a String,
 * so its values must be compared as strings.
 */
package com.elveria.zx.business.bean;

public class CompanyShixbzxrDetail {

	public int sxbzxr_id;
	public int gs_id;
	public String type;//5为失信被执行人，6为执行完毕，7为全部
	public String status;//状态    ---> 对应企户里的案件状态
	public String lianshijian;
	public String cardno;
	public String zhixingfayuan;//执行法院
	public String anhao;//案号
	public String zhixingbiaodi;//执行标的
	public String anjianzhuangtai;// 案件状态
	public String name;
	public String guanzhucishu;
}
