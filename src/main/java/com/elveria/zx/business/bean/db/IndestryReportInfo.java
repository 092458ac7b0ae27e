/*
 * A serializable report entry stored through LitePal, with its label, dates, size, download path
 * and a download-state string.
 */
package com.elveria.zx.business.bean.db;

import java.io.Serializable;

import org.litepal.crud.DataSupport;

public class IndestryReportInfo extends DataSupport implements Serializable {
    public int bgbq_id;
    public String bq_name;
    public String fabushijian;//发布时间
    public String logo;
    public String title;
    public String createtime;//更新日期
    public String size;//文件大小
    public int hybg_id;
    public String download;//下载路径
    /**
     * Starts as "0". The state is a String code, so compare it with equals, not ==.
     */
    public String isDownload = "0";//0未下载；1下载完成；2下载中（有几种状态 未下载0；1下载完成；2下载中；3第一次下载，待解压；4完整版；5免费版；）

}
