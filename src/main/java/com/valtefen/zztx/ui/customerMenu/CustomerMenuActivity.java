/*
 * Screen for one customer that shows a header with the customer's basic info and an
 * always-expanded menu of work functions. The customer id comes from the launching Intent. When
 * the id is non-zero it is saved as the current customer in AppPreference, and the header is
 * filled from a GET request. Each menu item carries a permission string that is checked against
 * the user's stored permissions before its Intent is started. The detail button reads the stored
 * customer back and passes it on with a state taken from the loaded basic info.
 */
package com.valtefen.zztx.ui.customerMenu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.CustomerBasicInfo;
import com.valtefen.zztx.entity.CustomerMenuGroup;
import com.valtefen.zztx.entity.CustomerMenuItem;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.ui.budget.BudgetActivity;
import com.valtefen.zztx.ui.budget.BudgetChangeNewActivity;
import com.valtefen.zztx.ui.check.CheckTypeActivity;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.design.DesignPictureListActivity;
import com.valtefen.zztx.ui.material.MaterialListActivity;
import com.valtefen.zztx.ui.material.MaterialOrderListActivity;
import com.valtefen.zztx.ui.patrol.PatrolTypeActivity;
import com.valtefen.zztx.ui.plan.ConstructionPlanListActivity;
import com.valtefen.zztx.ui.punch.PunchActivity;
import com.valtefen.zztx.util.AppUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：客户菜单
 */

public class CustomerMenuActivity extends AppBaseActivity implements View.OnClickListener{
    /**
     * Extra key shared by newIntent and initData so the id written by one is read by the other.
     */
    private static final String KEY_INTENT_CUSTOMER_ID = "intentcustomerid";
    private ExpandableListView exListView;
    private CustomerMenuExpandAdapter mAdapter;
    private List<CustomerMenuGroup> mGrupList;
    private ImageView ivIcon;
    private TextView tvName;
    private TextView tvCreateDate;
    private TextView tvAddress;
    private TextView tvState;
    private ImageView ivBtnCustomerDetail;
    /**
     * Zero means no id was supplied; initData then skips storing the customer and loading the
     * header.
     */
    private int intentCustomerId;
    private VolleyRequest mRequest;
    private CustomerBasicInfo customerBasicInfo;

    public static Intent newIntent(Context context,int intentCustomerId){
        Intent intent = new Intent(context,CustomerMenuActivity.class);
        intent.putExtra(KEY_INTENT_CUSTOMER_ID,intentCustomerId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_menu);
        setDisplayHomeAsUpEnabled(true);
        // initView must run first because initData attaches the adapter and click listener to the
        // list found there.
        initView();
        initData();
    }

