/*
 * One penalty row with an int id and three text fields.
 */
package com.elveria.zx.business.bean;

public class CompanyChufa {
	public int id;
	public String fileNo;// 决定文号
	public String type;// 处罚类型
	public String authority;// 做出决定机关
}
