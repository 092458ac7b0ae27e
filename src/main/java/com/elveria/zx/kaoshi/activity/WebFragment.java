/*
 * Shows a web page in a fragment with a native title bar, and exposes a JavaScript bridge named
 * "app" through which page scripts show loading and dialogs, open activities, run ajax, read the
 * token and store preferences. onCreateView inflates or reuses the root view and reads the "url"
 * argument. onActivityCreated then sets up the WebView, its clients and the bridge, loads the page
 * when the fragment is visible, and registers the "reloadPage" and "payresult" receivers that
 * onDestroy unregisters. setUserVisibleHint loads the page when the fragment later becomes
 * visible, and the WebView tag carries the loaded flag.
 */
package com.elveria.zx.kaoshi.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.R;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.callback.PairCallback;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.image.ImagePagerActivity;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.model.WeixinPayBean;
import com.elveria.zx.kaoshi.receiver.ReloadPageReceiver;
import com.elveria.zx.kaoshi.task.AjaxTask;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.util.ListDialogs;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.kaoshi.util.TipDialog;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.widgets.LoadingDialog2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
public class WebFragment extends Fragment implements OnClickListener {

	private WebView webView;
	// Cleared by onReceivedError and set again when the error layout is tapped; onProgressChanged
	// makes the WebView visible only while this is true, so a failed page stays hidden behind the
	// error layout.
	private boolean pageOk = true;
	private String url = null;
	// Holds the url from the first onActivityCreated; a later call with an equal url returns at
	// once, so views, clients and receivers are not set up twice for it.
	private String lastUrl = null;
	// True once a load has started; it is copied into the WebView tag so setUserVisibleHint can
	// decide whether it still has to load the page.
	private boolean urlLoaded = false;
	private PayResReceiver payReceiver;
	private ReloadPageReceiver reloadReceiver;
	public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
	private View rootView;
	private TextView leftText;
	private TextView rightText;
	private ImageView leftImage;
	private ImageView rightImage;
	private MyApplication app;
	private LinearLayout errorLayout;
	private Activity activity;
	private Context context;

	private LoadingDialog2 loadingDialog;


	@TargetApi(Build.VERSION_CODES.KITKAT)
	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Example: the first call with url "a.html" stores it and goes on; a second call with
		// "a.html" returns here. When url is null, lastUrl stays null and this guard lets every
		// call through.
		if (lastUrl == null) {
			lastUrl = url;
		}else{
			if(lastUrl.equals(url)){
				return;
			}
		}
		context = getContext();
		activity = getActivity();
		app = (MyApplication) activity.getApplication();

		loadingDialog = new LoadingDialog2(context);

