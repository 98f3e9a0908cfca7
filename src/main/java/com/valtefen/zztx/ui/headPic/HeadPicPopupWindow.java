/*
 * Bottom popup with take-photo, select-photo and cancel entries. The two choice entries forward
 * their clicks to the listener given to the constructor, which tells them apart by view id; cancel
 * only dismisses the popup.
 */
package com.valtefen.zztx.ui.headPic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.valtefen.zztx.R;

/**
 * 图片上传是的弹出框
 */
public class HeadPicPopupWindow extends PopupWindow {
    private View mView;
    private TextView tvCancel;
    private TextView tvSelectPic;
    private TextView tvTakePhoto;

    /**
     * 构造函数
     *
     * @param context
     * @param listener 传递的点击监听
     */
    public HeadPicPopupWindow(Context context, View.OnClickListener listener) {
        super(context);
        mView = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popup_head_pic_oprate, null);
        tvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        tvSelectPic = (TextView) mView.findViewById(R.id.tv_select_pics);
        tvTakePhoto = (TextView) mView.findViewById(R.id.tv_take_photo);
        // The caller's onClick tells these two views apart by their ids, tv_take_photo and
        // tv_select_pics.
        tvTakePhoto.setOnClickListener(listener);
        tvSelectPic.setOnClickListener(listener);
        setContentView(mView);
        // Full width and content height, so it spans the screen bottom when shown with bottom
        // gravity.
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.WRAP_CONTENT);
        // Focusable so the popup receives input, including key events, while it is shown.
        setFocusable(true);// 设置能点击
        tvCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

}
