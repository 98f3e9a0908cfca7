/*
 * Hosts live playback for one camera. A caller starts it through startActivity with a CameraInfo
 * extra, onCreate reads that extra back and passes it to a RealPlayerFragment placed in
 * content_view, and each resume runs the record-audio permission check again.
 */
package com.valtefen.zztx.ui.video.realplay;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CameraInfo;
import com.valtefen.zztx.util.PermissionUtils;
import com.android.common.activity.AppBaseActivity;

public class RealPlayActivity extends AppBaseActivity {

    public static final String EXTRA_CAMERA_INFO = "cameraInfo";

    private RealPlayerFragment mFragment;

    private CameraInfo mCameraInfo;

    public static void startActivity(Activity activity, CameraInfo cameraInfo) {
        Intent intent = new Intent(activity, RealPlayActivity.class);
        intent.putExtra(EXTRA_CAMERA_INFO, cameraInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_real_play);
        // The key must match EXTRA_CAMERA_INFO as written by startActivity; an intent without the
        // extra leaves mCameraInfo null, and that null is passed on to the fragment.
        mCameraInfo = getIntent().getParcelableExtra(EXTRA_CAMERA_INFO);
        mFragment = RealPlayerFragment.instantiate(mCameraInfo);
        getSupportFragmentManager().beginTransaction().replace(R.id.content_view,mFragment).commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only at creation, so the check repeats each time the
        // activity returns to the foreground.
        PermissionUtils.checkRecordAudioPermission(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
