/*
 * Holds an Integer cp_id, a name and a jianjie text, with an all-fields constructor and a toString
 * that quotes the two strings but not the id.
 */
package com.elveria.zx.business.bean;

public class products2 {
    /*
cp_id: 成果主键
name:成果名称
jianjie：成果简介
 */
    public Integer cp_id;
    public String name;
    public String jianjie;

    @Override
    public String toString() {
        return "products2{" +
                "cp_id=" + cp_id +
                ", name='" + name + '\'' +
                ", jianjie='" + jianjie + '\'' +
                '}';
    }

    /**
     * Stores the arguments unchecked. cp_id may be null because it is an Integer.
     */
    public products2(Integer cp_id, String name, String jianjie) {

        this.cp_id = cp_id;
        this.name = name;
        this.jianjie = jianjie;
    }

    public products2() {
    }
}
