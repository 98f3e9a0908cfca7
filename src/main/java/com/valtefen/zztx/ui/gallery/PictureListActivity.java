/*
 * Shows pictures in a three-column grid, either from a list handed over in the intent or from a
 * server request made for a record passed in the intent. initData picks the source: a non-empty
 * list goes straight to setAdapter, while a DailyPatrol or PatrolDetail record starts loadPics
 * with its own endpoint and parameters. The record is kept in mParcelable so the response callback
 * can branch on the same type and pick the matching parser, which converts the result into
 * BasePicture items for setAdapter. showResMsg shows a message only while the grid is empty, and
 * onDestroy cancels any pending request.
 */
package com.valtefen.zztx.ui.gallery;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.PictureListAdapter;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.http.VolleyRequest;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.ArraysUtil;
import com.android.common.util.JsonUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 每日巡查中，显示图片界面
 *
 */
public class PictureListActivity extends AppBaseActivity {

    private RecyclerView mRecyclerView;

    private ProgressBar mProgressBar;

    private TextView tvMessage;

    private PictureListAdapter mAdapter;
    /**
     * Holds the list read from the intent; the response parsers build their own local lists and do
     * not touch this field.
     */
    private ArrayList<BasePicture> basePictures;

    /**
     * The record from EXTRA_PARCELABLE; onResponse checks its runtime type again, so it must not
     * change while a request is in flight.
     */
    private Parcelable mParcelable;

    private VolleyRequest mRequest;

    public static final String EXTRA_PICS = "pics";

    public static final String EXTRA_PARCELABLE = "parcelable";

    /**
     * Opens the screen for result with a ready list of pictures; the caller gets the result in
     * onActivityResult under requestCode.
     */
    public static void startActivity(Activity activity, ArrayList<? extends BasePicture> pics, int requestCode) {
        Intent intent = new Intent(activity, PictureListActivity.class);
        intent.putExtra(EXTRA_PICS, pics);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Opens the screen with a record instead of a list, so the pictures are fetched from the
     * server.
     */
    public static void startActivity(Activity activity, Parcelable o, int requestCode) {
        Intent intent = new Intent(activity, PictureListActivity.class);
        intent.putExtra(EXTRA_PARCELABLE, o);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_list);
        setDisplayHomeAsUpEnabled(true);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        initView();
        initData();
        setTitle("图片查看");
    }

