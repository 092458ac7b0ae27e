/*
 * Hosts HTML pages in one WebView and gives them native features through the JsBridge object,
 * which is registered under the name "app". onCreate loads AppConfig.assetBaseUrl plus the "path"
 * extra and picks one of two title bar view sets from the "titleType" extra. Pages call bridge
 * methods, and the native side answers by loading "javascript:" URLs such as setPhoto, isBack or a
 * named confirm callback. Navigation starts a new WebActivity for each page. Two broadcast
 * receivers registered in onCreate and unregistered in onDestroy let other components reload the
 * page and report payment results.
 */
package com.elveria.zx.kaoshi.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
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
import com.google.gson.GsonBuilder;
import com.elveria.zx.DispatcherActivity;
import com.elveria.zx.LauncherActivity;
import com.elveria.zx.R;
import com.elveria.zx.business.bean.Company;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.callback.ResultCallback;
import com.elveria.zx.kaoshi.dialog.CompanyInfoDialog;
import com.elveria.zx.kaoshi.image.ImagePagerActivity;
import com.elveria.zx.kaoshi.model.Json;
import com.elveria.zx.kaoshi.model.WeixinPayBean;
import com.elveria.zx.kaoshi.receiver.ReloadPageReceiver;
import com.elveria.zx.kaoshi.task.AjaxTask;
import com.elveria.zx.kaoshi.task.FormPostTask;
import com.elveria.zx.kaoshi.task.ImageUploadTask;
import com.elveria.zx.kaoshi.util.ImageCompressor;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.ObjectChecker;
import com.elveria.zx.kaoshi.util.TipDialog;
import com.elveria.zx.kaoshi.util.WxSignTask;
import com.elveria.zx.utils.ToastUtils;
import com.elveria.zx.utils.http.ApiUrl;
import com.elveria.zx.utils.http.HttpUtils;
import com.elveria.zx.utils.http.JsonCallback;
import com.elveria.zx.widgets.LoadingDialog2;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.Call;

/**
 * 所有页面的容器
 */
@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
public class WebActivity extends BaseActivity implements View.OnClickListener  {
	
	// The same id is used to create the API, to register it and as PayReq.appId in
	// handlePayResult.
	public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
	private WebView webView;                 //加载页面
	
	private LinearLayout imageLayout;        //加载失败时，显示的图片

	// Holds this activity for the bridge and the callbacks; it is set in onCreate before the
	// bridge is attached, so JavaScript calls always see it set.
	private WebActivity activity;             	  
	
	private ReloadPageReceiver reloadReceiver;       //刷新webview页面的广播
	
	private PayResReceiver payResReceiver;
	
	private MyApplication app;
	
	// "b" selects the alternate title bar views, whose ids end in 1; any other value, or none,
	// selects the default set.
	private String titleType;
	
	// Relative to AppConfig.assetBaseUrl; an empty or missing value loads index.html.
	private String path;                    //初始页面的路径
	
	private LoadingDialog2 loadingDialog;    //自定义等待框
	
	// Cleared by onReceivedError and set again by the retry click; onProgressChanged only reveals
	// the WebView at 100% while this is true, so a failed page stays hidden behind imageLayout.
	private boolean pageLoaded = true;     //页面是否加载正常
	
	private LinearLayout webRootLayout;   
	
	
	private TextView leftText;
	private TextView rightText;
	private TextView titleText;
	
	private ImageView leftImage;
	private ImageView rightImage;
	
	private View backView;
	
	// Its methods are called on a WebView background thread, not the UI thread, so those that
	// touch views or dialogs post their work with runOnUiThread; basePath, getToken and getValue
	// answer the page synchronously.
	class JsBridge {
		
