/*
 * Declares one call that fetches the user's own comments as MineCommentInfo items inside
 * BaseListBean, delivered through the callback rather than returned.
 */
package com.elveria.zx.business.api2;

import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

/**
 * 描述 我的评论返回
 */
public interface MineCommentService2 {

    void getMineComments(HashMap<String, String> params,
                         JsonCallback<BaseEntryBean<BaseListBean<MineCommentInfo>>> callback);

}
