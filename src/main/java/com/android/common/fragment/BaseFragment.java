/*
 * Base androidx fragment that links its host BaseActivity, Bridge state saving and a common way to
 * open screens. A screen is opened with an Intent that carries the custom FRAGMENT_VIEW action,
 * the target fragment's class name and optional arguments. A nested fragment sends a result
 * request through its parent fragment. Each BaseFragment then forwards every result it receives to
 * all of its children.
 */
package com.android.common.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.android.common.activity.BaseActivity;
import com.livefront.bridge.Bridge;

import java.util.List;

public class BaseFragment extends Fragment {
	/**
	 * Set in onAttach. setTitle and startActivity use it, so calling them before attach throws a
	 * NullPointerException.
	 */
	private BaseActivity mActivity;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mActivity = (BaseActivity) activity;
	}

	/**
	 * Reads getActivity() on each call, so it returns null while detached, unlike the cached
	 * mActivity.
	 */
	public BaseActivity getBaseActivity() {
		return (BaseActivity) getActivity();
	}

	public void setTitle(CharSequence title) {
		mActivity.setTitle(title);
	}

	public void setTitle(int titleId) {
		mActivity.setTitle(titleId);
	}

 	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pairs with Bridge.saveInstanceState below. Bridge.clear in onDestroy drops what Bridge
        // holds for this fragment.
        Bridge.restoreInstanceState(this, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        Bridge.saveInstanceState(this, outState);
    }

	@Override
	public void onDestroy() {
		super.onDestroy();

		Bridge.clear(this);
	}
	
	@Override
	public void startActivity(Intent intent) {
		// Every plain launch carries the host title under leftViewText. The startActivityForResult
		// override does not add it.
		intent.putExtra("leftViewText", mActivity.getTitle());
		super.startActivity(intent);
	}

	public void startFragment(Class<?> cls, Bundle args) {
		// startActivity here is the override above, so the launched screen also gets leftViewText.
		// startFragmentForResult goes through startActivityForResult and does not.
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
	
	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		// A nested fragment passes the request up, so the result comes back to the parent. The
		// parent's onActivityResult forwarding then hands it to the child. If the parent is also a
		// BaseFragment, the request keeps climbing.
		Fragment fragment = getParentFragment();
		if (fragment != null) {
			fragment.startActivityForResult(intent, requestCode);
		} else {
			super.startActivityForResult(intent, requestCode);
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// 将结果转发给所有子fragment
		List<Fragment> fragments = getChildFragmentManager().getFragments();
		if (fragments != null) {
			// Every child gets every result, including results it did not request, so each child
			// must check requestCode itself.
			for (Fragment f : fragments) {
				f.onActivityResult(requestCode, resultCode, data);
			}
		}
	}
}
