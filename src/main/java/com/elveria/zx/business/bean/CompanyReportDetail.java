/*
 * Full detail of one yearly report. Every String field starts as "" and every list starts as a new
 * empty ArrayList, so callers can read or add without checking for null unless a field is
 * reassigned to null.
 */
package com.elveria.zx.business.bean;

import java.util.ArrayList;
import java.util.List;

public class CompanyReportDetail {
	// 基本信息
	public String id = "";
	public String compId = "";
	public String year = "";
	/** 统一社会信用代码 */
	public String registerNo = ""; // 统一社会信用代码，也叫注册号
	/** 企业名称 */
	public String companyName = "";
	public String tel = "";
	public String postcode = "";// 邮政编号
	public String address = "";
	public String email = "";
	public String employeeStr = "";// 从业人数
	public String statusStr = "";
	public String website = "";
	public String isInvestStr = "";
	public String isShareholderChange = "";
	public String zichanTotal = "";
	public String quanyiTotal = "";
	public String incomeTotal = "";
	public String lirunTotal = "";
	public String zhuyingTotal = "";

	public String jinglirunTotal = "";
	public String nashuiTotal = "";
	public String fuzhaiTotal = "";

	/**
	 * Each instance builds its own ArrayLists, so two reports never share list contents unless one
	 * list is assigned into both.
	 */
	public List<ShareHolder> shareholderList = new ArrayList<ShareHolder>();
	public List<CompanyInvest> investCompList = new ArrayList<CompanyInvest>();
	public List<CompanyWebsite> websiteList = new ArrayList<CompanyWebsite>();
	public List<ChangeLog> guquanLogList = new ArrayList<ChangeLog>();
	public List<ChangeLog> changeLogList = new ArrayList<ChangeLog>();
	public List<CompanyDanbao> danbaoList = new ArrayList<CompanyDanbao>();
}
