/*
 * Holds one investment-relationship entry; capital and subscription ratio stay as text, so any
 * arithmetic must parse them first.
 */
package com.elveria.zx.business.bean;

public class InvestRelationship {

    public String id;
    public String type;

    public String statusStr;
    public String name;
    public String lowPerson;
    public String registerNo;
    public String zczb; // 注册资本
    public String proportion; // 认缴比例
}
