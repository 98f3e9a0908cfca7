/*
 * Hosts any fragment named by class in the launching intent and adds it as the whole window
 * content.
 */
package com.android.common.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * 承载action为com.lx.intent.action.FRAGMENT_VIEW的界面：显示extra "fragment_class"指定的Fragment，
 * 参数为"fragment_arguments"，返回结果由Fragment设置
 */
public class FragmentViewActivity extends AppBaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// After re-creation the fragment manager restores the fragment itself, so adding it again
		// would stack a second copy.
		if (savedInstanceState == null) {
			Fragment fragment = getSupportFragmentManager().getFragmentFactory()
					.instantiate(getClassLoader(), getIntent().getStringExtra("fragment_class"));
			// The bundle is null when the screen was opened by startFragmentForResult.
			fragment.setArguments(getIntent().getBundleExtra("fragment_arguments"));
			getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		}
	}
}
