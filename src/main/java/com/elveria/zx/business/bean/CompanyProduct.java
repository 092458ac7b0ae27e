/*
 * One product row with id, name and summary as text.
 */
package com.elveria.zx.business.bean;

public class CompanyProduct {
	public String id;
	public String name;// 产品名称
	public String jianjie;// 简介
}
