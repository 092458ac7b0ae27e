/*
 * Gathers account calls: login and logout, password change and reset, SMS code send and verify,
 * phone and email binding, profile edits, token refresh and account deletion. Each takes its
 * request fields in a String-to-String map and reports through a JsonCallback, and every method
 * except loadUserInfo answers with a raw HashMap.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface UserProfileService {

    /**
     * Login's answer is an untyped HashMap, so callers read its fields by key.
     */
    void login(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void logout(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void changePassword(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void resetPassword(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void sendSmsCode(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void verifyCode(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateProfile(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void uploadAvatar(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    /**
     * Binding calls come in bind and unbind pairs for phone and email, all with the same raw
     * HashMap result.
     */
    void bindPhone(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void unbindPhone(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void bindEmail(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void unbindEmail(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateNickname(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateAddress(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    /**
     * This is the only typed result here, and it matches UserInfoService.loadUserInfo exactly, so
     * one implementation satisfies both interfaces.
     */
    void loadUserInfo(HashMap<String, String> map, JsonCallback<BaseEntryBean<UserInfo>> jsonCallback);

    void checkAccount(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void refreshToken(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void deleteAccount(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
