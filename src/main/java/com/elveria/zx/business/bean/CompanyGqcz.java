/*
 * One pledge row with an int id and three text fields.
 */
package com.elveria.zx.business.bean;

public class CompanyGqcz {
	public int id;
	public String no;// 登记编号
	public String person;// 出质人
	public String CardNum;// 出质权股(投)权数额
}
