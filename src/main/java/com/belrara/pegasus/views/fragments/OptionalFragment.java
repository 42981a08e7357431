/*
 * Hosts the watchlist page in a ViewPager that has exactly one page, with a tv_edit button that
 * opens stock editing for that page. The pager and the edit button both use the myOptionalFragment
 * reference. onAttachFragment keeps that reference pointing at the child the fragment manager
 * attaches.
 */
package com.belrara.pegasus.views.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.belrara.pegasus.R;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_optional)
public class OptionalFragment extends BaseFragment {

    @ViewById ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Built once per fragment instance for the pager. After recreation the pager keeps its restored
     * page instead, which onAttachFragment puts here, so tv_edit acts on the page that is on screen.
     */
    private MyOptionalFragment myOptionalFragment = MyOptionalFragment_.builder().build();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragments list is filled only on a fresh start; when there is saved state it stays
        // empty.
        if (savedInstanceState == null) {
            fragments.add(new MyOptionalFragment_());
            fragments.add(new PlayerFragment_());
        }
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        myOptionalFragment = (MyOptionalFragment) childFragment;
    }

    @Override
    protected void initializeView() {
        super.initializeView();
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int i) {
                // The same instance is returned for any index, and getCount of 1 means only index
                // 0 is requested. FragmentPagerAdapter calls getItem only when no fragment is
                // restored for that position.
                return myOptionalFragment;
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }

    @Override
    @Click({R.id.tv_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_edit:
                // Delegates to whichever page the reference currently holds, so the edit screen
                // receives that page's adapter contents.
                myOptionalFragment.editStocks();
                break;
        }

    }

}
