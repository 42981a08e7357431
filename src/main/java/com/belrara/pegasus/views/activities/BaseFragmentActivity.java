/*
 * Hosts fragments in R.id.container of a shared layout, set right after the base onCreate.
 * addFragment overlays a fragment, and replaceFragment swaps it and records the change on the back
 * stack. Both use the same slide-in animations.
 */
package com.belrara.pegasus.views.activities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.belrara.pegasus.R;
import com.belrara.pegasus.mvp.presenters.MVPPresenter;

public class BaseFragmentActivity<T extends MVPPresenter> extends BaseActivity<T>{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate but before onPostCreate, so the toolbar can still wrap this
        // layout.
        setContentView(R.layout.activity_fragment);
    }

    private FragmentTransaction getFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    protected void addFragment(Fragment fragment, String tag){
        // Uses plain commit(), which the support library rejects once the activity's state has
        // been saved.
        getFragmentTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left)
                .add(R.id.container,fragment,tag).commit();
    }
    protected void replaceFragment(Fragment fragment, String tag){
        // Adding to the back stack under the tag lets BaseActivity's Up handler and the Back
        // button return to the previous fragment.
        getFragmentTransaction().setCustomAnimations(R.anim.in_from_right, R.anim.out_to_left)
                .replace(R.id.container,fragment,tag)
                .addToBackStack(tag).commit();
    }
}
