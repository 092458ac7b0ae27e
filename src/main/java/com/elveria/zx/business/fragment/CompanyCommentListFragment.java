/*
 * Shows a company's comments in a tabbed pager and lets the user post a new one with a good,
 * normal or bad rating. initViews takes compId from the arguments, gives it to
 * CompanyCommentPagerAdapter, links the tab bar to the pager and requests the score counts. Those
 * counts return through onLayoutChanged, which labels the tabs. onClick keeps the three rating
 * boxes to a single choice, and clickComment reads that choice and compId when it submits through
 * CompanyCommentPresenter.
 */
package com.elveria.zx.business.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyCommentPagerAdapter;
import com.elveria.zx.business.presenter.CompanyCommentPresenter;
import com.elveria.zx.business.view.LayoutCallback;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.StringUtils;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.CompanyCommentViewPager;

/**
 * 企业评论List
 */
public class CompanyCommentListFragment extends BaseFragment implements LayoutCallback {

    @BindView(R.id.cb_good_comment)
    CheckedTextView cb_Good_Comment;
    @BindView(R.id.cb_normal_comment)
    CheckedTextView cb_Normal_Comment;
    @BindView(R.id.cb_bad_comment)
    CheckedTextView cb_Bad_Comment;

    @BindView(R.id.tablayout_comment)
    TabLayout tablayout_Comment;
    @BindView(R.id.vp_comment)
    CompanyCommentViewPager vp_Comment;

    @BindView(R.id.et_comment)
    EditText et_comment;


    /**
     * Set in initViews from the "compId" argument and null until then; clickComment passes it on
     * without checking whether it is empty.
     */
    private String compId;


    @Override
    public BasePresenter createPresenter() {
        return newPresenter();
    }

    @OnClick(R.id.btn_comment)
    void clickComment() {
        String comContent = et_comment.getText().toString();
        // The first checked box wins. When neither good nor normal is checked, including when no
        // box is checked at all, the comment goes out with rating "3", and an empty input is sent
        // as an empty string.
        if (cb_Good_Comment.isChecked()) {
            ((CompanyCommentPresenter) presenter).submitCompanyComment(compId, StringUtils.nullToEmpty(comContent), "1");
        } else if (cb_Normal_Comment.isChecked()) {
            ((CompanyCommentPresenter) presenter).submitCompanyComment(compId, StringUtils.nullToEmpty(comContent), "2");
        } else {
            ((CompanyCommentPresenter) presenter).submitCompanyComment(compId, StringUtils.nullToEmpty(comContent), "3");
        }
    }


    public CompanyCommentPresenter newPresenter() {
        return new CompanyCommentPresenter();
    }


    @Override
    public void initViews(View parent) {

        showContent();

        // getArguments() must hold a bundle here. The pager, the tabs and the score request are
        // set up only when the id is non-empty.
        compId = getArguments().getString("compId");
        if (!TextUtils.isEmpty(compId)) {

            FragmentManager childFragmentManager = getChildFragmentManager();
            final CompanyCommentPagerAdapter pagerAdapter = new CompanyCommentPagerAdapter(childFragmentManager, compId);
            vp_Comment.setAdapter(pagerAdapter);

            vp_Comment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrolled(int position, float positionOffset,
                                           int positionOffsetPixels) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            // Tabs are built from the adapter's pages, so this call must follow setAdapter;
            // onLayoutChanged later relabels them by index.
            tablayout_Comment.setupWithViewPager(vp_Comment);

            ((CompanyCommentPresenter) presenter).loadCompanyScore(compId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_company_comment_list;
    }

    @Override
    public void initTitleBar(View titleBar) {
        titleText.setText("评论信息");
    }


    public void onCommentSubmitted() {
        et_comment.setText("");
        ToastUtils.show(context, "评论成功");
    }

    /**
     * Relabels tabs 0 to 3 with their counts, so the adapter must supply at least four pages or
     * getTabAt returns null. For example, All = 12 turns the first tab into "全部(12)".
     */
    @Override
    public void onLayoutChanged(int All, int Good, int Normal, int Bad) {
        tablayout_Comment.getTabAt(0).setText("全部(" + All + ")");
        tablayout_Comment.getTabAt(1).setText("好评(" + Good + ")");
        tablayout_Comment.getTabAt(2).setText("中评(" + Normal + ")");
        tablayout_Comment.getTabAt(3).setText("差评(" + Bad + ")");
    }


    /**
     * Makes the three boxes act like radio buttons: the tapped box is checked and the other two
     * are cleared, so at most one is checked after any tap.
     */
    @OnClick({R.id.cb_good_comment, R.id.cb_normal_comment, R.id.cb_bad_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_good_comment:
                cb_Good_Comment.setChecked(true);
                cb_Normal_Comment.setChecked(false);
                cb_Bad_Comment.setChecked(false);
                break;
            case R.id.cb_normal_comment:
                cb_Good_Comment.setChecked(false);
                cb_Normal_Comment.setChecked(true);
                cb_Bad_Comment.setChecked(false);
                break;
            case R.id.cb_bad_comment:
                cb_Good_Comment.setChecked(false);
                cb_Normal_Comment.setChecked(false);
                cb_Bad_Comment.setChecked(true);
                break;
        }
    }
}
