/*
 * Row for one evaluation item showing its name, a rating bar and the rating as text. The bar is
 * editable only in appraisal state 0, and changes to it are written back to the item's score. Only
 * the three-argument constructor inflates and fills the views.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.EvaluateDetailItem;

import java.text.DecimalFormat;

public class EvaluateChildItemView extends FrameLayout implements android.widget.RatingBar.OnRatingBarChangeListener {
    private EvaluateDetailItem mDetailItem;

    private int mAppraisalState;//-1未评价，0有待上传评价，1已上传评价

    private TextView tvItemName;

    private TextView tvRatingBarValue;

    private android.widget.RatingBar ratingBar;

    /**
     * At most one decimal plus the literal suffix 星: 4.0 shows as "4星" and 3.5 as "3.5星".
     */
    private DecimalFormat format = new DecimalFormat("#.#'星'");

    public EvaluateChildItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EvaluateChildItemView(Context context, EvaluateDetailItem item, int appraisalState) {
        super(context);
        this.mDetailItem = item;
        this.mAppraisalState = appraisalState;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_evaluate_child_content_item, this, true);
        tvItemName = (TextView) findViewById(R.id.tv_item_name);
        ratingBar = (android.widget.RatingBar) findViewById(R.id.rating_bar);
        tvRatingBarValue = (TextView) findViewById(R.id.tv_rating_bar_value);
        if (null != mDetailItem) {
            tvItemName.setText(mDetailItem.getItemName());
            ratingBar.setRating(mDetailItem.getScore());
            String score = format.format(mDetailItem.getScore());
            tvRatingBarValue.setText(score);
        } else {
            ratingBar.setRating(0.0F);
            tvRatingBarValue.setText(format.format(0L));
        }
        // States -1 and 1 make the bar a read-only indicator.
        ratingBar.setIsIndicator(mAppraisalState == 0 ? false : true);
        // Attached after setRating, so filling in the saved score does not call back.
        ratingBar.setOnRatingBarChangeListener(this);
    }

    @Override
    public void onRatingChanged(android.widget.RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is not checked, so programmatic rating changes also overwrite the score.
        tvRatingBarValue.setText(format.format(rating));
        if (null != mDetailItem) {
            mDetailItem.setScore(rating);
        }
    }
}
