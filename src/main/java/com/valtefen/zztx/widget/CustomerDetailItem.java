/*
 * Table row showing a title and a summary whose colors, sizes and texts come from
 * CustomerDetailItem XML attributes, with resource colors and 14sp as defaults. The constructor
 * copies every attribute into fields first, then inflates the row layout into itself and applies
 * them.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.TableRow;
import android.widget.TextView;

import com.valtefen.zztx.R;

public class CustomerDetailItem extends TableRow {
    private TextView tvSummary;
    private TextView tvTitle;
    private int titleTextColor;//textView 字体颜色
    private int summaryTextColor;

    private int titleTextSize;
    private int summaryTextSize;
    private String titleText;
    private String summaryText;

    public CustomerDetailItem(Context context) {
        this(context, null);
    }

    public CustomerDetailItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With null attrs, as from the one-argument constructor, every value falls back to its
        // default and both texts are null.
        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.CustomerDetailItem, 0, 0);
        titleTextColor = a.getColor(
                R.styleable.CustomerDetailItem_titleTextColour,
                getResources().getColor(R.color.white_gray));

        summaryTextColor = a.getColor(
                R.styleable.CustomerDetailItem_summaryTextColor,
                getResources().getColor(R.color.color_primary));
        // When the attribute is absent, 14sp is used for either size.
        int defaultTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // getDimensionPixelSize already yields whole pixels, e.g. 14sp at scaled density 2 gives
        // 28.
        titleTextSize = a.getDimensionPixelSize(
                R.styleable.CustomerDetailItem_titleTextSize, defaultTextSize);
        summaryTextSize = a.getDimensionPixelSize(
                R.styleable.CustomerDetailItem_summaryTextSize, defaultTextSize);
        titleText = a.getString(
                R.styleable.CustomerDetailItem_titleText);
        summaryText = a.getString(
                R.styleable.CustomerDetailItem_summaryText);
        // The TypedArray must not be read after recycle, so all values are copied out before it.
        a.recycle();

        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(
                R.layout.layout_customer_detail_item, this, true);
        tvTitle = (TextView)findViewById(R.id.title);
        tvSummary = (TextView)findViewById(R.id.summary);

        tvTitle.setTextColor(titleTextColor);
        tvSummary.setTextColor(summaryTextColor);

        // PX keeps the size from being scaled again; plain setTextSize treats the number as sp and
        // would turn 28 into 56 at that density.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        tvSummary.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize);

        tvTitle.setText(titleText);
        // A missing text attribute leaves null, which shows as empty text.
        tvSummary.setText(summaryText);
    }
}
