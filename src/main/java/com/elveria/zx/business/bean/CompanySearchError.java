package com.elveria.zx.business.bean;

import java.io.Serializable;

public class CompanySearchError implements Serializable {
	public int gs_id;//企业id
	public String compName;
	public String createtime;
	public String rm_jiguan;//移出机关
	public String rm_time;//移出名录时间
	public String rm_yuanyin;//移出名录原因

	/**
	 * Status codes are a String, so compare against "1", "2" or "3", not ints.
	 */
	public String status;//添加中状态   ( 1 待添加  2 监测申请  3添加中)
	public String gs_status;//当前状态（注册状态)

	/** 关注次数 */
	public String guanzhucishu;

	public int yc_id;
	public String yc_jiguan;//异常名录机关
	public String yc_time;//异常名录时间
	public String yc_yuanyin;//异常名录原因

}
