/*
 * Renders the header of one special material category in an expandable list and loads that
 * category's materials on demand through a presenter. When a category is expanded and has no
 * material data, initData asks the presenter for it and shows a spinner. pendingCategory remembers
 * which category the single outstanding request belongs to, so a response lands on the right
 * object even if the view was rebound meanwhile. Success stores the list on that category and
 * refreshes the adapter; failure clears the pending request and shows a toast.
 */
package com.valtefen.zztx.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialSpecialAdapter;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.presenter.i.ISpecialMaterialChildPresenter;
import com.valtefen.zztx.presenter.impl.SpecialMateralChildPresenter;
import com.valtefen.zztx.ui.view.ISpecialMaterialChildView;

import java.util.ArrayList;
import java.util.List;

public class MaterialSpecialGroupItemLayout extends LinearLayout implements ISpecialMaterialChildView {

    private static final String TAG = "MaterialSpecialGroupItemLayout";
    private boolean isAttachedToWindow = false;
    private TextView tvSelectCount;
    private ProgressBar mProgressBar;
    private CheckBox tvName;
    private ISpecialMaterialChildPresenter mPresenter;
    private MaterialCategory materialCategory;
    /**
     * Non-null while a request is in flight; it blocks further requests until a response or error
     * clears it.
     */
    private MaterialCategory pendingCategory;
    private boolean isExpanded;
    private MaterialSpecialAdapter mAdapter;
    private Toast mToast;

    public MaterialSpecialGroupItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * Used when the view is built in code; the adapter is kept only to refresh the list after
     * materials arrive.
     */
    public MaterialSpecialGroupItemLayout(Context context, MaterialSpecialAdapter adapter) {
        super(context, null);
        this.mAdapter = adapter;
        initViews();
    }

    private void initViews() {
        mPresenter = new SpecialMateralChildPresenter(this);
        LayoutInflater.from(getContext()).inflate(R.layout.list_material_special_group_item, this, true);
        tvSelectCount = (TextView) findViewById(R.id.tv_material_selected_count);
        tvName = (CheckBox) findViewById(R.id.tv_material_category_name);
        mProgressBar = (ProgressBar) findViewById(R.id.pb_loading_child);
        setOrientation(LinearLayout.VERTICAL);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        initData();
        isAttachedToWindow = true;
    }

    public void setMaterialCategory(MaterialCategory bean, boolean initExpandFlag) {
        materialCategory = bean;
        isExpanded = initExpandFlag;
        if (isAttachedToWindow) {
            initData();
        }
    }

    private void initData() {
        if (materialCategory != null) {
            tvName.setText("   " + materialCategory.getMaterialClassName());
            List<Material> materialData = materialCategory.getMaterialData();

            // If another request is still out, no new one starts but the spinner still shows;
            // setResponseSuccess re-runs this method to issue it.
            if (isExpanded && materialData == null) {
                if (pendingCategory == null) {
                    pendingCategory = materialCategory;
                    mPresenter.getMaterial(materialCategory.getMaterialClassID());
                }
                showProgress(true);
            } else {
                showProgress(false);
            }

            if (materialCategory.getSelectCount() <= 0) {
                tvSelectCount.setVisibility(GONE);
            } else {
                // The count is truncated to an int, e.g. 2.7 shows "2"; zero or below hides the
                // badge.
                tvSelectCount.setText((int) materialCategory.getSelectCount() + "");
                tvSelectCount.setVisibility(VISIBLE);
            }

        }else {
            showProgress(false);
        }
        // On the first call no listener is attached yet when the check state is set, so the colour
        // only follows later changes.
        tvName.setChecked(isExpanded);
        tvName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvName.setTextColor(Color.parseColor("#24b37e"));
                } else {
                    tvName.setTextColor(Color.parseColor("#2b2c31"));
                }
            }
        });
    }


    @Override
    public void showProgress(boolean show) {
        if (mProgressBar == null) {
            return;
        }
        mProgressBar.setVisibility(show ? VISIBLE : GONE);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        isAttachedToWindow = false;
    }

    @Override
    public void setResponseSuccess(List<Material> list) {
        if (list == null) {
            list = new ArrayList<>(0);
        }
        // Taking and clearing the pending category means only the first response for a request is
        // applied; later ones return here.
        MaterialCategory target = pendingCategory;
        pendingCategory = null;
        if (target == null) {
            return;
        }
        target.setMaterialData(list);
        // An empty result skips the adapter refresh.
        if (!list.isEmpty() && mAdapter!=null) {
            mAdapter.notifyDataSetChanged();
        }
        // When the view now shows another category, that category's fetch was held back by the
        // pending request, so initData runs again to start it.
        if (target != materialCategory && isAttachedToWindow) {
            initData();
        }
    }

    @Override
    public void setResponseError(String errorMsg) {
        // Clearing the pending category lets the next initData retry the fetch.
        pendingCategory = null;
        // The previous toast is cancelled so that repeated errors replace each other instead of
        // queuing.
        if (mToast != null) {
            mToast.cancel();
        }
        mToast = Toast.makeText(getContext().getApplicationContext(), errorMsg, Toast.LENGTH_LONG);
        mToast.show();
    }
}
