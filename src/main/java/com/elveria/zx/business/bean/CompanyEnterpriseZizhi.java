/*
 * Links a certificate id and a url to a company id, all three as text.
 */
package com.elveria.zx.business.bean;

public class CompanyEnterpriseZizhi {
	public String zzzs_id; // 证书ID
	public String url; // 地址
	public String compId;// 企户id
}
