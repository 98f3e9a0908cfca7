/*
 * Opens playback for one camera: startActivity puts the CameraInfo into the intent, and onCreate
 * reads it back and places a PlayBackFragment built from it in the content view.
 */
package com.valtefen.zztx.ui.video.playback;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.CameraInfo;
import com.android.common.activity.AppBaseActivity;

/**
 * 录像回放：承载一台摄像头的PlayBackFragment
 */
public class PlayBackActivity extends AppBaseActivity {
    private static final String EXTRA_CAMERA_INFO = "cameraInfo";

    public static void startActivity(FragmentActivity activity, CameraInfo cameraInfo) {
        Intent intent = new Intent(activity, PlayBackActivity.class);
        intent.putExtra(EXTRA_CAMERA_INFO, cameraInfo);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        // Reuses the real-play layout, which provides the content_view container for the fragment.
        setContentView(R.layout.activity_real_play);
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            CameraInfo cameraInfo = getIntent().getParcelableExtra(EXTRA_CAMERA_INFO);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_view, PlayBackFragment.instantiate(cameraInfo)).commit();
        }
    }
}
