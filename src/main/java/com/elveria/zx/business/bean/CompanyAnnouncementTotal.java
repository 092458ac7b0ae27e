/*
 * Pairs one paged CompanyAnnouncement list with two int totals, total0 and total1.
 */
package com.elveria.zx.business.bean;

import com.elveria.zx.business.bean.base.BaseListBean;

public class CompanyAnnouncementTotal {
	public BaseListBean<CompanyAnnouncement> page;
	public int total0;
	public int total1;
}
