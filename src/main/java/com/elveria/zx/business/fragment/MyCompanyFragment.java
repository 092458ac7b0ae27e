/*
 * Shows the company page as tabbed pages. initViews puts a CompanyBindPagerAdapter behind the
 * pager, blocks swipe gestures, can jump to the second page, and then links the tab strip to the
 * pager. A photo result comes back through onActivityResult, which passes it to
 * PhotoPicker.getInstance(). The picker's camera or gallery path is then sent as a local broadcast
 * to any receiver registered for that action. The presenter is the SettingsPresenter2 made by
 * onViewBound.
 */
package com.elveria.zx.business.fragment;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.elveria.zx.R;
import com.elveria.zx.business.adapter.CompanyBindPagerAdapter;
import com.elveria.zx.business.presenter.SettingsPresenter2;
import com.elveria.zx.business.view.MyCompanyView;
import com.elveria.zx.mvp.BasePresenter;
import com.elveria.zx.mvp.BaseFragment;
import com.elveria.zx.utils.photo.PhotoPicker;
import com.elveria.zx.widgets.MyOrderViewPager;
import com.elveria.zx.widgets.PagerSlidingTabStrip;

/**
 * 我的公司
 */
public class MyCompanyFragment extends BaseFragment implements MyCompanyView {

    @BindView(R.id.tabs)
    PagerSlidingTabStrip tabs;
    @BindView(R.id.pager2)
    MyOrderViewPager pager2;

    private CompanyBindPagerAdapter pagerAdapter;
    @Override
    public BasePresenter createPresenter() {
        return onViewBound();
    }
    @Override
    public void initViews(View container) {
        showContent();

        // Needs an arguments bundle. If the "changebind" key is missing, the value is false and
        // the pager opens on its first page.
        boolean changebind = getArguments().getBoolean("changebind",false);
        FragmentManager fragmentManager = getChildFragmentManager();
        pagerAdapter = new CompanyBindPagerAdapter(fragmentManager);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // destroy and rebuild their child fragments.
        pager2.setOffscreenPageLimit(2);
        pager2.setAdapter(pagerAdapter);
        // Every callback is empty, so a page change triggers no extra work in this fragment.
        pager2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 拦截触摸，禁止左右滑动切换页面
        pager2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true uses up every touch, so only the tab strip or setCurrentItem can
                // change the page.
                return true;
            }
        });
        if (changebind){
            // Done before the tab strip is attached, so the strip is linked to a pager that is
            // already on page 1.
            pager2.setCurrentItem(1);
        }
        // Links the strip after the adapter and the starting page are set, so it sees the final
        // pager state.
        tabs.setViewPager(pager2);
    }

    public SettingsPresenter2 onViewBound() {
        return new SettingsPresenter2();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_company;
    }

    @Override
    public void initTitleBar(View container) {
        titleText.setText(R.string.mycompany);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera and gallery results both broadcast the image path, inside the app only, as action
        // "MyCompanyReceiver" with extra "CompanyPic". A crop result is dropped.
        PhotoPicker.getInstance().onActivityResult(getActivity(), requestCode, resultCode, data, new PhotoPicker.PickerListener() {
            @Override
            public void onCameraResult(String path) {
                Intent intent = new Intent();
                intent.setAction("MyCompanyReceiver");
                intent.putExtra("CompanyPic", path);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // Appending "" turns a null path into the text "null", because Log.e does not
                // accept a null message.
                Log.e("---------",path+"");
            }

            @Override
            public void onGalleryResult(String path) {
                Intent intent = new Intent();
                intent.setAction("MyCompanyReceiver");
                intent.putExtra("CompanyPic", path);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                // Sends the same action and extra as the camera branch, so a receiver cannot tell
                // a gallery pick from a camera shot.
                Log.e("---------",path+"");
            }

            @Override
            public void onCropResult(String path) {
            }
        });
    }
}
