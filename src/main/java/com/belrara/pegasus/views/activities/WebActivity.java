/*
 * Hosts a WebFragment that loads the url extra. When it was opened with isAppRun set, pressing
 * back opens the login screen (if there is no current user) or the main screen in a new task
 * instead of finishing normally, and swipe-back is off. The flag is cleared after that first back
 * press.
 */
package com.belrara.pegasus.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.belrara.pegasus.application.PegasusApp;
import com.belrara.pegasus.views.fragments.WebFragment_;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

@EActivity
public class WebActivity extends BaseFragmentActivity {

	@Extra
	String url;

	@Extra
	boolean isAppRun;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addFragment(WebFragment_.builder().url(url).build(), TAG);
	}

	@Override
	protected void initializeView() {
		super.initializeView();
	}

	@Override
	protected boolean hasToolbar() {
		return false;
	}

	@Override
	public void onBackPressed() {
		// Without isAppRun, back behaves normally; otherwise the next screen depends on whether
		// PegasusApp has a current user.
		if (!isAppRun) {
			super.onBackPressed();
		} else {
			if (PegasusApp.getCurrentUser() == null) {
				LoginActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
			} else {
				MainActivity_.intent(this).flags(Intent.FLAG_ACTIVITY_NEW_TASK).start();
			}
		}
		// Clearing the flag makes a second back press finish normally and turns swipe-back back
		// on.
		isAppRun = false;
	}

	@Override
	protected boolean canSwipeBack() {
		return !isAppRun;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;
		switch (item.getItemId()) {
			case android.R.id.home:
				// The up button first pops a pushed fragment; only when none is left does it act
				// like back.
				if (!getSupportFragmentManager().popBackStackImmediate()) {
					onBackPressed();
				}
				break;
			default:
				result = super.onOptionsItemSelected(item);
				break;
		}
		return result;
	}
}
