package com.elveria.zx.business.bean;

import java.io.Serializable;

/**
 * Serializable, so added fields must be serializable too. sortTime is a boxed Long that may be
 * null, so unboxing it can throw.
 */
public class CompanyShixbzxr implements Serializable {
    /**
     * The status, anjianzhuangtai and type codes below are Strings, so compare them as text, e.g.
     * "5", not 5.
     */
    public int sxbzxr_id;
    public int gs_id;
    /** 案件状态： 0：失信， 1：执行完毕 */
    public String status;

    /** 成文日期 */
    public String lianshijian;

    /** 省 */
    public String province;

    /** 被执行人名称 */
    public String name;

    /** 名称 */
    public String title;

    /** 案号 */
    public String anhao;
    /** 法院 */
    public String zhixingfayuan;
    /** 执行标底 */
    public String zhixingbiaodi;
    /** 案件状态：0-3  失信：0:未履行    1：部分失信    执行完毕：2：失信被执行人已履行     3：终结执行*/
    public String anjianzhuangtai;
    /** 事件类型：  失信：5，     执行完毕：6， 全部：7*/
    public String type;
    /** 关注次数 */
    public String guanzhucishu;

    /** 名称（身份证号，营业执照号） */
    public String cardno;

    /** 事件ID（相当于详情ID） */
    public String entryId;

    /** 失信：事件发布时间 */
    public String fabushijian;

    /** 金额 */
    public double execMoney;

    /** 具体情形 */
    public String jutiqingxing;

    /** 失信主题 */
    public String body;

    /** 失信：制度文书 */
    public String wenhao;

    /** 执行，失信，全部 中的排序时间 */
    public Long sortTime;

    /** 省 */
    public String pname;

    /** 执行完毕： 身份证号 */
    public String idcardNo;

    /** 执行完毕： 执行法院 */
    public String court;

    /** 执行完毕：案号 */
    public String caseNo;

    /** 执行完毕： 全部数据的sortTime */
    public String sortTimeString;

    /** 执行完毕：数据类型【1：执行，0：失信被执行人】 */
    public String dataType;

    /** 执行完毕： 终止原因（状态） == anjianzhuangtai  */
    public String caseState;

    public String zxggId;

    /** 执行经过：依据单位 */
    public String yijudanwei;

    /** 执行经过：履行情况 */
	public String lvxingqingkuang;

    /** 执行经过：义务 */
	public String yiwu;
}
