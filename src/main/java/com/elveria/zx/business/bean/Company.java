/*
 * A serializable company summary that joins text details with many int counters. Every String
 * field starts as "", not null, and every int counter starts at 0, so a partly filled instance is
 * still safe to display.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class Company implements Serializable {
	public int compId;
	public String name = "";
	public String logoUrl = "";
	public String type = "";
	public String statusStr = "";
	public String lawPerson = "";
	public int kaitingCount;
	public int shixinCount;
	public int checkCount;
	public int demandCount;
	public int zhuanliCount;
	public int domainCount;
	public int contactCount;
	public int shangbiaoCount;
	public int detailCount;
	public int panjueCount;
	public int qyzzCount;
	public int dcdyCount;
	public int productCount;
	public int changeCount;
	public int cwxyCount;
	public int jyycCount;
	public int zzqCount;
	public int isClaim;
	public int investCount;
	public int favorCount;
	public int shareholderCount;
	public int cwsjCount;
	public int newsCount;
	public int gqczCount;
	/**
	 * isFavor and isClaim are plain int flags that start at 0, like the counters.
	 */
	public int isFavor;
	public int commentCount;
	public int chufaCount;
	public int viewCount;//查看人数:公司被查看次数
	public String regTime = ""; // 注册时间
	public String isMonitored = "";// 监控状态
	public String updateTime = "";
	public String tel = "";
	public String email = "";
	public String website = "";
	public String address = "";
	public String reportStr = "";
	/**
	 * zczbStr is a double, not text, despite its name, and it starts at 0.0.
	 */
	public double zczbStr;// 注册资本
}
