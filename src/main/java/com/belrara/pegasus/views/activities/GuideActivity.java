/*
 * Shows a full-screen guide that pages through the four images in IDS and slides an indicator
 * image sideways as the pages scroll. Page views come from GuidePagerAdapter, which reads IDS for
 * both the page count and the images. The adapter's last page carries a button that closes this
 * activity. The window layout flags are added before the base onCreate runs.
 */
package com.belrara.pegasus.views.activities;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.WindowManager;
import android.widget.ImageView;

import com.belrara.common.utils.DensityUtils;
import com.belrara.pegasus.R;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_guide)
public class GuideActivity extends BaseActivity
{
    /**
     * The order of this array is the page order. The adapter shares it for its count, and it
     * treats the last entry as the page with the close button.
     */
    static final int[] IDS = { R.drawable.new_guide1, R.drawable.new_guide2, R.drawable.new_guide3, R.drawable.new_guide4 };

    @ViewById
    ViewPager viewPager;

    @ViewById
    ImageView indicator;

    @Override protected boolean canSwipeBack()
    {
        return false;
    }

    @Override protected boolean hasToolbar()
    {
        return false;
    }

    @Override protected void onCreate(Bundle savedInstanceState)
    {
        // These two flags let the content lay out over the whole screen, past the usual window
        // insets.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        super.onCreate(savedInstanceState);
    }

    @Override protected void initializeView()
    {
        super.initializeView();
        viewPager.setAdapter(new GuidePagerAdapter(this));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
                // The indicator moves 20dp for each page scrolled. For example, at position 1 with
                // offset 0.5 it sits at 20dp × 1.5 = 30dp. The modulo keeps the page term within
                // 0..3 for the four images.
                final float translateTo = DensityUtils.dip2px(mContext, 20) * (positionOffset + position % IDS.length);
                indicator.setTranslationX(translateTo);
            }

            @Override public void onPageSelected(int position)
            {
            }

            @Override public void onPageScrollStateChanged(int state)
            {
            }
        });
    }
}
