/*
 * A friend-request entry stored through LitePal, keeping phone, name, reason, image url and a type
 * code, all as Strings.
 */
package com.elveria.zx.business.bean.db;

import org.litepal.crud.DataSupport;

public class AddFriendInfo extends DataSupport {
    // type 0:一户通同意消息，1:一户通添加消息，2:加通讯录好友添加消息,3:二维码

    //手机
    //名字
    //理由
    //图片
    //type
    public String phone;
    public String name;
    public String reason;
    public String url;
    public String type;

    /**
     * type is kept as a String, so the codes in the comment above are stored as digit text such as
     * "2".
     */
    public AddFriendInfo(String phone, String name, String reason, String url, String type) {
        this.phone = phone;
        this.name = name;
        this.reason = reason;
        this.url = url;
        this.type = type;
    }

    public AddFriendInfo() {
    }
}
