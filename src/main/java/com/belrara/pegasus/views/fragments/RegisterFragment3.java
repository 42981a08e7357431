package com.belrara.pegasus.views.fragments;

import com.belrara.pegasus.R;

import org.androidannotations.annotations.EFragment;

/**
 * 欢迎
 */
@EFragment(R.layout.fragment_register3)
public class RegisterFragment3 extends BaseFragment {
}
