/*
 * Collects a feedback message and an email address and hands both to FeedbackPresenter2 once they
 * pass local checks. The submit button's handler validates the input and the presenter does the
 * sending. onRefresh, the RefreshOnlyCallback method, then thanks the user and closes the host
 * activity. Tapping the area around the text box focuses it and opens the keyboard, and pausing
 * removes the focus and hides the keyboard.
 */
package com.elveria.zx.business.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.presenter.FeedbackPresenter2;
import com.elveria.zx.business.view.RefreshOnlyCallback;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;

public class FeedSuggestionFragment extends BaseFragment implements RefreshOnlyCallback {
    @BindView(R.id.relativeLayout2)
    LinearLayout relativeLayout2;

    @BindView(R.id.editText)
    EditText editText;
    @BindView(R.id.ed_email)
    EditText edEmail;
    @BindView(R.id.btn_handin)
    Button btnHandin;

    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }

    /**
     * createPresenter returns this object, which is why onClick may cast presenter to
     * FeedbackPresenter2.
     */
    public FeedbackPresenter2 onViewBound() {
        return new FeedbackPresenter2();
    }

    @Override
    public void initViews(View rootView) {
        showContent();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_feed_suggestion;
    }

    @Override
    public void initTitleBar(View view) {
        titleText.setText(R.string.feedsuggestion);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the base view exists wires the @BindView fields and both @OnClick handlers
        // below to this root view.
        ButterKnife.bind(this,rootView);

        return rootView;
    }

    @OnClick(R.id.btn_handin)
    public void onClick(){
        String content = editText.getText().toString();
        String email = edEmail.getText().toString();
        // The message is checked before the email, so each tap shows at most one toast; an empty
        // message takes precedence even when the email is also invalid, and the presenter is
        // called only when both checks pass.
        if (TextUtils.isEmpty(content)){
            ToastUtils.showShort(context, "请输入意见");
        }else if (!StringUtils.isEmail(email)){
            ToastUtils.showShort(context, "请输入正确的邮箱地址");
        }else{
            ((FeedbackPresenter2)presenter).submitFeedback(content, email);
        }
    }

    @Override
    public void onRefresh() {
        ToastUtils.showLong(context, "感谢您的反馈，我们将及时处理！");
        // Finishing the activity closes the whole host screen, not just this fragment.
        getActivity().finish();
    }

    @OnClick(R.id.relativeLayout2)
    public void showed(){
        //获取焦点
        editText.requestFocus();
        //弹出键盘
        showKeyboard(editText);
    }

    @Override
    public void onPause() {
        // Focus is dropped and the keyboard hidden on every pause, including when the fragment is
        // left.
        super.onPause();
        //消除焦点
        editText.clearFocus();
        //收起键盘
        hideKeyboard(editText);
    }

}
