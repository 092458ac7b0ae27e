/*
 * One annual report entry: an int id and its year as text.
 */
package com.elveria.zx.business.bean;

public class CompanyReport {
	public int id;// 详情id
	public String year;
}
