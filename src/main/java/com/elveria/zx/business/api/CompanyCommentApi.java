/*
 * Implements MineCommentService2 by posting params to comment/companyPage and decoding the reply
 * as a paged BaseListBean of MineCommentInfo.
 */
package com.elveria.zx.business.api;

import com.elveria.zx.business.bean.MineCommentInfo;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.api2.MineCommentService2;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;

import java.util.HashMap;

public class CompanyCommentApi implements MineCommentService2{


    @Override
    public void getMineComments(HashMap<String, String> params, JsonCallback<BaseEntryBean<BaseListBean<MineCommentInfo>>> callback) {
        // Shares the comment/ path prefix with CommentApi but decodes into a different bean,
        // MineCommentInfo, with paging carried by BaseListBean.
        HttpUtils.post(ApiUrl.buildUrl("comment/companyPage"), params, callback);
    }
}
