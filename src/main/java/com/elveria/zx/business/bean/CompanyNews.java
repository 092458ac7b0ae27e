/*
 * One news item with its fields held as text.
 */
package com.elveria.zx.business.bean;

public class CompanyNews {

	public String summary;
	public String id;
	public String createTime;
	public String newsTitle;
	public String newsUrl;

}
