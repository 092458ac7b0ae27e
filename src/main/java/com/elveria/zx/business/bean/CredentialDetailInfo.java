/*
 * One certificate record that can be serialized. It has two Integer ids, zzzs_id and gs_id, and
 * thirteen text fields, set through the full constructor or field by field after the empty one.
 * Dates such as fazhengtime and jiezhitime stay text, so this bean does no date parsing or checks.
 */
package com.elveria.zx.business.bean;

import java.io.Serializable;

public class CredentialDetailInfo implements Serializable {

    public Integer zzzs_id;
    public String shengchanshang;
    public String zhizaoshang;
    public String zhengshuname;
    public String zhengshubianhao; //证书编号

    public String biaozhun;
    public Integer gs_id;
    public String shenqingren;
    public String zhengshustatus; // 证书状态
    public String chanpinmingcheng; // 产品名称

    public String guige; //规格
    public String zhengshuleixing; //证书类型
    public String fazhengtime; //发证日期
    public String jiezhitime; //截止日期
    public String beizhu;


    /**
     * Wraps each String field in single quotes and prints zzzs_id and gs_id bare; a null field
     * prints as null.
     */
    @Override
    public String toString() {
        return "CredentialDetailInfo{" +
                "zzzs_id=" + zzzs_id +
                ", shengchanshang='" + shengchanshang + '\'' +
                ", zhizaoshang='" + zhizaoshang + '\'' +
                ", zhengshuname='" + zhengshuname + '\'' +
                ", zhengshubianhao='" + zhengshubianhao + '\'' +
                ", biaozhun='" + biaozhun + '\'' +
                ", gs_id=" + gs_id +
                ", shenqingren='" + shenqingren + '\'' +
                ", zhengshustatus='" + zhengshustatus + '\'' +
                ", chanpinmingcheng='" + chanpinmingcheng + '\'' +
                ", guige='" + guige + '\'' +
                ", zhengshuleixing='" + zhengshuleixing + '\'' +
                ", fazhengtime='" + fazhengtime + '\'' +
                ", jiezhitime='" + jiezhitime + '\'' +
                ", beizhu='" + beizhu + '\'' +
                '}';
    }

    /**
     * Takes fifteen arguments in field declaration order. Apart from gs_id at position seven,
     * every argument after zzzs_id is a String, so arguments put in the wrong place still compile.
     * Two such swaps to watch for are fazhengtime with jiezhitime and shengchanshang with
     * zhizaoshang, so match each argument by name.
     */
    public CredentialDetailInfo(Integer zzzs_id, String shengchanshang, String zhizaoshang, String zhengshuname, String zhengshubianhao, String biaozhun, Integer gs_id, String shenqingren, String zhengshustatus, String chanpinmingcheng, String guige, String zhengshuleixing, String fazhengtime, String jiezhitime, String beizhu) {
        this.zzzs_id = zzzs_id;
        this.shengchanshang = shengchanshang;
        this.zhizaoshang = zhizaoshang;
        this.zhengshuname = zhengshuname;
        this.zhengshubianhao = zhengshubianhao;
        this.biaozhun = biaozhun;
        this.gs_id = gs_id;
        this.shenqingren = shenqingren;
        this.zhengshustatus = zhengshustatus;
        this.chanpinmingcheng = chanpinmingcheng;
        this.guige = guige;
        this.zhengshuleixing = zhengshuleixing;
        this.fazhengtime = fazhengtime;
        this.jiezhitime = jiezhitime;
        this.beizhu = beizhu;
    }

    /**
     * Leaves all fields null; callers must null-check zzzs_id and gs_id before unboxing them to
     * int.
     */
    public CredentialDetailInfo() {

    }
}
