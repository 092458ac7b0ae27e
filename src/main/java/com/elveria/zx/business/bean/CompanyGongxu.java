/*
 * One item with an int type flag whose two static fields name the values 0 and 1. Those static
 * fields are not final, so they are shared and can be changed by any class.
 */
package com.elveria.zx.business.bean;

public class CompanyGongxu {

    public int qygx_id;
    public String neirong;//   内容
    public String compId;

    public String xiangmumingcheng;//  项目名称
    public String xiangmuleixing;//   项目类型

    public int type;//类型区分服务（填写：xiangmumingcheng+评分） 无服务(填写：neirong)
    public static int CompanyGongxu_TYPE_0 = 0;
    public static int CompanyGongxu_TYPE_1 = 1;

}
