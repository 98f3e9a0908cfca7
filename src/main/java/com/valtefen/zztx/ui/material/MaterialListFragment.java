/*
 * Shows a customer's materials grouped into categories in an expandable list, lets the user tick
 * materials, and starts an apply screen for the ticked ones. The integer materialType picks the
 * mode: -1 loads special materials and adds an options menu, 0 loads main materials grouped by
 * area or by class through a sort radio group, and 1 loads sub materials with a name filter.
 * Loading waits until the view exists and the fragment is visible, and then runs once. The
 * presenter is given this fragment as its view, and the view callbacks handlerGetMaterialList,
 * setError and showProgress fill the adapter and status views. mSelectedList holds the ticked
 * materials and is shared by reference with the adapter.
 */
package com.valtefen.zztx.ui.material;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialListAdapter;
import com.valtefen.zztx.db.DbController;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.presenter.i.IMaterialListPresenter;
import com.valtefen.zztx.presenter.impl.MaterialListPresenter;
import com.valtefen.zztx.ui.view.IMaterialListView;
import com.android.common.fragment.BaseFragment;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class MaterialListFragment extends BaseFragment implements IMaterialListView,
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener,
        RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "MaterialListFragment";
    private static final String ARGS_DATA_LIST = "data_list";
    private static final String ARGS_SELECTED_LIST = "selected_type";
    /**
     * Argument key for the mode; newInstance writes it and onCreate reads it.
     */
    private static final String ARGS_MATERIAL_TYPE = "material_type";
    private static final String ARGS_CUSTOMER = "customer";

    /**
     * Materials the user has ticked, also handed to the adapter. It is emptied on every refresh,
     * on every load result and after a successful apply.
     */
    private ArrayList<Material> mSelectedList = new ArrayList<>();
    /**
     * Handed to the adapter only; nothing in this class changes it.
     */
    private ArrayList<MaterialCategory> mSelectedGroup = new ArrayList<>();
    private ExpandableListView mListView;
    private ProgressBar mProgressBar;
    private Customer mCustomer;
    private Button btnMaterialApply;
    private MaterialListAdapter mAdapter;
    private SwipeRefreshLayout mRefreshLayout;
    private Button btnSearch;
    private EditText etSearch;
    /**
     * Becomes true once the view is inflated and is consumed by initData, so the first load runs
     * exactly once, at the first moment the view exists and the fragment is visible.
     */
    private boolean mAllowLoadData = false;
    /**
     * True when the last search click had non-empty text. The filter is applied in setAdapter only
     * for mode 1, and pull-to-refresh resets it.
     */
    private boolean mIsSearching = false;
    private IMaterialListPresenter materialListPresenter;
    private View mContentView;
    private int materialType;
    private TextView tvResponseMessage;
    private String search;
    private RadioGroup vSort;
    private RadioButton rbtnAreaSort, rbtnTypeSort;
    /**
     * Expands a group when a message arrives. msg.obj carries the boxed group position from
     * expandGroup, and pending messages are dropped in onDestroy.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            mListView.expandGroup((int) msg.obj);
            return false;
        }
    });
    private static final int REQUEST_ADD_SPECIAL_MATERIAL_CODE = 1;
    private static final int REQUEST_MATERIAL_APPLY_CODE = 2;

    /**
     * Stores only the mode. onCreate calls getArguments().getInt without a null check, so the
     * fragment must be built through this method.
     */
    public static MaterialListFragment newInstance(
            int materialType
    ) {
        MaterialListFragment fragment = new MaterialListFragment();
        Bundle args = new Bundle();
        args.putInt(ARGS_MATERIAL_TYPE, materialType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard keeps a single presenter for the fragment's lifetime; it is released in
        // onDetach.
        if (null == materialListPresenter)
            materialListPresenter = new MaterialListPresenter(this);
        materialType = getArguments().getInt(ARGS_MATERIAL_TYPE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is cached, so a recreated view reuses it and does not run initViews or
        // the first load again.
        if (mContentView == null) {
            // Mode 0 uses the layout with the sort radio group, and the other modes share the
            // apply layout. Both layouts must hold every id that initViews looks up.
            if (materialType == 0) {
                mContentView = inflater.inflate(R.layout.fragment_main_material_list, container, false);
            } else {
                mContentView = inflater.inflate(R.layout.fragment_material_apply, container, false);
            }
            initViews();
            // If the fragment is already visible the load runs right here; otherwise it waits for
            // setUserVisibleHint(true).
            mAllowLoadData = true;
            initData();
        }
        return mContentView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can run before onCreateView. At that point mAllowLoadData is still
        // false, so nothing loads until the view exists.
        initData();
    }

    private void initData() {
        if (mAllowLoadData && getUserVisibleHint()) {
            // Reset first so later visibility changes do not reload.
            mAllowLoadData = false;
            mCustomer = AppPreference.getAppPreference().getCustomer();
            if (null == mSelectedList)
                mSelectedList = new ArrayList<>();
            // onRefresh needs mCustomer from the line above and, in mode 0, vSort from initViews.
            onRefresh();
            if (materialType == -1) {
                // Only the special-material mode gets the menu, and its item opens the
                // special-material screen.
                setHasOptionsMenu(true);
            }
            // onRefresh has just emptied the selection, so this leaves the button disabled.
            btnMaterialApply.setEnabled(mSelectedList != null && !mSelectedList.isEmpty());
            switch (materialType) {
                case -1:
                    btnMaterialApply.setText("自选材料申请");
                    break;
                case 0:
                    btnMaterialApply.setText("主材申请");
                    break;
                case 1:
                    btnMaterialApply.setText("辅材申请");
                    break;
            }
        }
    }

    private void initViews() {
        mListView = mContentView.findViewById(R.id.list);
        btnMaterialApply = mContentView.findViewById(R.id.btn_material_apply);
        tvResponseMessage = mContentView.findViewById(R.id.tv_response_message);
        mProgressBar = mContentView.findViewById(R.id.progress_view);
        mRefreshLayout = mContentView.findViewById(R.id.refresh_layout);
        btnSearch = mContentView.findViewById(R.id.btn_search);
        etSearch = mContentView.findViewById(R.id.et_search);
        // The search bar starts hidden; setAdapter shows it in mode 1 once data is non-empty.
        mContentView.findViewById(R.id.ll_search).setVisibility(View.GONE);

        btnMaterialApply.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mListView.setOnChildClickListener(childClickListener);
        // Mode 0 wires the sort group, mode 1 wires the search button, and mode -1 wires neither.
        if (materialType == 0) {
            vSort = mContentView.findViewById(R.id.v_sort);
            rbtnAreaSort = mContentView.findViewById(R.id.rbtn_area_sort);
            rbtnTypeSort = mContentView.findViewById(R.id.rbtn_type_sort);
            vSort.setOnCheckedChangeListener(this);
        } else if (materialType == 1) {
            btnSearch.setOnClickListener(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // vSort is non-null only in mode 0. This redraws both sort labels from whichever button is
        // currently checked.
        if (vSort != null) {
            choiceSort(vSort.getCheckedRadioButtonId());
        }
    }

    private void checkedType(boolean isChecked) {
        SpannableString ss = getSortText("按材料分类$", isChecked ? R.drawable.ic_main_material_sort_checked : R.drawable.ic_main_material_sort_normal);
        rbtnTypeSort.setText(ss);
    }

    private void checkedArea(boolean isChecked) {
        SpannableString ss = getSortText("按区域分类$", isChecked ? R.drawable.ic_main_material_sort_checked : R.drawable.ic_main_material_sort_normal);
        rbtnAreaSort.setText(ss);
    }

    // Replaces the trailing "$" placeholder with the sort indicator icon
    private SpannableString getSortText(String keyStr, int resId) {
        SpannableString spannableString = new SpannableString(keyStr);
        Drawable flag = getResources().getDrawable(resId);
        flag.setBounds(16, 0, flag.getIntrinsicWidth() + 16, flag.getIntrinsicHeight());
        // The span covers index 5 up to the end. Each six-character label passed in has "$" at
        // index 5, so only that character is replaced. The bounds shift the icon 16 px right, and
        // the span is 16 px wider than the icon.
        spannableString.setSpan(new ImageSpan(flag, ImageSpan.ALIGN_BASELINE), 5, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Only the area button shows area as checked. Any other id, including -1 when nothing is
     * checked, marks the type label as checked.
     */
    private void choiceSort(int checkedId) {
        switch (checkedId) {
            case R.id.rbtn_area_sort:
                checkedType(false);
                checkedArea(true);
                break;
            default:
                checkedType(true);
                checkedArea(false);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results leave the list untouched.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_MATERIAL_APPLY_CODE:
                    // After a successful apply the old selection is dropped. Setting the refresh
                    // spinner makes onRefresh treat this as a pull-to-refresh, so it also clears
                    // the search text and search mode.
                    if (null != mAdapter) {
                        mSelectedList.clear();
                        btnMaterialApply.setEnabled(false);
                    }
                    if (null != mRefreshLayout) {
                        mRefreshLayout.setRefreshing(true);
                    }
                    onRefresh();
                    break;
                case REQUEST_ADD_SPECIAL_MATERIAL_CODE:
                    // A special material was added, so reload; onRefresh clears the selection as
                    // well.
                    onRefresh();
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_material_apply:
                // The ticked materials are not put in the intent. Instead they replace all
                // previous rows in the local database just before the apply activity starts with
                // only the mode.
                if (null != mAdapter) {
                    Log.d(TAG, "mSelectedList " + mSelectedList.size());
                    DbController dbController = DbController.getInstance(getBaseActivity());
                    dbController.deleteAll();
                    dbController.insertList(mSelectedList);
                    startActivityForResult(MaterialApplyActivity.newIntent(getContext(), materialType), REQUEST_MATERIAL_APPLY_CODE);
                }
                break;
            case R.id.btn_search:
                // Hides the keyboard, then reloads. Trimmed empty text turns search mode off so
                // the full list comes back. The refresh spinner is not showing here, so onRefresh
                // keeps the text.
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
                search = etSearch.getText().toString().trim();
                mIsSearching = !TextUtils.isEmpty(search);
                onRefresh();
                break;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_material_list, menu);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private ExpandableListView.OnGroupClickListener mGroupClickListener = new ExpandableListView.OnGroupClickListener() {
        @Override
        public boolean onGroupClick(ExpandableListView expandableListView, View view, int groupPosition, long id) {
            return true;
        }
    };

    /**
     * Toggles a material's selection when its row is clicked, after several checks that can make
     * the click do nothing. Returning false leaves the click unconsumed.
     */
    private ExpandableListView.OnChildClickListener childClickListener = new ExpandableListView.OnChildClickListener() {
        @Override
        public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
            Log.d(TAG, "onChildClick groupPosition " + groupPosition + "childPosition " + childPosition);
            Material material = mAdapter.getChild(groupPosition, childPosition);
            double maxApplyNum = material.getMaxApplyNum();
            double phoneNum = material.getPhoneNum();
            BigDecimal maxApplyNumValue;
            BigDecimal phoneNumValue;
            // A negative maximum other than -1 blocks the click when its magnitude does not exceed
            // the quantity. For example, a maximum of -3 with a quantity of 5 gives 3 - 5 = -2,
            // and the click is ignored.
            if (maxApplyNum < 0 && maxApplyNum != -1 && Math.abs(maxApplyNum) - Math.abs(phoneNum) <= 0) {
                return false;
            }
            int type = material.getListType();
            // Items in the special list (type -1) must be active to be picked.
            if (-1 == type && !material.isActive()) {
                return false;
            }
            // Non-special items with a maximum of 0 cannot be picked.
            if (-1 != type && material.getMaxApplyNum() == 0) {
                return false;
            }
            // Double.toString gives the shortest decimal form, and compareTo ignores scale. So 2.5
            // and 2.5 compare as equal without binary rounding noise, and such an item (maximum >
            // -1) is blocked.
            maxApplyNumValue = new BigDecimal(Double.toString(material.getMaxApplyNum()));
            phoneNumValue = new BigDecimal(Double.toString(material.getPhoneNum()));
            if (-1 != type && material.getMaxApplyNum() > -1 && maxApplyNumValue.compareTo(phoneNumValue) == 0) {
                return false;
            }
            // The row's checkbox is set directly so the tick shows at once, without rebinding the
            // list.
            CheckBox cbMaterial = v.findViewById(R.id.cbtn_material);
            // contains relies on Material.equals. The material's own checked flag decides the
            // direction: a checked material is removed, otherwise it is added.
            if (mSelectedList.contains(material)) {
                if (material.isChecked()) {
                    mSelectedList.remove(material);
                    cbMaterial.setChecked(false);
                    material.setChecked(false);
                } else {
                    mSelectedList.add(material);
                    cbMaterial.setChecked(true);
                    material.setChecked(true);
                }
            } else {
                mSelectedList.add(material);
                cbMaterial.setChecked(true);
                material.setChecked(true);
            }
            // The apply button is enabled exactly when at least one material is ticked.
            btnMaterialApply.setEnabled(!mSelectedList.isEmpty());
            return false;
        }
    };

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item opens the special-material screen with the adapter's current categories.
        // The item counts as handled even when no adapter exists yet.
        if (null != mAdapter)
            startActivityForResult(MaterialSpecialActivity.newIntent(getContext(), mAdapter.getData()), REQUEST_ADD_SPECIAL_MATERIAL_CODE);
        return true;
    }

    private void showResponseView(String message) {
        // Shows the message only when the list has nothing to display; otherwise clears and hides
        // it.
        if (null == mAdapter || mAdapter.isEmpty()) {
            tvResponseMessage.setText(message);
            tvResponseMessage.setVisibility(View.VISIBLE);
        } else {
            tvResponseMessage.setText(null);
            tvResponseMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Builds copies of the categories holding only materials whose name, or else whose master
     * name, contains the search text. For example, searching "pipe" in a category holding "pipe
     * 20" and "tape" yields one copy with only "pipe 20". getMaterialName must not return null,
     * because contains is called on it.
     */
    private List<MaterialCategory> searchMaterial(List<MaterialCategory> data) {
        List<MaterialCategory> results = new ArrayList<>();
        MaterialCategory resultCategory = null;
        for (MaterialCategory category :
                data) {
            List<Material> materialData = category.getMaterialData();
            // Categories without a material list contribute nothing.
            if (null == materialData)
                continue;
            for (Material material :
                    materialData) {
                String materialName = material.getMaterialName();
                if (materialName.contains(search)) {
                    Log.d("materialName", materialName);
                    // Whether a copy already exists is decided by MaterialCategory.equals between
                    // the original category and the copies. A match is then appended to the copy
                    // created most recently.
                    if (results.contains(category)) {
                        resultCategory.getMaterialData().add(material);
                    } else {
                        // The copy keeps area, class id and class name, but starts with a fresh
                        // list so the source category is left unchanged.
                        resultCategory = new MaterialCategory();
                        List<Material> materials = new ArrayList<Material>();
                        resultCategory.setArea(category.getArea());
                        resultCategory.setMaterialClassID(category.getMaterialClassID());
                        resultCategory.setMaterialClassName(category.getMaterialClassName());
                        resultCategory.setMaterialData(materials);
                        results.add(resultCategory);
                        resultCategory.getMaterialData().add(material);
                    }
                } else if (material.getMasterName().contains(search)) {
                    Log.d("materialName", materialName);
                    if (results.contains(category)) {
                        resultCategory.getMaterialData().add(material);
                    } else {
                        resultCategory = new MaterialCategory();
                        List<Material> materials = new ArrayList<Material>();
                        resultCategory.setArea(category.getArea());
                        resultCategory.setMaterialClassID(category.getMaterialClassID());
                        resultCategory.setMaterialClassName(category.getMaterialClassName());
                        resultCategory.setMaterialData(materials);
                        results.add(resultCategory);
                        resultCategory.getMaterialData().add(material);
                    }
                }
            }
        }
        return results;
    }

    private void setAdapter(List<MaterialCategory> data) {
        // The first load creates and attaches the adapter; later loads clear and refill the same
        // adapter. In both paths the filter applies only in mode 1 while searching.
        if (null == mAdapter) {
            if (materialType == 1 && mIsSearching) {
                List<MaterialCategory> results = searchMaterial(data);
                mAdapter = new MaterialListAdapter(this, results, materialType, getContext(), mCustomer, mSelectedList, btnMaterialApply, mSelectedGroup);
            } else
                mAdapter = new MaterialListAdapter(this, data, materialType, getContext(), mCustomer, mSelectedList, btnMaterialApply, mSelectedGroup);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            if (materialType == 1 && mIsSearching) {
                List<MaterialCategory> results = searchMaterial(data);
                mAdapter.addAll(results);
            } else
                mAdapter.addAll(data);
            mAdapter.notifyDataSetChanged();
        }
        // Whether to show the bar depends on the unfiltered data, and this method never hides it
        // again.
        if (materialType == 1 && data != null && data.size() > 0) {
            mContentView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        }
        // Runs after the adapter is filled, so the empty-data text appears only when nothing is
        // listed.
        showResponseView(getString(R.string.toast_empty_data));
    }

    @Override
    public void handlerGetMaterialList(List<MaterialCategory> data) {
        // A result that arrives after the fragment is detached is dropped.
        if (getActivity() == null)
            return;
        // The list is rebuilt from new data, so any earlier selection no longer applies.
        mSelectedList.clear();
        setAdapter(data);
    }

    @Override
    public void setError(String msg) {
        if (getActivity() == null)
            return;
        mSelectedList.clear();
        // Failures are shown only while the fragment is visible, so hidden tabs stay quiet.
        if (getUserVisibleHint()) {
            showResponseView(msg);
            getBaseActivity().showShortToast(msg);
        }

    }

    @Override
    public void showProgress(boolean isShow) {
        // The inline progress bar stays hidden while the pull-to-refresh spinner is showing, so at
        // most one spinner is visible. Hiding progress stops both.
        if (isShow) {
            if (!mRefreshLayout.isRefreshing()) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            tvResponseMessage.setVisibility(View.GONE);
        } else {
            mRefreshLayout.setRefreshing(false);
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Expansion is posted as a message and runs on a later pass of the handler's looper, not
     * inside the caller.
     */
    public void expandGroup(int groupPosition) {
        mHandler.obtainMessage(0, groupPosition).sendToTarget();
    }

    @Override
    public void onDestroy() {
        // Pending expand messages are dropped so none touch mListView after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (null != materialListPresenter)
            materialListPresenter.onDestroy();
    }

    @Override
    public void onRefresh() {
        // The refresh spinner is showing during pull-to-refresh and after a successful apply. In
        // those cases the search is reset, so the full list reloads.
        if (mRefreshLayout.isRefreshing()) {
            etSearch.setText(null);
            mIsSearching = false;
        }
        switch (materialType) {
            case -1:
                materialListPresenter.getSpecialMaterialList(mCustomer.getIntentCustomerId());
                break;
            case 0:
                // Mode 0 loads by area or by class according to the checked button. If neither
                // button is checked, no request is made.
                switch (vSort.getCheckedRadioButtonId()) {
                    case R.id.rbtn_area_sort:
                        materialListPresenter.getMainMaterialByAreaList(mCustomer.getIntentCustomerId());
                        break;
                    case R.id.rbtn_type_sort:
                        materialListPresenter.getMainMaterialList(mCustomer.getIntentCustomerId());
                        break;
                }
                break;
            case 1:
                materialListPresenter.getSubMaterialList(mCustomer.getIntentCustomerId());
                break;
        }
        // The selection is cleared right after the request starts, and the results arrive later
        // through the view callbacks.
        cleanCheckedItems();
    }

    private void cleanCheckedItems() {
        // The checked flags are reset before the list is emptied, because the same Material
        // objects may still be displayed by the adapter.
        if (null != mSelectedList && mSelectedList.size() > 0) {
            for (int i = 0; i < mSelectedList.size(); i++) {
                mSelectedList.get(i).setChecked(false);
            }
        }
        mSelectedList.clear();
        btnMaterialApply.setEnabled(false);
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        choiceSort(checkedId);
        if (null != mAdapter) {
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
        }
        onRefresh();
    }
}
