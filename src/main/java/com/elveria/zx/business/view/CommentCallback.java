/*
 * Groups six callbacks: a count, a text message, comment and answer lists, a clear signal with no
 * arguments, and a count tagged with a type through onCountPair.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.AnswerCommentInfo;
import com.elveria.zx.business.bean.CommentToMineInfo;

import java.util.List;

public interface CommentCallback {
    void onCount(int count);
    void onMessage(String text);
    void onCommentsLoaded(List<CommentToMineInfo> data);
    void onAnswersLoaded(List<AnswerCommentInfo> data);
    void onCleared();
    void onCountPair(int type, int count);
}
