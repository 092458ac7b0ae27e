package com.elveria.zx.business.bean;

public class CompanyCopyright {
    public String zzq_id;
    public String name;
    public String gs_id;
    public String type;
    public String dengjihao;
    public String dengjiriqi;
    public String faburiqi;
}
