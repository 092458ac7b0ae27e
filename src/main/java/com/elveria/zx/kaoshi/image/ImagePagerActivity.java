/*
 * Full-screen gallery that pages through image URLs passed in the launching Intent, with one
 * ImageDetailFragment per page. The adapter builds fragments on demand and prefixes the file
 * scheme when the file type extra is "sd". A page-change listener keeps the page indicator in step
 * with the pager. The starting page comes from the Intent on first launch and from saved state
 * after recreation.
 */
package com.elveria.zx.kaoshi.image;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.elveria.zx.R;

import java.util.ArrayList;

/**
 * 文件类型为 sd 时，图片地址为 "file:///" + imageUrls.get(position)
 */
public class ImagePagerActivity extends FragmentActivity {
    //图片地址列表
    public static final String EXTRA_IMAGE_URLS = "image_urls";
    //当前显示的图片的位置，从0开始
    public static final String EXTRA_IMAGE_INDEX = "image_index";
    //当前图片文件的类型，sd 表示SD卡的图片
    public static final String EXTRA_FILE_INDEX = "file_index";

    private static final String STATE_POSITION = "STATE_POSITION";

    private HackyViewPager pager;
    private TextView indicator;//页码index

    private int position;
    private String fileType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.image_detail_pager);

        Intent intent = getIntent();
        // The index arrives as a string extra and is parsed here, so a missing or non-numeric
        // value makes parseInt throw.
        position = Integer.parseInt(intent.getStringExtra(EXTRA_IMAGE_INDEX));
        ArrayList<String> imageUrls = intent.getStringArrayListExtra(EXTRA_IMAGE_URLS);
        fileType = intent.getStringExtra(EXTRA_FILE_INDEX);
        pager = (HackyViewPager) findViewById(R.id.pager);

        ImagePagerAdapter adapter = new ImagePagerAdapter(getSupportFragmentManager(), imageUrls);
        pager.setAdapter(adapter);
        // Keeps up to 8 pages on each side of the current one alive, so nearby images are not
        // rebuilt while swiping.
        pager.setOffscreenPageLimit(8);

        indicator = (TextView) findViewById(R.id.indicator);

        // The indicator starts at page 1. When another page is selected, the listener below
        // rewrites it with arg0 + 1, so index 2 is shown as page 3.
        CharSequence text = getString(R.string.viewpager_indicator, 1, pager.getAdapter().getCount());
        indicator.setText(text);
        // 更新页码
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0){}

            @Override
            public void onPageScrolled(int arg0,float arg1, int arg2){}

            @Override
            public void onPageSelected(int arg0) {
                CharSequence text = getString(R.string.viewpager_indicator, arg0 + 1, pager.getAdapter().getCount());
                indicator.setText(text);
            }
        });
        if (savedInstanceState != null) {
            // Saved state overrides the Intent, so after recreation the user stays on the page
            // they had swiped to.
            position = savedInstanceState.getInt(STATE_POSITION);
        }
        pager.setCurrentItem(position);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_POSITION, pager.getCurrentItem());
    }

    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<String> urls;

        public ImagePagerAdapter(FragmentManager fm, ArrayList<String> urls) {
            super(fm);
            this.urls = urls;
        }

        @Override
        public int getCount() {
            return (null == urls) ? 0 : urls.size();
        }

        @Override
        public Fragment getItem(int position) {
            String url = this.urls.get(position);
            if ("sd".equals(fileType)) {
                url = "file:///" + url;
            }
            return ImageDetailFragment.newInstance(url);
        }
    }

}