		/**
		 * 打开等待框(js调用)
		 */
		@JavascriptInterface
		public void loading(final String message) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					showLoading(message);
				}
			});
		}
		
		/**
		 * 关闭等待框(js调用)
		 */
		@JavascriptInterface
		public void hide() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					hideLoading();
				}
			});
		}
		
		/**
		 * 支付(js调用)
		 */
		@JavascriptInterface
		public void toPay(final String orderId){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Closes any pay dialog that is still open before WxSignTask starts for the
					// order, so a repeated tap does not stack dialogs.
					dismissPayLoading();
					
					new WxSignTask(orderId,WebActivity.this).execute();
				}
			});
		}
		
		/**
		 * 获取请求根地址
		 * @return
		 */
		@JavascriptInterface
		public String basePath() {
			return AppConfig.baseUrl;
		}
		
		/**
		 * 页面跳转(js调用)
		 * @param url
		 */
		@JavascriptInterface
		public void jump(String url) {
			// Defaults finishCurrent to true, so the calling page is replaced rather than kept on
			// the back stack.
			jump(url, true);
		}
		
		/**
		 * 页面跳转(js调用)
		 * @param url
		 * @param finishCurrent
		 */
		@JavascriptInterface
		public void jump(final String url, final boolean finishCurrent) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Intent intent = new Intent(activity, WebActivity.class);
					intent.putExtra("path", url);
					// A plain substring test: a url of "list.html?tc=b" opens with the alternate
					// title bar, and so does any url holding "tc=b" anywhere, such as one
					// containing "etc=b".
					if(url.contains("tc=b")) {
						intent.putExtra("titleType", "b");
					}
					activity.startActivity(intent);
					
					if(finishCurrent) {
						finish();
					}
				}
			});
		}
		
		/**
		 * 获取TOKEN(js调用)
		 * @return
		 */
		@JavascriptInterface
		public String getToken() {
			// Returns a query fragment ready to append, "token_name=<name>&token=<token>"; if
			// either value is null it returns "", so the page can test for an empty string.
			if(app.getTokenName() != null && app.getToken() != null) {
				return  "token_name=" + app.getTokenName() + "&token=" + app.getToken();
			}else {
				return "";
			}
		}
		
		/**
		 * 显示提示信息(js调用)
		 * @param message
		 */
		@JavascriptInterface
		public void toast(final String message) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
				}
			});
		}
		
		/**
		 * 跳转到登录页面(js调用)
		 */
		@JavascriptInterface
		public void toLogin() {
			// Finishing this page means the back key on the login screen does not return to it.
			activity.startActivity(new Intent(activity,LoginActivity.class));
			finish();
		}
		
		/**
		 * 课程表屏幕截图(js调用)
		 */
		@JavascriptInterface
		public void solt() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// The screenshot reads the WebView drawing cache, so it runs on the UI thread,
					// and the returned file path goes straight to ImageUploadTask.
					String fileStr = saveWebViewScreenshot();
				    ImageUploadTask th = new ImageUploadTask(WebActivity.this,app,fileStr);
				    th.execute();
				}
			});
		}
		
		/**
		 * 打开摄像机(js调用)
		 */
		@JavascriptInterface
		public void openCamera() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						// Request code 0 matches the branch in onRequestPermissionsResult that
						// calls takePhoto, so when hasPermissions returns false the photo is taken
						// there once every permission is granted.
						if (Build.VERSION.SDK_INT >= 23) {
							boolean b = LauncherActivity.hasPermissions(WebActivity.this, 0);
							if(b) {
								takePhoto();
							}
						} else {
							takePhoto();
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		
		/**
		 * 打开相册(js调用)
		 */
		@JavascriptInterface
		public void selectPicture() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					try {
						if (Build.VERSION.SDK_INT >= 23) {
							boolean b = LauncherActivity.hasPermissions(WebActivity.this, 1);
							if(b) {
								Intent i = new Intent(Intent.ACTION_PICK, null);	//开启手机相册
						        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
						        // Request code 1 is the branch in onActivityResult that reads the
						        // picked image's file path and hands it to the page.
						        activity.startActivityForResult(i, 1);
							}
						}else {
							Intent i = new Intent(Intent.ACTION_PICK, null);	//开启手机相册
					        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
					        activity.startActivityForResult(i, 1);
						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			});
		}
		
		/**
		 * 图片上传
		 */
		@JavascriptInterface
		public void uploadPhoto(final String photoPath){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					ImageUploadTask it = new ImageUploadTask(WebActivity.this,app,photoPath);
					it.execute();
				}
			});
		}
		
		
		/**
		 * 显示alert提示
		 * @param message
		 */
		@JavascriptInterface
		public void alert(final String message) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					final TipDialog dialog = new TipDialog(WebActivity.this,"提示",message);
					dialog.show();
					dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
				}
			});
		}
		
		/**
		 * js调用后台方法
		 * @param address
		 * @param content
		 * @param method
		 */
		@JavascriptInterface
		public void ajax(final String address, final String content, final String method) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					AjaxTask th = new AjaxTask(activity,webView,address, content,method);
					th.execute();
				}
			});
		}
		
		/**
		 * 显示确定框
		 * @param message
		 * @param callbackName
		 */
		@JavascriptInterface
		public void confirm(final String message, final String callbackName) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// OK runs the page function named by callbackName with true and Cancel runs it
					// with false; for example, "onDel" produces "javascript:onDel(true)".
					// showButtons makes the Cancel button visible.
					final TipDialog dialog = new TipDialog(WebActivity.this,"提示",message);
					dialog.show();
					dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							webView.loadUrl("javascript:"+callbackName+"(true)");
							dialog.dismiss();
						}
					});
					dialog.showButtons();
					dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							webView.loadUrl("javascript:"+callbackName+"(false)");
							dialog.dismiss();
						}
					});
				}
			});
		}
		
		
		/**
		 * 显示确定框
		 * @param message
		 */
		@JavascriptInterface
		public void closeConfirm(final String message) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					final TipDialog dialog = new TipDialog(WebActivity.this,"提示",message);
					dialog.show();
					// Only the OK button gets a listener here; it closes the dialog and then
					// finishes the activity.
					dialog.getOkButton().setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							dialog.dismiss();
							finish();
						}
					});
					dialog.showButtons();
				}
			});
		}
		
		
		/**
		 * 查看图片
		 * @param urls
		 * @param imageindex
		 * @param fileIndex
		 */
		@JavascriptInterface
		public void viewimg(final String urls,String imageindex,String fileIndex) {
			// urls is comma-separated: "a.jpg,b.jpg" gives a list of two. A string made only of
			// commas, such as ",,", splits to zero elements and reaches the toast, whose duration
			// value 1 equals Toast.LENGTH_LONG. Both index arguments are passed on as String
			// extras without conversion.
			if(ObjectChecker.isNotEmpty((Object) urls)) {
				String[] pics = urls.split(",");
				if(pics!=null && pics.length>0){
					ArrayList<String> list = new ArrayList<String>();
					for(String s:pics) {
						list.add(s);
					}
					try {
						Intent intent = new Intent(WebActivity.this, ImagePagerActivity.class);
						intent.putExtra("image_urls", list);
						
						intent.putExtra("image_index", imageindex);
						intent.putExtra("file_index", fileIndex);
						startActivity(intent);
					}catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					Toast.makeText(WebActivity.this,"没有要查看的图片！", 1).show();
				}
				
			}
		}
		
		/**
		 * 查看文章内容
		 * @param articleId
		 * @param kcId
		 */
		@JavascriptInterface
		public void viewContent(final String articleId, final String kcId) {
			// Runs only when needLogin returns false. The article id is URL-encoded into the form
			// body, and on success obj.content is stringified with "" +, so a missing key arrives
			// as the text "null".
			if (!app.needLogin(activity)) {
				String url = AppConfig.baseUrl+"/web/zhongshengqt/studyAction!getArticleInfo.action";
				FormPostTask th = new FormPostTask(activity,url,
				"aId="+Uri.encode(articleId),
				new ResultCallback() {
					@Override
					public void onSuccess(String reString) {
						GsonBuilder builder = new GsonBuilder();
						Gson gson = builder.create();
						Json json = gson.fromJson(reString, Json.class);
						if(json.isSuccess()) {
							Intent intent = new Intent(WebActivity.this, PagerViewActivity.class);
							intent.putExtra("content", ""+((Map<?, ?>)json.getObj()).get("content"));
							intent.putExtra("kcid", kcId);
							startActivity(intent);
						}else {
							Toast.makeText(activity, ""+reString, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError() {
						Toast.makeText(activity, "获取文章信息失败", Toast.LENGTH_SHORT).show();
						
					}
					
				});
				th.execute();
			}
		}
		
		/**
		 * 刷新webview
		 * @param url
		 */
		@JavascriptInterface
		public void reloadPage(final String url) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Broadcasts the "reloadPage" action, which the ReloadPageReceiver of every
					// WebActivity registered in onCreate receives, this one included; the url
					// extra is only added when it is non-empty.
					Intent intent = new Intent("reloadPage");
					if (ObjectChecker.isNotEmpty((Object) url)) {
						intent.putExtra("url", url);
					}
					activity.sendBroadcast(intent);
				}
			});
		}
		
		/**
		 * 显示标题栏左侧或右侧的按钮
		 * @param sitem
		 */
		@JavascriptInterface
		public void viewTitleImg(final String sitem) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Always acts on the default title bar containers, whichever titleType this
					// page uses.
					if("r".equals(sitem)) {
						findViewById(R.id.rlayout).setVisibility(View.VISIBLE);
					}
					if("l".equals(sitem)) {
						findViewById(R.id.llayout).setVisibility(View.VISIBLE);
					}
				}
			});
		}
		
		
		/**
		 * 设置标题栏的图片和文字
		 * @param sitem
		 * @param values
		 */
		@JavascriptInterface
		public void setImgtext(final String sitem,final String values) {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// The right label text matters beyond display: onClick chooses its action by
					// comparing rightText with these labels. The right image shows the plus icon
					// for the two "add" labels and is hidden for anything else, while the text is
					// always set to values.
					if("r".equals(sitem)) {
						if("添加公司".equals(values) || "添加监控".equals(values)) {
							rightImage.setImageResource(R.drawable.jia);
						}else{
							rightImage.setVisibility(View.GONE);
						}
						rightText.setText(values);
					}
					// The left icon depends on values (plain notice icon, "n" variant, or hidden),
					// but the left text is always the fixed message label, whatever values holds.
					if("l".equals(sitem)) {
						if("通知".equals(values)) {
							leftImage.setImageResource(R.drawable.xx);
						}else if("通知n".equals(values)){
							leftImage.setImageResource(R.drawable.xx1);
						}else{
							leftImage.setVisibility(View.GONE);
						}
						leftText.setText("消息");
					}
				}
			});
		}
		
		/**
		 * 隐藏返回键
		 */
		@JavascriptInterface
		public void hideBack() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// backView is whichever back view initTitleBar selected for this titleType.
					backView.setVisibility(View.GONE);
				}
			});
		}
		
		/**
		 * 关闭当前页面
		 */
		@JavascriptInterface
		public void close() {
			activity.runOnUiThread(new Runnable() {
				public void run() {
					finish();
				}
			});
		}
		
		/**
		 * 缓存保存key为value
		 * @param key
		 * @param value
		 */
		@JavascriptInterface
		public void setValue(String key, String value) {
			// Writes to the app's default SharedPreferences, so the value is visible to every page
			// and every other user of those preferences; commit writes synchronously on the bridge
			// thread.
			PreferenceManager.getDefaultSharedPreferences(WebActivity.this).edit().putString(key, value).commit();
		}
		
		/**
		 * 获取缓存中key的value
		 * @param key
		 * @return
		 */
		@JavascriptInterface
		public String getValue(String key) {
			// Returns null when the key was never set.
			return PreferenceManager.getDefaultSharedPreferences(WebActivity.this).getString(key, null);
		}		

		/**
		 * 页面跳转(js调用)
		 * @param name
		 * @param params
		 */
		@JavascriptInterface
		public void toActivity(String name,String params) {
			// name is looked up in AppConfig.layoutMap: a Class value starts that activity with
			// the bundle as extras, an Integer value is treated as a layout id for
			// DispatcherActivity.startFragment, and an unknown name does nothing. Any exception is
			// swallowed, so a bad call also does nothing.
			try{
				Object val = AppConfig.layoutMap.get(name);
				Bundle bundle = new Bundle();
	            Gson gson = new Gson();
				/**数据解析 */
				 if (ObjectChecker.isNotEmpty((Object) params)) {
		            // Gson reads JSON numbers in a plain Map as Double, so {"id":5} is put into
		            // the bundle as the string "5.0"; each value is turned into a string with +
		            // "".
		            Map<?,?> map = gson.fromJson(params, Map.class);
		            if (map != null && map.size() > 0) {
		                for (Object obj : map.keySet()) {
		                    bundle.putString((String) obj, map.get(obj)+"");
		                    if("".equals(obj)&&"".equals(map.get(obj)+"")){
		                    	continue;
		                    }
		                }
		            }
				 }
				
				if(val instanceof Class) {
					 Intent intent = new Intent(activity,(Class) val);
					 intent.putExtras(bundle);
					 startActivity(intent);
				}
				
				if(val instanceof Integer) {
					Integer layoutId = (Integer) val;
					DispatcherActivity.startFragment(activity, layoutId,bundle);
				}
			}catch (Exception e) {
				
			}
		}	
		
		/**   跳转到企业详情   **/
		@JavascriptInterface
		public void toJiankongDetail(String compId){
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("compId", compId); //企业ID
			String url = ApiUrl.buildUrl("company/info");
			// Posts compId to company/info. Only a non-null data object opens the business info
			// fragment, passed as a Serializable; error handling is left to JsonCallback's
			// defaults.
			HttpUtils.post(url, map, new JsonCallback<BaseEntryBean<Company>>(activity) {
				@Override
				public void handleSuccess(BaseEntryBean<Company> response, int id) {
					Company company = response.data;
					if (company != null) {
						Bundle bundle = new Bundle();
						bundle.putSerializable("company", company);
						DispatcherActivity.startFragment(activity, R.layout.fragment_business_info, bundle);
					} else {
						Toast.makeText(activity, "获取企业信息失败", Toast.LENGTH_SHORT).show();
					}
				}
				@Override
				public void onError(Call call, Exception e, int id) {
					super.onError(call, e, id);
				}
				@Override
				public void onBusinessError(BaseEntryBean<Company> response, int id) {
					super.onBusinessError(response, id);
				}});
		}
		
		/**复制*/
		@JavascriptInterface
		public void copy(final String content){
			activity.runOnUiThread(new Runnable() {
				public void run() {
					// Puts the text on the clipboard as a plain-text clip with the label "label",
					// then confirms with a toast.
					ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE); 
					//创建一个新的文本clip对象
					ClipData clipData = ClipData.newPlainText("label",content);
					//把clip对象放在剪贴板中
					cmb.setPrimaryClip(clipData);
					Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
	
	@Override
	@TargetApi(Build.VERSION_CODES.KITKAT)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set first, because initTitleBar and the view lookups below search it.
		setContentView(R.layout.activity_view);
		
		// Kept so onDestroy can detach the WebView from its parent before destroying it.
		webRootLayout = (LinearLayout )findViewById(R.id.webRoot);
		Intent intent = getIntent();
		path = intent.getStringExtra("path");
		titleType = intent.getStringExtra("titleType");
		
		initTitleBar();
		
		app = (MyApplication) getApplication();
		app.addActivity(this);
		activity = this;
		loadingDialog = new LoadingDialog2(this);
		
		webView = (WebView) findViewById(R.id.webView);
		imageLayout = (LinearLayout) findViewById(R.id.img);
		imageLayout.setOnClickListener(this);
		
		
		// Remote debugging of web contents is on only when the app is built debuggable; this call
		// needs API 19, which is why the method is marked KITKAT.
		WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
		
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		WebSettings ws = webView.getSettings();
		ws.setBuiltInZoomControls(true);            //设置显示缩放按钮
		ws.setAllowFileAccess(true);                //允许访问文件
		ws.setJavaScriptEnabled(true);             //支持JS脚本
		webView.requestFocusFromTouch();
		// Consuming every long press stops the WebView's default long-press handling, such as text
		// selection.
		webView.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				return true;
			}
		});
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);    //设置加载方式，禁止缓存
		webView.setWebViewClient(new WebViewClient() {
			// Returns true in both branches, so the WebView never navigates by itself. Same-origin
			// app URLs are loaded here; any other URL goes to an ACTION_VIEW activity, and if none
			// can handle it the exception is only logged.
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if (isAppUrl(url)) {
					view.loadUrl(url);
				} else {
					try {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				return true;
			}
			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				runOnUiThread(new Runnable() {
					public void run() {
						pageLoaded = false;
						imageLayout.setVisibility(View.VISIBLE);
						webView.stopLoading();
						webView.clearView();
						webView.setVisibility(View.GONE);
					}
				});
			}
			
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				String titleStr = view.getTitle();
				// A title is shown only when it is non-empty, shorter than 10 characters and does
				// not contain "网页"; a 12-character title, for example, leaves the title bar blank.
				if(!TextUtils.isEmpty(titleStr) && titleStr.length()<10 && titleStr.indexOf("网页")<0){
					setTitleText(titleStr);
				}else{
					setTitleText("");
				}
			}
		});
		webView.setWebChromeClient(new WebChromeClient() {
			public void onProgressChanged(WebView view, int newProgress) {
				super.onProgressChanged(view, newProgress);
				if(100 == newProgress && pageLoaded) {
					webView.setVisibility(View.VISIBLE);
				}
			}
		});
		
		/**** 增加js接口******/
		webView.addJavascriptInterface(new JsBridge(), "app");
		
        //加载初始化页面
		if (ObjectChecker.isNotEmpty((Object) path)) {
			// A jump to "detail.html" loads assetBaseUrl + "detail.html"; the left-button click
			// passes "" and so reaches index.html.
			webView.loadUrl(AppConfig.assetBaseUrl + path);
		} else {
			webView.loadUrl(AppConfig.assetBaseUrl + "index.html");
		}
		
		//初始化页面刷新广播
		IntentFilter filter = new IntentFilter("reloadPage");
		// The receiver is given this page's WebView, so a "reloadPage" broadcast from any page
		// acts on every open instance.
		reloadReceiver = new ReloadPageReceiver(webView);
		registerReceiver(reloadReceiver,filter);
		// WXPayEntryActivity tells the page of a paid order
		payResReceiver = new PayResReceiver();
		registerReceiver(payResReceiver, new IntentFilter("payresult"));
		
	}
	
	private boolean isAppUrl(String url) {
		// Only URLs that share an origin with the asset base or the server base count as app
		// pages; a null url does not.
		return url != null && (sameOrigin(url, AppConfig.assetBaseUrl) || sameOrigin(url, AppConfig.baseUrl));
	}
	
	private static boolean sameOrigin(String url, String base) {
		// An empty base never matches, so an unset configuration value does not make every URL
		// count as an app URL.
		if (TextUtils.isEmpty(base)) {
			return false;
		}
		Uri target = Uri.parse(url);
		Uri origin = Uri.parse(base);
		String scheme = origin.getScheme();
		// File bases are compared by prefix: a file URL outside the base directory is not an app
		// URL.
		if ("file".equalsIgnoreCase(scheme)) {
			return url.startsWith(base);
		}
		// For other schemes the path is ignored: a base with scheme https and authority a:8080
		// matches any https URL on a:8080, ignoring case, but not one over http or on another
		// port.
		String authority = origin.getEncodedAuthority();
		return scheme != null && scheme.equalsIgnoreCase(target.getScheme())
				&& authority != null && authority.equalsIgnoreCase(target.getEncodedAuthority());
	}
	
	private void initTitleBar() {
		// The layout holds two parallel title bars; this selects one set of views and hides the
		// other's back container. The bridge methods and onClick use the chosen fields, so this
		// must run before the page loads.
		if("b".equals(titleType)) {
			backView = findViewById(R.id.zx_back1);
			leftText = (TextView) findViewById(R.id.ltext1);
			rightText = (TextView) findViewById(R.id.rtext1);
			leftImage = (ImageView) findViewById(R.id.left_image1);
			rightImage = (ImageView) findViewById(R.id.right_image1);
			titleText = (TextView) findViewById(R.id.zx_title_text1);
			findViewById(R.id.llayout1).setOnClickListener(this);
			findViewById(R.id.rlayout1).setOnClickListener(this);
			findViewById(R.id.common_back1).setVisibility(View.VISIBLE);
			findViewById(R.id.common_back).setVisibility(View.GONE);
		}else{
			backView = findViewById(R.id.zx_back);
			leftText = (TextView) findViewById(R.id.ltext);
			rightText = (TextView) findViewById(R.id.rtext);
			leftImage = (ImageView) findViewById(R.id.left_image);
			rightImage = (ImageView) findViewById(R.id.right_image);
			titleText = (TextView) findViewById(R.id.zx_title_text);
			findViewById(R.id.llayout).setOnClickListener(this);
			findViewById(R.id.rlayout).setOnClickListener(this);
			findViewById(R.id.common_back).setVisibility(View.VISIBLE);
			findViewById(R.id.common_back1).setVisibility(View.GONE);
		}
		
		backView.setVisibility(View.VISIBLE);
		backView.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img:
			// Clicking the retry image reloads the page; the WebView stays hidden until
			// onProgressChanged sees 100% with pageLoaded true again.
			webView.reload();
			pageLoaded = true;			
			imageLayout.setVisibility(View.GONE);			
			break;
		case R.id.zx_back:
		case R.id.zx_back1:
			finish();
			break;		
		case R.id.llayout:
		case R.id.llayout1:
			// The empty path makes the new page load index.html.
			Intent intent = new Intent(this,WebActivity.class);
			intent.putExtra("path", "");
			startActivity(intent);
			break;		
		case R.id.rlayout:
		case R.id.rlayout1:
			// Runs only when no login is needed; the action is chosen by the current right label,
			// which the page set through setImgtext, and each label is tested separately.
			if (!app.needLogin(WebActivity.this)){		
				if("扫一扫".equals(rightText.getText().toString())) {
					Intent i2 = new Intent(this,CaptureActivity.class);
					startActivity(i2);
				}
				if("添加公司".equals(rightText.getText().toString())) {
					 String url = AppConfig.baseUrl+"web/zhongshengqt/enterpriseAction!getUserEnterpriseNum.action";
					 FormPostTask th = new FormPostTask(this,url,new ResultCallback() {
						@Override
						public void onSuccess(String reString) {
							GsonBuilder builder = new GsonBuilder();
							Gson gson = builder.create();
							Json json = gson.fromJson(reString, Json.class);
							if(json.isSuccess() && json.getObj() instanceof Map){
								String tipStr = ""+((Map<?, ?>)json.getObj()).get("state");
								// A state of "1" from the server allows adding a company and opens
								// the dialog; any other state shows the limit tip.
								if("1".equals(tipStr)){
									CompanyInfoDialog dialog = new CompanyInfoDialog(WebActivity.this,webView);  
									dialog.show();
									// Clearing FLAG_ALT_FOCUSABLE_IM lets input fields in the
									// dialog bring up the soft keyboard.
									dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
								}else{
									ObjectChecker.showTip(WebActivity.this, "您添加的企业已经达到上限，开通VIP可以添加更多企业");
								}
							}else {
								ToastUtils.showMessage(activity, json.getMsg(), "获取信息失败");
							}
						}
						
						@Override
						public void onError() {
							Toast.makeText(activity,"连接服务器超时,请稍后再试!",Toast.LENGTH_SHORT).show();
						}
					 });
					 th.execute(); 
				}
				if("添加监控".equals(rightText.getText().toString())) {
					 String url = AppConfig.baseUrl+"web/zhongsheng/message/jiankongAction!getJiankongState.action";
					 FormPostTask th = new FormPostTask(this,url,new ResultCallback() {
						@Override
						public void onSuccess(String reString) {
							GsonBuilder builder = new GsonBuilder();
							Gson gson = builder.create();
							Json json = gson.fromJson(reString, Json.class);
							if(json.isSuccess()){
								Bundle bundle = new Bundle();
								bundle.putInt("searchType", 100);
								DispatcherActivity.startFragment(activity, R.layout.fragment_search_history_and_hot, bundle);
							}else {
								ToastUtils.showMessage(activity, json.getMsg(), "获取信息失败");
							}
						}
						
						@Override
						public void onError() {
							Toast.makeText(activity,"连接服务器超时,请稍后再试!",Toast.LENGTH_SHORT).show();
						}
					 });
					 th.execute(); 
				}
				if("查看样例".equals(rightText.getText().toString())) {
					Intent intent1 = new Intent(activity, WebActivity.class);
					intent1.putExtra("path", "yangli.html");
					activity.startActivity(intent1);
				}
				if("保存图片".equals(rightText.getText().toString())) {
					String savePath = saveWebViewScreenshot();
					// Toast duration 0 equals Toast.LENGTH_SHORT; the path shown is the one
					// saveWebViewScreenshot returns.
					Toast.makeText(activity,"图片已保存到"+savePath+"!", 0).show();
				}
				if("会员权益".equals(rightText.getText().toString())){
					finish();
				}
				 
			}
			break;
		
		default:
			break;
		}
	}

	/**
	 * 重写返回键
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key is handed to the page's isBack() function and consumed, so the system does
		// not finish the activity; the page must call close or jump to leave. Other keys return
		// false without calling super.
		if (KeyEvent.KEYCODE_BACK == keyCode) {  //判断是否是返回键，是则传入ture停止事件传递
			webView.loadUrl("javascript:isBack()");
			return true;
		}
		return false;
	}
	
	/**
	 * 处理支付结果的返回,成功后,调起微信支付,并做相应的处理
	 */
	public void handlePayResult(Json result) {
		// Needs a successful result with a non-empty obj. The obj is turned back into JSON and
		// parsed again, so the generic map becomes a typed WeixinPayBean whose fields fill the
		// PayReq.
		if (result != null && result.isSuccess() && ObjectChecker.isNotEmpty(result.getObj())) {
			Gson gson = new Gson();
			WeixinPayBean weixinPayBean = gson.fromJson(gson.toJson(result.getObj()), WeixinPayBean.class);

			IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
			// 将该app注册到微信
			api.registerApp(WX_APP_ID);
			// 检测是否安装了微信
			if (!api.isWXAppInstalled()) {
				// Without the client installed the request is not sent; the loading dialog is
				// still hidden before returning.
				Toast.makeText(this, "您还未安装微信客户端", Toast.LENGTH_SHORT).show();
				hideLoading();
				return;
			}
			PayReq request = new PayReq();
			request.appId = WX_APP_ID;
			request.partnerId = weixinPayBean.partnerid;
			request.prepayId = weixinPayBean.prepayid;
			request.packageValue = "Sign=WXPay";
			request.nonceStr = weixinPayBean.noncestr;
			// The timestamp is turned into a string because PayReq.timeStamp is a String.
			request.timeStamp = "" + weixinPayBean.timestamp;
			request.sign = weixinPayBean.sign;

			api.sendReq(request);
		} else {
			Toast.makeText(this, "支付发起失败,请稍后再试", Toast.LENGTH_SHORT).show();

		}
		// Reached on both the sent and the failed branch, so the loading dialog never stays open
		// after this method.
		hideLoading();
	
	}
	

	
	/**
	 * 处理支付结果的返回,并做相应的处理
	 */
	public class PayResReceiver extends BroadcastReceiver {

		/**
		 * Any "payresult" broadcast reloads the page, so it shows the order's new state, and
		 * closes the pay dialog; the intent's extras are not read.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {
			
			webView.reload();
			dismissPayLoading();
		}
	}
	
	
	
	//设置webview标题
	public void setTitleText(String titleText) {
		// The field is reached through this. because the parameter has the same name.
		this.titleText.setText(titleText);
	}
	
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Any denied permission stops the action and shows the settings hint. An empty
		// grantResults array leaves flag true, so the action still runs.
		boolean flag = true;
		for(int result : grantResults) {
			if(result!=PackageManager.PERMISSION_GRANTED) {
				flag = false;
				Toast.makeText(this, "请在系统设置中授权后重新操作！", Toast.LENGTH_LONG).show();
				break;
			}
		}
	
		if(flag) {
			if(requestCode == 0) {
				takePhoto();
			}
			if(requestCode == 1) {
				Intent i = new Intent(Intent.ACTION_PICK, null);	//开启手机相册
		        i.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		        activity.startActivityForResult(i, 1);
			}
		}
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
	
	public void takePhoto() {
        // Always writes to the same photo.jpg at the root of external storage, replacing any
        // earlier photo; onActivityResult reads that fixed path for request code 0.
        File out = new File(Environment.getExternalStorageDirectory().toString() + "/photo.jpg");
        Uri uri = null;
        //适配安卓7.0文件共享
        Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(activity, "com.elveria.zx.fileprovider", out);
            i.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            i.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out));
        }
        try {

            // If no camera activity exists, the exception is caught and nothing happens.
            activity.startActivityForResult(i, 0);
        } catch (ActivityNotFoundException localActivityNotFoundException) {
           
        }
	}
	
	public void setPhotoPath2(String photoPath) {
		// The path is placed inside single quotes in the script, so the page function receives it
		// as a string.
		webView.loadUrl("javascript:setPhotoPath('"+photoPath+"')");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		try{
			// Request code 0 is the camera; only RESULT_OK continues, so a cancelled capture sends
			// nothing to the page.
			if(requestCode == 0 && resultCode == RESULT_OK) {
				String photoPath = Environment.getExternalStorageDirectory().toString() + "/photo.jpg";
				ImageCompressor.loadScaledBitmap(photoPath);
				webView.loadUrl("javascript:setPhoto('"+photoPath+"')");
			}
			if(requestCode == 1 && resultCode == RESULT_OK) {
				// 1.得到包含图片的Uri
				Uri uri = data.getData();
				// The file path is read from the DATA column of the returned content URI. A null
				// data Intent or cursor throws inside the outer try and ends in the failure toast.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(uri,filePathColumn, null, null, null);
				try {
					cursor.moveToFirst();
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath = cursor.getString(columnIndex);
					
					webView.loadUrl("javascript:setPhoto('"+picturePath+"')");
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(this, "获取图片失败", Toast.LENGTH_SHORT).show();
		}
		
	}
	

	
	/**
	 * 课表屏幕截图
	 */
    public String saveWebViewScreenshot() {
    	 // The drawing cache only covers what the WebView has drawn, so the image holds the
    	 // visible part of the page, not the whole document.
    	 webView.setDrawingCacheEnabled(true);
    	 webView.buildDrawingCache();  
    	 Rect frame = new Rect();  
    	 webView.getWindowVisibleDisplayFrame(frame);  
    	 
    	 DisplayMetrics dm = new DisplayMetrics();
    	 activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    	
    	 Bitmap bitmap = webView.getDrawingCache();  
    	 
    	// Each call gets a new random file name in the xinlicheng folder on external storage, so
    	// earlier screenshots are never overwritten.
    	String savePath = Environment.getExternalStorageDirectory().toString()+"/xinlicheng/"+UUID.randomUUID().toString()+".jpg";
    	
    	FileOutputStream out = null;
    	try { 
			// The parent folder is created on first use; mkdirs does nothing when the folder
			// already exists.
			new File(savePath).getParentFile().mkdirs();
			out = new FileOutputStream(savePath);  
			// When no bitmap is available, the file is still created but nothing is written to it.
			if (null != bitmap) {  
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);  
			}
			 webView.destroyDrawingCache();
			 webView.setDrawingCacheEnabled(false);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
    	 
		// The path is returned whether or not the file was written, so callers receive it in every
		// case.
		return savePath;
    	 
    }
    
	
	/**
	 * 关闭支付中对话框
	 */
	public void dismissPayLoading(){
		// Closes only the payment-related part of LoadingDialog2, as dismissPay does, not the
		// plain loading message.
		loadingDialog.dismissPay();
	}
	
	/**
	 * 显示等待框
	 * @param alertMessage
	 */
	public void showLoading(String alertMessage) {
		// The message comes straight from the page through JsBridge.loading.
		loadingDialog.showMessage(alertMessage);
	}

	/**
	 * 关闭等待框
	 */
	public void hideLoading() {
		loadingDialog.dismissLoading();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		
		try{
			// The WebView is detached from its parent before destroy, and any failure while
			// tearing it down is ignored, so the receivers below are still unregistered.
			if(webView != null){
				webRootLayout.removeView(webView);
				webView.clearCache(true);
				webView.removeAllViews();
				webView.destroy();
			}
		}catch (Exception e) { }
		// Both receivers were registered in onCreate; unregistering them here stops broadcasts
		// from reaching a destroyed page.
		unregisterReceiver(reloadReceiver);
		unregisterReceiver(payResReceiver);
		
	}
}
