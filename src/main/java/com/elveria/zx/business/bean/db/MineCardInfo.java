/*
 * A card record stored through LitePal that also implements MultiItemEntity. getItemType returns
 * cardStyle, so a multi-type list chooses the row layout from that field. The three constructors
 * fill different subsets of fields: only one sets photoUrl, and only two set otherphone.
 */
package com.elveria.zx.business.bean.db;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import org.litepal.crud.DataSupport;

//名片信息
public class MineCardInfo extends DataSupport implements MultiItemEntity {
    // 1 是界面   2是无图界面

    public String company;//公司
    public String address;//地址
    public String phone;//电话
    public String realname;//名称
    public String zhiwu;//职务
    public String photoUrl;
    public int cardStyle;
    public String telephone;
    public String otherphone;

    /**
     * Leaves photoUrl null. Note that telephone comes before otherphone here, the reverse of the
     * photo constructor.
     */
    public MineCardInfo(String company, String address, String phone, String realname, String zhiwu, String telephone, String otherphone, int cardStyle) {
        this.company = company;
        this.address = address;
        this.phone = phone;
        this.realname = realname;
        this.zhiwu = zhiwu;
        this.telephone = telephone;
        this.otherphone = otherphone;
        this.cardStyle = cardStyle;

    }

    /**
     * The only constructor that sets photoUrl. Its argument order differs from the others:
     * cardStyle comes second, address comes before company, and otherphone comes before telephone.
     * All String arguments share one type, so a swap still compiles.
     */
    public MineCardInfo(String photoUrl, int cardStyle, String address, String company, String phone, String realname, String zhiwu, String otherphone, String telephone) {

        this.photoUrl = photoUrl;
        this.cardStyle = cardStyle;
        this.address = address;
        this.company = company;
        this.phone = phone;
        this.realname = realname;
        this.zhiwu = zhiwu;
        this.otherphone = otherphone;
        this.telephone = telephone;
    }

    public MineCardInfo() {
    }

    /**
     * Returns cardStyle unchanged, so a card built with the empty constructor reports type 0.
     */
    @Override
    public int getItemType() {
        return cardStyle;
    }

    /**
     * Leaves both photoUrl and otherphone null.
     */
    public MineCardInfo(String company, String address, String phone, String realname, String zhiwu,
                        int cardStyle, String telephone
    ) {
        this.company = company;
        this.address = address;
        this.phone = phone;
        this.realname = realname;
        this.zhiwu = zhiwu;
        this.cardStyle = cardStyle;
        this.telephone = telephone;
    }


}
