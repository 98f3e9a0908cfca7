/*
 * Shows a list of cameras, each row with the camera name, an offline marker and a snapshot image.
 * getView binds each row through a recycled ViewHolder. When the camera's snapshot file is not yet
 * on disk, getView queues a SnapshotTask on a shared pool of five threads. The task fetches the
 * snapshot off the main thread and posts it back to the row only while the row's icon tag still
 * holds the same camera id, so a recycled row does not show another camera's picture.
 */
package com.valtefen.zztx.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CameraInfo;
import com.videogo.exception.BaseException;
import com.videogo.openapi.EzvizAPI;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CameraListAdapter extends BaseAdapter {
    private static final String TAG = "CameraListAdapter";
    /**
     * Private copy of the list passed to the constructor; clear, addAll and getData all work on
     * this copy, and getData returns the live list itself.
     */
    private ArrayList<CameraInfo> mStore;
    private LayoutInflater mInflate;
    private ViewHolder mHolder;

    /**
     * Static, so every adapter instance shares these five threads; further snapshot tasks wait in
     * the pool's queue until a thread is free.
     */
    private static final ExecutorService mExecutorService = Executors.newFixedThreadPool(5);

    public CameraListAdapter(Context context, ArrayList<CameraInfo> store) {
        this.mStore = store == null ? new ArrayList<CameraInfo>(0) : new ArrayList<>(store);
        mInflate = LayoutInflater.from(context);
    }

    public void clear() {
        mStore.clear();
    }

    public void addAll(ArrayList<CameraInfo> store) {
        mStore.addAll(store);
    }

    public ArrayList<CameraInfo> getData() {
        return mStore;
    }

    @Override
    public int getCount() {
        return mStore.size();
    }

    @Override
    public CameraInfo getItem(int i) {
        return mStore.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = mInflate.inflate(R.layout.list_camera_item, viewGroup, false);
            mHolder = new ViewHolder();
            mHolder.icon = view.findViewById(R.id.icon);
            mHolder.ivOffline = view.findViewById(R.id.iv_offline);
            mHolder.tvName = view.findViewById(R.id.tv_name);
            view.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) view.getTag();
        }
        CameraInfo cameraInfo = getItem(i);
        // SnapshotTask compares against this tag twice: before it fetches and again before it sets
        // the image.
        mHolder.icon.setTag(cameraInfo.getDeviceCameraId()); // 做个标记（code），防止图标错乱
        mHolder.tvName.setText(cameraInfo.getDeviceCameraName());
        // A status of 0 shows the offline marker; any other status hides it.
        mHolder.ivOffline.setVisibility(cameraInfo.getStatus() == 0 ? View.VISIBLE : View.GONE);

        String snapshotPath = EzvizAPI.getInstance().getSnapshotPath(cameraInfo.getDeviceCameraId());
        File file = new File(snapshotPath);
        // A snapshot already on disk is shown at once; otherwise a fetch is queued and the icon is
        // not changed here.
        if (file.exists()) {
            mHolder.icon.setImageURI(Uri.fromFile(file));
        } else {
            mExecutorService.submit(new SnapshotTask(mHolder.icon, cameraInfo.getDeviceCameraId()));
        }

        return view;
    }

    class SnapshotTask implements Runnable {

        private ImageView mImageView;
        private String mCameraId;

        public SnapshotTask(ImageView imageView, String cameraId) {
            mImageView = imageView;
            mCameraId = cameraId;
        }

        @Override
        public void run() {
            try {
                String tag = (String) mImageView.getTag();
                // The row was rebound to another camera before this task ran, so the fetch is
                // skipped.
                if (!mCameraId.equals(tag)) {
                    return;
                }
                String snapshotPath = EzvizAPI.getInstance().getCameraSnapshot(mCameraId);
                final File file = new File(snapshotPath);
                if (file.exists()) {
                    // Views may only be changed on the main thread, so the image is posted; the
                    // tag is checked again because the row may have been recycled during the
                    // fetch.
                    mImageView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (mCameraId.equals(mImageView.getTag())) {
                                mImageView.setImageURI(Uri.fromFile(file));
                            }
                        }
                    });
                }
                Log.d(TAG, "snapshotPath " + snapshotPath);
            } catch (BaseException e) {
                e.printStackTrace();
            }
        }
    }

    static class ViewHolder {
        ImageView icon;
        TextView tvName;
        ImageView ivOffline;
    }
}
