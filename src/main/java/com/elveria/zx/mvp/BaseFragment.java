/*
 * Base for MVP fragments that wraps each subclass layout in a shared frame. The frame holds a
 * title bar, the content area and loading, error, empty and please-log-in panes, and the fragment
 * switches among them. onAttach stores the context, and onCreate builds the presenter and opens
 * preferences with that context. onCreateView inflates and binds the tree, attaches the presenter
 * to this fragment, then calls initTitleBar and initViews. onDestroyView detaches the presenter,
 * and a later onCreateView reuses the cached tree and attaches the presenter again. Taps on the
 * error and empty images go to onRetry.
 */
package com.elveria.zx.mvp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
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

import com.gyf.barlibrary.ImmersionFragment;
import com.gyf.barlibrary.e;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.widgets.KeyboardUtils;

/**
 * V is the view interface the presenter expects; the subclass itself must implement it, because
 * onCreateView passes this fragment cast to V.
 */
public abstract class BaseFragment<V, T extends BasePresenter<V>> extends ImmersionFragment {

	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	protected Context context;
	protected View rootView;
	protected LayoutInflater layoutInflater;
	public T presenter;
	protected Unbinder unbinder;
	@BindView(R.id.fl_content)
	View viewContent;
	@BindView(R.id.ll_loading)
	View viewLoading;
	@BindView(R.id.ll_toload)
	View viewToLoad;
	@BindView(R.id.ll_error)
	View viewError;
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

