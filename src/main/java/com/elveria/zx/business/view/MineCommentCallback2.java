/*
 * Receives two comment kinds as separate lists, the int id of a deleted comment, counts keyed by
 * an int type, a string error, and an empty notification.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.AnswerCommentInfo;
import com.elveria.zx.business.bean.MineCommentInfo;

import java.util.List;

public interface MineCommentCallback2 {
    void onMineCommentsLoaded(List<MineCommentInfo> comments);
    void onAnswerCommentsLoaded(List<AnswerCommentInfo> comments);

    void onCommentDeleted(int id);
    void onCommentCountChanged(int type, int count);

    void onCommentError(String error);

    void onCommentsEmpty();
}