		// rootView comes from onCreateView, which runs before onActivityCreated, so the
		// findViewById lookups here and below can find their views.
		initViews();
		webView = (WebView) rootView.findViewById(R.id.webView);
		errorLayout = (LinearLayout) rootView.findViewById(R.id.img);
		errorLayout.setOnClickListener(this);
		// Remote debugging of the WebView is on only when the application is built with the
		// debuggable flag.
		WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setAllowFileAccess(true);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.requestFocusFromTouch();
		// Returning true consumes the long click, so the WebView's own long-press handling, such
		// as text selection, does not start.
		webView.setOnLongClickListener(new OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		// 不使用缓存
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links under AppConfig.baseUrl or assetBaseUrl stay in this WebView; any other
				// link goes to an ACTION_VIEW intent, and a failure to start it is only printed.
				// Returning true in both cases stops the WebView from navigating by itself.
				if (isAppUrl(url)) {
					view.loadUrl(url);
				} else {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode,
					String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Hides the WebView and shows the tappable error layout. pageOk is cleared first
				// so that the later progress of 100 does not show the failed page again.
				activity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						pageOk = false;
						errorLayout.setVisibility(View.VISIBLE);
						webView.stopLoading();
						webView.clearView();
						webView.setVisibility(View.GONE);
					}
				});
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				String title = view.getTitle();
				// A title is shown only when it is non-empty, shorter than 10 characters and does
				// not contain "网页"; otherwise the bar is cleared. Example: a 12-character title
				// gives an empty bar.
				if (!TextUtils.isEmpty(title) && (title.length() < 10)
						&& title.indexOf("网页") < 0) {
					setTitle(title);
				} else {
					setTitle("");
				}
			}

		});
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				// Progress 100 ends every load, failed or not, so the loading dialog is always
				// hidden here, while the page is shown only when pageOk is true.
				if (100 == newProgress) {
					if (pageOk) {
						webView.setVisibility(View.VISIBLE);
					}
					hideLoading();
				}
			}
		});
		// Scripts reach the JsBridge methods below through the global "app" object.
		webView.addJavascriptInterface(new JsBridge(), "app");
		// An invisible fragment loads nothing here and leaves it to setUserVisibleHint. An empty
		// url falls back to the local index.html under assetBaseUrl.
		if (getUserVisibleHint()) {
			if (ObjectChecker.isNotEmpty((Object) url)) {
				webView.loadUrl(url);
			} else {
				webView.loadUrl(AppConfig.assetBaseUrl + "index.html");
			}
			urlLoaded = true;
			webView.setTag(urlLoaded);
		}

		// 设置广播接收者
		IntentFilter filter = new IntentFilter();
		// The bridge's reloadPage sends this action; the "payresult" receiver reloads the page and
		// closes the loading dialog.
		filter.addAction("reloadPage");
		reloadReceiver = new ReloadPageReceiver(webView);
		activity.registerReceiver(reloadReceiver, filter);
		payReceiver = new PayResReceiver();
		activity.registerReceiver(payReceiver, new IntentFilter("payresult"));
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// The url is read again on every view creation, so getArguments must be set with a "url"
		// entry or at least a non-null bundle.
		url = getArguments().getString("url");
		// 复用已创建的视图
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.activity_view, null);
		}
		// The reused rootView may still be attached to its old container; a view can have only one
		// parent, so it is detached before being returned.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) {
			parent.removeView(rootView);
		}
		return rootView;
	}

	// True only for a non-null target starting with baseUrl or assetBaseUrl; a prefix that is null
	// is not checked.
	private boolean isAppUrl(String target) {
		return target != null
				&& ((AppConfig.baseUrl != null && target.startsWith(AppConfig.baseUrl))
				|| (AppConfig.assetBaseUrl != null && target.startsWith(AppConfig.assetBaseUrl)));
	}

	private void initViews() {
		leftText = (TextView) rootView.findViewById(R.id.ltext);
		rightText = (TextView) rootView.findViewById(R.id.rtext);
		leftImage = (ImageView) rootView.findViewById(R.id.left_image);
		rightImage = (ImageView) rootView.findViewById(R.id.right_image);
		rootView.findViewById(R.id.llayout).setOnClickListener(this);
		rootView.findViewById(R.id.rlayout).setOnClickListener(this);
		rootView.findViewById(R.id.common_back).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.common_back1).setVisibility(View.GONE);
	}

	/**
	 * 当选中此fragment时判断是否重新加载
	 */
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before onActivityCreated the WebView is null, so nothing loads here; onActivityCreated
		// then loads the page itself when the fragment is visible.
		Boolean localUrlbl = null;
		if (webView != null) {
			localUrlbl = (Boolean) webView.getTag();
		}
		// 页面被标记为未加载时需要重新加载
		if (localUrlbl != null && localUrlbl != true) {
			urlLoaded = false;
		}
		if (webView != null && !urlLoaded && isVisibleToUser) {
			if (ObjectChecker.isEmpty((Object) url)) {
				url = AppConfig.assetBaseUrl + "index.html";
			}
			webView.loadUrl(url);
			urlLoaded = true;
			webView.setTag(urlLoaded);
		}
		// 没有token时下次可见重新加载
		if (isVisibleToUser && urlLoaded == true && url != null
				&& !url.contains("index.html")) {
			if (app.getToken() == null) {
				urlLoaded = false;
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Retry: reloads the page, sets pageOk again and hides the error layout; the WebView is
		// made visible again once progress reaches 100.
		case R.id.img:
			webView.reload();
			pageOk = true;
			errorLayout.setVisibility(View.GONE);
			break;
		case R.id.llayout:
			// 跳转到消息列表
			Intent intent = new Intent(activity,
					WebActivity.class);
			intent.putExtra("path", "messageList.html");
			activity.startActivity(intent);
			// The left icon goes back to the plain "xx" drawable after the message list is opened;
			// setImgtext can switch it to "xx1".
			leftImage.setImageResource(R.drawable.xx);
			break;
		case R.id.rlayout:
			// 跳转到扫码
			if (!app.isLoggedIn(activity)) {
				// The enterprise list is fetched only when app.isLoggedIn returns false.
				new FormPostTask(
						activity,
						AppConfig.baseUrl
								+ "web/zhongshengqt/enterpriseAction!getEnterpriseList.action",
						new ResultCallback() {

							@SuppressWarnings({ "unchecked", "rawtypes" })
							@Override
							public void onSuccess(String result) {
								Gson gson = new Gson();
								Json json = gson.fromJson(result,
										Json.class);
								if (json.isSuccess()) {
									// When the response object is not a list, nothing happens and
									// no message is shown.
									if (json.getObj() != null
											&& json.getObj() instanceof List) {
										List<Map> list = (List<Map>) json
												.getObj();
										if (null != list && list.size() > 0) {
											List<Map> newList = new ArrayList<Map>();
											for (Map map : list) {
												// Gson reads untyped JSON numbers as Double, so a
												// state of 1 becomes "1.0"; stripping ".0" lets both
												// the number and the string "1" match. Only
												// enterprises whose state matches are kept.
												if ("1".equals((map.get("state") + "")
														.replace(".0", ""))) {
													newList.add(map);
												}
											}
											if (newList.size() > 0) {
												final Intent intent = new Intent(
														activity,
														CaptureActivity.class);
												// One enterprise opens the scanner with its id as
												// "cid" directly; several open a single-choice
												// dialog with the ids as keys and the "eName" values
												// as labels.
												if (newList.size() == 1) {
													intent.putExtra("cid",
															newList.get(0)
																	.get("id")
																	+ "");
													activity.startActivity(intent);
												} else {
													List<String> cids = new ArrayList<String>();
													List<String> cnames = new ArrayList<String>();
													for (Map map : newList) {
														cids.add(map.get("id")
																+ "");
														cnames.add(map
																.get("eName")
																+ "");
													}
													ListDialogs
															.showSingleChoice(
																	"请选择学习企业",
																	cids,
																	cnames,
																	activity,
																	new PairCallback() {
																		@Override
																		public void onResult(
																				String key,
																				String value) {
																			// A null key, when nothing is chosen, leaves the
																			// scanner unopened.
																			if (key != null) {
																				intent.putExtra(
																						"cid",
																						key);
																				activity.startActivity(intent);
																			}
																		}
																	});
												}
											} else {
												Toast.makeText(activity,
														"请先认领公司!",
														Toast.LENGTH_SHORT)
														.show();
											}
										} else {
											Toast.makeText(activity, "请先认领公司!",
													Toast.LENGTH_SHORT).show();
										}
									}
								} else {
									ToastUtils.showMessage(activity,
											json.getMsg(),
											"获取信息失败");
								}
							}

							@Override
							public void onError() {
								Toast.makeText(activity,
										"连接服务器超时,请稍后再试!",
										Toast.LENGTH_SHORT).show();
							}
						}).execute();
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 处理微信支付结果
	 */
	public void handlePayResult(Json json) {
		// The payment object is turned back into JSON and read as a WeixinPayBean. The request is
		// sent only when the WeChat client is installed; packageValue is the fixed "Sign=WXPay"
		// and the timestamp is sent as a string.
		if (json != null && json.isSuccess()
				&& ObjectChecker.isNotEmpty(json.getObj())) {
			Gson gson = new Gson();
			WeixinPayBean wb = gson.fromJson(gson.toJson(json.getObj()),
					WeixinPayBean.class);
			IWXAPI api = WXAPIFactory.createWXAPI(activity, WebFragment.WX_APP_ID, true);
			api.registerApp(WebFragment.WX_APP_ID);
			if (!api.isWXAppInstalled()) {
				Toast.makeText(activity, "您还未安装微信客户端", Toast.LENGTH_SHORT)
						.show();
				hideLoading();
				return;
			}
			PayReq req = new PayReq();
			req.appId = WX_APP_ID;
			req.partnerId = wb.partnerid;
			req.prepayId = wb.prepayid;
			req.packageValue = "Sign=WXPay";
			req.nonceStr = wb.noncestr;
			req.timeStamp = wb.timestamp + "";
			req.sign = wb.sign;
			api.sendReq(req);
		} else {
			Toast.makeText(activity, "支付发起失败,请稍后再试", Toast.LENGTH_SHORT)
					.show();
		}
		// Each path ends with the loading dialog hidden; the path without a WeChat client hides it
		// and returns early.
		hideLoading();
	}

	/**
	 * 设置标题
	 * 
	 * @param title
	 *            标题文字
	 */
	public void setTitle(String title) {
		if (rootView != null) {
			((TextView) rootView.findViewById(R.id.zx_title_text)).setText(title);
		}
	}

	/**
	 * 重置loading
	 */
	public void dismissLoading() {
		// dismissLoading, showLoading and hideLoading all use loadingDialog, which exists only
		// after onActivityCreated has run past its url guard.
		loadingDialog.dismiss();
	}

	/**
	 * 显示loading
	 */
	public void showLoading(String message) {
		loadingDialog.show(message);
	}

	/**
	 * 隐藏loading
	 */
	public void hideLoading() {
		loadingDialog.hide();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// activity is set in onActivityCreated, the same method that registers both receivers, so
		// without it there is nothing to unregister.
		if(activity != null) {
			activity.unregisterReceiver(reloadReceiver);
			activity.unregisterReceiver(payReceiver);
		}
	}

	/**
	 * JS交互句柄
	 * 
	 */
	class JsBridge {

		/**
		 * 显示loading
		 * 
		 * @param message
		 *            提示消息
		 */
		@JavascriptInterface
		public void loading(final String message) {
			// Bridge methods are called on a WebView background thread, so every method that
			// touches views posts its work to the UI thread.
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showLoading(message);
				}
			});
		}

		/**
		 * 隐藏加载
		 */
		@JavascriptInterface
		public void hide() {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					hideLoading();
				}
			});
		}

		/**
		 * 请求服务器地址
		 * 
		 * @return 服务url
		 */
		@JavascriptInterface
		public String basePath() {
			return AppConfig.baseUrl;
		}

		/**
		 * 页面跳转
		 * 
		 * @param path
		 *            页面地址
		 */
		@JavascriptInterface
		public void jump(final String path) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Intent intent = new Intent(activity,
							WebActivity.class);
					intent.putExtra("path", path);
					// A path containing "tc=b" also passes titleType "b" to WebActivity.
					if (path.contains("tc=b")) {
						intent.putExtra("titleType", "b");
					}
					activity.startActivity(intent);
				}
			});
		}

		/**
		 * @return token_name与token拼接的参数串，缺少任一项时返回空串
		 */
		@JavascriptInterface
		public String getToken() {
			// Example: token name "t" and token "abc" give "token_name=t&token=abc".
			String token = "";
			if ((app.getTokenName() != null)
					&& (app.getToken() != null)) {
				token = "token_name=" + app.getTokenName() + "&token=" + app.getToken();
			}
			return token;
		}

		/**
		 * 显示提示信息
		 * 
		 * @param message
		 *            提示信息
		 */
		@JavascriptInterface
		public void toast(final String message) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(activity, message, Toast.LENGTH_SHORT)
							.show();
				}
			});
		}

		/**
		 * 未登录时到登陆页面
		 */
		@JavascriptInterface
		public void toLogin() {
			// Starts the login screen straight from the bridge thread, without posting to the UI
			// thread.
			Intent intent = new Intent(activity, LoginActivity.class);
			activity.startActivity(intent);
		}

		/**
		 * 显示提示对话框
		 * 
		 * @param message
		 *            提示信息
		 */
		@JavascriptInterface
		public void alert(final String message) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final TipDialog tipDialog = new TipDialog(activity, "提示", message);
					tipDialog.show();
					tipDialog.getOkButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							tipDialog.dismiss();
						}
					});
				}
			});
		}

		/**
		 * 显示确认对话框
		 * 
		 * @param message
		 *            提示信息
		 * @param callbackName
		 *            回调方法名，回调方法执行中参入的参数：confirm带回结果，true or false
		 */
		@JavascriptInterface
		public void confirm(final String message, final String callbackName) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					final TipDialog tipDialog = new TipDialog(activity, "提示", message);
					tipDialog.show();
					tipDialog.getOkButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							// Runs the page's global function named by callbackName with true; the
							// cancel button below passes false. showButtons adds the cancel
							// button, which alert does not show.
							webView.loadUrl("javascript:" + callbackName
									+ "(true)");
							tipDialog.dismiss();
						}
					});
					tipDialog.showButtons();
					tipDialog.getCancelButton().setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							webView.loadUrl("javascript:" + callbackName
									+ "(false)");
							tipDialog.dismiss();
						}
					});
				}
			});
		}

		@JavascriptInterface
		public void ajax(final String url, final String params,
				final String callback) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// AjaxTask gets this WebView and the callback name as well as the url and
					// params.
					new AjaxTask(activity, webView, url, params, callback)
							.execute();
				}
			});
		}

		/**
		 * 查看图片
		 * 
		 * @param urls
		 *            图片地址，每个地址之间以逗号分割
		 */
		@JavascriptInterface
		public void viewimg(final String urls,final String index,final String fileIndex) {
			if (ObjectChecker.isNotEmpty((Object) urls)) {
				// The comma-separated list keeps its order; index and fileIndex are passed on as
				// strings.
				String[] urlArr = urls.split(",");
				if (urlArr != null && urlArr.length > 0) {
					ArrayList<String> imageUrls = new ArrayList<String>();
					for (String url : urlArr) {
						imageUrls.add(url);
					}
					try {
						Intent intent = new Intent(
								activity, ImagePagerActivity.class);
						intent.putExtra("image_urls", imageUrls);
						intent.putExtra("image_index", index);
						intent.putExtra("file_index", fileIndex);
						activity.startActivity(intent);
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					Toast.makeText(activity, "没有要查看的图片！",
							Toast.LENGTH_LONG).show();
				}
			}
		}

		/**
		 * 控制网页title栏按钮的显示
		 * 
		 * @param position
		 *            显示位置
		 */
		@JavascriptInterface
		public void viewTitleImg(final String position) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if ("r".equals(position)) {
						rootView.findViewById(R.id.rlayout)
								.setVisibility(View.VISIBLE);
					}
					if ("l".equals(position)) {
						rootView.findViewById(R.id.llayout)
								.setVisibility(View.VISIBLE);
					}
				}
			});
		}

		/**
		 * 设置顶部显示文字
		 * 
		 * @param position
		 * @param text
		 */
		@JavascriptInterface
		public void setImgtext(final String position, final String text) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Shows the left layout for "l" and the right layout for any other position,
					// null included.
					rootView.findViewById("l".equals(position) ? R.id.llayout : R.id.rlayout).setVisibility(View.VISIBLE);
					if ("r".equals(position)) {
						// On the right, the icon changes only for these texts and the given text
						// is shown; on the left, the icon follows "通知" or "通知n" while the label is
						// always "通知".
						if ("添加公司".equals(text) || "添加监控".equals(text)) {
							rightImage.setImageResource(R.drawable.jia);
						}
						if ("扫一扫".equals(text)) {
							rightImage.setImageResource(R.drawable.sys);
						}
						rightText.setText(text);
					}
					if ("l".equals(position)) {
						if ("通知".equals(text)) {
							leftImage.setImageResource(R.drawable.xx);
						}
						if ("通知n".equals(text)) {
							leftImage.setImageResource(R.drawable.xx1);
						}
						leftText.setText("通知");
					}
				}
			});
		}

		@SuppressLint("CommitPrefEdits")
		@JavascriptInterface
		public void setValue(String key, String value) {
			// commit writes the preference synchronously on the bridge thread; getValue returns
			// null for a key that was never stored.
			PreferenceManager.getDefaultSharedPreferences(activity).edit()
					.putString(key, value).commit();
		}

		@JavascriptInterface
		public String getValue(String key) {
			return PreferenceManager.getDefaultSharedPreferences(activity)
					.getString(key, null);
		}

		@JavascriptInterface
		public void reloadPage(final String url) {
			activity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Broadcast to every receiver registered for "reloadPage", this fragment's own
					// included; an empty url is left out of the extras.
					Intent intent = new Intent("reloadPage");
					if (ObjectChecker.isNotEmpty((Object) url)) {
						intent.putExtra("url", url);
					}
					activity.sendBroadcast(intent);
				}
			});
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		@JavascriptInterface
		public void toActivity(String key, String params) {
			try {
				// The key is looked up in AppConfig.layoutMap; a Class value starts an activity,
				// an Integer value opens that layout through DispatcherActivity, and any other
				// value, or a missing key, does nothing.
				Object obj = AppConfig.layoutMap.get(key);
				boolean forward = true;
				Bundle bundle = new Bundle();
				Gson gson = new Gson();
				if(ObjectChecker.isNotEmpty((Object) params)) {
					// Every value from the params JSON object is stored as a string, so a number
					// such as 3 becomes "3.0". A "notlogin" value of "true" launches the target
					// whatever isLoggedIn returns; otherwise it launches only when isLoggedIn
					// returns false.
					Map paramsMap = gson.fromJson(params,
							Map.class);
					if (paramsMap != null && paramsMap.size() > 0) {
						for (String mapKey : (Set<String>) paramsMap.keySet()) {
							bundle.putString(mapKey,
									paramsMap.get(mapKey) + "");
							if("notlogin".equals(mapKey) && "true".equals(paramsMap.get(mapKey) + "")) {
								forward = false;
							}
						}
					}
				}
				// notlogin为true时不做登录判断
				if (!forward || !app.isLoggedIn(activity)) {
					if (obj instanceof Class) {
						Class<?> clazz = (Class<?>) obj;
						Intent intent = new Intent(activity, clazz);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					if (obj instanceof Integer) {
						Integer layoutId = (Integer) obj;
						DispatcherActivity.startFragment(activity,layoutId,bundle);
					}
				}
			} catch (Exception e) {
				// Bad JSON and launch failures are caught here and only printed.
				e.printStackTrace();
			}
		}

	}

	// Registered for the "payresult" broadcast in onActivityCreated; it reloads the page and
	// closes the loading dialog.
	public class PayResReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			webView.reload();
			dismissLoading();
		}
	}
}
