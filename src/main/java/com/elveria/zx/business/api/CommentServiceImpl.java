/*
 * Implements MineCommentService as a thin HTTP layer. Each of its nine methods passes the caller's
 * parameter map and callback unchanged to HttpUtils.post, against a comment/ path resolved by
 * ApiUrl.buildUrl. The class keeps no state and adds or checks no fields, so every request field
 * the server needs must already be in param. Results reach the caller only through the
 * JsonCallback, whose type parameter fixes how each reply body is parsed.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.api2.MineCommentService;
import com.elveria.zx.business.bean.AnswerComment;
import com.elveria.zx.business.bean.MineComment;
import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.ShimingComment;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CommentServiceImpl implements MineCommentService {
    @Override
    public void loadMineComments(HashMap<String, String> param, final JsonCallback<BaseEntryBean<MineComment>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/commentPage"), param, callback);
    }

    /**
     * Requests comment/commentReplyPage. The reply is typed as one AnswerComment inside
     * BaseEntryBean, not as a list.
     */
    @Override
    public void loadAnswerComments(HashMap<String, String> param, final JsonCallback<BaseEntryBean<AnswerComment>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/commentReplyPage"), param, callback);
    }

    @Override
    public void postComment(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/reply"), param, callback);
    }

    /**
     * Sends the request to comment/signRead and reads the reply as a raw HashMap.
     */
    @Override
    public void deleteComment(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/signRead"), param, callback);
    }

    /**
     * Sends the request to comment/reSignRead, the paired path of the comment/signRead call above,
     * with the reply read as a raw HashMap.
     */
    @Override
    public void updateComment(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/reSignRead"), param, callback);
    }

    @Override
    public void loadMineCommentInfos(HashMap<String, String> param, final JsonCallback<BaseEntryBean<BaseListBean<MineCommentInfo>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/companyPage"), param, callback);
    }

    @Override
    public void loadCommentStats(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap<String, String>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/comment"), param, callback);
    }

    @Override
    public void loadShimingComments(HashMap<String, String> param, final JsonCallback<BaseEntryBean<BaseListBean<ShimingComment>>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/all"), param, callback);
    }

    /**
     * Sends the request to comment/companyCounts; the reply is a raw HashMap.
     */
    @Override
    public void likeComment(HashMap<String, String> param, final JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/companyCounts"), param, callback);
    }
}
