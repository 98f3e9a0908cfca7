/*
 * Base of the app's activities with three concerns: action bar and toast helpers, fragment screens
 * opened by an implicit intent, and a permission flow. requestPermissions keeps only the
 * permissions not yet granted and calls onPermissionSuccess at once when none remain. Otherwise
 * the system dialog answers in onRequestPermissionsResult, which calls onPermissionSuccess only
 * when every result is granted. Fragment screens are launched by class name and built by
 * FragmentViewActivity from the same action and extra keys.
 */
package com.android.common.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.android.common.util.ToastUtil;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

/**
 * Base of the app's activities: action bar helpers, toasts, soft input, fragment launches through
 * the implicit fragment-view intent and a varargs permission request answered by onPermissionSuccess.
 */
public class BaseActivity extends AppCompatActivity {
	/**
	 * requestPermissions(String...) asks with this code; subclasses that override
	 * onRequestPermissionsResult match on 0.
	 */
	private static final int REQUEST_CODE_PERMISSIONS = 0;

	public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
		}
	}

	/**
	 * The Toolbar that AppCompat puts into the window decor for the theme's action bar.
	 */
	public Toolbar getToolbar() {
		// findViewById returns null when the window decor has no view with this id, for example
		// with a NoActionBar theme, so callers must check for null.
		return (Toolbar) findViewById(androidx.appcompat.R.id.action_bar);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The up arrow enabled by setDisplayHomeAsUpEnabled(true) behaves like the back key, so
		// subclasses need no handling of their own for it.
		if (item.getItemId() == android.R.id.home) {
			onBackPressed();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	public void showShortToast(String msg) {
		ToastUtil.showShortToast(this, msg);
	}

	public void showLongToast(String msg) {
		ToastUtil.showLongToast(this, msg);
	}

	public void showSnackbar(View view, String msg, int duration) {
		Snackbar.make(view, msg, duration).show();
	}

	/**
	 * The window token comes from the focused view, so with no focus nothing is hidden.
	 */
	public void hideSoftInput() {
		View view = getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void startFragment(Class<?> cls, Bundle args) {
		// The action string and both extra keys must match what FragmentViewActivity reads; the
		// class travels as a name and is instantiated there by the fragment factory.
		Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
		intent.putExtra("fragment_class", cls.getName());
		intent.putExtra("fragment_arguments", args);
		startActivity(intent);
	}

	/**
	 * No arguments extra is sent, so the fragment gets null arguments; its result arrives in
	 * onActivityResult under requestCode.
	 */
	public void startFragmentForResult(Class<?> cls, int requestCode) {
		Intent intent = new Intent("com.lx.intent.action.FRAGMENT_VIEW");
		intent.putExtra("fragment_class", cls.getName());
		startActivityForResult(intent, requestCode);
	}

	/**
	 * 申请权限，全部已授予时直接回调onPermissionSuccess
	 */
	public void requestPermissions(String... permissions) {
		// Only missing permissions are asked for: asking for CAMERA and RECORD_AUDIO with CAMERA
		// already granted shows the dialog for RECORD_AUDIO alone.
		ArrayList<String> denied = new ArrayList<>();
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
				denied.add(permission);
			}
		}
		if (denied.isEmpty()) {
			onPermissionSuccess();
		} else {
			ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), REQUEST_CODE_PERMISSIONS);
		}
	}

	/**
	 * 申请的权限全部授予后调用
	 */
	public void onPermissionSuccess() {
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Other request codes and an empty result, which the system gives for an interrupted
		// request, are ignored.
		if (requestCode != REQUEST_CODE_PERMISSIONS || grantResults.length == 0) return;
		for (int result : grantResults) {
			// A single denial stops here, so onPermissionSuccess is not called and the denial is
			// not reported in any other way.
			if (result != PackageManager.PERMISSION_GRANTED) return;
		}
		onPermissionSuccess();
	}
}
