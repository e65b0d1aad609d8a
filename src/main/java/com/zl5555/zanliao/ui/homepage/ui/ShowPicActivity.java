/*
 * Shows a list of picture addresses full screen in a swipeable pager with an index label. initView
 * copies the addresses from the launching Intent into mUrls once, picks and clamps the start page,
 * then builds an adapter and a page listener that both read mUrls, so the list must not change
 * after the adapter is set. Taps on a picture or on the surrounding layout finish the activity.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.homepage.util.MyViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Full-screen picture viewer: pages through "imageUrls" (String[] or ArrayList), starting at the
 * "position" extra or else at "curImageUrl"; a tap on the picture closes it.
 */
public class ShowPicActivity extends BaseActivity {
    private final List<String> mUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_pic;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        Intent intent = getIntent();
        String[] urls = intent.getStringArrayExtra("imageUrls");
        // A String[] extra wins; the ArrayList form is read only when no array was sent, and if
        // neither exists mUrls stays empty.
        List<String> list = urls != null ? Arrays.asList(urls) : intent.getStringArrayListExtra("imageUrls");
        if (list != null) {
            mUrls.addAll(list);
        }
        // The position extra takes priority; without it the start is the index of curImageUrl,
        // which is -1 when that string is missing or not in the list.
        int start = intent.getIntExtra("position", mUrls.indexOf(intent.getStringExtra("curImageUrl")));
        // With 3 URLs, 5 becomes 2 and -1 becomes 0; with no URLs min gives -1 and max lifts it
        // back to 0.
        start = Math.max(0, Math.min(start, mUrls.size() - 1));

        TextView tv_index = findViewById(R.id.tv_show_pic_index);
        MyViewPager vp_show_pic = findViewById(R.id.vp_show_pic);
        RequestOptions options = new RequestOptions().error(R.drawable.ease_default_image);
        vp_show_pic.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mUrls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView image = new ImageView(ShowPicActivity.this);
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                image.setOnClickListener(v -> finish());
                // Each page loads when the pager creates it; a failed load shows
                // ease_default_image.
                Glide.with(ShowPicActivity.this).load(mUrls.get(position)).apply(options).into(image);
                container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        vp_show_pic.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tv_index.setText((position + 1) + "/" + mUrls.size());
            }
        });
        vp_show_pic.setCurrentItem(start, false);
        // onPageSelected fires only when the page changes, so a start of 0 would leave the label
        // unset without this line; an empty list gets a blank label instead of "1/0".
        tv_index.setText(mUrls.isEmpty() ? "" : (start + 1) + "/" + mUrls.size());
        findViewById(R.id.layout_show_pic).setOnClickListener(v -> finish());
    }
}
