/*
 * A serializable inspection record with two int ids and text fields; status is text, so comparing
 * it means comparing strings, not numbers.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class CompanySearchZhiJian implements Serializable {

	public int gs_id;
	public int zj_id;
	public String gs_name;
	public String createtime;
	public String status;//（2,3,4.添加中状态     5.代表已成功添加公司详情)
	public String bz;
	public String type;
	public String cydw;
	public String cydz;
	public String jyjg;
	public String guanzhucishu;
	
	public String xhgg;
	public String jply;
	public String cpmc;
	public String bcscqymc;
	public String zxbzyq;
	public String bhgxm;
	public String scrq_ph;
	
}
