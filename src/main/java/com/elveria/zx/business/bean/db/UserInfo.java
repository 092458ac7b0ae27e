/*
 * A user profile record that LitePal can persist through DataSupport and Gson can read or write
 * through its @Expose fields. Contact and identity fields sit beside three lists of the sibling
 * record types eduExps, profLabels and workExps. The three constructors differ in how many fields
 * they set, and toString renders every field, lists included, for logging.
 */
package com.elveria.zx.business.bean.db;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.DataSupport;

public class UserInfo extends DataSupport {
    /**
     * When Gson is built with excludeFieldsWithoutExposeAnnotation, only fields marked like this
     * one are read or written; without that setting the annotation has no effect.
     */
    @Expose
    public String avatar; //头像(string, optional):头像 ,

    /**
     * Starts as an empty list, so a default-constructed record can be iterated without a null
     * check; both full constructors replace it with whatever list they receive, null included.
     */
    @Expose
    public List<eduExps> eduExps=new ArrayList<>(); //教育经历(Array[eduExps], optional):教育经历 ,

    @Expose
    public String email; //邮箱(string, optional):常用邮箱 ,

    @Expose
    public Integer gender; //性别(integer, optional):性别 ,

    @Expose
    public String industry; //行业(string, optional),

    @Expose
    public String industryCode; //行业码(string, optional):可为null ,

    /**
     * Primitive, so unlike gender or userId it cannot be null: an absent value reads as 0.0.
     */
    @Expose
    public double money; //收费 ,

    @Expose
    public String nickname; //昵称(string, optional):昵称 ,

    @Expose
    public List<profLabels> profLabels=new ArrayList<>(); //职业标签(Array[profLabels], optional):职业标签 ,

    @Expose
    public String qq; //QQ(string, optional):常用qq ,

    @Expose
    public String name; //用户名(string, optional):用户名 ,

    @Expose
    public String telephone; //手机(string, optional):常用电话 ,

    @Expose
    public String email_gongbu; //c公布邮箱(string, optional):公布邮箱 ,

    @Expose
    public String qq_gongbu; //c公布qq(string, optional):公布qq ,

    @Expose
    public String tel_gongbu; //c公布电话(string, optional):公布电话 ,

    /**
     * Set only by the nineteen-argument constructor; the seventeen-argument one leaves it and
     * zhiwu null.
     */
    @Expose
    public String  other_phone;

    @Expose
    public String zhiwu;

    @Expose
    public Integer userId; //用户ID(integer, optional):用户ID ,

    @Expose
    public List<workExps> workExps=new ArrayList<>(); //工作经历(Array[workExps], optional):工作经历

    /**
     * Leaves the three lists empty, money at 0.0 and every other field null.
     */
    public UserInfo(){

    }
    /**
     * Sets every field except other_phone and zhiwu, which stay null. The lists are stored by
     * reference, so the caller's later changes to them show up here.
     */
    public UserInfo(String avatar, List<eduExps> eduExps, String email, Integer gender, String industry,
                    String industryCode, double money, String nickname, List<profLabels> profLabels, String qq,
                    String name, String telephone,String email_gongbu,String qq_gongbu,String tel_gongbu,Integer userId,List<workExps>workExps)
    {
        this.avatar = avatar;
        this.eduExps = eduExps;
        this.email = email;
        this.gender = gender;
        this.industry = industry;
        this.industryCode = industryCode;
        this.money = money;
        this.nickname = nickname;
        this.profLabels = profLabels;
        this.qq = qq;
        this.name = name;
        this.telephone = telephone;
        this.email_gongbu = email_gongbu;
        this.qq_gongbu = qq_gongbu;
        this.tel_gongbu = tel_gongbu;
        this.userId=userId;
        this.workExps = workExps;

    }
    /**
     * Takes all nineteen fields in declaration order, so the two extra Strings sit between
     * tel_gongbu and userId. A call written for the shorter constructor therefore cannot simply be
     * extended with arguments at its end.
     */
    public UserInfo
            (String avatar, List<eduExps> eduExps, String email, Integer gender, String industry,
             String industryCode, double money, String nickname, List<profLabels> profLabels, String qq,
             String name, String telephone,String email_gongbu,String qq_gongbu,String tel_gongbu,
             String other_phone,String zhiwu,Integer userId,List<workExps>workExps)
    {
        this.avatar = avatar;
        this.eduExps = eduExps;
        this.email = email;
        this.gender = gender;
        this.industry = industry;
        this.industryCode = industryCode;
        this.money = money;
        this.nickname = nickname;
        this.profLabels = profLabels;
        this.qq = qq;
        this.name = name;
        this.telephone = telephone;
        this.email_gongbu = email_gongbu;
        this.qq_gongbu = qq_gongbu;
        this.tel_gongbu = tel_gongbu;
        this.other_phone = other_phone;
        this.zhiwu = zhiwu;
        this.userId=userId;
        this.workExps = workExps;

    }


    /**
     * Wraps String values in single quotes and prints null fields as null. The lists print through
     * each element's own toString, so nested records appear inline.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "avatar='" + avatar + '\'' +
                ", eduExps=" + eduExps +
                ", email='" + email + '\'' +
                ", gender=" + gender +
                ", industry='" + industry + '\'' +
                ", industryCode='" + industryCode + '\'' +
                ", money=" + money +
                ", nickname='" + nickname + '\'' +
                ", profLabels=" + profLabels +
                ", qq='" + qq + '\'' +
                ", name='" + name + '\'' +
                ", telephone='" + telephone + '\'' +
                ", email_gongbu='" + email_gongbu + '\'' +
                ", qq_gongbu='" + qq_gongbu + '\'' +
                ", tel_gongbu='" + tel_gongbu + '\'' +
                ", other_phone='" + other_phone + '\'' +
                ", zhiwu='" + zhiwu + '\'' +
                ", userId=" + userId +
                ", workExps=" + workExps +
                '}';
    }
}
