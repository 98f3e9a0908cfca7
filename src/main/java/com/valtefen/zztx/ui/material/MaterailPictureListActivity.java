/*
 * Shows the pictures attached to one bill in two expandable groups, split by who uploaded them.
 * onCreate first injects the ARouter extras, so billMasterId holds the intent value, and binds the
 * views with ButterKnife before the request whose callbacks use them. A non-empty response is
 * split by upload type and handed to MaterialPictureListAdapter. An empty response or an error
 * shows a message in place of the list.
 */
package com.valtefen.zztx.ui.material;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.MaterialConfirmPic;
import com.valtefen.zztx.entity.MaterialConfirmPicGroup;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.material.adapter.MaterialPictureListAdapter;
import com.valtefen.zztx.widget.AppSwipeRefreshLayout;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterailPictureListActivity extends AppBaseActivity {
    /**
     * Set by the ARouter injector from the "billMasterId" extra, and stays 0 if that extra is
     * missing.
     */
    public int billMasterId;//订单id
    @BindView(R.id.list)
    public ExpandableListView mListView;
    @BindView(R.id.refresh_layout)
    public AppSwipeRefreshLayout refreshLayout;
    @BindView(R.id.progress_view)
    public ProgressBar progressBar;
    @BindView(R.id.tv_response_message)
    public TextView tvResponseMessage;

    private ArrayList<MaterialConfirmPicGroup> mList;
    private MaterialPictureListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_design_picture_list);

        // Must come before getBillFiles, or the request would send the default 0.
        ARouter.getInstance().inject(this);
        ButterKnife.bind(this);

        getBillFiles(billMasterId);
    }


    public void getBillFiles(int billMasterId) {
        Map<String, Object> params = new HashMap();
        params.put("billMasterId", billMasterId);

        new VolleyRequest<List<MaterialConfirmPic>>("/Api/CheckBill/GetBillFiles") {
            @Override
            public void onErrorResponse(ResponseError error) {
                showMessg(error.getMessage());

            }

            @Override
            public void onResponse(List<MaterialConfirmPic> response) {
                // A null response and an empty list get the same message.
                if (response == null || response.size() == 0) {
                    showMessg("空空如也");
                } else {
                    hideMessage();
                    mList = new ArrayList<>();
                    List<MaterialConfirmPic> uploadFiles = new ArrayList<MaterialConfirmPic>();
                    List<MaterialConfirmPic> UploadSupplierFiles = new ArrayList<MaterialConfirmPic>();
                    // Upload type 1 goes to the second group, and every other value goes to the
                    // first group.
                    for (MaterialConfirmPic d : response) {
                        if (d.getUploadType() == 1) {
                            UploadSupplierFiles.add(d);
                        } else {
                            uploadFiles.add(d);
                        }
                    }
                    // Both groups are added even when one of them is empty, and the list and
                    // adapter are rebuilt on each response.
                    mList.add(new MaterialConfirmPicGroup("装企上传", uploadFiles));
                    mList.add(new MaterialConfirmPicGroup("供应商上传 ", UploadSupplierFiles));
                    mAdapter = new MaterialPictureListAdapter(MaterailPictureListActivity.this, mList);
                    mListView.setAdapter(mAdapter);
                }
            }
        }.executeGet(params);

    }

    /**
     * Error and empty results share one text view; hideMessage hides it again once data arrives.
     */
    private void showMessg(String messg) {
        tvResponseMessage.setVisibility(View.VISIBLE);
        tvResponseMessage.setText(messg);
    }

    private void hideMessage() {
        tvResponseMessage.setVisibility(View.GONE);
    }

}
