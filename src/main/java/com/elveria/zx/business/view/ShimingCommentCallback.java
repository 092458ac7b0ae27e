/*
 * Carries ShimingComment results in a BaseListBean and a plain list of DBsearchCompany entries
 * through separate methods, alongside a boolean loading flag and an integer count.
 */
package com.elveria.zx.business.view;

import com.elveria.zx.business.bean.ShimingComment;
import com.elveria.zx.business.bean.base.BaseListBean;
import com.elveria.zx.business.bean.db.DBsearchCompany;

import java.util.List;

public interface ShimingCommentCallback {

    void onShimingCommentsLoaded(BaseListBean<ShimingComment> baseListBean);

    void onCompaniesLoaded(List<DBsearchCompany> companies);

    void setLoading(boolean isLoading);

    void onShimingCommentCount(int count);
}