	public LinearLayout titleLayout;
	public View titleLeftLayout;
	public ImageView titleLeftIcon;
	public TextView titleText;    //绑定引用titleLayout中的titleText
	public View titleRightLayout;
	public TextView titleRightText;
	public View titleLeftClickable;
	//分页参数
	protected int pageIndex = 1;
	/**
	 * Paging starts at page 1 with 10 items per page; nothing in this class changes either value.
	 */
	protected int pageSize = 10;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		presenter = createPresenter();
		// context is already set here because onAttach runs before onCreate. Edits made through
		// editor take effect only once a caller applies or commits them.
		preferences = context.getSharedPreferences("zhixinsp", Context.MODE_PRIVATE);
		editor = preferences.edit();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		layoutInflater = LayoutInflater.from(getActivity());
		// The tree is built only once per instance. A later call re-attaches the presenter and
		// returns the cached root without rebinding or calling initViews again.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_base, container, false);
			titleLayout = (LinearLayout) rootView.findViewById(R.id.ll_title_base);
			// createTitleView uses rootView as the layout-params parent, so rootView must be
			// assigned before this call.
			titleLayout.addView(createTitleView());
			bindTitleViews(titleLayout);
			FrameLayout flContent = (FrameLayout) rootView.findViewById(R.id.fl_content);
			View view = inflater.inflate(getLayoutId(), flContent, false);  //ViewGroup-->FrameLayout
			flContent.addView(view);  //子View有了FrameLayout的参数后，在FrameLayout拥有子View的时候才有了大小
			// The presenter is attached before initTitleBar and initViews, so those can already
			// reach it and, through it, this view.
			presenter.attach(context, (V) this);
			// Binding runs on the root after the subclass layout is added, so fields inside that
			// layout resolve as well as the status panes; every show method depends on this
			// binding.
			unbinder = ButterKnife.bind(this, rootView);
			initTitleBar(titleLayout);
			onViewBound();
			initViews(view);
		} else {
			presenter.attach(context, (V) this);
		}
		return rootView;
	}

	@OnClick(R.id.iv_fail)
	void fail() {
		onRetry();
	}

	@OnClick(R.id.iv_empty)
	void empty() {
		onRetry();
	}

	//请登录跳转到登录界面
	@OnClick(R.id.btn_to_load)
	void toload() {
		Bundle bundle = new Bundle();
		// Opens the login screen through DispatcherActivity with isLoginIntercept set to 1.
		bundle.putInt("isLoginIntercept", 1);
		DispatcherActivity.startFragment(context, R.layout.fragment_login, bundle);
	}

	private void onViewBound() {
	}

	public void bindTitleViews(View v) {
		/*Custom titleview*/
		titleLeftLayout = v.findViewById(R.id.ll_title_left);
		titleLeftIcon = (ImageView) v.findViewById(R.id.iv_left);
		titleText = (TextView) v.findViewById(R.id.tv_title);
		titleRightLayout = v.findViewById(R.id.ll_title_right);
		titleRightText = (TextView) v.findViewById(R.id.tv_right);

		// Uses the same id as titleLeftLayout. Tapping it hides the keyboard and finishes the host
		// activity rather than just this fragment.
		titleLeftClickable = v.findViewById(R.id.ll_title_left);
		if (titleLeftClickable != null) {
			titleLeftClickable.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					KeyboardUtils.hideKeyboard(getActivity());
					getActivity().finish();
				}
			});
		}
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		this.context = context;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Pairs with the attach in onCreateView; the presenter's getView returns null until the
		// view is created again.
		presenter.detach();//view销毁时释放
	}

	/**
	 * 返回标题view
	 *
	 * @return view
	 */
	public View createTitleView() {
		// The title is inflated with rootView's layout params but not attached; onCreateView adds
		// it to titleLayout.
		return layoutInflater.inflate(R.layout.layout_title, (ViewGroup) rootView, false);
	}

	/**
	 * 重试
	 */
	protected void onRetry() {
	}

	/**
	 * 初始化标题栏
	 *
	 * @param parent 标题栏父布局
	 */
	public abstract void initTitleBar(View parent);

	/**
	 * 布局ID
	 */
	public abstract int getLayoutId();

	public abstract T createPresenter();

	/**
	 * 初始化控件
	 */
	public abstract void initViews(View view);

	//显示正常界面
	public void showContent() {
		// Each show method makes exactly one of the five panes visible and hides the other four;
		// all of them need the bindings made in onCreateView.
		viewToLoad.setVisibility(View.GONE);
		viewContent.setVisibility(View.VISIBLE);
		viewLoading.setVisibility(View.GONE);
		viewError.setVisibility(View.GONE);
		viewEmpty.setVisibility(View.GONE);
	}

	// 显示加载界面
	public void showLoading() {
		viewToLoad.setVisibility(View.GONE);
		viewContent.setVisibility(View.GONE);
		viewLoading.setVisibility(View.VISIBLE);
		viewError.setVisibility(View.GONE);
		viewEmpty.setVisibility(View.GONE);
	}

	// 显示错误界面
	public void showError() {
		viewToLoad.setVisibility(View.GONE);
		viewContent.setVisibility(View.GONE);
		viewLoading.setVisibility(View.GONE);
		viewError.setVisibility(View.VISIBLE);
		viewEmpty.setVisibility(View.GONE);
	}

	//显示空界面
	public void showEmpty() {
		viewToLoad.setVisibility(View.GONE);
		viewContent.setVisibility(View.GONE);
		viewLoading.setVisibility(View.GONE);
		viewError.setVisibility(View.GONE);
		viewEmpty.setVisibility(View.VISIBLE);
	}

	//请登录界面
	public void showToLoad() {
		viewToLoad.setVisibility(View.VISIBLE);
		viewContent.setVisibility(View.GONE);
		viewLoading.setVisibility(View.GONE);
		viewError.setVisibility(View.GONE);
		viewEmpty.setVisibility(View.GONE);
	}

	public void hideKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// Flag 0 hides the keyboard whether it was shown implicitly or explicitly.
		imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
	}

	public void showKeyboard(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		// SHOW_FORCED keeps the keyboard open until it is hidden explicitly.
		imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
	}

	@Override
	protected void b() {
		e.a(getActivity()).b(true).e(true).f();
	}

}
