/*
 * Hosts four tab pages in a ViewPager that is kept in step with a RadioGroup of four buttons.
 * Checking a button moves the pager, and swiping the pager calls selectTab, which checks the
 * matching button, so either control drives the other. An integer "index" extra from 0 to 3 picks
 * the starting tab and is read both at creation and in onNewIntent. Without a valid one, the first
 * button is checked after the first layout. The activity registers itself on the application
 * object, where other screens such as login call selectTab, and it starts an update check on a
 * background thread.
 */
package com.elveria.zx.kaoshi.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.ViewTreeObserver;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.elveria.zx.R;
import com.elveria.zx.business.fragment.HomeFragment;
import com.elveria.zx.kaoshi.AppConfig;
import com.elveria.zx.kaoshi.adapter.ListPagerAdapter;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.kaoshi.util.UpdateChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 主页面，一个ViewPager，4个tab
 */
public class MainActivity extends BaseActivity {
	private ViewPager viewPager;
	private RadioGroup tabGroup;
	private RadioButton mainTab;
	private RadioButton searchTab;
	private RadioButton classTab;
	private RadioButton myTab;
	private MyApplication app;
	private List<Fragment> fragments;
	private boolean backPressedOnce = false;// 是否已按过一次返回键

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		app = (MyApplication) getApplication();
		app.mainActivity = this;
		viewPager = (ViewPager) findViewById(R.id.show);
		tabGroup = (RadioGroup) findViewById(R.id.rdGroup);
		mainTab = (RadioButton) findViewById(R.id.main);
		searchTab = (RadioButton) findViewById(R.id.search);
		classTab = (RadioButton) findViewById(R.id.clazz);
		myTab = (RadioButton) findViewById(R.id.wode);
		/*
		 * 四个tab按钮点击事件处理，设置显示的pager
		 */
		tabGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
				case R.id.main: //首页
					viewPager.setCurrentItem(0);
					break;
				case R.id.search:
					viewPager.setCurrentItem(1);
					break;
				case R.id.clazz:
					viewPager.setCurrentItem(2);
					break;
				case R.id.wode: //我的
					viewPager.setCurrentItem(3);
					break;
				default:
					break;
				}
			}
		});

		// 布局完成后，没有有效的index时默认选中第一个tab
		tabGroup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
			@Override
			@SuppressWarnings("deprecation")
			public void onGlobalLayout() {
				Intent intent = getIntent();
				boolean toSelectDefault = true;
				if (intent != null && intent.getExtras() != null) {
					Object ii = intent.getExtras().get("index");
					if (ii != null) {
						Integer i = (Integer) ii;
						// Only 0 to 3 count as valid: an index of 3 skips the default, while 4 or
						// -1 leaves the first tab checked.
						if (i > -1 && i < 4) {
							toSelectDefault = false;
						}
					}
				}

				if (toSelectDefault) {
					RadioButton rb = (RadioButton) tabGroup.getChildAt(0);// 默认选中第一个
					rb.setChecked(true);
				}
				// The listener removes itself, so the default is applied on the first layout only
				// and not after later relayouts.
				tabGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
			}
		});
		
		//创建Fragment列表，WebFragment用来内嵌web视图
		initFragments();
		
		// 检查新版本
		new Thread(new UpdateChecker(this)).start();
	}

	public void initFragments() {
		fragments = new ArrayList<Fragment>();
		for (int i = 0; i < 4; i++) {
			Fragment fragment;
			if (i == 1) {// 第二个tab使用原生Fragment
				fragment = new HomeFragment();
			} else {
				// Every page except index 1 is a WebFragment whose only argument is the url of a
				// page under AppConfig.assetBaseUrl.
				Bundle bundle = new Bundle();
				fragment = new WebFragment();
				if(i == 0){
					bundle.putString("url", AppConfig.assetBaseUrl + "index.html");
				}
				if(i == 2){
					bundle.putString("url", AppConfig.assetBaseUrl+"class.html");
				}
				if(i == 3){
					bundle.putString("url", AppConfig.assetBaseUrl+"gerenxinxi.html");
				}
				fragment.setArguments(bundle);
			}
			fragments.add(fragment);
		}

		ListPagerAdapter pagerAdapter = new ListPagerAdapter(this.getSupportFragmentManager(), fragments);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 3 with four pages keeps every page alive, so moving between tabs does not
		// rebuild a page.
		viewPager.setOffscreenPageLimit(3);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}
			@Override
			public void onPageSelected(int index) {
				// A swipe checks the matching radio button, whose listener then sets the pager to
				// the page it already shows.
				selectTab(index);
			}
		});

		Intent intent = getIntent();
		if (intent != null && intent.getExtras() != null) {
			Object ii = intent.getExtras().get("index");
			// The extra stays: the first layout reads it again and then leaves the tab as picked.
			if (ii != null) {
				Integer i = (Integer) ii;
				if (i > -1 && i < 4) {
					selectTab(i);
				}
			}
		}
	}

	/**
	 * 选中指定序号的tab
	 * @param index
	 */
	public void selectTab(int index) {
		// Indices outside 0 to 3 are ignored.
		switch (index) {
		case 0:
			mainTab.setChecked(true);
			break;
		case 1:
			searchTab.setChecked(true);
			break;
		case 2:
			classTab.setChecked(true);
			break;
		case 3:
			myTab.setChecked(true);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (intent != null && intent.getExtras() != null) {
			Object ii = intent.getExtras().get("index");
			// The extra is removed from the new intent once read, so it is acted on only once.
			intent.removeExtra("index");
			if (ii != null) {
				Integer i = (Integer) ii;
				if (i > -1 && i < 4) {
					selectTab(i);
				}
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean ret = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
			if (!backPressedOnce) {				// 实现双击返回退出
				Toast.makeText(this, "再按一次返回鍵退出程序", Toast.LENGTH_SHORT).show();
				backPressedOnce = true;
				// A fresh Timer clears the flag after 1000 ms on its own thread. A second press
				// within that second finishes the activity, and a later press shows the hint
				// again.
				Timer timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						backPressedOnce = false;
					}
				}, 1000);
			} else {
				finish();
			}
            ret = true;
		}else {
			// Keys other than back return false here without reaching the superclass.
			ret = false;
		}
		return ret;
	}
}
