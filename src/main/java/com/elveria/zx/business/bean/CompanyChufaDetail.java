package com.elveria.zx.business.bean;

public class CompanyChufaDetail {
	/**
	 * id and companyId are primitive ints defaulting to 0. Every String, including money amounts,
	 * stays null until set.
	 */
	public int id;
	public int companyId;
	public String fileNo;// 决定文号
	public String sort;//  判决类型
	public String authority;// 做出决定机关
	public String issueDate;//  公示日期
	public String cfResult;//  处罚结果
	public String cfMoney;//  罚款总额
	public String anYou;//   案由
	public String anZhi;//   案值
	public String ajResult;// 案件状态
	public String type;
	public String crime;//  涉案罪名
	public String facts;//   基本案情
	public String detail;//  裁判结果
	public String date;// 裁判日期
	public String content;//查看详情
	public String executeType;//执行方式
	public String according;//依据
	public String executeSituation;//执行情况

}
