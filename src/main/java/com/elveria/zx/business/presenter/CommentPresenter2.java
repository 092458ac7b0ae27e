/*
 * Drives the comment screens: posting a comment or a reply, counting and paging the replies under
 * one comment, paging the CommentToMine list, and deleting comments or replies. Posting and the
 * three loaders go through a CommentService, and deletion goes through a MineCommentService. Each
 * of the four non-delete requests shows the shared LoadingDialog2 before sending. Its error paths
 * close the dialog and show a toast with either the server message or a fixed failure text.
 * Results reach the CommentCallback view only when getView() is non-null.
 */
package com.elveria.zx.business.presenter;

import com.elveria.zx.business.api.CommentApi;
import com.elveria.zx.business.api.CommentServiceImpl;
import com.elveria.zx.business.api2.CommentService;
import com.elveria.zx.business.api2.MineCommentService;
import com.elveria.zx.business.bean.AnswerComment;
import com.elveria.zx.business.bean.CommentToMine;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.view.CommentCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;

import okhttp3.Call;

public class CommentPresenter2 extends BasePresenter<CommentCallback> {

    /**
     * Serves posting and all three loaders.
     */
    private CommentService answerApi = new CommentApi();
    /**
     * Used only by the two delete methods.
     */
    private MineCommentService replyApi = new CommentServiceImpl();

    /**
     * dpId and reId are final because the anonymous callback reads them after this method has
     * returned.
     */
    public void submitReply(final String dpId, final String reId, String content) {
        HashMap<String, String> params = new HashMap<>();
        // A null reId posts a plain comment with dpId and content. A non-null reId is added as a
        // third parameter, and it also decides how success is handled below.
        if (reId == null) {
            //正常的评论
            params.put("dpId", dpId);
            params.put("content", content);
        } else {
            params.put("dpId", dpId);
            params.put("reId", reId);
            params.put("content", content);
        }
        LoadingDialog2.show(context, "正在回复...");
        answerApi.submitComment(params, new JsonCallback<BaseEntryBean<HashMap>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestCode) {
                // On success, a reply (non-null reId) is reported to the view through onMessage
                // with the parent dpId. A plain comment only closes the loading dialog.
                if (reId != null) {
                    if (getView() != null) {
                        getView().onMessage(dpId);
                    }
                } else {
                    LoadingDialog2.dismiss();
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                // errorMessage comes from the business error response, while the transport failure
                // path below uses a fixed text instead.
                ToastUtils.show(CommentPresenter2.this.context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, "回复失败");
            }
        });
    }

    /**
     * Uses the same getAnswerComments request as loadAnswerComments but passes on only the total,
     * paired with dpId so the view can match the count to its comment.
     */
    public void loadCommentCount(int pageSize, int pageNumber, final int dpId) {
        HashMap<String, String> params = new HashMap<>();
        // Numbers are sent as decimal strings by concatenating them with an empty string, so
        // pageSize 10 becomes "10".
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        params.put("dpId", "" + dpId);
        LoadingDialog2.show(context, "正在加载...");
        answerApi.getAnswerComments(params, new JsonCallback<BaseEntryBean<AnswerComment>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AnswerComment> response, int requestCode) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // Only data.total is used here, and the page of items in the same response is
                    // not passed on.
                    getView().onCountPair(response.data.total,dpId);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<AnswerComment> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, "加载失败");
            }
        });
    }

    public void loadAnswerComments(int pageSize, int pageNumber, int dpId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        params.put("dpId", "" + dpId);
        LoadingDialog2.show(context, "正在加载...");
        answerApi.getAnswerComments(params, new JsonCallback<BaseEntryBean<AnswerComment>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<AnswerComment> response, int requestCode) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // Only this page's list goes to the view, and the total is left to
                    // loadCommentCount.
                    getView().onAnswersLoaded(response.data.list);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<AnswerComment> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, "加载失败");
            }
        });
    }

    public void loadCommentsToMine(int pageSize, int pageNumber) {
        HashMap<String, String> params = new HashMap<>();
        params.put("pageSize", "" + pageSize);
        params.put("pageNumber", "" + pageNumber);
        LoadingDialog2.show(context, "正在加载...");
        answerApi.getCommentsToMine(params, new JsonCallback<BaseEntryBean<CommentToMine>>(context) {
            @Override
            public void handleSuccess(BaseEntryBean<CommentToMine> response, int requestCode) {
                LoadingDialog2.dismiss();
                if (getView() != null) {
                    // On every success the list is delivered first and totalPages second, through
                    // onCount.
                    getView().onCommentsLoaded(response.data.list);
                    getView().onCount(response.data.totalPages);
                }
            }

            @Override
            public void onBusinessError(BaseEntryBean<CommentToMine> response, int requestCode) {
                super.onBusinessError(response, requestCode);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, response.errorMessage);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LoadingDialog2.dismiss();
                ToastUtils.show(CommentPresenter2.this.context, "加载失败");
            }
        });
    }

    public void deleteComment(String dpId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("dpId", dpId);
        // Delete requests show no dialog and tell the view nothing, so every outcome is handled
        // only by the base JsonCallback through the super calls.
        replyApi.deleteComment(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestCode) {

            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestCode) {
                super.onBusinessError(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }

    public void deleteReply(String reId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reId", reId);
        // Removing a reply goes through updateComment with only reId, whereas deleteComment sends
        // dpId to deleteComment.
        replyApi.updateComment(map, new JsonCallback<BaseEntryBean<HashMap>>(context) {

            @Override
            public void handleSuccess(BaseEntryBean<HashMap> response, int requestCode) {

            }

            @Override
            public void onBusinessError(BaseEntryBean<HashMap> response, int requestCode) {
                super.onBusinessError(response, requestCode);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
            }
        });
    }
}
