/*
 * Implements CommentService with two reads and one write on comment/ paths. Each is a plain
 * HttpUtils.post that forwards params and callback unchanged. The two reads decode into single
 * CommentToMine and AnswerComment objects rather than lists, while submitComment receives an
 * untyped map.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.AnswerComment;
import com.elveria.zx.business.bean.CommentToMine;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api2.CommentService;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CommentApi implements CommentService {

    @Override

    public void getCommentsToMine(HashMap<String, String> params, JsonCallback<BaseEntryBean<CommentToMine>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/commentMePage"), params, callback);
    }

    @Override
    public void getAnswerComments(HashMap<String, String> params, JsonCallback<BaseEntryBean<AnswerComment>> callback) {
        // Uses comment/commentReplyPage, and the whole reply arrives as one AnswerComment object.
        HttpUtils.post(ApiUrl.buildUrl("comment/commentReplyPage"), params, callback);

    }

    @Override
    public void submitComment(HashMap<String, String> params, JsonCallback<BaseEntryBean<HashMap>> callback) {
        HttpUtils.post(ApiUrl.buildUrl("comment/reply"), params, callback);

    }
}
