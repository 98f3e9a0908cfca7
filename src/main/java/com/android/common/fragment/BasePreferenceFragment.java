/*
 * Gives a platform PreferenceFragment the same title and FRAGMENT_VIEW launch helpers as
 * BaseFragment. It reads the host through getActivity() on each call instead of a cached field. It
 * keeps no Bridge state, adds no leftViewText extra and does not route results through a parent
 * fragment.
 */
package com.android.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.android.common.activity.BaseActivity;

public class BasePreferenceFragment extends PreferenceFragment {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	/**
	 * The cast throws if the host is not a BaseActivity, and the method returns null while
	 * detached.
	 */
	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	/**
	 * getActivity() is null before attach and after detach, so calling this then throws.
	 */
	public void setTitle(CharSequence title) {
		getActivity().setTitle(title);
	}

	public void setTitle(int titleId) {
		getActivity().setTitle(titleId);
	}
	
	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);
	}

	public void startFragment(Class<?> cls, Bundle args) {
		Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
		intent.putExtra("fragment_class", cls.getName());
		intent.putExtra("fragment_arguments", args);
		startActivity(intent);
	}
	
	public void startFragment(Class<?> cls) {
		Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
		intent.putExtra("fragment_class", cls.getName());
		startActivity(intent);
	}
	
	/**
	 * The result comes back to this fragment's own onActivityResult, because no parent routing is
	 * overridden here.
	 */
	public void startFragmentForResult(Class<?> cls, int requestCode) {
		Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
		intent.putExtra("fragment_class", cls.getName());
		startActivityForResult(intent, requestCode);
	}
	
	public void startFragmentForResult(Class<?> cls, Bundle args, int requestCode) {
		Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
		intent.putExtra("fragment_class", cls.getName());
		intent.putExtra("fragment_arguments", args);
		startActivityForResult(intent, requestCode);
	}
}
