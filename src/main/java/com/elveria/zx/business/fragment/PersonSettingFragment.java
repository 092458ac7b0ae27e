/*
 * Shows the signed-in user's profile fields and lets the user edit each one in a pop-up dialog.
 * onReset reads the first locally stored UserInfo row into the text rows and keeps it in userInfo,
 * while onActivityCreated separately asks the server for the ID card number. A tap on a row goes
 * through tosetpersoninfo to one of the ActivityCallback methods, and each of them builds a new
 * Dialog into the shared dialog and dialogView fields. Confirmed edits are handed to
 * ProfileEditPresenter, except the ID card number, which this fragment posts to the server itself.
 */
package com.elveria.zx.business.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.presenter.ProfileEditPresenter;
import com.elveria.zx.business.view.ActivityCallback;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.litepal.crud.DataSupport;

/**
 * 个人设置
 * 设置个人信息
 */

public class PersonSettingFragment extends BaseFragment implements ActivityCallback {
    @BindView(R.id.tv_person_nickname)
    TextView tvPersonNickname;
    @BindView(R.id.tv_person_realname)
    TextView tvPersonrealname;
    @BindView(R.id.tv_person_phone)
    TextView tvPersonPhone;
    @BindView(R.id.tv_person_qq)
    TextView tvPersonQq;
    @BindView(R.id.tv_person_email)
    TextView tvPersonEmail;
    @BindView(R.id.tv_person_no)
    TextView userno;
    /**
     * The dialog now on screen; each row tap replaces it, and the button listeners dismiss
     * whatever this field holds when they run.
     */
    private Dialog dialog;
    private View dialogView;
    /**
     * Cached copy of the first UserInfo row, set by onReset; it is null until a row exists, and
     * the edit dialogs read it to pre-fill their inputs.
     */
    private UserInfo userInfo;



    /**
     * Routes each tapped row to the dialog for that field; the ActivityCallback methods are used
     * here as dialog openers, not as lifecycle hooks.
     */
    @OnClick({R.id.layout_person_no, R.id.layout_person_realname_set, R.id.layout_person_nickname_set, R.id.layout_person_qq, R.id.layout_person_email})
    void tosetpersoninfo(View view) {
        // Every dialog except the ID card one reads userInfo fields directly, so those rows do
        // nothing until a UserInfo row has been loaded; the ID card dialog reads only the userno
        // text.
        if (userInfo == null && view.getId() != R.id.layout_person_no) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_person_nickname_set:
                onActivityStarted(getActivity());
                break;
            case R.id.layout_person_realname_set:
                onActivityResumed(getActivity());
                break;
            case R.id.layout_person_qq:
                onActivityPaused(getActivity());
                break;
            case R.id.layout_person_email:
                onActivityStopped(getActivity());
                break;
            case R.id.layout_person_no:
                onActivityDestroyed(getActivity());
                break;
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fetches the ID card number with no form body; onError is empty, so a failed request
        // leaves the row as the layout or an earlier load left it.
        new FormPostTask(context, AppConfig.baseUrl + "/web/zhongshengqt/userInfoAction!getUserInfo.action", new ResultCallback() {
            @Override
            public void onSuccess(String result) {
                Gson gson = new Gson();
                Json json = gson.fromJson(result, Json.class);
                // The cast needs obj to be a Map, so any other payload shape, or success=false, is
                // ignored.
                if (json.isSuccess() && json.getObj() instanceof Map) {
                    // A missing userCardId leaves the row's current text in place.
                    Object cardId = ((Map) json.getObj()).get("userCardId");
                    if (cardId != null) {
                        // Concatenation with an empty string turns a numeric or string JSON value
                        // into text.
                        userno.setText(cardId + "");
                    }
                }
            }

            @Override
            public void onError() {

            }
        }).execute();
    }

    public BasePresenter onViewBound() {
        return createPresenter();
    }

