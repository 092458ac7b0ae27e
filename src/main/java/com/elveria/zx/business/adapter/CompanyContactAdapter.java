/*
 * Shows company contacts with name, phone and email, plus a message form in each row. Each bind
 * makes the message panel visible and attaches two click handlers. One reads the locally stored
 * user through LitePal and compares phone numbers. The other posts the typed text to the
 * message/leave endpoint and hides the panel on success. A loading dialog opens before the request
 * and is dismissed in both the success and the error callbacks.
 */
package com.elveria.zx.business.adapter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.CompanyContact;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.litepal.crud.DataSupport;

public class CompanyContactAdapter extends BaseQuickAdapter<CompanyContact, BaseViewHolder> {

    public CompanyContactAdapter(List<CompanyContact> data) {
        super(R.layout.adapter_company_contact_item, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final CompanyContact contact) {
        bindContact(holder, contact);
    }

    protected void bindContact(final BaseViewHolder holder, final CompanyContact contact) {
        holder.setText(R.id.tv_contact_name, contact.realName);
        holder.setText(R.id.tv_phone, contact.phone);
        holder.setText(R.id.tv_email, contact.email);
        // Reset to visible on every bind, because a successful send hides this panel and the row
        // view may be reused for another contact.
        holder.getView(R.id.ll_leave).setVisibility(View.VISIBLE);
        final TextView tvLeaveMsg = holder.getView(R.id.tv_leave_msg);
        tvLeaveMsg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the first stored UserInfo row. The click expects a saved user with a
                // non-null telephone, since both are dereferenced directly.
                UserInfo userInfo = DataSupport.findFirst(UserInfo.class);
                if (userInfo.telephone.equals(contact.phone)) {
                    ToastUtils.show(mContext, "这是你本人");
                } else {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("FriendName", contact.realName == null ? contact.name == null ? contact.phone : contact.name : contact.realName);
                    mBundle.putString("MyPhoto", userInfo.avatar);
                }
            }
        });
        Button btnLeave = (Button) holder.getView(R.id.btn_leave);
        btnLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read when the button is clicked, not when the row is bound, so it
                // holds what the user typed.
                String content = ((EditText) holder.getView(R.id.et_leave)).getText().toString();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show(mContext, "请输入留言");
                } else {
                    LoadingDialog2.show(mContext, "留言中...");
                    HashMap<String, String> params = new HashMap<>();
                    // Request body: the contact's id as the target and the typed text as content.
                    params.put("targetUserId", contact.id);
                    params.put("content", content);
                    HttpUtils.post(ApiUrl.buildUrl("message/leave"), params, new JsonCallback<BaseEntryBean<HashMap<String, String>>>(mContext) {
                        @Override
                        public void handleSuccess(BaseEntryBean<HashMap<String, String>> response, int id) {
                            // Dismissed before the null check, so the dialog closes even when the
                            // response is null.
                            LoadingDialog2.dismiss();
                            if (response != null) {
                                ToastUtils.show(mContext, response.errorMessage, "留言成功");
                                // On a non-null response the input is cleared and the panel stays
                                // hidden until the row is bound again.
                                holder.setText(R.id.et_leave, "");
                                holder.getView(R.id.ll_leave).setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            // Runs the base error handling first, then closes the dialog and
                            // reports the failure.
                            super.onError(call, e, id);
                            LoadingDialog2.dismiss();
                            ToastUtils.show(mContext, "留言失败");
                        }
                    });
                }
            }
        });
    }

}