    private void initView() {
        exListView = (ExpandableListView)findViewById(R.id.expandable_listview);
        ivIcon = (ImageView) findViewById(R.id.icon);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvCreateDate = (TextView) findViewById(R.id.tv_create_date);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvState = (TextView) findViewById(R.id.tv_state);
        ivBtnCustomerDetail = (ImageView)findViewById(R.id.btn_customer_detail);
        ivBtnCustomerDetail.setOnClickListener(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra yields the default 0.
        intentCustomerId = intent.getIntExtra(KEY_INTENT_CUSTOMER_ID, 0);
        if(intentCustomerId!= 0){
            Customer customer = new Customer();
            customer.setIntentCustomerId(intentCustomerId);
            // Saves a customer holding only the id; onClick later reads this same stored object
            // back.
            AppPreference .getAppPreference().setCustomer(customer);
            loadCustomerBasicInfo(intentCustomerId);
        }
        // The menu is built as four fixed groups; each item holds a label, an icon, a permission
        // string and the Intent to start.
        mGrupList = new ArrayList<>();
        CustomerMenuGroup customerMenuGroup1 = new CustomerMenuGroup();
        List<CustomerMenuItem> subMenus1 = new ArrayList<>();
        CustomerMenuItem item = new CustomerMenuItem("考勤签到",R.drawable.ic_main_check,"WeiXinApp_SignRegister");
        item.setIntent(new Intent(this,PunchActivity.class));
        subMenus1.add(item);
        customerMenuGroup1.setSubMenus(subMenus1);
        mGrupList.add(customerMenuGroup1);
        CustomerMenuGroup customerMenuGroup2 = new CustomerMenuGroup();
        List<CustomerMenuItem> subMenus2 = new ArrayList<>();
        CustomerMenuItem item1 = new CustomerMenuItem("图纸查看",R.drawable.ic_main_picture,"WeiXinApp_DesignPicView");
        item1.setIntent(new Intent(this,DesignPictureListActivity.class));
        subMenus2.add(item1);
        CustomerMenuItem item2 = new CustomerMenuItem("预算查看",R.drawable.ic_main_look,"WeiXinApp_BudgetView");
        item2.setIntent(new Intent(this,BudgetActivity.class));
        subMenus2.add(item2);
        subMenus2.add(new CustomerMenuItem("预算变更",R.drawable.ic_main_change,"WeiXinApp_BudgetChangeView",new Intent(this, BudgetChangeNewActivity.class)));
        customerMenuGroup2.setSubMenus(subMenus2);
        mGrupList.add(customerMenuGroup2);
        CustomerMenuGroup customerMenuGroup3 = new CustomerMenuGroup();
        List<CustomerMenuItem> subMenus3 = new ArrayList<>();
        // A comma-separated permission string lets any one of the listed permissions open the
        // item.
        subMenus3.add(new CustomerMenuItem("施工进度",R.drawable.ic_main_project,"WeiXinApp_InsPlanExecute,WeiXinApp_InsPlan",new Intent(this,ConstructionPlanListActivity.class)));
        subMenus3.add(new CustomerMenuItem("施工巡检 ",R.drawable.ic_main_patrol,"WeiXinApp_Insepction,WeiXinApp_InspectionView",new Intent(this, PatrolTypeActivity.class)));
        subMenus3.add(new CustomerMenuItem("施工验收",R.drawable.ic_construction_check,"WeiXinApp_AcceptMange,WeiXinApp_ConstructAcceptanceView",new Intent(this,CheckTypeActivity.class)));
        customerMenuGroup3.setSubMenus(subMenus3);
        mGrupList.add(customerMenuGroup3);
        CustomerMenuGroup customerMenuGroup4 = new CustomerMenuGroup();
        List<CustomerMenuItem> subMenus4 = new ArrayList<>();
        subMenus4.add(new CustomerMenuItem("材料申请",R.drawable.ic_main_declare,"WeiXinApp_MaterielApply",new Intent(this,MaterialListActivity.class)));
        subMenus4.add(new CustomerMenuItem("到场确认",R.drawable.ic_main_confirm, "WeiXinApp_MaterielArrivalCheck,WeiXinApp_MaterielArrivalCheckView",
                new Intent(this,MaterialOrderListActivity.class)));
        customerMenuGroup4.setSubMenus(subMenus4);
        mGrupList.add(customerMenuGroup4);

        mAdapter = new CustomerMenuExpandAdapter(mGrupList,this);
        exListView.setAdapter(mAdapter);
        // Every group is expanded once after the adapter is set, so the whole menu is visible at
        // start.
        for (int i=0;i<mGrupList.size();i++){
            exListView.expandGroup(i);
        }

        exListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // The item is looked up by group and child position in the same list that backs
                // the adapter.
                CustomerMenuItem subMenuItem = mGrupList.get(groupPosition).getSubMenus().get(childPosition);
                // The permission check comes first; a denied item shows a toast and starts
                // nothing.
                if (hasPermission(subMenuItem.getPermission())) {
                    if(subMenuItem!= null && subMenuItem.getIntent()!= null){
                        startActivity(subMenuItem.getIntent());
                    }
                } else {
                    ToastUtil.showLongToast(getApplicationContext(),"您没有相关权限");
                }
                // Returning false reports the click as not handled to ExpandableListView.
                return false;
            }
        });
    }

    private void loadCustomerBasicInfo(int intentCustomerId) {
        mRequest = new VolleyRequest<CustomerBasicInfo>("/Api/WebIntentCustomer/GetIntentCustomerBasicInfo") {
            @Override
            public void onResponse(CustomerBasicInfo object) {
                // On a null body the header keeps its layout defaults and customerBasicInfo stays
                // null.
                if(object!=null){
                    customerBasicInfo = object;
                    tvAddress.setText(object.getDecorationAddress());
                    tvName.setText(object.getCustomerName());
                    ivIcon.setImageDrawable(AppUtil.getCustomerAvatar(getApplicationContext(),object.getIntentCustomerState()));
                }
            }

            // Errors are ignored, so the header simply stays unfilled.
            @Override
            public void onErrorResponse(ResponseError error) {

            }
        };
        HashMap<String,Object> map = new HashMap<>(1);
        map.put("intentCustomerId",intentCustomerId);
        mRequest.executeGet(map);
    }

    /**
     * Empty or null permission grants access, a comma list grants it if any token matches,
     * otherwise an exact match is required. Example: "WeiXinApp_InsPlanExecute,WeiXinApp_InsPlan"
     * with the user holding only "WeiXinApp_InsPlan" fails the first token and returns true on the
     * second. Tokens are compared exactly as split, without trimming.
     */
    private boolean hasPermission(String permission){
        List<String> userPermissions = AppPreference.getAppPreference().getUserPermission();
        if (TextUtils.isEmpty(permission)) {
            return true;
        } else if(permission.contains(",")){
            for(String p : permission.split(",")){
                if (userPermissions.contains(p)) {
                    return true;
                }
            }
            return false;
        } else {
            // Uses list containment, so a partial name does not match.
            return userPermissions.contains(permission);
        }
    }

    @Override
    public void onClick(View v) {
        // The detail button is the only view this activity registers itself on.
        if(v.getId() == R.id.btn_customer_detail){
            Customer customer = AppPreference.getAppPreference().getCustomer();
            if (customerBasicInfo!=null){
                // Uses the state from the loaded basic info when that request has finished.
                customer.setCustomerState(customerBasicInfo.getIntentCustomerState());
            } else {
                // Falls back to state 1 when the basic info is not loaded yet, was null, or
                // failed.
                customer.setCustomerState(1);
            }
            CustomerDetailActivity.startActivity(v.getContext(),customer);
        }
    }
}