    /**
     * initViews and the dialogs cast presenter to ProfileEditPresenter, so this must keep building
     * that type.
     */
    public ProfileEditPresenter createPresenter() {
        return new ProfileEditPresenter();
    }


    @Override
    public void initViews(View root) {
        // refreshUserInfo is started before onReset, and onReset then fills the rows from whatever
        // UserInfo row is stored locally at that moment.
        showContent();
        ((ProfileEditPresenter) presenter).refreshUserInfo();
        onReset();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_person_setting;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText(R.string.personsetting);
    }

    /**
     * Opens the nickname dialog; it is reached only through tosetpersoninfo, which has already
     * checked that userInfo is not null.
     */
    @Override
    public void onActivityStarted(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_setnickname, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.ed_nickname);
        if (userInfo.nickname != null) {
            editText.setText(userInfo.nickname);
            // Places the cursor after the existing text, so the user can keep typing or delete
            // from the end.
            editText.setSelection(userInfo.nickname.length());
        }
        dialog.setContentView(dialogView);
        // A tap outside the dialog does not close it; the cancel and confirm buttons are the
        // on-screen way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                String nickName = editText.getText().toString();
                // Accepts 1 to 7 characters, counted as Java chars: "abcdefg" passes and
                // "abcdefgh" (8) is rejected with a toast while the dialog stays open.
                if (ObjectChecker.isEmpty((Object) nickName) || 7 < nickName.length()) {
                    ToastUtils.show(context, "昵称长度为1-7位");
                } else {
                    ((ProfileEditPresenter) presenter).setNickname(editText.getText().toString());
                    dialog.dismiss();
                }
            }
        });


    }

    /**
     * Opens the real-name dialog, pre-filled from userInfo.name.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_setrealname, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.ed_realname);
        if (userInfo.name != null) {
            editText.setText(userInfo.name);
            editText.setSelection(userInfo.name.length());
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                String realName = editText.getText().toString();
                // Length is checked first (1 to 10 chars), then the character range below: "张三"
                // passes both checks, and "Tom" passes the length check but fails the pattern.
                if (ObjectChecker.isEmpty((Object) realName) || 10 < realName.length()) {
                    ToastUtils.show(context, "真实姓名长度为1-10位");
                } else {
                    // only Chinese characters are accepted as a real name
                    Pattern pattern = Pattern.compile("^[\u4e00-\u9fa5]+$");
                    Matcher matcher = pattern.matcher(realName);
                    if (matcher.matches()) {
                        ((ProfileEditPresenter) presenter).setRealName(editText.getText().toString());
                        dialog.dismiss();
                    } else {
                        ToastUtils.show(context, "请输入正确的姓名");
                    }

                }
            }
        });
    }

    /**
     * Opens the QQ dialog; the checkbox is pre-ticked only when qq_gongbu is exactly "1".
     */
    @Override
    public void onActivityPaused(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_setqq, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.ed_qq_num);
        if (userInfo.qq != null) {
            editText.setText(userInfo.qq);
            editText.setSelection(userInfo.qq.length());
        }
        final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.cb_to_open);
        if ("1".equals(userInfo.qq_gongbu)) {
            checkBox.setChecked(true);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The number is not validated here: an empty string is passed on to bindQq
                // together with the checkbox state, and the dialog always closes.
                String qq = editText.getText().toString();
                if (checkBox.isChecked()) {
                    ((ProfileEditPresenter) presenter).bindQq(qq, true);
                } else {
                    ((ProfileEditPresenter) presenter).bindQq(qq, false);
                }
                hideKeyboard(editText);
                dialog.dismiss();

            }
        });
    }

    /**
     * Opens the email dialog, with the same pre-fill and checkbox handling as the QQ dialog but
     * based on email_gongbu.
     */
    @Override
    public void onActivityStopped(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_setemail, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.ed_email_num);
        if (userInfo.email != null) {
            editText.setText(userInfo.email);
            editText.setSelection(userInfo.email.length());
        }
        final CheckBox checkBox = (CheckBox) dialogView.findViewById(R.id.cb_to_open);
        if ("1".equals(userInfo.email_gongbu)) {
            checkBox.setChecked(true);
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                final String email = editText.getText().toString();
                // An address rejected by StringUtils.isEmail keeps the dialog open, so the user
                // can correct it.
                if (!StringUtils.isEmail(email)) {
                    ToastUtils.show(context, "请输入正确的邮箱");
                } else {
                    if (checkBox.isChecked()) {
                        ((ProfileEditPresenter) presenter).bindEmail(email, true);
                    } else {
                        ((ProfileEditPresenter) presenter).bindEmail(email, false);
                    }
                    hideKeyboard(editText);
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * Opens the ID card dialog, pre-filled from the text of the userno row, so it does not depend
     * on userInfo.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogView = getActivity().getLayoutInflater().inflate(R.layout.layout_dialog_setno, null);
        final EditText editText = (EditText) dialogView.findViewById(R.id.ed_no);
        if (ObjectChecker.isNotEmpty((Object) userno.getText().toString())) {
            // "未设置" is shown when no number is set, so the input starts empty instead of holding
            // that label.
            if ("未设置".equals(userno.getText().toString())) {
                editText.setText("");
            } else {
                editText.setText(userno.getText().toString());
                editText.setSelection(userno.getText().toString().length());
            }
        }
        dialog.setContentView(dialogView);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard(editText);
                dialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Only the length is checked: any 18 characters, digits or not, are sent.
                final String userid = editText.getText().toString();
                // an ID card number has 18 characters
                if (userid.length() == 18) {
                    hideKeyboard(editText);
                    // Uri.encode escapes the number so that it forms a valid form value in the
                    // request body.
                    new FormPostTask(context, AppConfig.baseUrl + "/web/zhongshengqt/userInfoAction!changeUserCardInfo.action", "idCard=" + Uri.encode(editText.getText().toString()), new ResultCallback() {
                        @Override
                        public void onSuccess(String result) {
                            Gson gson = new Gson();
                            Json user = gson.fromJson(result, Json.class);
                            if (user.isSuccess()) {
                                ToastUtils.show(context, "修改成功");
                                // The row is updated only after the server reports success; the
                                // local UserInfo row is not touched.
                                userno.setText(editText.getText().toString());
                            } else {
                                ToastUtils.show(context, "设置失败,请稍后再试");
                            }
                        }

                        @Override
                        public void onError() {
                            ToastUtils.show(context, "设置失败,请稍后再试");
                        }
                    }).execute();
                    // The dialog closes as soon as the request starts, without waiting for it, so
                    // the outcome is shown only as a toast.
                    dialog.dismiss();
                } else {
                    ToastUtils.show(context, "请输入正确的身份证号码");
                }
            }
        });
    }

    @Override
    public void onActivityMessage(String message) {
        ToastUtils.show(context, message);
    }

    @Override
    public void onReset() {
        // Takes the first stored row, whoever it belongs to; if none exists, userInfo becomes null
        // and the rows keep their current text.
        userInfo = DataSupport.findFirst(UserInfo.class);
        if (userInfo != null) {
            // Each field is copied only when it is not null, so a missing value leaves whatever
            // text that row already shows.
            if (userInfo.nickname != null) {
                tvPersonNickname.setText(userInfo.nickname);
            }
            if (userInfo.name != null) {
                tvPersonrealname.setText(userInfo.name);
            }
            if (userInfo.telephone != null) {
                tvPersonPhone.setText(userInfo.telephone);
            }
            if (userInfo.qq != null) {
                tvPersonQq.setText(userInfo.qq);
            }
            if (userInfo.email != null) {
                tvPersonEmail.setText(userInfo.email);
            }
        }
    }
}
