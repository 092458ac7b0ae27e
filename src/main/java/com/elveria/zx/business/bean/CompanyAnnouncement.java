/*
 * A serializable court-session record that mixes Integer ids, text fields and an int datastatus,
 * which starts at 0 when the field is left unset.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class CompanyAnnouncement implements Serializable {

	public Integer ktgg_id;
	/** 法原名称 */
	public String fayuanname;
	/** 法律地位 */
	public String status;
	/** 案由 */
	public String title;
	/** 开庭开始时间 */
	public String courttime;
	/**
	 * content stays null until set, as do every other String field here.
	 */
	public String content;
	/** 注册时间 */
	public String createtime;
	public String gs_name;
	public Integer gs_id;
	public int datastatus;//0: 被告   1:原告   2:其他

	/** 注册地址所在省份 */
	public String province;
	public String dengjizhuangtai;
	/** 关注次数 */
	public String guanzhucishu;
}
