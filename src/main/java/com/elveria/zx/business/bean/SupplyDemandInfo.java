package com.elveria.zx.business.bean;

import java.io.Serializable;

public class SupplyDemandInfo implements Serializable{
//"id": 15,
//      "uid": 1,
//      "name": "供需名称",
//      "detail": "详细信息描述",
//      "type": "供需类型（0：需求，1：供应）",
//      "pro1": "省1",
//      "pro2": "省2",
//      "pro3": "省3",
//      "sort1": "分类1",
//      "sort2": "分类2",
//      "sort3": "分类3",
//      "createDate": "创建时间",
//      "area": "价格区间",
//      "price": "交易价格",
//      "unit": "单位",
//      "num": "最小交易量",
//      "tel": "手机号码",
//      "imageUrl1":"图片1",
//      "imageUrl2": "图片2",
//      "imageUrl3": "图片3",
//      "realname":"发布者姓名",
//      "gs_name":"公司名",
//      "gs_id":"公司ID",
//      "likeCount":"点赞数",
//      "viewCount":"浏览量",
//      "proName1": "省名称1",
//      "proName2": "省名称2",
//      "proName3": "省名称3",
//      "sortName1": "分类名称1",
//      "sortName2": "分类名称2",
//      "sortName3": "分类名称3",
//      "areaString": "区域名称"

    public int id;
    /**
     * There are up to three province and category slots. proNameN and sortNameN hold the names for
     * proN and sortN.
     */
    public int uid;
    public String name;
    public String detail;
    public String type;
    public String pro1;
    public String pro2;
    public String pro3;
    public String sort1;
    public String sort2;
    public String sort3;
    public String createDate;
    /**
     * area is an int here, while areaString holds the region name as text.
     */
    public int area;
    public String areaString;
    public String price;
    public String unit;
    public String num;
    public String tel;
    public String imageUrl1;
    public String imageUrl2;
    public String imageUrl3;
    public String realname;
    public String gs_name;
    public String proName1;
    public String proName2;
    public String proName3;
    /**
     * likeCount and viewCount are text, so parse them before any arithmetic.
     */
    public String likeCount;
    public String sortName1;
    public String sortName2;
    public String sortName3;
    public String viewCount;
    public int gs_id;
}
