/*
 * Supplies a ViewPager with one ImageView per entry of PAGES. Each view is created on demand and
 * removed when the pager drops it, and the page count follows the array length.
 */
package com.beltetec.allinone.messageallinone.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.beltetec.allinone.messageallinone.R;

/**
 * The intro's three pages, one picture each.
 */
public class CustomPagerAdapter extends PagerAdapter {
    /**
     * Order here is page order, since position indexes straight into this array.
     */
    private static final int[] PAGES = {R.mipmap.intro_1, R.mipmap.intro_2, R.mipmap.intro_3};
    private Context context;

    public CustomPagerAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(PAGES[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the ImageView that instantiateItem returned, so the cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // An identity check is enough because instantiateItem returns the page view itself as its
        // key.
        return view == object;
    }
}
