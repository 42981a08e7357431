/*
 * Supplies the guide pages to the ViewPager. Each position shows one image from GuideActivity.IDS,
 * and the last position also has a button that finishes the activity. Views are created on demand
 * and removed when the pager drops them.
 */
package com.belrara.pegasus.views.activities;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrara.common.utils.BitmapUtils;
import com.belrara.pegasus.R;

class GuidePagerAdapter extends PagerAdapter
{
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        // The object that instantiateItem returns is the page view itself, so a plain identity
        // check is enough to match them.
        return view == object;
    }

    @Override
    public int getCount()
    {
        return GuideActivity.IDS.length;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object)
    {
        // This removes the view that instantiateItem added for the same position.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        View view;
        // With four images only position 3 takes this branch. Every other position gets a bare
        // image stretched to fill the page.
        if (position == getCount() - 1)
        {
            // The layout is inflated with no parent, and the view is attached to the container
            // further down.
            view = activity.getLayoutInflater().inflate(R.layout.viewpager_welcome, null);
            ImageView img = (ImageView) view.findViewById(R.id.item_image);
            img.setImageBitmap(BitmapUtils.readBitMap(activity.mContext, GuideActivity.IDS[position]));
            ImageView bt = (ImageView) view.findViewById(R.id.welcome_bt);
            bt.setImageResource(R.drawable.guide_btn);
            // Finishing returns to whichever screen started the guide.
            bt.setOnClickListener(v -> activity.finish());
        }
        else
        {
            view = new ImageView(activity.mContext);
            ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
            ((ImageView) view).setImageBitmap(BitmapUtils.readBitMap(activity.mContext, GuideActivity.IDS[position]));
        }
        // The view is added to the container and then returned as the page's key, so destroyItem
        // and isViewFromObject can work with it.
        container.addView(view, 0);
        return view;
    }
}
