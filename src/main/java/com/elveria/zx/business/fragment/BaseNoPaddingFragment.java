/*
 * Abstract base fragment that builds a shared shell from a title bar and a content frame, puts the
 * subclass layout inside the frame, and switches the shell among five panels: content, loading,
 * error, empty and to-login. The framework calls onAttach first, which stores the context;
 * onCreate then builds the presenter through createPresenter and opens shared preferences.
 * onCreateView builds the shell once and attaches the presenter each time it runs, and
 * onDestroyView detaches it, so attach and detach are paired per view. Subclasses supply the
 * layout id, the presenter, initTitle and initContent, and get clicks on the fail and empty icons
 * through onRetry2.
 */
package com.elveria.zx.business.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.mvp.BasePresenter;

/**
 * <p>Package:com.elveria.zx.business.fragment</p>
 * <p>Description:(无布边框的Fragment) </p>
 */
public abstract class BaseNoPaddingFragment<V, T extends BasePresenter<V>> extends Fragment
{
    /**
     * Created in onCreate, attached to this fragment as its view in onCreateView and detached in
     * onDestroyView, so its lifetime spans several views.
     */
    public T presenter;
    /**
     * Set in onAttach, which the framework runs before onCreate, so onCreate and onCreateView can
     * use it.
     */
    protected Context context;
    protected LayoutInflater layoutInflater;

    /**
     * Page numbers start at 1; subclasses use this and pageSize to request pages of a list.
     */
    protected int pageNum = 1;
    protected int pageSize = 10;

    /**
     * The inflated shell, kept after onDestroyView and returned again when the view is recreated.
     */
    protected View rootView;

