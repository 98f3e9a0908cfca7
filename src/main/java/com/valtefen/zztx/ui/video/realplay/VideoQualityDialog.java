/*
 * Shows a popup with three quality radio buttons for a RealPlayerFragment and reports the chosen
 * level back to it. Each button's visibility comes from the manager's capability string. show()
 * first checks the button that matches the manager's current level while the listener is detached,
 * so only user taps reach setQualityMode. Levels map 0 to affluent, 1 to balanced and 2 to HD in
 * both directions.
 */
package com.valtefen.zztx.ui.video.realplay;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.valtefen.zztx.R;
import com.videogo.realplay.RealPlayerManager;

public class VideoQualityDialog implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "VideoQualityDialog";

    private LayoutInflater mInflater;
    private PopupWindow mPopupWindow;
    private RadioGroup mContentView;

    private RealPlayerFragment mFragment;

    private RadioButton rbtnHD;
    private RadioButton rbtnBalanced;
    private RadioButton rbtnAffluent;

    private int mWidth;
    private int mHeight;

    /**
     * The fragment must already be attached, because its activity supplies the inflater and the
     * resources.
     */
    public VideoQualityDialog(RealPlayerFragment fragment) {
        mInflater = LayoutInflater.from(fragment.getActivity());
        mFragment = fragment;
        mContentView = (RadioGroup) mInflater.inflate(R.layout.dialog_video_quality, null);

        Resources resources = fragment.getActivity().getResources();
        mWidth = resources.getDimensionPixelSize(R.dimen.dialog_video_quality_width);
        mHeight = resources.getDimensionPixelSize(R.dimen.dialog_video_quality_height);

        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mContentView.setLayoutParams(lp);
        // A focusable window with a background and outside touch enabled is dismissed by a tap
        // outside the popup.
        mPopupWindow = new PopupWindow(mContentView, mWidth, mHeight, true);
        mPopupWindow.setContentView(mContentView);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setFocusable(true);
        mPopupWindow.update();

        initViews();
    }

    private void initViews() {
        rbtnHD = (RadioButton)mContentView.findViewById(R.id.rbtn_hd);
        rbtnBalanced = (RadioButton)mContentView.findViewById(R.id.rbtn_balanced);
        rbtnAffluent = (RadioButton)mContentView.findViewById(R.id.rbtn_affluent);

        RealPlayerManager realPlayerManager = mFragment.getRealPlayerManager();
        // Without a manager, the buttons keep the visibility set in the layout.
        if(realPlayerManager == null) return;

        String capability = realPlayerManager.getCapability();
        Log.d(TAG, "capability=" + capability);
        // The capability is read as three dash-separated flags in the order affluent, balanced,
        // HD, and a "0" hides that button. For example, "1-1-0" hides HD and shows the other two.
        String[] strs = capability.split("-");
        rbtnAffluent.setVisibility("0".equals(strs[0]) ? View.GONE : View.VISIBLE);
        rbtnBalanced.setVisibility("0".equals(strs[1]) ? View.GONE : View.VISIBLE);
        rbtnHD.setVisibility("0".equals(strs[2]) ? View.GONE : View.VISIBLE);
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        mPopupWindow.setOnDismissListener(listener);
    }

    public void setVideoLevel() {
        RealPlayerManager realPlayerManager = mFragment.getRealPlayerManager();
        if(realPlayerManager == null) return;
        // The listener is removed while the current level is checked. Otherwise onCheckedChanged
        // would fire, send the same level to setQualityMode and dismiss the popup. A level other
        // than 0, 1 or 2 leaves the previous check in place.
        mContentView.setOnCheckedChangeListener(null);
        int videoLevel = realPlayerManager.getVideoLevel();
        Log.d(TAG,"videoLevel "+videoLevel);
        switch (videoLevel) {
            case 0:
                rbtnAffluent.setChecked(true);
                break;
            case 1:
                rbtnBalanced.setChecked(true);
                break;
            case 2:
                rbtnHD.setChecked(true);
                break;
        }
        mContentView.setOnCheckedChangeListener(this);
    }

    /**
     * @param view 锚定的view
     */
    public void show(View view) {
        // The checked state is synced on every show, because the level may have changed since the
        // popup was last open.
        setVideoLevel();
        int[] location = new int[2];
        int[] locationParent = new int[2];
        view.getLocationOnScreen(location);
        ((ViewGroup)view.getParent()).getLocationOnScreen(locationParent);

        // In portrait, the popup is centred horizontally on the anchor, with its bottom edge at
        // the top of the anchor's parent. For example, an anchor at x 300 with width 100 and
        // mWidth 200 gives x = 300 + 50 - 100 = 250. In landscape, the popup's right edge sits at
        // the parent's left edge, centred vertically on the anchor. Any other orientation value
        // shows nothing.
        int orientation = mFragment.getResources().getConfiguration().orientation;
        switch (orientation) {
            case Configuration.ORIENTATION_PORTRAIT: //竖屏
                mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                        location[0] + view.getWidth() / 2 - mWidth / 2, locationParent[1] - mHeight);
                break;
            case Configuration.ORIENTATION_LANDSCAPE:
                mPopupWindow.showAtLocation(view, Gravity.NO_GRAVITY,
                        locationParent[0] - mWidth, location[1] - mHeight + view.getHeight() / 2);
                break;
        }
    }

    public void dismiss() {
        mPopupWindow.dismiss();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_affluent:
                mFragment.setQualityMode(0);
                break;
            case R.id.rbtn_balanced:
                mFragment.setQualityMode(1);
                break;
            case R.id.rbtn_hd:
                mFragment.setQualityMode(2);
                break;
        }
        // The popup is dismissed after any check change, including ids the switch does not handle.
        mPopupWindow.dismiss();
    }
}
