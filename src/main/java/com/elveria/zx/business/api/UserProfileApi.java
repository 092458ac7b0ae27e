/*
 * Sends the user's profile requests. Every method but verifyCode posts the caller's body unchanged
 * to a fixed path under user/; verifyCode posts to web/sendEmailCode. Replies are read as plain
 * maps, except in loadUserInfo, which reads a UserInfo. The path string in each method, not the
 * method name, selects the server action, so check the path before calling. No state is kept
 * between calls.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.UserProfileService;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class UserProfileApi implements UserProfileService {

    /**
     * Posts to user/updateZhiwu.
     */
    @Override
    public void login(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateZhiwu"), body, callback);
    }

    /**
     * Posts to user/updateAvatar.
     */
    @Override
    public void logout(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateAvatar"), body, callback);
    }

    /**
     * Posts to user/updateNickname.
     */
    @Override
    public void changePassword(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateNickname"), body, callback);
    }

    /**
     * Posts to user/updateRealname.
     */
    @Override
    public void resetPassword(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateRealname"), body, callback);
    }

    /**
     * Posts to user/updateGender.
     */
    @Override
    public void sendSmsCode(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateGender"), body, callback);
    }

    /**
     * Posts to web/sendEmailCode, the only path here outside user/.
     */
    @Override
    public void verifyCode(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("web/sendEmailCode"), body, callback);
    }

    /**
     * Posts to user/bindEmail.
     */
    @Override
    public void updateProfile(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/bindEmail"), body, callback);
    }

    /**
     * Posts to user/updateQQ.
     */
    @Override
    public void uploadAvatar(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateQQ"), body, callback);
    }

    /**
     * Posts to user/updateIndustry.
     */
    @Override
    public void bindPhone(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateIndustry"), body, callback);
    }

    /**
     * Posts to user/updateJobLabels.
     */
    @Override
    public void unbindPhone(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateJobLabels"), body, callback);
    }

    /**
     * Posts to user/addEduItem; with user/updateEduItem and user/removeEduItem, it covers the
     * edu-item paths.
     */
    @Override
    public void bindEmail(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/addEduItem"), body, callback);
    }

    /**
     * Posts to user/updateEduItem.
     */
    @Override
    public void unbindEmail(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateEduItem"), body, callback);
    }

    /**
     * Posts to user/addWorkItem; with user/updateWorkItem and user/removeWorkItem, it covers the
     * work-item paths.
     */
    @Override
    public void updateNickname(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/addWorkItem"), body, callback);
    }

    /**
     * Posts to user/updateWorkItem.
     */
    @Override
    public void updateAddress(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateWorkItem"), body, callback);
    }

    /**
     * Posts to user/getUserInfo, the one call here whose reply is read as a UserInfo rather than a
     * map.
     */
    @Override
    public void loadUserInfo(HashMap<String, String> body, JsonCallback<BaseEntryBean<UserInfo>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/getUserInfo"), body, callback);
    }

    /**
     * Posts to user/removeWorkItem.
     */
    @Override
    public void checkAccount(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/removeWorkItem"), body, callback);
    }

    /**
     * Posts to user/removeEduItem.
     */
    @Override
    public void refreshToken(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/removeEduItem"), body, callback);
    }

    /**
     * Posts to user/updateTelPublic.
     */
    @Override
    public void deleteAccount(HashMap<String, String> body, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("user/updateTelPublic"), body, callback);
    }
}
