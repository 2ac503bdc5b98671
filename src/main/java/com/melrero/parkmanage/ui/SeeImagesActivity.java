/*
 * A swipeable viewer for the images named in the "images" intent extra, opening at the "position"
 * extra. initData builds a PagerAdapter whose page count is the list size. Each page is either a
 * view taken from mRecycledViews or a newly inflated one, and its PhotoView is found through a
 * PhotoHolder stored in the view's tag. Glide loads the image for that index into the PhotoView.
 * The view itself is the page key that isViewFromObject compares and destroyItem removes.
 */
package com.melrero.parkmanage.ui;

import android.annotation.SuppressLint;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.melrero.parkmanage.R;
import com.melrero.parkmanage.ui.view.MyViewPager;
import uk.co.senab.photoview.PhotoView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SeeImagesActivity extends BaseActivity {


    @Bind(R.id.view_pager)
    public MyViewPager viewPager;
    /**
     * Replaced in initData by the intent's list, whose size becomes the page count.
     */
    public List<String> images = new ArrayList<>();
    /**
     * Created in initData before the adapter can ask for a page.
     */
    public LinkedList<View> mRecycledViews = null;
    public PagerAdapter pagerAdapter;
    /**
     * Index of the page shown first; 0 when the extra is absent.
     */
    public int position;

    @Override
    public String getTitleText() {
        return getString(R.string.see_images);
    }

    @Override
    public void initData() {
        mRecycledViews = new LinkedList<>();
        images = getIntent().getStringArrayListExtra("images");
        position = getIntent().getIntExtra("position", 0);
        pagerAdapter = new PagerAdapter() {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getCount() {
                return images.size();
            }

            @SuppressLint("InflateParams")
            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                PhotoHolder holder;
                View view;
                // A reused view carries its holder in its tag, so its PhotoView needs no new
                // findViewById lookup.
                if (mRecycledViews.size() == 0) {
                    holder = new PhotoHolder();
                    // Inflated with no parent; container.addView below attaches it.
                    view = getLayoutInflater().inflate(R.layout.item_see_image, null);
                    holder.photoView = view.findViewById(R.id.iv_car_image);
                    view.setTag(holder);
                } else {
                    view = mRecycledViews.removeFirst();
                    holder = (PhotoHolder) view.getTag();
                }
                // Glide.with(this activity) ties the request to the activity's lifecycle. The
                // placeholder shows until the image loads, centerInside fits the whole image
                // without cropping, and AUTOMATIC lets Glide choose the disk cache by source.
                Glide.with(SeeImagesActivity.this).load(images.get(position)).placeholder(R.mipmap.ic_image_placeholder)
                        .centerInside().diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).into(holder.photoView);
                container.addView(view);
                // The page view is returned as the key object, so isViewFromObject can match it by
                // identity.
                return view;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
        viewPager.setAdapter(pagerAdapter);
        // Set after the adapter so the page count is known; ViewPager clamps an index beyond that
        // count to the last page.
        viewPager.setCurrentItem(position);


    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_see_images;
    }

    /**
     * Holds a page's PhotoView and lives in that page view's tag.
     */
    public static class PhotoHolder {
        public PhotoView photoView = null;
    }

}
