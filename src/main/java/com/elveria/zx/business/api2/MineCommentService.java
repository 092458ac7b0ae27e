/*
 * Loads, posts, edits, deletes and likes comments. Request fields travel in a string map, and each
 * answer comes back through a JsonCallback wrapping a BaseEntryBean.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.AnswerComment;
import com.elveria.zx.business.bean.MineComment;
import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.ShimingComment;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public interface MineCommentService {

    /**
     * loadMineComments and loadAnswerComments each yield one bean, whereas loadMineCommentInfos
     * and loadShimingComments yield a BaseListBean of items.
     */
    void loadMineComments(HashMap<String, String> map, JsonCallback<BaseEntryBean<MineComment>> jsonCallback);

    void loadAnswerComments(HashMap<String, String> map, JsonCallback<BaseEntryBean<AnswerComment>> jsonCallback);

    /**
     * postComment, deleteComment, updateComment and likeComment all answer with an untyped
     * HashMap.
     */
    void postComment(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void deleteComment(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void updateComment(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);

    void loadMineCommentInfos(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<MineCommentInfo>>> jsonCallback);

    /**
     * Typed as HashMap<String, String>, so the stats values are strings at compile time, unlike
     * the raw HashMap the write calls use.
     */
    void loadCommentStats(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap<String, String>>> jsonCallback);

    void loadShimingComments(HashMap<String, String> map, JsonCallback<BaseEntryBean<BaseListBean<ShimingComment>>> jsonCallback);

    void likeComment(HashMap<String, String> map, JsonCallback<BaseEntryBean<HashMap>> jsonCallback);
}
