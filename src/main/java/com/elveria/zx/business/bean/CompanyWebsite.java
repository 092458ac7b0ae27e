/*
 * One website entry with type, name and address as text.
 */
package com.elveria.zx.business.bean;

public class CompanyWebsite {
	public String type;// 类型
	public String name;
	public String website;
}
