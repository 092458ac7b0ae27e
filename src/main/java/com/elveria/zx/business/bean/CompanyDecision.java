/*
 * A court document row with two int ids and ten text fields; guanzhucishu is kept as text, not as
 * a number.
 */
package com.elveria.zx.business.bean;

public class CompanyDecision {
	
	public int gs_id;
	public int pjs_id;
	public String guanzhucishu;
	public String html;
	public String type;
	public String wenshubianhao;
	public String wenshuming;
	public String zhixingfayuan;
	public String shenpanzhang;
	public String shujiyuan;
	public String city;
	public String time;
	
}
