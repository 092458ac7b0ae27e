/*
 * Holds one record keyed by two Integer ids, gs_id and swxy_id, plus four text fields, set through
 * the full constructor or directly.
 */
package com.elveria.zx.business.bean;

public class CompContact {
    
    public String shibiehao;
    public String nashuiren;
    public Integer gs_id;
    public String pingjianiandu;
    public Integer swxy_id;
    public String nashuidengji;
    
    /**
     * Quotes the four String fields and prints the two Integer ids bare, so a null id prints as
     * null.
     */
    @Override
    public String toString() {
        return "CompContact{" +
                "shibiehao='" + shibiehao + '\'' +
                ", nashuiren='" + nashuiren + '\'' +
                ", gs_id=" +    gs_id+
                ", pingjianiandu='" + pingjianiandu + '\'' +
                ", swxy_id=" +    swxy_id +
                ", nashuidengji='" + nashuidengji + '\'' +
                '}';
    }

    /**
     * Arguments run String, String, Integer, String, Integer, String in field order, so the two
     * Integer ids must not be swapped.
     */
    public CompContact(String shibiehao, String nashuiren, Integer gs_id, String pingjianiandu, Integer swxy_id, String nashuidengji) {
        this.shibiehao = shibiehao;
        this.nashuiren = nashuiren;
        this.gs_id = gs_id;
        this.pingjianiandu = pingjianiandu;
        this.swxy_id = swxy_id;
        this.nashuidengji = nashuidengji;
    }

    public CompContact() {
    }
}