    private void initView() {
        mRecyclerView = findViewById(R.id.grid);
        mProgressBar = findViewById(R.id.progress_view);
        tvMessage = findViewById(R.id.tv_response_message);


        // Three pictures per row.
        RecyclerView.LayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private void initData() {
        basePictures = getIntent().getParcelableArrayListExtra(EXTRA_PICS);
        mParcelable = getIntent().getParcelableExtra(EXTRA_PARCELABLE);
        // A non-empty list takes priority over the record; with neither, the empty-data message is
        // shown and setAdapter gets null.
        if (basePictures != null && basePictures.size() > 0) {
            setAdapter(basePictures);
        } else if (mParcelable != null) {
            // A DailyPatrol sends its id as insId, and a PatrolDetail sends recordMainId plus
            // picType "All"; a record of any other type starts no request and sets no message.
            if (mParcelable instanceof DailyPatrol) {
                HashMap<String, Object> params = new HashMap<>(1);
                params.put("insId", ((DailyPatrol) mParcelable).getId());
                loadPics("/Api/DailyInspection/GetInspectionDetailById", params);
            } else if (mParcelable instanceof PatrolDetail) {
                HashMap<String, Object> params = new HashMap<>(2);
                params.put("recordMainId", ((PatrolDetail) mParcelable).getRecordMainId());
                params.put("picType", "All");
                loadPics("Api/ConstructionRecord/GetConstructionRecordPicList", params);
            }
        } else {
            showResMsg(getString(R.string.toast_empty_data));
            setAdapter(null);
        }
    }

    public void showProgress(boolean show) {
        // Returns early once finishing, so a late call leaves the views alone.
        if (isFinishing()) {
            return;
        }
        if (show) {
            mProgressBar.setVisibility(View.VISIBLE);
            tvMessage.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void showResMsg(String msg) {
        // The message shows only when there is no adapter or it is empty; otherwise it is cleared
        // and hidden, so a stale message goes away once data arrives.
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvMessage.setText(msg);
            tvMessage.setVisibility(View.VISIBLE);
        } else {
            tvMessage.setText(null);
            tvMessage.setVisibility(View.GONE);
        }
    }

    /**
     * 设置适配器
     *
     * @param pics 新数据
     */
    private void setAdapter(ArrayList<BasePicture> pics) {
        // The first call creates the adapter and attaches it; later calls reuse it, clearing it
        // and then adding the new items.
        if (mAdapter == null) {
            mAdapter = new PictureListAdapter(this, pics, false);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(pics);
        }
    }

    /**
     * 加载图片
     *
     * @param url 连接地址
     */
    private void loadPics(String url, HashMap<String, Object> params) {

        // On error, the message from the cause is shown, and it appears only if the grid is still
        // empty.
        mRequest = new VolleyRequest<Object>(url) {
            @Override
            public void onErrorResponse(ResponseError cause) {
                showResMsg(cause.getMessage());
            }

            @Override
            public void onResponse(Object result) {
                Gson gson = new Gson();
                // Uses the same type check as initData to choose the parser for the response.
                if (mParcelable instanceof DailyPatrol) {
                    showDailyPatrolPic(gson, result);
                } else if (mParcelable instanceof PatrolDetail) {
                    showPics(gson, result);
                }
            }
        };
        mRequest.executeGet(params);
    }

    private void showDailyPatrolPic(Gson gson, Object result) {
        // The request is typed Object, so the result is written back to JSON and parsed by Gson
        // into the concrete type.
        String json = JsonUtil.bean2Json(result);
        DailyPatrol daily = gson.fromJson(json, DailyPatrol.class);
        if (daily != null) {
            // Attachments go in first and then picList, so 2 attachments and 3 pictures give 5
            // items in that order.
            ArrayList<BasePicture> basePictures = new ArrayList<>();
            if (!ArraysUtil.isNullOrEmpty(daily.getFileAttachmentList())) {
                basePictures.addAll(daily.getFileAttachmentList());
            }
            if (!ArraysUtil.isNullOrEmpty(daily.getPicList())) {
                basePictures.addAll(daily.getPicList());
            }
            setAdapter(basePictures);
            // setAdapter runs before showResMsg so the emptiness check sees the new, empty
            // adapter.
            if (basePictures.size() == 0) {
                showResMsg(getString(R.string.toast_empty_data));
            }
        } else {
            showResMsg(getString(R.string.toast_empty_data));
            setAdapter(null);
        }
    }

    private void showPics(Gson gson, Object result) {
        String json = JsonUtil.bean2Json(result);
        // The TypeToken keeps the generic element type, so the items parse as Picture and not as
        // generic maps.
        ArrayList<Picture> pictures = gson.fromJson(json, new TypeToken<ArrayList<Picture>>() {
        }.getType());

        if (pictures != null && pictures.size() > 0) {
            ArrayList<BasePicture> basePictures = new ArrayList<>();
            // Each Picture is wrapped: its picture value becomes the local path, the delete flag
            // is off, and the id is the list index (0, 1, 2, ...).
            for (int i = 0; i < pictures.size(); i++) {
                BasePicture basePicture = new BasePicture();
                basePicture.setLocalPath(pictures.get(i).getPicture());
                basePicture.setDelete(false);
                basePicture.setId(i);
                basePictures.add(basePicture);
            }
            setAdapter(basePictures);
        } else {
            // An empty or null list only shows the message and leaves any current adapter as it
            // is.
            showResMsg(getString(R.string.toast_empty_data));
        }
    }

    @Override
    protected void onDestroy() {
        if (mRequest != null) {
            // Cancelling keeps the callbacks from touching views after the activity is gone.
            mRequest.cancel();
        }
        super.onDestroy();
    }

}
