/*
 * A contact profile with head, names, gs_name, zhiwu and address, plus tel, email and qq, each
 * paired with a matching *_gongbu string field.
 */
package com.elveria.zx.business.bean;

public class SupplyPersonInfo {
    public String head;
    public String name;
    public String nickname;
    public String gs_name;
    public String zhiwu;
    public String zhucedizhi;
    public String tel;
    public String email;
    public String qq;
    public String tel_gongbu;
    public String email_gongbu;
    public String qq_gongbu;
}
