/*
 * Holds a user's id, nickname, avatar address and mobile number.
 */
package com.elveria.zx.business.bean;

public class LoadUserInfo {

    public Integer userId;
    public String nickName;
    public String avatarUrl;
    public String mobile;



    /**
     * Prints userId unquoted and the three strings quoted.
     */
    @Override
    public String toString() {
        return "LoadUserInfo{" +
                "userId=" + userId +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", mobile='" + mobile + '\'' +
                '}';
    }

    /**
     * Stores the four values as given; the no-argument form leaves all of them null.
     */
    public LoadUserInfo(Integer userId, String nickName, String avatarUrl, String mobile) {
        this.userId = userId;
        this.nickName = nickName;
        this.avatarUrl = avatarUrl;
        this.mobile = mobile;
    }

    public LoadUserInfo() {
    }
}
