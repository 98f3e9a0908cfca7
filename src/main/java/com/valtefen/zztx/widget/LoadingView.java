/*
 * Overlay that shows either a spinner or a text message from an inflated layout and hides itself
 * when neither is left showing. Each constructor inflates the layout into this view, so the child
 * lookups work whichever constructor is used.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;

public class LoadingView extends FrameLayout {
    private ProgressBar progressBar;
    private TextView tvMsg;

    public LoadingView(Context context) {
        super(context);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public LoadingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_progress_toast, this, true);
        progressBar = (ProgressBar) findViewById(R.id.progress_view);
        tvMsg = (TextView) findViewById(R.id.tv_response_message);
    }

    public void showText(int id) {
        this.showText(getResources().getString(id));
    }

    /**
     * Text and spinner are exclusive: showing text hides the spinner and makes the overlay
     * visible.
     */
    public void showText(CharSequence charSequence) {
        tvMsg.setText(charSequence);
        tvMsg.setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        this.setVisibility(VISIBLE);
    }

    public void hideText() {
        tvMsg.setText(null);
        tvMsg.setVisibility(GONE);

        // The overlay stays up if the spinner is still showing.
        if(progressBar.getVisibility()==GONE){
            this.setVisibility(GONE);
        }
    }

    public void showProgress(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        progressBar.setVisibility(visibility);
        // When a message is showing, it is hidden and the overlay's visibility is left alone; e.g.
        // after showText("x"), showProgress(true) swaps the message for the spinner, while
        // showProgress(false) hides both but leaves the overlay visible.
        if (tvMsg.getVisibility() == View.VISIBLE) {
            tvMsg.setVisibility(View.GONE);
        }else {
            this.setVisibility(visibility);
        }

    }

}
