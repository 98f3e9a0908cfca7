/*
 * Opens a rectification audit detail screen through data binding. It reads the RectificationBean
 * under the "rectificationBean" extra and the audit state under "auditstate", with -1 when that
 * extra is absent. initView runs before initData, so no intent data is available during view
 * setup.
 */
package com.valtefen.zztx.ui.rectificationAudit.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.R;
import com.valtefen.zztx.databinding.ActivityRectivicationAuditDetailBinding;
import com.valtefen.zztx.ui.rectification.bean.RectificationBean;

public class RectificationAuditDeatilActivity extends Activity {

    private ActivityRectivicationAuditDetailBinding binding;
    private RectificationBean mRectification;
    private int mAuditState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=DataBindingUtil.setContentView(this,R.layout.activity_rectivication_audit_detail);
        initView();
        initData();
    }

    private void initData() {
        Intent intent=getIntent();
        mRectification=intent.getParcelableExtra("rectificationBean");
        mAuditState=intent.getIntExtra("auditstate",-1);
    }

    /**
     * Public with a single View parameter, the signature a layout click attribute needs; it closes
     * the screen.
     */
    public void onBack(View view){
        finish();
    }
    private void initView() {
    }
}
