package com.valtefen.zztx.ui.constructRecord.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.valtefen.zztx.R;
import com.valtefen.zztx.ui.constructRecord.adapter.ConstructRecordListFragmentAdapter;
import com.valtefen.zztx.ui.constructRecord.fragment.ConstructRecordListFragment;
import com.android.common.activity.AppBaseActivity;

/**
 * 施工日志：承载 ConstructRecordListFragment。列表行打开的详情页结果交给该 fragment 处理。
 */
public class ConstructRecordListActivity extends AppBaseActivity {

    private Fragment mFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_construct_record_list);
        if (savedInstanceState == null) {
            mFragment = new ConstructRecordListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, mFragment).commit();
        } else {
            mFragment = getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // fragment 的"新增"菜单
        mFragment.setHasOptionsMenu(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstructRecordListFragmentAdapter.REQUEST_DETAIL) {
            mFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
