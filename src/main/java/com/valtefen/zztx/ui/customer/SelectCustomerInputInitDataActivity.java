/*
 * Shows a single-choice list for one customer field and returns the chosen entry to the caller as
 * the activity result. onCreate reads the select type, init type and prior choice from the intent,
 * initViews builds the list and optional search box, and initData sets the title and asks the
 * presenter for data. The view callbacks turn the results into CustomerInitData rows and pass them
 * to setAdapter. A tap marks the row, puts it (or the matching AreaEntity when area entities were
 * loaded) into the result and finishes.
 */
package com.valtefen.zztx.ui.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.SelectCustomerInitDataAdapter;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.customer.AreaEntity;
import com.valtefen.zztx.presenter.i.IMyCustomerListPresenter;
import com.valtefen.zztx.presenter.impl.MyCustomerListPresenter;
import com.valtefen.zztx.ui.view.ISelectCustomerInputInitDataView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 添加客户。选择 客户来源 、客户类型、营销类型、房型、装修地址、性别等信息
 */
public class SelectCustomerInputInitDataActivity extends AppBaseActivity implements ISelectCustomerInputInitDataView, AdapterView.OnItemClickListener {

    private static final String TAG = "SelectCustomerInputInitDataActivity";

    public static final String EXTRA_SELECTED_ITEM = "selectedItem";
    private ListView mListView;
    private SelectCustomerInitDataAdapter mAdapter;
    private CustomerInitData mCustomerInitData;
    private MenuItem menuOk;
    private String mTypeName;
    public static final String EXTRA_SELECT_TYPE = "selectType";
    /**
     * Index of the field to pick; its meaning depends on mInitType, e.g. 0 is customer source for
     * init data but the residential community for area data.
     */
    private int mSelectType;
    public static final int TYPE_INIT_DATA = 1;//初始化联网获取数据类型
    public static final int TYPE_INIT_AREA = 2;//获取地区数据
    private int mInitType;// 1 = 联网获取初始化数据类型   2 = 初始化获取城市地区等数据
    private static final String EXTRA_DATA_LIST = "dataList";
    private IMyCustomerListPresenter mPresenter;
    private String mParentName;//父级名称，获取地区数据时使用
    private static final String PARENT_NAME = "parentName";
    /**
     * 读取装修地址 地区list
     */
    private List<AreaEntity> areaList;

    public static final String RESULT_CUSTOMER_INIT_DATA = "data";
    public static final String RESULT_CUSTOMER_INIT_AREA = "area";


    private EditText etSearch;

    private Bundle mSavedInstanceState;


    /**
     * 创建打开本页面的 Intent
     **/
    public static Intent newIntent(Context packageContext, CustomerInitData customerInitData, int selectType, int type, String parentName) {
        Intent intent = new Intent(packageContext, SelectCustomerInputInitDataActivity.class);
        intent.putExtra(EXTRA_SELECT_TYPE, selectType);
        intent.putExtra(EXTRA_SELECTED_ITEM, customerInitData);
        // "type" and "parentName" are literal keys here, and onCreate and initData read them back
        // with the same literals, so both sides must change together.
        intent.putExtra("type", type);
        intent.putExtra("parentName", parentName);
        return intent;
    }

