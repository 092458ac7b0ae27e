package com.elveria.zx.business.bean;

import java.io.Serializable;

/**
 * Implements Serializable. sb_id and gs_id are primitive ints that default to 0.
 */
public class CompanyTrademark implements Serializable {
	public int sb_id;
	/** 商标注册号 */
	public String sb_zhucehao;// 注册号
	/** 名称 */
	public String sb_name;
	public String sb_status;//当前状态
	/** 商标类型 */
	public String shangbiaoleixing;
	/** 商标申请时间 */
	public String sb_shenqingshijian;// 申请时间
	/** 注册地址 */
	public String zhucedizhi;// 注册地址
	public String shiyongshangpin;// 使用商品
	public String xiangsiqun;// 相似群
	public String yuanzhuceren;// 原注册人
	public String daili;// 代理
	public int gs_id;
	public String sb_pic;// 商标图
}