    /**
     * The fields bound below are filled by the generated binding when ButterKnife.bind runs in
     * onCreateView and are set back to null by its unbind.
     */
    @BindView(R.id.fl_content)
    View viewContent;
    @BindView(R.id.ll_error)
    View viewError;
    @BindView(R.id.ll_loading)
    View viewLoading;
    @BindView(R.id.ll_toload)
    View viewToLoad;
    @BindView(R.id.ll_empty)
    View viewEmpty;
    @BindView(R.id.iv_fail)
    ImageView ivFail;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_fail)
    TextView tv_Fail;
    @BindView(R.id.tv_empty)
    TextView tv_Empty;

    protected Unbinder unbinder;
    /**
     * Title fields are looked up by bindTitle from the inflated title layout, not by ButterKnife.
     */
    public ImageView leftIcon;
    public LinearLayout titleLayout;
    public View titleLeftLayout;
    public TextView titleText;
    public View titleRightLayout;
    public TextView titleRightText;
    public View backView;

    /**
     * A private-mode preferences file opened in onCreate; the editor is created once and shared by
     * whoever writes through it.
     */
    public SharedPreferences preferences;
    public SharedPreferences.Editor preferencesEditor;

    /**
     * The fail and empty icons both route to onRetry2, so a subclass overrides just that one
     * method to reload.
     */
    @OnClick(R.id.iv_fail)
    void fail()
    {
        onRetry2();
    }

    @OnClick(R.id.iv_empty)
    void empty()
    {
        onRetry2();
    }

    /**
     * Opens the login screen from the to-login panel; the bundle sets isLoginIntercept to 1 for
     * that screen.
     */
    @OnClick(R.id.btn_to_load)
    void toload()
    {
        //进入登录界面
        Bundle bundle = new Bundle();
        bundle.putInt("isLoginIntercept", 1);
        DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        layoutInflater = LayoutInflater.from(getActivity());
        // rootView outlives the fragment's view. When the view is recreated, the cached root is
        // returned and none of this setup runs again except attaching the presenter, so initTitle
        // and initContent run once per root.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_nopadding, container, false);

            // createTitleView needs rootView to be set already, because it inflates against it as
            // the parent for layout params.
            titleLayout = (LinearLayout) rootView.findViewById(R.id.ll_title_base);
            View view = createTitleView();
            titleLayout.addView(view);
            bindTitle(titleLayout);

            FrameLayout layout = (FrameLayout) rootView.findViewById(R.id.fl_content);
            // The subclass layout is added to the frame before ButterKnife.bind, so fields that
            // subclasses bind from their own layout are found in the same pass.
            View childView = inflater.inflate(getLayoutId(), layout, false);
            layout.addView(childView);

            presenter.attach(context, (V) this);
            // Binding runs before initTitle and initContent, so subclasses can use bound views in
            // those callbacks.
            unbinder = ButterKnife.bind(this, rootView);
            initTitle(titleLayout);
            initBase();
            initContent(childView);
        } else {
            presenter.attach(context, (V) this);
        }
        return rootView;
    }

    /**
     * Caches the title bar's child views in the public fields; tapping the left area finishes the
     * whole host activity, not only this fragment.
     */
    public void bindTitle(View titleView)
    {
        titleLeftLayout = titleView.findViewById(R.id.ll_title_left);
        leftIcon = (ImageView) titleView.findViewById(R.id.iv_left);
        titleText = (TextView) titleView.findViewById(R.id.tv_title);
        titleRightLayout = titleView.findViewById(R.id.ll_title_right);
        titleRightText = (TextView) titleView.findViewById(R.id.tv_right);
        backView = titleView.findViewById(R.id.ll_title_left);
        if (backView != null) {
            backView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    getActivity().finish();
                }
            });
        }
    }

    private void initBase()
    {
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // createPresenter runs here, before any view exists, which is why the presenter is not
        // null when onCreateView attaches it.
        presenter = createPresenter();
        preferences = context.getSharedPreferences("zhixinsp", Context.MODE_PRIVATE);
        preferencesEditor = preferences.edit();
    }


    @Override
    public void onDestroyView()
    {
        // Detaching here matches the attach on every onCreateView, so the presenter holds no view
        // reference while the fragment has no view.
        super.onDestroyView();
        presenter.detach();
    }

    /**
     * Inflates the shared title layout without attaching it; onCreateView adds the result to the
     * title container.
     */
    public View createTitleView()
    {
        return layoutInflater.inflate(R.layout.layout_title, (ViewGroup) rootView, false);
    }

    /**
     * 重新加载回调，在失败或空面板下点击回调
     */
    protected void onRetry2()
    {

    }

    /**
     * Each show method makes exactly one of the five panels VISIBLE and sets the other four to
     * GONE, so the last call decides what the user sees.
     */
    public void showContent()
    {
        viewToLoad.setVisibility(View.GONE);
        viewContent.setVisibility(View.VISIBLE);
        viewLoading.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
    }

    public void showLoading()
    {
        viewToLoad.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        viewLoading.setVisibility(View.VISIBLE);
        viewError.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
    }

    public void showError()
    {
        viewToLoad.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        viewError.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);
    }

    public void showEmpty()
    {
        viewToLoad.setVisibility(View.GONE);
        viewContent.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * The to-login panel holds the button that calls toload.
     */
    public void showToLoad()
    {
        viewToLoad.setVisibility(View.VISIBLE);
        viewContent.setVisibility(View.GONE);
        viewLoading.setVisibility(View.GONE);
        viewError.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
    }

    public abstract int getLayoutId();

    public abstract T createPresenter();

    public abstract void initContent(View view);

    public abstract void initTitle(View view);

    /**
     * 隐藏键盘
     */
    public void hideKeyboard(View view)
    {
        // Hiding uses the window token of the given view, so the view must be attached to a window
        // for the call to take effect.
        InputMethodManager manager = ((InputMethodManager) view.getContext().getSystemService(Context.
                INPUT_METHOD_SERVICE));
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示键盘
     */
    public void showKeyboard(View view)
    {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        //得到InputMethodManager的实例
        imm.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }
}
