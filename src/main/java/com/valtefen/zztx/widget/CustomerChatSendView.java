/*
 * Reply row for a customer chat list: an edit box and a send button found among children inflated
 * from XML, so the view must come from a layout holding et_reply and btn_send. update binds the
 * fragment, group position, record and visibility; visibility is applied at once when attached,
 * otherwise on attach. Clicking send passes non-empty text to the fragment's sendReply and then
 * clears the box.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.ChatRecord;
import com.valtefen.zztx.ui.chat.CustomerChatListFragment;
import com.android.common.util.ToastUtil;

/**
 * 客户沟通记录 自定义回复Item
 */
public class CustomerChatSendView extends FrameLayout implements View.OnClickListener {
    private static final String TAG = "CustomerChatChildView";

    private EditText etReply;
    private Button btnSend;
    private CustomerChatListFragment mFragment;
    private ChatRecord mChatRecord;
    /**
     * Group position handed to sendReply; -1 until update is called.
     */
    private int mGroupPostion = -1;
    private boolean isVisible = true;
    private boolean isAttachedToWindow = false;

    public CustomerChatSendView(Context context) {
        super(context);
    }

    public CustomerChatSendView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initViews() {
        etReply = (EditText) findViewById(R.id.et_reply);
        btnSend = (Button) findViewById(R.id.btn_send);
        btnSend.setOnClickListener(this);
        etReply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text that is empty after trimming shows the first color, anything else the
                // second.
                if (s == null || s.toString().trim().equals("")) {
                    btnSend.setTextColor(Color.parseColor("#999999"));
                } else {
                    btnSend.setTextColor(Color.parseColor("#24b37e"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
        etReply.clearFocus();
    }

    private void initDate() {
        setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public void update(CustomerChatListFragment fragment, int position, ChatRecord chatRecord, boolean isVisible) {
        this.mGroupPostion = position;
        this.mFragment = fragment;
        this.mChatRecord = chatRecord;
        this.isVisible = isVisible;
        if (isAttachedToWindow) {
            initDate();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children exist only once inflation has finished, so the lookups cannot run in the
        // constructors.
        initViews();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initDate();
        isAttachedToWindow = true;
    }

    @Override
    public void onClick(View v) {
        // Without a bound fragment the click does nothing.
        if (null != mFragment) {
            String conent = etReply.getText().toString();
            // isEmpty is true only for null or zero length, so text made only of spaces still goes
            // on to sendReply.
            if (TextUtils.isEmpty(conent)) {
                Animation a = AnimationUtils.loadAnimation(getContext(), R.anim.shake_error);
                etReply.startAnimation(a);
                ToastUtil.showShortToast(mFragment.getActivity(), "内容不能为空");
                return;
            }
            mFragment.sendReply(mGroupPostion, conent);
            // Clearing the box fires onTextChanged, which resets the button color.
            etReply.setText("");
        }
    }
}
