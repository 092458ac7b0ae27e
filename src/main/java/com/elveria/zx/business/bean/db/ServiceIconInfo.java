/*
 * An icon entry stored through LitePal with a name, an int image reference, an edit type, a search
 * type and an addNum count, with getters and setters over the public fields. addNum is declared at
 * the end of the class as an Integer starting at 0, while its getter returns int.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

/*
* 	1= 供；需；加号
2=老板；经理；员工
3=消息；记账；制度2
4=发现  记账  会议
5=转发  记账  插件
* */
public class ServiceIconInfo extends DataSupport {
    public String name;
    public int imageicon;
    public int edittype;//0=不可编辑；1类型1；2类型2；3类型3
    public int searchtype;//类型多少就是几位数


    //1 不可编辑 0123----不动；可拖动 ；全部有加号
    //2 可编辑  0 1 2  前两位可拖、显示加号
    //3 可编辑 3 必须固定显示、有差号
    public ServiceIconInfo() {
    }

    /**
     * Pass a non-null addNum: getAddNum unboxes it to int, which throws NullPointerException on
     * null.
     */
    public ServiceIconInfo(String name, int imageicon, Integer addNum, int edittype, int searchtype) {
        this.name = name;
        this.imageicon = imageicon;
        this.edittype = edittype;
        this.addNum = addNum;
        this.searchtype = searchtype;

    }

    /**
     * addNum is appended as an Integer, so a null value prints as "null".
     */
    @Override
    public String toString() {
        return "ServiceIconInfo{" +
                "name='" + name + '\'' +
                ", imageicon=" + imageicon +
                ", edittype=" + edittype +
                ", addNum=" + addNum +
                ", searchtype=" + searchtype +
                '}';
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImageicon() {
        return imageicon;
    }

    public void setImageicon(int imageicon) {
        this.imageicon = imageicon;
    }

    public int getEdittype() {
        return edittype;
    }

    public void setEdittype(int edittype) {
        this.edittype = edittype;
    }

    /**
     * Unboxes addNum to int, so this needs addNum to be non-null.
     */
    public int getAddNum() {
        return addNum;
    }

    public void setAddNum(Integer addNum) {
        this.addNum = addNum;
    }

    public int getSearchtype() {
        return searchtype;
    }

    public void setSearchtype(int searchtype) {
        this.searchtype = searchtype;
    }

    /**
     * Declared last, but its initializer still runs before any constructor body, so the
     * constructor's addNum argument replaces this 0.
     */
    public Integer addNum = 0;


}
