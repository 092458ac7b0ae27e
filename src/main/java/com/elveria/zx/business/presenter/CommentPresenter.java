/*
 * Drives the comment screens: posting a reply, loading an answer's comments or only their total,
 * paging through the user's own comments, and deleting comments or replies. Every method turns its
 * arguments into a map of strings and hands it, with an anonymous JsonCallback, to the shared
 * commentApi. Results reach the MineCommentCallback2 view only if getView() is non-null when the
 * response arrives. The reply and loading methods show LoadingDialog2 before sending and dismiss
 * it in all three callback branches. The two delete methods show no dialog and add nothing beyond
 * the superclass handlers.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.bean.AnswerComment;
import com.elveria.zx.business.bean.MineComment;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.api.CommentServiceImpl;
import com.elveria.zx.business.api2.MineCommentService;
import com.elveria.zx.business.view.MineCommentCallback2;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class CommentPresenter extends BasePresenter<MineCommentCallback2> {

    /**
     * This single instance is used by all six methods.
     */
    private MineCommentService commentApi = new CommentServiceImpl();

    /**
     * dpId is final so the success callback can pass it to the view's onCommentError. reId and
     * content go into the map without any check.
     */
    public void reply(final String dpId, String reId, String content) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dpId", dpId);
        map.put("reId", reId);
        map.put("content", content);
        LoadingDialog2.show(context, "正在回复...");
        commentApi.postComment(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onCommentError(dpId);
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, hashMapBaseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "回复失败");
            }
        });
    }

    /**
     * Uses the same endpoint and parameters as loadComments but forwards only data.total, together
     * with dpId, to onCommentCountChanged; the list is ignored. Example: pageSize 10, pageIndex 2,
     * dpId 7 are sent as pageSize "10", pageNumber "2", dpId "7".
     */
    public void loadCommentCount(int pageSize, int pageIndex, final int dpId) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        map.put("dpId", dpId + "");
        LoadingDialog2.show(context, "正在加载...");
        commentApi.loadAnswerComments(map, new JsonCallback<BaseEntryBean<AnswerComment>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AnswerComment> baseEntryBean, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onCommentCountChanged(baseEntryBean.data.total, dpId);
            }

            @Override
            public void onBusinessError(BaseEntryBean<AnswerComment> baseEntryBean, int id) {
                super.onBusinessError(baseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, baseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载失败");
            }
        });
    }

    /**
     * Sends the same request as loadCommentCount; on success, data.list for the requested page
     * goes to onAnswerCommentsLoaded.
     */
    public void loadComments(int pageSize, int pageIndex, final int dpId) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        map.put("dpId", dpId + "");
        LoadingDialog2.show(context, "正在加载...");
        commentApi.loadAnswerComments(map, new JsonCallback<BaseEntryBean<AnswerComment>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AnswerComment> baseEntryBean, int id) {
                LoadingDialog2.dismiss();
                if (getView() != null)
                    getView().onAnswerCommentsLoaded(baseEntryBean.data.list);
            }

            @Override
            public void onBusinessError(BaseEntryBean<AnswerComment> baseEntryBean, int id) {
                super.onBusinessError(baseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, baseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载失败");
            }
        });
    }

    /**
     * Pages through the current user's comments without any dpId filter.
     */
    public void loadMineComments(int pageSize, int pageIndex) {
        HashMap map = new HashMap();
        map.put("pageSize", pageSize + "");
        map.put("pageNumber", pageIndex + "");
        LoadingDialog2.show(context, "正在加载...");
        commentApi.loadMineComments(map, new JsonCallback<BaseEntryBean<MineComment>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<MineComment> baseEntryBean, int id) {
                LoadingDialog2.dismiss();
                // Both view calls sit behind one null check, so the view gets the list and then
                // totalPages (via onCommentDeleted), or neither.
                if (getView() != null) {
                    getView().onMineCommentsLoaded(baseEntryBean.data.list);
                    getView().onCommentDeleted(baseEntryBean.data.totalPages);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<MineComment> baseEntryBean, int id) {
                super.onBusinessError(baseEntryBean, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, baseEntryBean.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(context, "加载失败");
            }
        });
    }

    /**
     * Sends dpId to deleteComment; the outcome is left to the superclass handlers, and the view is
     * not told.
     */
    public void removeComment(String dpId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dpId", dpId);
        commentApi.deleteComment(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {

            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    /**
     * Sends reId through updateComment; as with removeComment, no dialog, toast or view call
     * follows.
     */
    public void removeReply(String reId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reId", reId);
        commentApi.updateComment(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {

            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> hashMapBaseEntryBean, int id) {
                super.onBusinessError(hashMapBaseEntryBean, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
