package com.elveria.zx.business.bean;

import java.io.Serializable;

/**
 * Implements Serializable, so any added field must be serializable too. zl_id and gs_id are
 * primitive ints defaulting to 0.
 */
public class CompanyPatent implements Serializable {

	/** 专利号 */
	public int zl_id;
	/** 公司名称 */
	public String gs_name;
	/** 公司编号 */
	public int gs_id;
	/** 发明人 */
	public String famingren;
	/** 申请人 */
	public String shenqingren;
	/** 申请时间 */
	public String shenqingtime;
	/** 专利名称 */
	public String famingname;
	/** 公布号 */
	public String gongbuhao;
	/** 代理机构 */
	public String dailijigou;
	/** 申请号 */
	public String zl_shenqinghao;
	/** 专利类型 */
	public String zl_leixing;
	/** 摘要 */
	public String zl_zhaiyao;
	/** 发布时间 */
	public String zl_fabutime;
	/** 代理人 */
	public String dailiren;
	/** 地址 */
	public String addr;
}
