/*
 * A caller creates the fragment through newInstance with a record id. The fragment shows its
 * progress dialog and sends a single GET request on its first resume. The request is kept in a
 * field so that later resumes skip it and onDestroy can cancel it.
 */
package com.valtefen.zztx.ui.punch;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.punch.PunchImages;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.picture.PicturePreviewActivity;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Progress dialog that fetches a record's attachments and opens the picture preview. It dismisses
 * itself once the preview opens, the record turns out to have no pictures, or the request fails.
 */
public class LoadImageFragment extends DialogFragment {

    /**
     * This is set once in load and never cleared, and being non-null is what blocks a second
     * request.
     */
    private VolleyRequest<ResponseResult<PunchImages>> mRequest;

    public static LoadImageFragment newInstance(String data) {
        Bundle bundle = new Bundle();
        // The id is stored under the "data" key, and load reads it back as the refId request
        // parameter.
        bundle.putString("data", data);
        LoadImageFragment fragment = new LoadImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(getContext());
        // Back dismisses the dialog, but taps outside it don't.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage(getString(R.string.toast_please_wait));
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        load();
    }

    private void load() {
        // Without this guard, every return to the foreground would send the request again.
        if (mRequest != null)
            return;

        String id = getArguments().getString("data");
        Map<String, Object> params = new HashMap<>(1);
        params.put("refId", id);
        mRequest = new VolleyRequest<ResponseResult<PunchImages>>("/Api/FileAttachment/GetAttachments") {

            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(LoadImageFragment.this.getContext(), error.getMessage());
                // dismissAllowingStateLoss lets the dialog close even when the reply arrives after
                // the host has saved its state.
                LoadImageFragment.this.dismissAllowingStateLoss();
            }

            @Override
            public void onResponse(ResponseResult<PunchImages> response) {
                // A null response, result or file list counts as "no pictures". A non-null file
                // list goes to the preview even if it is empty.
                if (response == null || response.getResult() == null || response.getResult().getFiles() == null) {
                    ToastUtil.showLongToast(LoadImageFragment.this.getContext(), "当前没有图片");
                    LoadImageFragment.this.dismissAllowingStateLoss();
                } else {
                    // The preview opens at index 0, and the dialog closes after it has been
                    // launched.
                    PicturePreviewActivity.startActivity(LoadImageFragment.this.getContext(), response.getResult().getFiles(), 0);
                    LoadImageFragment.this.dismissAllowingStateLoss();
                }
            }
        };
        mRequest.executeGet(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRequest != null) {
            // Cancelling here keeps a late reply from acting on a destroyed fragment.
            mRequest.cancel();
        }
    }
}
