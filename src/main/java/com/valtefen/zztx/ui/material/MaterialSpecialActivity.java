/*
 * Lets the user browse special material classes loaded by the presenter, or search them, and
 * collect materials with quantities in a set. Adding runs through showAddDialog, which remembers
 * the group, and then onAddShoppingCart, which updates the set and that group's selected count.
 * Applying replaces the local database's materials with the set and opens the apply screen. Its
 * result either brings back edited materials to redraw the list or, with no list, clears the
 * database and closes with RESULT_OK.
 */
package com.valtefen.zztx.ui.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialSpecialAdapter;
import com.valtefen.zztx.db.DbController;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.presenter.i.IMaterialSpecialPresenter;
import com.valtefen.zztx.presenter.impl.MaterialSpecialPresenter;
import com.valtefen.zztx.ui.view.IMaterialSpecialView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 临时/变更材料：按分类浏览或搜索预算外材料，填写数量加入申请单，再去申请。
 * 申请时用选中的材料替换材料库中的申请单；申请保存后以RESULT_OK返回
 */
public class MaterialSpecialActivity extends AppBaseActivity implements IMaterialSpecialView, View.OnClickListener {
    private static final int REQUEST_APPLY = 1;

    private ExpandableListView mListView;
    private ProgressBar mProgressBar;
    private TextView tvResponseView;
    private TextView tvShopCount;
    private EditText etSearch;

    private MaterialSpecialAdapter mAdapter;
    private IMaterialSpecialPresenter mPresenter;
    /**
     * The selected materials; being a HashSet, sameness follows Material's equals and hashCode,
     * and the adapter receives this set to mark chosen items.
     */
    private HashSet<Material> shopSet = new HashSet<>();
    /**
     * Group of the last opened add dialog, used to raise that group's count when a new material is
     * added.
     */
    private int mDialogGroup;

    /**
     * The caller's budget categories are not needed: the special material classes come from the
     * server.
     */
    public static Intent newIntent(Context context, ArrayList<MaterialCategory> categories) {
        return new Intent(context, MaterialSpecialActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setTitle("临时材料");
        setContentView(R.layout.activity_material_special);
        mListView = findViewById(R.id.list);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseView = findViewById(R.id.tv_response_message);
        tvShopCount = findViewById(R.id.tv_shop_count);
        etSearch = findViewById(R.id.et_search);
        findViewById(R.id.btn_search).setOnClickListener(this);
        findViewById(R.id.btn_apply).setOnClickListener(this);
        // Shows a count of zero before anything is loaded.
        setShopCount();
        mPresenter = new MaterialSpecialPresenter(this);
        mPresenter.getGroupList();
    }

    public void showAddDialog(int groupPosition, int childPosition) {
        mDialogGroup = groupPosition;
        AddMaterialDialogFragment.newInstance(mAdapter.getChild(groupPosition, childPosition))
                .show(getSupportFragmentManager(), "add_material");
    }

    /**
     * 同一材料再次加入时更新数量
     */
    public void onAddShoppingCart(Material material) {
        // Removing first and then adding replaces the stored element with the new one carrying the
        // new quantity; remove returns false when the material was not in the set yet.
        boolean isNew = !shopSet.remove(material);
        shopSet.add(material);
        // The group count rises only for a new material, and only while the remembered group index
        // is still within the adapter's groups, since the adapter may have been rebuilt with fewer
        // groups.
        if (isNew && mDialogGroup < mAdapter.getGroupCount()) {
            MaterialCategory category = mAdapter.getGroup(mDialogGroup);
            category.setSelectCount(category.getSelectCount() + 1);
        }
        mAdapter.notifyDataSetChanged();
        setShopCount();
    }

    private void setShopCount() {
        // The label shows the number of distinct materials, not the sum of their quantities.
        tvShopCount.setText(String.format("已选%d种材料", shopSet.size()));
    }

    @Override
    public void onClick(View v) {
        // The search button reloads all groups for an empty keyword and searches otherwise; any
        // other click is the apply button.
        if (v.getId() == R.id.btn_search) {
            hideSoftInput();
            String keyWord = etSearch.getText().toString().trim();
            if (TextUtils.isEmpty(keyWord)) {
                mPresenter.getGroupList();
            } else {
                mPresenter.search(keyWord);
            }
            return;
        }
        if (shopSet.isEmpty()) {
            showShortToast("请选择材料");
            return;
        }
        DbController dbController = DbController.getInstance(this);
        dbController.deleteAll();
        dbController.insertList(new ArrayList<>(shopSet));
        startActivityForResult(MaterialApplyActivity.newIntent(this, -1), REQUEST_APPLY);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_APPLY || resultCode != RESULT_OK) return;
        // A missing intent is treated like one without a list.
        ArrayList<Material> list = data == null ? null : data.<Material>getParcelableArrayListExtra("result_data");
        if (list != null) {
            // 从申请单返回，带回修改后的材料
            shopSet = new HashSet<>(list);
            // Rebuilds the adapter over the current categories with the new set, so the marks
            // follow the returned materials.
            setAdapter(mAdapter.getData());
            setShopCount();
        } else {
            // No list means the application was saved, so the local selection is cleared before
            // closing.
            DbController.getInstance(this).deleteAll();
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void setAdapter(List<MaterialCategory> materialCategories) {
        if (isFinishing()) return;
        // A new adapter is built for each list because it needs the current set.
        mAdapter = new MaterialSpecialAdapter(this, materialCategories, shopSet);
        mListView.setAdapter(mAdapter);
        if (mAdapter.getGroupCount() == 0) {
            tvResponseView.setText(getString(R.string.toast_empty_data));
            tvResponseView.setVisibility(View.VISIBLE);
        } else {
            tvResponseView.setVisibility(View.GONE);
        }
    }

    @Override
    public void setSearchAdapter(List<Material> materialList) {
        MaterialCategory category = new MaterialCategory();
        category.setMaterialClassName("搜索结果");
        // A null search result becomes an empty group, which then shows the empty message.
        category.setMaterialData(materialList == null ? new ArrayList<Material>() : materialList);
        ArrayList<MaterialCategory> list = new ArrayList<>(1);
        list.add(category);
        setAdapter(list);
        // The single result group is expanded so matches show without a tap.
        mListView.expandGroup(0);
    }

    @Override
    public void setChild(List<Material> materialList, int id) {
        // Child data arrives by group index; an index past the current groups, for example after a
        // search left only one group, is ignored.
        if (mAdapter != null && id < mAdapter.getGroupCount()) {
            mAdapter.getGroup(id).setMaterialData(materialList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadChildError(String message) {
        showShortToast(message);
    }

    @Override
    public void setError(String message) {
        if (isFinishing()) return;
        tvResponseView.setText(message);
        tvResponseView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProgress(boolean isShow) {
        mProgressBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
