package com.elveria.zx.business.bean;

import java.io.Serializable;

public class CopyRightInfo implements Serializable {

	/**
	 * status and type hold digit codes as Strings, so compare "1", not 1.
	 */
	public int zzq_id;
	public String name;
	public int gs_id;
	public String gs_name;
	/** 完成日期 */
	public String wanchengriqi;
	/** 1:有效 0:无效 */
	public String status;
	/** 简称 */
	public String jiancheng;
	/** 登记日期 */
	public String dengjiriqi;
	/** 发布日期 */
	public String faburiqi;
	/** 0：软件著作 1：文字著作 2：电影著作 */
	public String type;
	/** 著作权人 */
	public String zhuquanren;
	/** 登记号 */
	public String dengjihao;
	/** 软件类别 */
	public String leibie;
	/** 版本号 */
	public String banbenhao;
	
}
