package com.elveria.zx.business.bean;

public class CompanyDemanSupply {
	public String title;// 标题
	/**
	 * The id is a String here, so compare it as text.
	 */
	public String id;// id
	public String content;// 内容
}
