/*
 * Shows the pictures attached to one material order detail in a three-column grid and lets the
 * user delete them. The launcher passes a master id and the detail as intent extras. onCreate
 * reads them, shows the progress bar and fetches every picture for the master id, keeping only
 * those whose bill detail id matches the passed detail. Each load goes through setAdapter, which
 * builds the adapter once and refills it afterwards, then through showResMsgView, which toggles
 * the empty or error message. A delete is confirmed in a dialog, posted to the server, and on
 * success the whole list is reloaded through onRefresh.
 */
package com.valtefen.zztx.ui.material;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.PictureListAdapter;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.MaterialOrderDetail;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.MaterialPictureResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.util.AlertDialogUtils;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ShowMaterialPicActivity extends AppBaseActivity implements PictureListAdapter.OnPictureDeleteListener {

    /**
     * Intent extra keys shared by startActivity, which writes them, and initData, which reads them
     * back.
     */
    public static final String KEY_DATA = "keyData";

    public static final String MASTER_ID = "masterId";

    private RecyclerView mRecyclerView;
    private PictureListAdapter mAdapter;
    private ArrayList<BasePicture> basePictures;
    private VolleyRequest mRequest;
    private TextView tvResMsg;
    private MaterialOrderDetail materialOrderDetail;
    private ProgressBar mProgressBar;
    private long masterId;

    /**
     * The detail is read back with getParcelableExtra, so it must travel as a Parcelable.
     */
    public static void startActivity(Activity activity,long masterId, MaterialOrderDetail materialOrderDetail) {
        Intent intent = new Intent(activity, ShowMaterialPicActivity.class);
        intent.putExtra(KEY_DATA, materialOrderDetail);
        intent.putExtra(MASTER_ID, masterId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_material_pic);
        setDisplayHomeAsUpEnabled(true);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // initView must run before initData, because initData shows mProgressBar and the load
        // callbacks use the grid and the message view.
        initView();
        initData();
        setTitle("图片查看");
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.grid);
        tvResMsg = findViewById(R.id.tv_response_message);
        mProgressBar = findViewById(R.id.progress_view);
        mRecyclerView.setLayoutManager(new GridLayoutManager(ShowMaterialPicActivity.this, 3));
    }

    private void initData() {
        materialOrderDetail = getIntent().getParcelableExtra(KEY_DATA);
        // A missing extra leaves masterId at -1, and that value is still sent in the request.
        masterId = getIntent().getLongExtra(MASTER_ID,-1);
        mProgressBar.setVisibility(View.VISIBLE);
        onRefresh();
    }

    private void onRefresh() {
        loadMaterialPictureList(masterId);
    }

    private void loadMaterialPictureList(long masterId) {
        // Both entries go out as query parameters of the GET request, with the master id and a
        // fixed status of 1.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("masterId", masterId);
        params.put("status",1);
        mRequest = new VolleyRequest<MaterialPictureResult>("/Api/CheckBill/GetPicturesByMasterId") {
            @Override
            public void onErrorResponse(ResponseError error) {
                showResMsgView(error.getMessage());
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onResponse(MaterialPictureResult materialPictureResult) {
                // Null or empty records pass null to setAdapter, so the first empty load builds an
                // adapter over a null list.
                if (materialPictureResult.getRecords() != null && materialPictureResult.getRecords().size() > 0) {
                    basePictures = new ArrayList<>();
                    for (MaterialPicture item:materialPictureResult.getRecords()) {
                        // Ids are compared with ==, and the detail from the intent must be
                        // non-null. For example, records with detail ids 5, 7 and 5 against detail
                        // 5 give two pictures. The remote URL is stored as the local path, which
                        // the picture adapter then displays.
                        if(item.getBillDetailId() == materialOrderDetail.getBillDetailId()){
                            BasePicture basePicture = new BasePicture();
                            basePicture.setLocalPath(item.getUrl());
                            basePicture.setId(item.getPicId());
                            basePictures.add(basePicture);
                        }
                    }
                    setAdapter(basePictures);
                } else {
                    setAdapter(null);
                }
                // The progress bar is hidden after both branches, so an empty result also ends the
                // loading state.
                mProgressBar.setVisibility(View.GONE);
            }
        };

        mRequest.executeGet(params);

    }

    /**
     * The request body is a one-element list holding a map with the picture Id and a __State value
     * of 8. The second constructor argument carries the serverPath value.
     */
    private void pictureDelete(long id) {
        HashMap<String,Object> params = new HashMap<>(2);
        params.put("Id",id);
        params.put("__State",8);
        ArrayList<HashMap<String,Object>> list = new ArrayList<>();
        list.add(params);
        Map map = new HashMap<>();
        map.put("serverPath","0010001_1120211110000082_BillCheck");
        VolleyRequest request = new VolleyRequest<Object>("/Api/CheckBill/SaveCheckBillPichtrue",map) {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(), "操作失败");
            }

            @Override
            public void onResponse(Object o) {
                ToastUtil.showLongToast(getApplicationContext(), "操作成功");
                // Success reloads the full list from the server instead of removing the item
                // locally, so the grid always reflects the server state.
                onRefresh();
            }
        };
        request.executePost(list);
    }

    private void showResMsgView(String msg) {
        // The message is hidden whenever the adapter holds items. It shows msg while the adapter
        // is null or empty. For example, an error on the very first load finds mAdapter null, so
        // the error text appears.
        if (mAdapter != null && !mAdapter.isEmpty()) {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        } else {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        }
    }

    private void setAdapter(ArrayList<BasePicture> pictures) {
        // The adapter is created once and later loads replace its contents. Deleting is enabled
        // only while the detail is not fully confirmed.
        if (this.mAdapter == null) {
            this.mAdapter = new PictureListAdapter(ShowMaterialPicActivity.this, pictures,
                    materialOrderDetail.getWorkCheckedStatus() != MaterialConfirmDialog.STATE_ALL_CONFIRM);
            this.mAdapter.setOnDeleteListener(this);
            this.mRecyclerView.setAdapter(mAdapter);

        } else {
            this.mAdapter.clear();
            this.mAdapter.addAll(pictures);
        }
        // Called after every load, so the empty-data text appears only when the refilled adapter
        // has no items.
        showResMsgView(getString(R.string.toast_empty_data));
    }

    @Override
    public void onDelete(int position, final BasePicture deletedItem) {
        AlertDialogUtils.alertWithOKListener(this, "警告", "是否确认删除选中图片?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                pictureDelete(deletedItem.getId());
            }
        });
    }
}
