/*
 * Extends BaseActivity with window helpers for screens; each action bar call is skipped when the
 * theme gives no support action bar, and the soft input helpers go through the system input method
 * service.
 */
package com.android.common.activity;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;

/**
 * Activity base of the app screens: adds subtitle, title display, dimension and soft input helpers.
 */
public class AppBaseActivity extends BaseActivity {

	public void setSubTitle(String subTitle) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setSubtitle(subTitle);
		}
	}

	public void setDisplayShowTitleEnabled(boolean showTitle) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayShowTitleEnabled(showTitle);
		}
	}

	public float getDimension(int id) {
		return getResources().getDimension(id);
	}

	/**
	 * Only a focused view can receive the keyboard, so with nothing focused the call does nothing.
	 */
	public void showSoftInput() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	/**
	 * Works without a focused view: the keyboard is forced open when hidden and closed when shown.
	 */
	public void toggleSoftInput() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
	}
}
