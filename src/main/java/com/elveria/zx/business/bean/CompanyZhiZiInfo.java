package com.elveria.zx.business.bean;

public class CompanyZhiZiInfo {

	public String zhengshuleixing;//证书类型
	
	public String zhizaoshang;// 制造商
	public Integer gs_id;
	public String shenqingren;//申请人
	public String shengchanshang;//生产商
	public String chanpinmingcheng;//产品名称
	public String biaozhun;//执行标准
	public String guige;//规格
	public String zhengshuname;// 证书名称

	public String fazhengtime;//    发证日期
	public String jiezhitime;//  截止日期
	public String zhengshustatus;// 证书状态
	public String zhengshubianhao;//证书编号
	public String beizhu;//备注

	/**
	 * Starts at "0" rather than null, so string comparisons on it never meet a null.
	 */
	public String IsShow="0";//查看更多的标志，是否展开查看更多
}
