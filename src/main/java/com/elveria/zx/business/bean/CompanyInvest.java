/*
 * One invested company, given by name and registration number.
 */
package com.elveria.zx.business.bean;

public class CompanyInvest {
	public String companyName;
	public String registerNo;
}
