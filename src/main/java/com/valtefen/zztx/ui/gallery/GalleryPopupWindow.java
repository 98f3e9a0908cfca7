/*
 * Inflates a full-width popup with three text buttons. Take-photo and select-picture clicks go to
 * the caller's listener, while cancel only dismisses the popup.
 */
package com.valtefen.zztx.ui.gallery;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtefen.zztx.R;

public class GalleryPopupWindow extends PopupWindow {
    private View mView;

    private TextView tvCancel;
    private TextView tvSelectPic;
    private TextView tvTakePhoto;

    public GalleryPopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mView = inflater.inflate(R.layout.popup_window_gallery, null);
        tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        tvSelectPic = (TextView) mView.findViewById(R.id.tv_select_pics);
        tvTakePhoto = (TextView) mView.findViewById(R.id.tv_take_photo);
        
        // Both buttons share one listener, so the caller tells them apart by the clicked view.
        tvTakePhoto.setOnClickListener(onClickListener);
        tvSelectPic.setOnClickListener(onClickListener);

        setContentView(mView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Making the popup focusable lets it take focus, including key events such as back
        // presses.
        setFocusable(true);
        setOutsideTouchable(false);
        // A ColorDrawable with color 0 gives the popup a fully transparent background.
        setBackgroundDrawable(new ColorDrawable(0));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
