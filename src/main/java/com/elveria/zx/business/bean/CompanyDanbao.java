package com.elveria.zx.business.bean;

/**
 * Every field starts as "", so none is null on a fresh instance.
 */
public class CompanyDanbao {
	public String baozhengTime = "";// 保证时间
	public String baozhengType = "";// 保证方式
	public String zhaiquanAmount = "";// 债券金额
	public String zhaiquanLimit = "";// 债券期限
	public String zhaiquanType = "";// 债券种类
	public String zhaiquanren = "";// 债权人
	public String zhaiwuren = "";// 债务人
}
