package com.valtefen.zztx.ui.check;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CheckRecordImgAdapter;
import com.valtefen.zztx.databinding.ActivityMoreInfoBinding;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows a problem description and its attached pictures, read from the "QuesExplain" and
 * "FileRefererId" extras.
 */
public class MoreInfoActivity extends Activity {

    private ActivityMoreInfoBinding binding;
    private String FileRefererId;
    private String QuesExplain;
    private VolleyRequest mRequest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request is rejected.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_more_info);
        initDataPre();
        initData();
    }

    private void initDataPre() {
        Intent intent = getIntent();
        FileRefererId = intent.getStringExtra("FileRefererId");
        QuesExplain = intent.getStringExtra("QuesExplain");
    }

    private void initData() {
        // A null or empty description is shown as "无".
        if (TextUtils.isEmpty(QuesExplain)) {
            binding.tvDescription.setText("无");
        } else {
            binding.tvDescription.setText(QuesExplain);
        }

        // With no referer id no request is made and only the no-picture text shows.
        if (TextUtils.isEmpty(FileRefererId)) {
            binding.tvNotPic.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.recyclerView.setVisibility(View.VISIBLE);
            binding.tvNotPic.setVisibility(View.GONE);
            loadPic();
            binding.recyclerView.setLayoutManager(new GridLayoutManager(MoreInfoActivity.this, 3));
        }

        binding.btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void loadPic() {
        // Allows only one request for this activity, because mRequest is never cleared.
        if (mRequest != null) return;
        Map<String, Object> params = new HashMap<>(1);
        params.put("refId", FileRefererId);
        mRequest = new VolleyRequest<ResponseResult<PunchImages>>("/Api/FileAttachment/GetAttachments") {
            @Override
            public void onResponse(ResponseResult<PunchImages> response) {
                // A null response, result or file list shows a toast and leaves the grid empty.
                if (response == null || response.getResult() == null || response.getResult()
                        .getFiles() == null) {
                    ToastUtil.showLongToast(MoreInfoActivity.this.getApplicationContext(), "当前没有图片");
                    return;
                }
                ArrayList<BasePicture> dataList = new ArrayList<>();
                List<PunchImages.FilesBean> list = response.getResult().getFiles();
                for (PunchImages.FilesBean item : list) {
                    BasePicture picture = new BasePicture();
                    // The server path is stored in localPath, the field the image adapter is
                    // given.
                    picture.setLocalPath(item.getPath());
                    dataList.add(picture);
                }
                CheckRecordImgAdapter adapter = new CheckRecordImgAdapter(MoreInfoActivity.this,
                        dataList);
                binding.recyclerView.setAdapter(adapter);
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                binding.recyclerView.setVisibility(View.GONE);
                binding.tvNotPic.setVisibility(View.VISIBLE);
            }
        };
        mRequest.executeGet(params);
    }


}
