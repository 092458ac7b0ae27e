package com.elveria.zx.business.bean;

public class CompanyContact {
	
	public String name;//联系人
	public String qq;//QQ
	public String realName;//真实姓名
	/**
	 * id and memberId are Strings, not numbers, so compare them as text.
	 */
	public String id;
	public String email;//邮箱
	public String phone;//电话
	public String memberId;
}
