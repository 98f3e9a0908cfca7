/*
 * Shows a bottom popup for voice talk over a RealPlayerFragment. The popup is sized to the
 * anchor's height and displayed as soon as it is constructed. A dismissal from outside, such as a
 * tap or back press, calls stopVoiceTalk through the dismiss listener. dismiss() raises
 * mDismissing to suppress that call, and the close button then calls stopVoiceTalk itself.
 */
package com.valtefen.zztx.ui.video.realplay;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.valtefen.zztx.R;
import com.videogo.realplay.RealPlayerManager;
import com.videogo.util.Utils;
import com.videogo.widget.RingView;

public class VoiceTalkDialog implements View.OnClickListener {

    private View mContentView;
    private PopupWindow mPopupWindow;

    private RealPlayerFragment mFragment;

    private RingView mRingView;
    private Button btnTalk;
    private ImageButton btnClose;

    private View mAnchor;

    /**
     * True only while dismiss() runs, so the listener can tell that dismissal apart from an
     * outside one.
     */
    private boolean mDismissing;

    public VoiceTalkDialog(RealPlayerFragment fragment, View anchor) {
        mFragment = fragment;
        mAnchor = anchor;
        mContentView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.dialog_voice_talk,null);

        initViews();
        initWindow();
    }

    private void initWindow() {

        // The height is read from the anchor at this point, so the anchor must already be laid
        // out; an anchor height of zero gives a zero-height popup.
        mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, mAnchor.getHeight(), true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (!mDismissing) {
                    mFragment.stopVoiceTalk();
                }
            }
        });
        mPopupWindow.showAtLocation(mAnchor, Gravity.BOTTOM,0,0);

        // Posted so that the talk button has been measured first. The ring gets a minimum radius
        // of half the button height and a distance of 22 dp.
        mRingView.post(new Runnable() {
            @Override
            public void run() {
                if (mRingView != null){
                    mRingView.setMinRadiusAndDistance(btnTalk.getHeight() / 2f, Utils.dip2px(mFragment.getActivity(), 22f));
                }
            }
        });
    }

    private void initViews() {
        btnClose = (ImageButton)mContentView.findViewById(R.id.btn_close);
        btnTalk = (Button)mContentView.findViewById(R.id.btn_talk);
        mRingView = (RingView)mContentView.findViewById(R.id.ring_view);
        RealPlayerManager realPlayerManager = mFragment.getRealPlayerManager();
        // When the manager reports talk support as 1, the ring is shown and the talk button is
        // disabled with its in-progress label.
        if (realPlayerManager != null && realPlayerManager.getSupportTalk() == 1){
            mRingView.setVisibility(View.VISIBLE);
            btnTalk.setEnabled(false);
            btnTalk.setText("对讲中...");
        }

        btnClose.setOnClickListener(this);
    }

    public void show() {
        mPopupWindow.showAtLocation(mAnchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        mDismissing = true;
        mPopupWindow.dismiss();
        mDismissing = false;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                // dismiss() suppresses the listener, so stopVoiceTalk is called here directly and
                // runs once.
                dismiss();
                mFragment.stopVoiceTalk();
                break;
        }
    }
}