    private TextView tvResMsg;
    private ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mSavedInstanceState = savedInstanceState;
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_select_customer_init_data);
        // Both extras default to -1 when missing, which matches no case in initData, so no request
        // is made.
        mSelectType = getIntent().getIntExtra(EXTRA_SELECT_TYPE, -1);
        mInitType = getIntent().getIntExtra("type", -1);
        // Prior choice, possibly null; handlerInitData compares each fetched entry with it through
        // equals to re-check it.
        mCustomerInitData = getIntent().getParcelableExtra(EXTRA_SELECTED_ITEM);
        initViews();
        initData();
    }

    private void initViews() {
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        mProgressBar = (ProgressBar) findViewById(R.id.progress_view);
        mListView.setOnItemClickListener(this);
        // Creates the adapter with no rows up front so the search button and later callbacks can
        // use mAdapter without a null check.
        setAdapter(null);


        // The search box exists only for these two init types and etSearch stays null otherwise;
        // initData's area branch reads etSearch, so initViews must run before initData.
        if (mInitType == TYPE_INIT_AREA || mInitType == TYPE_INIT_DATA) {

            View stub = ((ViewStub) findViewById(R.id.vs_search)).inflate();
            etSearch = (EditText) stub.findViewById(R.id.et_search);
            stub.findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftInput();
                    // Rows are cleared before the new request so the old list is not shown while
                    // the search runs.
                    mAdapter.clear();
                    onSearch(etSearch.getText().toString());
                }
            });

        }
    }


    private String searchText;

    /**
     * Area searches pass the text straight to the presenter, while init-data searches store it and
     * refetch everything, since handlerInitData filters by searchText on the client.
     */
    private void onSearch(String searchText) {
        if (mInitType == TYPE_INIT_AREA) {
            mPresenter.getInitArea(mSelectType, mParentName, searchText);
        } else {
            this.searchText = searchText;
            initData();
        }
    }

    private void initData() {
        // The presenter is created once and reused by later searches; onDestroy hands teardown to
        // it.
        if (mPresenter == null) mPresenter = new MyCustomerListPresenter(this);

        switch (mInitType) {
            case TYPE_INIT_DATA:
                switch (mSelectType) {
                    case 0://客户来源
                        mTypeName = "客户来源";
                        mPresenter.getAddCustomerInitData();
                        break;
                    case 1://客户类型
                        mPresenter.getAddCustomerInitData();
                        mTypeName = "客户类型";
                        break;
                    case 2://营销类型
                        mPresenter.getAddCustomerInitData();
                        mTypeName = "营销类型";
                        break;
                    case 3://房型
                        mPresenter.getAddCustomerInitData();
                        mTypeName = "房型";
                        break;
                    case 4://户型
                        mPresenter.getAddCustomerInitData();
                        mTypeName = "户型";
                        break;
                    case 7://性别
                        mPresenter.getAddCustomerInitData();
                        mTypeName = "性别";
                        break;
                    case 9://获取资源提供人
                        mPresenter.getSourceProvider();
                        mTypeName = "资源提供人";
                        break;
                    // The caller's parentName becomes the class name to filter on, so only entries
                    // whose className equals it are shown; an empty name leaves mTypeName as "".
                    case 10://类型名取自传入的父级名称
                        mPresenter.getAddCustomerInitData();
                        String parentName = getIntent().getStringExtra("parentName");
                        if (!TextUtils.isEmpty(parentName)) {
                            mTypeName = "" + parentName;
                        } else {
                            mTypeName = "";
                        }
                        break;
                }

                break;
            case TYPE_INIT_AREA:
                mParentName = getIntent().getStringExtra("parentName");
                mPresenter.getInitArea(mSelectType, mParentName, etSearch.getText().toString().trim());

                switch (mSelectType) {
                    case 0://装修小区
                        mTypeName = "装修地址-小区";
                        break;
                    case 1://装修城市
                        mTypeName = "装修地址-城市";
                        break;
                    case 2://装修区域
                        mTypeName = "装修地址-区域";
                        break;
                }
                break;
        }
        // mTypeName is both the title and the className filter in handlerInitData, so these
        // strings must match the className values of the fetched entries.
        setTitle(mTypeName);
    }


    /**
     * After first creation the same adapter is reused and its rows replaced; the empty-data
     * message passed on shows only if the adapter ends up empty.
     */
    private void setAdapter(ArrayList<CustomerInitData> list) {
        if (mAdapter == null) {
            mAdapter = new SelectCustomerInitDataAdapter(this, list);
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }
        showResMsg(getString(R.string.toast_empty_data));
    }

    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResMsg.setText(msg);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            tvResMsg.setText(null);
            tvResMsg.setVisibility(View.GONE);
        }
    }


    @Override
    public void handlerInitData(ArrayList<CustomerInitData> list) {
        // Results can arrive after the activity began finishing; they are dropped so views that
        // are going away are not touched.
        if (isFinishing()) return;
        if (list != null) {
            int pos = -1;
            ArrayList<CustomerInitData> customerInitDatas = new ArrayList<>();
            int size = list.size();
            for (int i = 0; i < size; i++) {
                CustomerInitData data = list.get(i);
                String className = data.getClassName();
                // Entries of every class arrive together; only those whose className equals
                // mTypeName are kept, then narrowed by a substring match of searchText on the
                // name.
                if (mTypeName.equals(className)) {
                    if (TextUtils.isEmpty(searchText) || data.getName().contains(searchText)) {

                        // Example: with five entries where indexes 1 and 3 match the type and
                        // index 3 equals the prior choice, pos becomes 1. mCustomerInitData is
                        // swapped for the list's own instance so onItemClick's identity check
                        // recognises a tap on that row.
                        if (data.equals(mCustomerInitData)) {
                            data.setChecked(true);
                            // 位置按过滤后的列表计算
                            pos = customerInitDatas.size();
                            mCustomerInitData = data;
                        }
                        customerInitDatas.add(data);
                    }

                }
            }
            setAdapter(customerInitDatas);
            if (pos >= 0)
                mListView.setSelection(pos);
        }
        // For 性别 the fetched rows are replaced by a fixed pair, 男 and 女, and this runs even when
        // list is null; neither row is pre-checked.
        if (mTypeName.equals("性别")) {
            ArrayList<CustomerInitData> customerXbInitDatas = new ArrayList<>();
            CustomerInitData customerInitDataXb = new CustomerInitData();
            customerInitDataXb.setClassName("性别");
            customerInitDataXb.setName("男");
            customerXbInitDatas.add(customerInitDataXb);

            customerInitDataXb = new CustomerInitData();
            customerInitDataXb.setClassName("性别");
            customerInitDataXb.setName("女");
            customerXbInitDatas.add(customerInitDataXb);
            setAdapter(customerXbInitDatas);
        }
    }

    @Override
    public void handlerInitArea(JSONArray array) {
        if (isFinishing()) return;
        // Each element becomes a row named by its trimmed string form, with the class name chosen
        // by mSelectType; an empty array shows the empty-data message. This method does not set
        // areaList.
        if (array.length() > 0) {
            ArrayList<CustomerInitData> customerInitDatas = new ArrayList<>();
            int size = array.length();
            for (int i = 0; i < size; i++) {
                CustomerInitData customerInitData = new CustomerInitData();
                if (mSelectType == 0) {
                    customerInitData.setClassName("装修地址-小区");
                } else if (mSelectType == 1) {
                    customerInitData.setClassName("装修地址-城市");
                } else if (mSelectType == 2) {
                    customerInitData.setClassName("装修地址-区域");
                }

                // If an element cannot be read, the error is logged and the row is still added
                // without a name.
                try {
                    customerInitData.setName(array.get(i).toString().trim());
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                customerInitDatas.add(customerInitData);

            }
            setAdapter(customerInitDatas);
        } else {
            setAdapter(null);
        }

    }


    @Override
    public void handlerInitArea2(List<AreaEntity> areaEntityList) {
        if (isFinishing()) return;
        // Storing the list makes onItemClick return the AreaEntity at the tapped position, which
        // works because rows are built in areaList order; null or empty input still replaces
        // areaList.
        areaList = areaEntityList;
        if (areaList != null && areaList.size() != 0) {
            ArrayList<CustomerInitData> customerInitDatas = new ArrayList<>();
            int size = areaList.size();
            for (int i = 0; i < size; i++) {
                CustomerInitData customerInitData = new CustomerInitData();
                if (mSelectType == 0) {
                    customerInitData.setClassName("装修地址-小区");
                } else if (mSelectType == 1) {
                    customerInitData.setClassName("装修地址-城市");
                } else if (mSelectType == 2) {
                    customerInitData.setClassName("装修地址-区域");
                }
                customerInitData.setName(areaList.get(i).getName());
                customerInitDatas.add(customerInitData);
            }
            setAdapter(customerInitDatas);
        } else {
            setAdapter(null);
        }
    }

    @Override
    public void handlerInitDataFailed(String msg) {
        if (isFinishing()) return;
        // The message appears in place only when the list is empty, while the toast always shows.
        showResMsg(msg);
        showShortToast(msg);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            mProgressBar.setVisibility(View.VISIBLE);
            // The message is hidden while loading; showResMsg decides its visibility again when a
            // result arrives.
            tvResMsg.setVisibility(View.GONE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    /**
     * 地址在areaList中的位置
     */
    private int areaPos = -1;


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row position doubles as the index into areaList.
        areaPos = position;
        CustomerInitData customerInitData = mAdapter.getItem(position);
        // The previous choice is unchecked first so at most one row stays checked.
        if (null != mCustomerInitData) {
            mCustomerInitData.setChecked(false);
        }

        // Tapping a different row selects it; tapping the row already chosen clears the choice, so
        // the CustomerInitData result carries null.
        if (mCustomerInitData != customerInitData) {
            mCustomerInitData = customerInitData;
            mCustomerInitData.setChecked(true);
        } else {
            mCustomerInitData = null;
        }

        mAdapter.notifyDataSetChanged();
        Intent intent = new Intent();
        if (areaList == null) {
            intent.putExtra(RESULT_CUSTOMER_INIT_DATA, mCustomerInitData);
        } else {
            // When area entities were loaded, the same key carries the AreaEntity at the tapped
            // position instead of the row object.
            intent.putExtra(RESULT_CUSTOMER_INIT_DATA, areaPos == -1 ? null : areaList.get(areaPos));
        }
        // The caller reads the pick under RESULT_CUSTOMER_INIT_DATA; the screen closes after a
        // single tap.
        setResult(RESULT_OK, intent);
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null only if initData never ran, hence the check.
        if (null != mPresenter) mPresenter.onDestroy();
    }

}
