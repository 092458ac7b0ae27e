/*
 * One selectable tag whose isChecked starts as false.
 */
package com.elveria.zx.business.bean;

public class CompanyJiucuoType {
	public String bq_name;
	public String val;
	public boolean isChecked;
}
