/*
 * Declares the comment calls: reading comments addressed to the user, reading an answer's comments
 * and submitting a new comment. Each call delivers its result through the callback.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AnswerComment;
import com.elveria.zx.business.bean.CommentToMine;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 评论信息
 */
public interface CommentService {

    void getCommentsToMine(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<CommentToMine>> callback);

    void getAnswerComments(HashMap<String, String> params,
                           JsonCallback<BaseEntryBean<AnswerComment>> callback);

    /**
     * Submission gets back only a raw HashMap payload, so any fields in the response must be read
     * by key.
     */
    void submitComment(HashMap<String, String> params,
                       JsonCallback<BaseEntryBean<HashMap>> callback);
}
