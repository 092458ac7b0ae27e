package com.elveria.zx.business.bean;

/**
 * All fields are Strings and stay null until assigned.
 */
public class CompanyDomain {
	public String id;
	public String beianNo;// 备案号
	public String auditTime;// 审核时间
	public String domain;// 域名
	public String webName;// 网站名称
}
