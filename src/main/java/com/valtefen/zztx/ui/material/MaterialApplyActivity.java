/*
 * Runs the screen for creating a new material application bill or editing an existing one. The
 * screen is reached through one of two newIntent factories. Without a bill, initData fills the
 * list from locally stored materials and asks the presenter for default remind people. With a
 * bill, the remind users are parsed from the bill and its details are fetched over HTTP. Menu
 * items lead to save, submit or reject, and the presenter reports back through the
 * IMaterialApplyView handler methods. Adapter position 0 is a header row that shows remind names,
 * bill type and arrival date; the activity updates it by looking up its view holder, so those
 * updates only work once the row is laid out.
 */
package com.valtefen.zztx.ui.material;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.MaterialApplyAdapter;
import com.valtefen.zztx.commonRequest.GetConfigValue.GetConfigValuePresenter;
import com.valtefen.zztx.commonRequest.GetConfigValue.IGetConfigValuePresenter;
import com.valtefen.zztx.commonRequest.GetConfigValue.IGetConfigValueView;
import com.valtefen.zztx.commonRequest.GetConfigValue.IMagerialApplyConfigView;
import com.valtefen.zztx.db.DbController;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.entity.ApplyOrderBean;
import com.valtefen.zztx.entity.ChoiceUser;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterielApplyBill;
import com.valtefen.zztx.entity.MaterielApplyBillDetail;
import com.valtefen.zztx.entity.seaCustomer.NormalResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.presenter.i.IMaterialApplyPresenter;
import com.valtefen.zztx.presenter.impl.MaterialApplyPresenter;
import com.valtefen.zztx.ui.chat.ChoiceRemindPeopleActivity;
import com.valtefen.zztx.ui.view.IMaterialApplyView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.http.ResponseError;
import com.android.common.util.ToastUtil;
import com.sdsmdg.tastytoast.TastyToast;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialApplyActivity extends AppBaseActivity implements IMaterialApplyView {

    /**
     * Request codes that onActivityResult uses to tell the remind-people picker result apart from
     * the apply-order-type picker result.
     */
    public static final int REQUEST_CHOICE_USER = 1;
    public static final int REQUEST_CHOICE_APPLY_ORDER = 2;

    /**
     * Intent extra keys shared by the newIntent factories, onCreate and initData.
     */
    private static final String EXTRA_MATERIAL_TYPE = "material_type";
    private static final String EXTRA_SHOP = "isfromshopcar";
    private static final String EXTRA_APPLY_BILL = "apply_bill";
    private static final String EXTRA_MATERIAL_LIST = "material_list";


    private RecyclerView mListView;
    private LinearLayoutManager mLayoutManager;
    private MaterialApplyAdapter mAdapter;
    private Customer mCustomer;
    private ArrayList<ChoiceUser> mChoiceUsers;
    private ProgressDialog mProgressDialog;
    /**
     * Selected arrival date, kept at midnight; it starts as today and is the lower bound checked
     * in showDateDialog.
     */
    private Calendar mCalendar;
    /**
     * Read from the intent only in initData, where -1 means no type was passed; on the
     * bill-editing path it keeps the field default 0, which changes the branches taken in
     * showAlertDialog and onBackPressed.
     */
    private int materialType;
    private IMaterialApplyPresenter materialApplyPresenter;
    private MenuItem mApplyMenu;
    private MenuItem mSaveMenu;
    private MenuItem mRejectMenu;

    //是否在备注前加上【区域】或【预算备注】标签
    private boolean isAddRemarkLabel = false;

    /**
     * Non-null means an existing bill is being edited; many branches below choose between the
     * new-bill and edit paths on this alone.
     */
    private MaterielApplyBill applyBill;

    //提醒人
    private StringBuilder nameBuilder;
    //申请单类型
    private String applyOrderType;
    //重复提交
    private long lastClickTime = 0;
    //是否能申请
    private boolean isSubmit;
    //申请权限
    private boolean hasSubmitPermission;
    //申请单是否能驳回
    private boolean hasRejectPermission;

    private boolean isFromShop;


    //删除的材料集合
    private ArrayList<MaterielApplyBillDetail> deleteList = new ArrayList<>();

    /**
     * May return null until remind people are loaded from the bill, from the presenter or from the
     * picker.
     */
    public ArrayList<ChoiceUser> getmChoiceUsers() {
        return mChoiceUsers;
    }

    public String getApplyOrderType() {
        return applyOrderType;
    }

    /**
     * Builds the new-bill entry; EXTRA_SHOP is true only when the caller context is a
     * MaterialSpecialActivity.
     */
    public static Intent newIntent(Context context, int materialType) {
        Intent intent = new Intent(context, MaterialApplyActivity.class);
        intent.putExtra(EXTRA_MATERIAL_TYPE, materialType);
        if (context instanceof MaterialSpecialActivity) {
            intent.putExtra(EXTRA_SHOP, true);
        } else {
            intent.putExtra(EXTRA_SHOP, false);
        }
        return intent;
    }

    /**
     * Builds the editing entry; no material type extra is set, so materialType is not read on this
     * path.
     */
    public static Intent newIntent(Context context, MaterielApplyBill bill) {
        Intent intent = new Intent(context, MaterialApplyActivity.class);
        intent.putExtra(EXTRA_APPLY_BILL, bill);
        return intent;
    }


    /**
     * Order matters here: initViews must run before any adapter is attached, the permission flags
     * must be set before the config callback reads them, and applyBill must be read before
     * choosing between initData and the editing setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_material_apply);
        initViews();

        // Both flags are looked up in the user's permission list; the config callback uses them
        // for bills with status 0 and 1.
        hasSubmitPermission = AppPreference.getAppPreference().getUserPermission()
                .contains("WeiXinApp_SubmitMaterielApply");
        hasRejectPermission = AppPreference.getAppPreference().getUserPermission()
                .contains("WeiXinApp_SubmitMaterielReject");

        applyBill = getIntent().getParcelableExtra(EXTRA_APPLY_BILL);
        materialApplyPresenter = new MaterialApplyPresenter(this);
        // Truncating to midnight lets a pick of today pass the before check in showDateDialog,
        // while any earlier day is rejected.
        mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.HOUR_OF_DAY, 0);
        mCalendar.set(Calendar.MINUTE, 0);
        mCalendar.set(Calendar.SECOND, 0);
        mCalendar.set(Calendar.MILLISECOND, 0);
        mCustomer = AppPreference.getAppPreference().getCustomer();

        if (applyBill == null) {
            initData();
        } else {
            initDataWithBill();
            // getBillDetail is asynchronous, so the adapter stays null on the edit path until its
            // response arrives.
            getBillDetail();
            setTitle("单据修改");
            applyOrderType = applyBill.getBillType();
            Customer customer = AppPreference.getAppPreference().getCustomer();
            if (customer != null) {
                setSubTitle(customer.getCustomerName() + "  " + customer.getDecorationFullAddress());
            }
        }
        //查询是不是 在备注前加区域和预算备注
        IGetConfigValuePresenter presenter = new GetConfigValuePresenter(new IGetConfigValueView() {
            @Override
            public void handlerGetConfigValueSuccess() {
                isAddRemarkLabel = true;
            }

            @Override
            public void handlerGetConfigValueFailed() {
                isAddRemarkLabel = false;
            }
        }, new IMagerialApplyConfigView() {

            @Override
            public void handlerGetMaterialApplyConfigResult(Boolean aBoolean) {
                isSubmit = aBoolean;
                if (mApplyMenu != null) {
                    // New bill: apply follows the config result. Status 0: apply shows if the
                    // config allows it or the user has the submit permission. Status 1: only
                    // reject, and only with the reject permission. Other statuses are left as
                    // onCreateOptionsMenu set them.
                    if (applyBill == null) {
                        mApplyMenu.setVisible(aBoolean);
                        mRejectMenu.setVisible(false);
                    } else if (applyBill.getStatus() == 0)//是否可以申请
                    {
                        mApplyMenu.setVisible(aBoolean || hasSubmitPermission);
                        mRejectMenu.setVisible(false);
                    } else if (applyBill.getStatus() == 1)//是否可以驳回
                    {
                        mApplyMenu.setVisible(false);
                        mRejectMenu.setVisible(hasRejectPermission);
                    }
                }
            }
        });
        presenter.getConfigValue("D01046");
        presenter.getMaterialApplyConfig();


    }

    /**
     * Pairs the comma-separated ids and names by index. Ids past the end of the names list are
     * dropped, and an id that fails to parse is skipped by the catch. Example: ids "3,x,5" with
     * names "A,B" gives only user 3/A.
     */
    private void initDataWithBill() {
        if (!TextUtils.isEmpty(applyBill.getRemindUserIds())
                && !TextUtils.isEmpty(applyBill.getRemindUserNames())) {
            if (mChoiceUsers == null) {
                mChoiceUsers = new ArrayList<>();
            }

            String[] remindUserIds = applyBill.getRemindUserIds().split(",");
            String[] remindUserNames = applyBill.getRemindUserNames().split(",");

            if (remindUserIds != null && remindUserNames != null) {
                for (int i = 0; i < remindUserIds.length; i++) {
                    if (i < remindUserNames.length) {
                        ChoiceUser user = new ChoiceUser();
                        try {
                            user.setUserId(Integer.parseInt(remindUserIds[i]));
                            user.setUserName(remindUserNames[i]);
                            mChoiceUsers.add(user);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }

    }

    /**
     * GETs the bill's details by applyBillId. Each detail gets an unbounded max apply number, is
     * marked active and keeps its remark as the remark to submit. An empty result leaves mAdapter
     * null, so saving returns early in showAlertDialog.
     */
    private void getBillDetail() {
        VolleyRequest<NormalResult<List<MaterielApplyBillDetail>>> request = new VolleyRequest<NormalResult<List<MaterielApplyBillDetail>>>("/api/MaterialApply/GetMaterialApplyBillDetailsById") {
            @Override
            public void onErrorResponse(ResponseError error) {
                ToastUtil.showLongToast(getApplicationContext(), error.getMessage());
            }

            @Override
            public void onResponse(NormalResult<List<MaterielApplyBillDetail>> result) {
                ArrayList<Material> materielApplyBillDetails = new ArrayList<>();
                if (result != null && result.getData() != null) {

                    for (MaterielApplyBillDetail business : result.getData()) {
                        business.setMaxApplyNum(Double.MAX_VALUE);
                        business.setActive(true);
                        //提交备注沿用原备注
                        business.setRemarkToSubmit(business.getRemark());
                        materielApplyBillDetails.add(business);
                    }
                }

                if (materielApplyBillDetails.size() == 0) {
                    return;
                }

                // The list type comes from the first detail, so all rows are shown with that one
                // type.
                mAdapter = new MaterialApplyAdapter(MaterialApplyActivity.this, materielApplyBillDetails,
                        materielApplyBillDetails.get(0).getListType(), mCustomer, MaterialApplyActivity.this, true);
                mListView.setAdapter(mAdapter);
                // The 500 ms delay gives the RecyclerView time to lay out the header; if its
                // holder is still missing, the header keeps its adapter-bound text.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MaterialApplyAdapter.HeaderViewHolder holderView = (MaterialApplyAdapter.HeaderViewHolder) mListView.findViewHolderForAdapterPosition(0);
                        if (holderView != null) {
                            holderView.tvReminding.setText(applyBill.getRemindUserNames());
                            holderView.tvApplyOrderType.setText(applyBill.getBillType());
                        }
                    }
                }, 500);

            }
        };


        Map<String, Object> params = new HashMap<>();
        params.put("applyBillId", applyBill.getApplyBillId());
        request.executeGet(params);
    }

    private void initViews() {
        mListView = (RecyclerView) findViewById(R.id.list);
        mLayoutManager = new LinearLayoutManager(this);
        mListView.setLayoutManager(mLayoutManager);
        // Turning off nested scrolling lets the list scroll smoothly inside the layout's scrolling
        // parent.
        mListView.setNestedScrollingEnabled(false);
    }

    /**
     * Writes the customer read in onCreate back to the preference, then loads every stored
     * material row into the adapter. remindPeople here shows nothing until users exist; the
     * presenter's answer arrives later in handlerGetRemindPeople.
     */
    private void initData() {
        AppPreference.getAppPreference().setCustomer(mCustomer);
        materialType = getIntent().getIntExtra(EXTRA_MATERIAL_TYPE, -1);
        List data = DbController.getInstance(this).searchAll();

        mAdapter = new MaterialApplyAdapter(this, new ArrayList<Material>(data), materialType, mCustomer, this, false);

        mListView.setAdapter(mAdapter);
        remindPeople();

        materialApplyPresenter.getRemindPeople(mCustomer.getIntentCustomerId());
    }

    /**
     * Validates every row before asking for confirmation. A zero quantity stops the loop and shows
     * a warning. pos is the 1-based row number after its increment, so the scroll goes to pos - 1.
     * Ratio example: buy 2, buy rate 6, sale rate 3 gives 2 * (6 / 3) = 4; apply 4 passes, while
     * apply 3 is off by 1 > 0.1 and blocks the save.
     */
    private void showAlertDialog() {
        if (mAdapter == null) {
            return;
        }
        boolean isZero = false;
        int pos = 0;
        for (Material temp : mAdapter.getData()) {
            double count = temp.getApplyQuantity();
            // new BigDecimal(double) keeps the exact value, so only an exact zero counts; 0.0001
            // passes.
            BigDecimal bigDecimal1 = new BigDecimal(count);
            BigDecimal bigDecimal2 = new BigDecimal(0D);
            if (bigDecimal1.compareTo(bigDecimal2) == 0) {
                isZero = true;
                break;
            }
            pos++;
            if (materialType == -1) {
                temp.setListType(1);
                temp.setMaterialId(temp.getMaterialId());
            }

            // When the two rates are equal, the ratio check below is skipped, so copying the apply
            // quantity keeps the buy quantity consistent.
            if (applyBill != null) {
                //修改单据时,如果采购换算系数与销售换算系数一样的话,保证采购量与申请量一致
                if (temp.getBuyToStockRate() != 0D && temp.getBuyToStockRate() == temp.getSaleToStockRate()) {
                    temp.setBuyQuantity(temp.getApplyQuantity());
                }
            }


            //这里加个判断，当采购的件数和申请的件数不符合比例的时候，手机也不能提交申请
            if (temp.getSaleToStockRate() != 0 && temp.getBuyToStockRate() != temp.getSaleToStockRate()) {
                //采购量按换算比例折算后须与申请量相符
                if (Math.abs(temp.getBuyQuantity() * (temp.getBuyToStockRate() / temp.getSaleToStockRate()) - temp.getApplyQuantity()) > 0.1) {
                    mListView.smoothScrollToPosition(pos - 1);
                    ToastUtil.showLongToast(getApplicationContext(), "第" + pos + "条数据申请量和采购量比例不对，请检查！");
                    return;
                }
            }
        }


        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // A zero quantity only shows this notice; nothing is saved.
        if (isZero) {
            dialogBuilder.setTitle("提示");
            dialogBuilder.setMessage("材料数量不能为空和0");
            dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    dialog.dismiss();
                }
            });
            AlertDialog dg = dialogBuilder.create();
            dg.setCanceledOnTouchOutside(false);
            dg.show();
            return;
        }


        dialogBuilder.setTitle("提示");
        dialogBuilder.setMessage("确定保存申请?");
        dialogBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (materialApplyPresenter != null) {
                    // ids and names stay null when no remind users exist, and the save calls then
                    // send empty strings.
                    StringBuilder ids = null;
                    StringBuilder names = null;
                    //拼接所选提醒人的id和名称
                    if (mChoiceUsers != null) {
                        ids = new StringBuilder(mChoiceUsers.size());
                        names = new StringBuilder(mChoiceUsers.size());
                        for (int i = 0; i < mChoiceUsers.size(); i++) {
                            ids.append(mChoiceUsers.get(i).getUserId());
                            names.append(mChoiceUsers.get(i).getUserName());
                            if (i < mChoiceUsers.size() - 1) {
                                ids.append(",");
                                names.append(",");
                            }
                        }
                    }

                    // The new-bill branches use dataList directly; the edit branch builds its own
                    // detail list.
                    if (mAdapter.getDataCount() > 0) {
                        ArrayList<Material> dataList = mAdapter.getData();
                        for (Material data : dataList) {
                            //单位为空时使用销售单位
                            if (TextUtils.isEmpty(data.getUnit()) && !TextUtils.isEmpty(data.getSaleUnit())) {
                                data.setUnit(data.getSaleUnit());
                            }

                            // A non-empty remark to submit replaces the remark; otherwise a null
                            // remark becomes an empty string so the field is never null.
                            if (!TextUtils.isEmpty(data.getRemarkToSubmit())) {
                                data.setRemark(data.getRemarkToSubmit());
                            } else if (data.getRemark() == null) {
                                data.setRemark("");
                            }

                            // Area and budget remark are merged into BudgetRemark, overwriting it.
                            // A bill opened for editing holds the merged remark already.
                            if (materialType == 0 && applyBill == null) {//装修区域和预算备注合并到BudgetRemark字段中
                                // Example: area "A" and budget remark "B" give "【区域】A【预算备注】B" with
                                // labels on, or "AB" with labels off; if both are empty,
                                // BudgetRemark becomes "".
                                StringBuffer remark = new StringBuffer();
                                if (!TextUtils.isEmpty(data.getArea())) {
                                    if (isAddRemarkLabel) {
                                        remark.append("【区域】");
                                    }
                                    remark.append(data.getArea());
                                }
                                if (!TextUtils.isEmpty(data.getBudgetRemark())) {
                                    if (isAddRemarkLabel) {
                                        remark.append("【预算备注】");
                                    }
                                    remark.append(data.getBudgetRemark());
                                }
                                data.setBudgetRemark(remark.toString());
                            }
                            // Rows that never got a date from showDateDialog default to the moment
                            // of saving.
                            if (data.getRequiredArrivalTime() == null) {
                                data.setRequiredArrivalTime(new Date(System.currentTimeMillis()));
                            }
                        }

                        // The cast below relies on the edit-path adapter having been filled with
                        // MaterielApplyBillDetail objects in getBillDetail. Every remaining row is
                        // marked with state 16, and the removed rows follow with the state
                        // removeAtPos gave them.
                        if (applyBill != null) {
                            applyBill.setRemindUserIds(ids == null ? "" : ids.toString());
                            applyBill.setRemindUserNames(names == null ? "" : names.toString());
                            // The bill type is replaced only when a type is set; onCreate seeds
                            // applyOrderType from the bill, so it usually holds the bill's own
                            // type unless a new one was picked.
                            if (!TextUtils.isEmpty(applyOrderType)) {
                                applyBill.setBillType(applyOrderType);
                            }

                            ArrayList<MaterielApplyBillDetail> details = new ArrayList<MaterielApplyBillDetail>();
                            for (Material detail : mAdapter.getData()) {
                                MaterielApplyBillDetail modifyDetail = (MaterielApplyBillDetail) detail;
                                //修改单据时标记明细状态
                                modifyDetail.set__State(16);
                                details.add(modifyDetail);
                            }
                            details.addAll(deleteList);
                            applyBill.setMaterielApplyBillDetailList(details);
                            materialApplyPresenter.save(applyBill);
                        } else if (ids != null) {
                            // New bill with remind users: the joined ids and names are sent along
                            // with the customer's intent id.
                            materialApplyPresenter.save(mCustomer.getIntentCustomerId(), dataList, ids.toString(), names.toString(), applyOrderType);
                        } else {
                            materialApplyPresenter.save(mCustomer.getIntentCustomerId(), dataList, "", "", applyOrderType);
                        }
                    } else {
                        // An edited bill with every row removed is still saved, carrying only the
                        // removals; a new bill with no rows is refused.
                        if (applyBill != null) {
                            applyBill.setRemindUserIds(ids == null ? "" : ids.toString());
                            applyBill.setRemindUserNames(names == null ? "" : names.toString());
                            //没有材料时只提交删除的明细
                            ArrayList<MaterielApplyBillDetail> details = new ArrayList<MaterielApplyBillDetail>();
                            details.addAll(deleteList);
                            applyBill.setMaterielApplyBillDetailList(details);
                            materialApplyPresenter.save(applyBill);
                        } else {
                            ToastUtil.showShortToast(getApplicationContext(), "申请的材料不能为空");
                        }
                    }
                }
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog dg = dialogBuilder.create();
        dg.setCanceledOnTouchOutside(false);
        dg.show();

    }

    private void save() {
        // Hiding the keyboard first commits focus before the rows are read for validation.
        hideSoftInput();

        showAlertDialog();
    }

    /**
     * Joins the remind names with commas into the header. It does nothing if the header is not
     * laid out or no users exist; nameBuilder keeps the last joined text.
     */
    private void remindPeople() {
        MaterialApplyAdapter.HeaderViewHolder holderView = (MaterialApplyAdapter.HeaderViewHolder) mListView.findViewHolderForAdapterPosition(0);
        if (holderView == null) {
            return;
        }
        if (mChoiceUsers != null) {
            int size = mChoiceUsers.size();
            nameBuilder = new StringBuilder(size + 1);
            for (int i = 0; i < size; i++) {
                ChoiceUser user = mChoiceUsers.get(i);
                nameBuilder.append(user.getUserName());
                if (i < size - 1) {
                    nameBuilder.append(",");
                }
            }
            holderView.tvReminding.setText(nameBuilder);
        }
    }

    public void startChoiceRemindPeopleActivity() {
        // The picker always gets a list, empty when nothing is chosen yet; its answer returns
        // through onActivityResult under REQUEST_CHOICE_USER.
        ArrayList<ChoiceUser> choiceUsers = mChoiceUsers;
        if (choiceUsers == null) {
            choiceUsers = new ArrayList<>();
        }
        Intent intent = ChoiceRemindPeopleActivity.newIntent(MaterialApplyActivity.this, choiceUsers);
        startActivityForResult(intent, REQUEST_CHOICE_USER);
    }

    public void startChoiceApplyOrderTypeActivity() {
        Intent intent = new Intent(this, ChoiceApplyOrderActivity.class);
        // The chosen type comes back as an ApplyOrderBean under the "result" extra.
        startActivityForResult(intent, REQUEST_CHOICE_APPLY_ORDER);
    }

    /**
     * Only affects new bills; the menus for an edited bill are controlled by its status and the
     * config callback.
     */
    public void setApplyMenuEnable(boolean enable) {
        if (mApplyMenu != null && applyBill == null) {
            mApplyMenu.setEnabled(enable);
        }
    }

    /**
     * The detail must be read before mAdapter.remove(pos), or the wrong row would be recorded.
     * New-bill rows are simply dropped.
     */
    public void removeAtPos(int pos) {
        //修改单据时记录删除的明细
        if (applyBill != null) {
            MaterielApplyBillDetail detail = (MaterielApplyBillDetail) mAdapter.getItem(pos);
            //标记为删除状态
            detail.set__State(8);
            deleteList.add(detail);
        }
        mAdapter.remove(pos);
    }

    /**
     * The dialog opens on the current mCalendar date. A picked date earlier than mCalendar is
     * rejected, and mCalendar moves to each accepted date. So after accepting the 10th, picking
     * the 8th is refused even if today is the 5th. An accepted date is written to every row and to
     * the header.
     */
    public void showDateDialog() {
        DatePickerDialogFragment.show(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int y, int m, int d) {

                        Calendar calendar1 = Calendar.getInstance();
                        calendar1.set(y, m, d, 0, 0, 0);

                        //calendar1.before(mCalendar)判断calendar1是否在mCalendar之前
                        if (calendar1.before(mCalendar)) {
                            ToastUtil.showShortToast(getApplicationContext()
                                    , DateFormat.format("到场时间需大于当前时间yyyy-MM-dd", mCalendar));
                            return;
                        }
                        mCalendar.set(y, m, d, 0, 0, 0);
                        MaterialApplyAdapter.HeaderViewHolder holderView = (MaterialApplyAdapter.HeaderViewHolder) mListView.findViewHolderForAdapterPosition(0);
                        holderView.tvArrivalDate.setText(DateFormat.format("yyyy-MM-dd", mCalendar));
                        ArrayList<Material> list = mAdapter.getData();
                        for (Material temp : list) {
                            temp.setRequiredArrivalTime(mCalendar.getTime());
                        }
                        mAdapter.setHeaderArriveDate(mCalendar.getTime());
                        mAdapter.notifyDataSetChanged();

                    }
                }, mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onBackPressed() {
        // On the no-type new-bill path, back returns the current rows under "result_data" with
        // RESULT_OK instead of just closing.
        if (materialType == -1 && mAdapter != null) {
            Intent intent = new Intent();
            intent.putExtra("result_data", mAdapter.getData());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * For bills past status 0, apply and save are hidden. Reject shows for status 1 here whatever
     * the permission; a later config callback sets it again from hasRejectPermission.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_material_apply, menu);
        mApplyMenu = menu.findItem(R.id.menu_submit);
        mSaveMenu = menu.findItem(R.id.menu_save);
        mRejectMenu = menu.findItem(R.id.menu_reject);

        if (applyBill != null && applyBill.getStatus() != 0) {
            mApplyMenu.setVisible(false);
            mSaveMenu.setVisible(false);
            if (applyBill.getStatus() == 1) {
                mRejectMenu.setVisible(true);
            } else {
                mRejectMenu.setVisible(false);
            }


        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Clicks within 1000 ms of the last accepted one are swallowed, home included. Example:
        // accepted at 0, ignored at 600, accepted at 1200; ignored clicks do not move
        // lastClickTime.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) {
            lastClickTime = currentTime;
        } else {//防止快速点击
            return true;
        }
        switch (item.getItemId()) {
            case R.id.menu_reject:
                reject();
                break;
            case R.id.menu_save:
                save();
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            // Any item other than reject, save or home, such as the submit item, leads to submit.
            default:
                submit();
                break;
        }
        return true;
    }

    /**
     * Only an existing bill can be rejected. The reason is sent with the bill id as typed,
     * possibly empty, and the presenter reports back in handlerRejectResult.
     */
    private void reject() {
        if (applyBill == null) {
            return;
        }
        ScrollView view = getInitView();
        EditText editText = (EditText) view.findViewWithTag("reject_edit_text");

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("请输入驳回原因")
                .setView(view)
                .setCancelable(false)
                .create();

        alertDialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String rejectReason = editText.getText().toString();
                materialApplyPresenter.reject(applyBill.getApplyBillId(), rejectReason);

                alertDialog.dismiss();
            }
        });

        alertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private ScrollView getInitView() {
        LinearLayout ll = new LinearLayout(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setOrientation(LinearLayout.VERTICAL);
        ll.setLayoutParams(layoutParams);

        EditText edittext = new EditText(this);
        edittext.setHint("");
        // The tag is how reject finds this field inside the returned ScrollView.
        edittext.setTag("reject_edit_text");

        ll.addView(edittext);

        ScrollView sv = new ScrollView(this);
        sv.setLayoutParams(layoutParams);
        sv.addView(ll);

        return sv;
    }

    /**
     * Submits by bill id and intent customer id; a new bill has no id yet, so nothing is sent.
     */
    private void submit() {
        if (applyBill == null) {
            return;
        }
        materialApplyPresenter.submit(applyBill.getApplyBillId(), applyBill.getIntentCustomerId());
    }

    @Override
    public void handlerSaveResponse(boolean isSuccess, String message) {
        // A finishing activity ignores late save results. On success, RESULT_OK tells the caller
        // to refresh.
        if (isFinishing()) {
            return;
        }
        if (isSuccess) {
            setResult(RESULT_OK);
            finish();
            ToastUtil.showToast(getApplicationContext(), message);
        } else {
            TastyToast.makeText(getApplicationContext(), message, TastyToast.LENGTH_LONG, TastyToast.WARNING);
        }

    }

    /**
     * Fills mChoiceUsers only if it is still null, so users already picked are kept. Names and ids
     * are paired by index over the names list, and the name also serves as the user code.
     * remindPeople runs even on failure, showing whatever users exist.
     */
    @Override
    public void handlerGetRemindPeople(boolean isSuccess, Map<String, String> remainPeopleParams) {

        if (isSuccess) {
            if (remainPeopleParams != null) {
                String names = remainPeopleParams.get("RemindUserNames");
                String ids = remainPeopleParams.get("RemindUserIds");

                if (names != null && ids != null && names.length() > 0 && ids.length() > 0) {
                    String[] ns = names.split(",");
                    String[] nids = ids.split(",");

                    if (mChoiceUsers == null) {
                        mChoiceUsers = new ArrayList<>();

                        for (int i = 0; i < ns.length; i++) {
                            ChoiceUser choiceUser = new ChoiceUser();
                            choiceUser.setUserId(Integer.parseInt(nids[i]));
                            choiceUser.setUserName(ns[i]);
                            choiceUser.setUserCode(ns[i]);
                            choiceUser.setChecked(false);
                            mChoiceUsers.add(choiceUser);
                        }
                    }

                }
            }
        } else {
            ToastUtil.showToast(this, "获取提醒人失败");
        }
        remindPeople();
    }

    @Override
    public void handlerSubmitResult(boolean isSuccess, String message) {
        ToastUtil.showLongToast(this, message);
        if (isSuccess) {
            this.finish();
        }
    }

    @Override
    public void handlerRejectResult(boolean isSuccess, String message) {
        if (isSuccess) {
            ToastUtil.showLongToast(this, "驳回成功");
            finish();
        } else {
            ToastUtil.showLongToast(this, "驳回失败" + message);
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        // One ProgressDialog is created lazily and then reused for later shows.
        if (isShow) {
            if (mProgressDialog == null) {
                mProgressDialog = ProgressDialog.show(this, null, "正在提交...");
            } else {
                mProgressDialog.show();
            }
        } else {
            if (mProgressDialog != null) {
                mProgressDialog.dismiss();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers change nothing. A picker result replaces the whole remind list; a new
        // order type triggers a refresh so the list rebinds.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CHOICE_USER) {
                mChoiceUsers = data.getParcelableArrayListExtra("choiceUserList");
                remindPeople();
            } else if (requestCode == REQUEST_CHOICE_APPLY_ORDER) {
                ApplyOrderBean orderBean = data.getParcelableExtra("result");
                if (orderBean != null) {
                    applyOrderType = orderBean.getName();
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses any open progress dialog and lets the presenter release its resources once the
        // screen is gone.
        super.onDestroy();
        showProgress(false);
        if (materialApplyPresenter != null) {
            materialApplyPresenter.onDestroy();
        }
    }
}
