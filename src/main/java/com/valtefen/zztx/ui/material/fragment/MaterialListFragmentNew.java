/*
 * Shows a customer's materials as a category list beside a grouped RecyclerView of that category's
 * items, and lets the user check items and submit them for application. onRefresh asks the
 * presenter for the list that matches the material type, and for type 0 also the chosen sort
 * order; the result comes back through handlerGetMaterialList, which either rebuilds the adapters
 * or swaps one item. All handlers share mList. The check callbacks registered in initListener keep
 * each category's check flag in step with its items and refresh both lists and the apply-button
 * count. On apply, checked items get preset apply and buy quantities, are written to the local
 * database, and MaterialApplyActivity is opened; a RESULT_OK reply clears the selection and
 * reloads.
 */
package com.valtefen.zztx.ui.material.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.db.DbController;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialCategory;
import com.valtefen.zztx.presenter.i.IMaterialListPresenter;
import com.valtefen.zztx.presenter.impl.MaterialListPresenter;
import com.valtefen.zztx.ui.material.MaterialApplyActivity;
import com.valtefen.zztx.ui.material.MaterialSpecialActivity;
import com.valtefen.zztx.ui.material.adapter.CategaryAdapter;
import com.valtefen.zztx.ui.material.adapter.RecyclerChildAdapter;
import com.valtefen.zztx.ui.material.adapter.RecyclerGroupAdapter;
import com.valtefen.zztx.ui.view.IMaterialListView;
import com.valtefen.zztx.util.AlertDialogUtils;
import com.android.common.fragment.BaseFragment;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class MaterialListFragmentNew extends BaseFragment implements IMaterialListView, View.OnClickListener,
					SwipeRefreshLayout.OnRefreshListener, RadioGroup.OnCheckedChangeListener, AdapterView.OnItemClickListener {

	private static final String ARGS_CUSTOMER = "customer";
	/**
	 * Request code for MaterialSpecialActivity; a RESULT_OK reply triggers a reload.
	 */
	private static final int REQUEST_ADD_SPECIAL_MATERIAL_CODE = 1;
	/**
	 * Request code for MaterialApplyActivity; a RESULT_OK reply clears the selection and reloads.
	 */
	private static final int REQUEST_MATERIAL_APPLY_CODE = 2;
	/**
	 * Key under which newInstance stores the material type that onCreate reads back.
	 */
	private static final String ARGS_MATERIAL_TYPE = "material_type";
	private static final String ARGS_DATA_LIST = "data_list";

	private View mContentView;
	private SwipeRefreshLayout mRefreshLayout;
	private RecyclerView recyclerView;
	private Button btnMaterialApply, btnSearch;
	private TextView tvResponseMessage;
	private ProgressBar mProgressBar;
	private EditText etSearch;
	private MenuItem menuAdd;
	private RecyclerView.LayoutManager manager;
	private Customer mCustomer;
	private RadioGroup vSort;
	private RadioButton rbtnAreaSort, rbtnTypeSort;

	/**
	 * Set once the views exist so that initData runs a single time; initData clears it again
	 * straight away.
	 */
	private boolean mAllowLoadData = false;
	/**
	 * True while a non-empty search text is in force; it makes handlerGetMaterialList pass the
	 * fetched list through searchMaterial.
	 */
	private boolean mIsSearching = false;

	private IMaterialListPresenter mPresenter;
	/**
	 * Trimmed text taken from the search box; searchMaterial matches it against material names and
	 * master names.
	 */
	private String search;
	/**
	 * The value -1, 0 or 1 chooses the layout, the presenter request, the search row and the add
	 * menu item; onRefresh loads nothing for any other value.
	 */
	private int materialType;
	/**
	 * Set by the item-check callback when its group was fully selected before the change; the next
	 * group-check callback then returns early once and clears it.
	 */
	private boolean childClick = false;
	private CheckBox cbSelectAll, cbFilterZero;
	/**
	 * Rebuilt on each apply click from the checked items of every category, then written to the
	 * database.
	 */
	private ArrayList<Material> mSelectedList = new ArrayList<>();
	private RecyclerGroupAdapter mAdapter;
	/**
	 * Category list shared with both adapters; checks, selection flags and zero-filter removals
	 * are all made on these objects in place.
	 */
	private List<MaterialCategory> mList;
	private ListView mListCategary;
	private CategaryAdapter categaryAdapter;
	/**
	 * Up to four decimals with a '.' separator under Locale.US, so the text parses back with
	 * Double.valueOf whatever the device locale is.
	 */
	private DecimalFormat dFormat = new DecimalFormat("#.####", DecimalFormatSymbols.getInstance(Locale.US));
	private LinearLayout llBottom;
	private View lineVertical;
	/**
	 * Read from a preference flag in onResume for type 0; when it is true and an adapter exists,
	 * the next list result replaces one item instead of rebuilding everything.
	 */
	private boolean isUpdateSomeItem;
	private ImageView ivNoChice;
	/**
	 * Index in mList of the category shown in the RecyclerView; group-check callbacks for any
	 * other position are ignored.
	 */
	private int selectCategaryPos;

	/**
	 * Fragments need a public no-argument constructor so the system can recreate them; the
	 * material type arrives through newInstance instead.
	 */
	public MaterialListFragmentNew() {
	}

	public static MaterialListFragmentNew newInstance(int materialType) {
		MaterialListFragmentNew mMaterialListFragment = new MaterialListFragmentNew();
		Bundle args = new Bundle();
		args.putInt(ARGS_MATERIAL_TYPE, materialType);
		mMaterialListFragment.setArguments(args);

		return mMaterialListFragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (mPresenter == null) {
			mPresenter = new MaterialListPresenter(this);
		}

		// Requires the arguments set by newInstance; a fragment built with the bare constructor
		// has no arguments here.
		materialType = getArguments().getInt(ARGS_MATERIAL_TYPE);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The view is inflated only once and reused if the fragment's view is created again, so
		// setup and the first load run once per instance.
		if (mContentView == null) {
			// Type 0 uses the main-list layout, which holds the sort radio group; every other type
			// uses the apply layout.
			if(materialType == 0){
				mContentView = inflater.inflate(R.layout.fragment_main_material_list, container, false);
			}else{
				mContentView = inflater.inflate(R.layout.fragment_material_apply, container, false);
			}
			initView();
			// This must be set before initData, which otherwise returns at once.
			mAllowLoadData = true;
			initData();
		}
		return mContentView;
	}

	/**
	 * Binds views and listeners. The sort group is looked up only for type 0, so vSort stays null
	 * for the other types, and the search row is hidden here and shown again only for type 1.
	 */
	private void initView() {
		cbFilterZero = (CheckBox)mContentView.findViewById(R.id.cb_filter_zero);
		llBottom = mContentView.findViewById(R.id.ll_bottom);
		lineVertical = mContentView.findViewById(R.id.line_vertical);
		ivNoChice = mContentView.findViewById(R.id.iv_no_choice);
		cbSelectAll = (CheckBox) mContentView.findViewById(R.id.cb_select_all);
		mListCategary = (ListView)mContentView.findViewById(R.id.lv_categary);
		recyclerView = (RecyclerView) mContentView.findViewById(R.id.recyclerview);
		manager= new LinearLayoutManager(getContext());
		recyclerView.setLayoutManager(manager);
		// A spacing of 0 means the decoration adds no offsets at all.
		recyclerView.addItemDecoration(new SpaceItemDecoration(0));
		mListCategary.setOnItemClickListener(this);

		btnMaterialApply = (Button) mContentView.findViewById(R.id.btn_material_apply);
		btnMaterialApply.setEnabled(true);
		tvResponseMessage = (TextView) mContentView.findViewById(R.id.tv_response_message);
		mProgressBar = (ProgressBar) mContentView.findViewById(R.id.progress_view);
		mRefreshLayout = (SwipeRefreshLayout) mContentView.findViewById(R.id.refresh_layout);
		btnSearch = (Button) mContentView.findViewById(R.id.btn_search);
		etSearch = (EditText) mContentView.findViewById(R.id.et_search);
		mContentView.findViewById(R.id.ll_search).setVisibility(View.GONE);

		btnMaterialApply.setOnClickListener(this);
		mRefreshLayout.setOnRefreshListener(this);
		// Pull-to-refresh is switched off, so reloads come only from the code paths that call
		// onRefresh.
		mRefreshLayout.setEnabled(false);



		if (materialType == 0) {
			vSort = (RadioGroup) mContentView.findViewById(R.id.v_sort);
			rbtnAreaSort = (RadioButton) mContentView.findViewById(R.id.rbtn_area_sort);
			rbtnTypeSort = (RadioButton) mContentView.findViewById(R.id.rbtn_type_sort);
			vSort.setOnCheckedChangeListener(this);
		} else if (materialType == 1) {
			mContentView.findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
			btnSearch.setOnClickListener(this);
		}

		// Checking the box removes items whose getJSNum() is 0 from mList in place and shows how
		// many went; unchecking cannot restore them locally, so it reloads from the presenter.
		cbFilterZero.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked){
					int result = filterByZero();
					cbFilterZero.setText(String.format("  过滤结算量为0，当前过滤了" + "%d条材料",result));
				}else{
					onRefresh();
					cbFilterZero.setText("  过滤结算量为0");
				}
			}
		});


	}

	/**
	 * Clears mAllowLoadData, reads the customer that onRefresh needs, starts the first load and
	 * enables the options menu.
	 */
	private void initData() {
		if (!mAllowLoadData) {
			return;
		}
		mAllowLoadData = false;

		mCustomer = AppPreference.getAppPreference().getCustomer();
		onRefresh();
		setHasOptionsMenu(true);

		// All three types give the button the same label; only type 0 shows the zero-filter box.
		switch (materialType) {
			case -1:
				btnMaterialApply.setText("材料申报");
				break;
			case 0:
				btnMaterialApply.setText("材料申报");
				cbFilterZero.setVisibility(View.VISIBLE);
				break;
			case 1:
				btnMaterialApply.setText("材料申报");
				break;
		}
	}

	/**
	 * Registers the group and item check callbacks on the current mAdapter, so it must be called
	 * again every time a new RecyclerGroupAdapter is created.
	 */
	private void initListener() {
		mAdapter.setmCallBack(new RecyclerGroupAdapter.AllCheck() {
			@Override
			public void OnCheckListener(boolean isAllChildCheckeed,int groupPosition) {
				// If the item callback flagged this call, it returns once without touching the
				// group.
				if (childClick) {
					childClick = false;
					return;
				}

				if(groupPosition != selectCategaryPos) {
					return;
				}

				// A group with no usable item cannot be checked, so its flag is forced off and the
				// list is redrawn.
				if (allChildCanUse(groupPosition)==0) {//当前子类都不能被选中
					mList.get(groupPosition).setCheck(false);
					updateRecyclerView();
					return;
				}

				mList.get(groupPosition).setCheck(isAllChildCheckeed);

				if (isAllChildCheckeed) {
					int size = mList.get(groupPosition).getMaterialData().size();

					for (int j = 0; j < size; j++) {
						Material material = mList.get(groupPosition).getMaterialData().get(j);

						// Any item whose list type is not 0 is checked. A type-0 item is checked
						// only if it is usable and its measure state is -1, -2, 4 or 5, which is
						// the same set that stateCantSelect leaves out.
						if (material.getListType() != 0 ||
								(isChildCanBeUsed(groupPosition,j) &&
										(material.getMeasureState() == -1
												|| material.getMeasureState() == -2
												|| material.getMeasureState() == 4
												|| material.getMeasureState() == 5))) {//主材那里可以选的
							if (!mList.get(groupPosition).getMaterialData().get(j).isChecked()) {
								mList.get(groupPosition).getMaterialData().get(j).setChecked(true);
							}
						}
					}
				} else {//取消所有的组的全选

					// Clears the group only when it was fully selected, that is when the checked
					// count equals usable minus state-blocked. Example: 5 usable, 1 blocked and 4
					// checked gives 4 == 5 - 1, so all four are unchecked; with only 3 checked
					// nothing changes.
					if(allChildSelect(groupPosition)==allChildCanUse(groupPosition)-stateCantSelect(groupPosition)){
						for(int j =0 ;j<mList.get(groupPosition).getMaterialData().size();j++){
							if(mList.get(groupPosition).getMaterialData().get(j).isChecked()){
								mList.get(groupPosition).getMaterialData().get(j).setChecked(false);
							}
						}
					}
				}
				// The items, the category list and the button count are refreshed together after
				// every group change.
				updateRecyclerView();
				updateListView();
				updateButtonText();
			}

			@Override
			public void OnItemCheckListener(boolean b, int groupPosition, int childPosition) {
				//自组件的点击事件的回调
				if (!isChildCanBeUsed(groupPosition,childPosition)) {
					return;
				}
				// Records whether the group was fully selected before this change. Example: 4
				// usable, 1 blocked and 3 checked gives true.
				childClick =(allChildCanUse(groupPosition)-stateCantSelect(groupPosition))==allChildSelect(groupPosition);

				mList.get(groupPosition).getMaterialData().get(childPosition).setChecked(b);//选中值状态的 修改

				// The group flag follows its items after the change: it is on only when the
				// checked count equals usable minus blocked and at least one item is usable.
				if(allChildSelect(groupPosition)==(allChildCanUse(groupPosition)-stateCantSelect(groupPosition))&&allChildCanUse(groupPosition)!=0){
					mList.get(groupPosition).setCheck(true);
				}else{
					mList.get(groupPosition).setCheck(false);
				}
				updateRecyclerView();
				updateListView();
				updateButtonText();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each of the three handled request codes reloads on RESULT_OK; any other result leaves
		// the list as it is.
		if(resultCode== Activity.RESULT_OK){
			switch (requestCode) {
				case REQUEST_ADD_SPECIAL_MATERIAL_CODE:
					onRefresh();
					break;
				case REQUEST_MATERIAL_APPLY_CODE:
					if(mAdapter != null){
						mSelectedList.clear();
					}
					onRefresh();
					break;
				case 1001:
					onRefresh();
					break;
			}
		}

	}

	@Override
	public void handlerGetMaterialList(List<MaterialCategory> mList){
		// i is an item index inside the selected category, kept in preferences; only the
		// single-item path uses it.
		int i = AppPreference.getAppPreference().getKeyRightItemPos();
		// There are three paths. While searching, mList becomes the filtered copy; for a
		// single-item update, the item at i in the selected category is swapped in from the fresh
		// data; otherwise the fresh list replaces mList.
		if (mIsSearching) {
			this.mList = searchMaterial(mList);
		} else if (mAdapter != null && isUpdateSomeItem){
			this.mList.get(selectCategaryPos).getMaterialData().set(i,mList.get(selectCategaryPos).getMaterialData().get(i));
		}  else {
			this.mList = mList;
		}

		if(this.mList != null && this.mList.size() > 0){
			// The single-item path notifies only that child position in the inner adapter and
			// clears the flag, so the selection is kept.
			if (mAdapter != null && isUpdateSomeItem) {

				isUpdateSomeItem = false;
				mAdapter.getmAdapter().notifyItemChanged(i);

			} else {
				// The full rebuild selects the first category and creates new adapters, which need
				// their callbacks registered again. It reapplies the zero filter if the box is
				// still checked, because fresh data may contain zero items again.
				this.mList.get(0).setSelected(true);
				selectCategaryPos = 0;

				mAdapter = new RecyclerGroupAdapter(this.mList, getContext(),mCustomer,cbSelectAll,ivNoChice);
				recyclerView.setAdapter(mAdapter);
				initListener();

				categaryAdapter= new CategaryAdapter(this.mList,getContext());
				mListCategary.setAdapter(categaryAdapter);

				if (cbFilterZero.isChecked()) {
					int result = filterByZero();
					cbFilterZero.setText(String.format("  过滤结算量为0，当前过滤了" + "%d条材料",result));
				}
			}
		}

		updateButtonText();
		// Runs on every result, so an empty list shows the empty-state text and hides the list
		// panes.
		showResponseView("空空如也");
	}

	/**
	 * Removes, in place, every non-null item whose getJSNum() is 0 from each category and returns
	 * how many were removed. Going backwards keeps the indices valid after each removal. Example:
	 * values [0, 2, 0] lose index 2 and then index 0, leaving [2] and returning 2.
	 */
	private int filterByZero(){
		if(mList == null){
			return 0;
		}

		int result =0;
		for(MaterialCategory item : mList){

			if(item.getMaterialData() == null){
				continue;
			}

			for(int i = item.getMaterialData().size() - 1; i >= 0;i--){
				Material material = item.getMaterialData().get(i);
				if(material == null){
					continue;
				}

				if(material.getJSNum() == 0){
					item.getMaterialData().remove(i);
					result++;
				}
			}
		}

		if(mAdapter != null){
			mAdapter.notifyDataSetChanged();
		}
		updateListView();
		updateButtonText();

		return result;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the sort labels from the checked radio button, since the icon lives inside the
		// label text.
		if (vSort != null) {
			choiceSort(vSort.getCheckedRadioButtonId());
		}
		if (materialType == 0) {
			// Reads the preference flag and clears it after the reload, so one setting causes
			// exactly one single-item reload.
			isUpdateSomeItem = AppPreference.getAppPreference().getMaterialMainIsRefresh();
			if(isUpdateSomeItem){
				onRefresh();
				AppPreference.getAppPreference().setMaterialMainIsRefresh(false);
			}
		}
	}

	@Override
	public void setError(String msg) {
		showResponseView(msg);
	}


	@Override
	public void showProgress(boolean show) {
		if (show) {
			// While a swipe refresh is active, its own spinner stands in for the progress bar;
			// hiding stops both.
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


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_material_list, menu);
		menuAdd = menu.findItem(R.id.menu_add);
		// The add item appears only for type -1, the type that loads the special material list.
		if (materialType == -1) {
			if (menuAdd != null) {
				menuAdd.setVisible(true);
			}
		} else {
			if (menuAdd != null) {
				menuAdd.setVisible(false);
			}
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// Opens MaterialSpecialActivity with the current categories; a RESULT_OK reply reloads
			// the list.
			case R.id.menu_add://添加临时/变更材料
				startActivityForResult(
						MaterialSpecialActivity.newIntent(getContext(), (ArrayList<MaterialCategory>)mList),
						REQUEST_ADD_SPECIAL_MATERIAL_CODE);
				break;
		}
		return true;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_material_apply:
				// The selection is rebuilt from scratch, so items unchecked since the last apply
				// are dropped.
				if(mSelectedList != null){
					mSelectedList.clear();
				}

				for(MaterialCategory item:mList){
					for(Material material : item.getMaterialData()){
						if(material.isChecked()){
							mSelectedList.add(material);
							// Quantities are preset on the Material objects before they are
							// stored, apply quantity first, because computeBuyNum scales the apply
							// quantity.
							computeAppyNum(material);
							computeBuyNum(material);
						}
					}
				}

				// With nothing selected, nothing is written to the database and no screen is
				// opened.
				if (mAdapter == null || mSelectedList == null || mSelectedList.size() == 0){
					return;
				}

				boolean needTip = false ;
				for(Material item : mSelectedList){
					if(shoudToastTip(item)){
						needTip = true;
						break;
					}
				}

				// The database is emptied and refilled with exactly the current selection; this
				// happens before any confirmation dialog is answered.
				DbController dbController = DbController.getInstance(getBaseActivity());
				dbController.deleteAll();
				dbController.insertList(mSelectedList);

				// With a tip, the apply screen opens only from the dialog's OK listener.
				if(needTip){
					AlertDialogUtils.alertWithOKListener(getBaseActivity(), "提示", "有材料需要测量，但当前未下测量单，" +
							"申请后将无法进行测量申请，是否继续？", new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							toApply();
						}
					});
				}else{
					toApply();
				}

				break;
			case R.id.btn_search:
				// Hides the keyboard before reading the text; an empty search turns searching off,
				// so the reload shows the full list.
				InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
				search = etSearch.getText().toString().trim();
				mIsSearching = !TextUtils.isEmpty(search);
				onRefresh();
				break;
		}
	}

	public boolean shoudToastTip(Material item){
		boolean needTip = false;
		// True only for a type-0 item whose getPhoneNum() is 0 and that needs measuring, is usable
		// by RecyclerChildAdapter's rule or cannot be applied, and has measure state -1 or -2.
		if (item.getListType() == 0
				&& item.getPhoneNum() == 0 &&
				item.isMeasure() &&
						(RecyclerChildAdapter.isChildCanBeUsed(item) || !item.isCanApply()) &&
								(item.getMeasureState() == -1 || item.getMeasureState() == -2)) {

			needTip = true;
		}
		return needTip;
	}

	public void toApply(){

		// Only the material type is passed; the selected items were written to the database just
		// before this call.
		startActivityForResult(
				MaterialApplyActivity.newIntent(getContext(), materialType),
				REQUEST_MATERIAL_APPLY_CODE);
	}

	private void computeBuyNum(Material material) {
		// Only when the two rates differ, the buy quantity becomes sale rate / buy rate × apply
		// quantity, rounded to four decimals. Example: rates 1 and 3 with apply 4 give 1.3333.
		// Equal rates leave the buy quantity as it is.
		if(material.getSaleToStockRate() != material.getBuyToStockRate()){
			double buyNum = (material.getSaleToStockRate() / material.getBuyToStockRate()) * material.getApplyQuantity();
			material.setBuyQuantity(Double.valueOf(dFormat.format(buyNum)));
		}
	}

	/**
	 * 计算申请数量
	 */
	private void computeAppyNum(Material item) {

		// A value of -1 from getMaxApplyNum means no limit; any other value is first reduced by
		// getPhoneNum().
		double max = item.getMaxApplyNum();
		double phoneNum = item.getPhoneNum();
		if(max != -1){
			max = max - phoneNum;
		}

		if (max != -1) {
			// A reduced max below -1 leads here. With a negative getJSNum() and no quantity yet,
			// apply = JSNum minus the smaller of phone and bill. Example: JSNum -5, phone -2 and
			// bill 1 give -5 - (-2) = -3.
			if (max < -1) {//限制申报最小数量
				if (item.getJSNum() < 0) {
					double minJ = getMin(phoneNum, item.getBillNum());
					if(item.getApplyQuantity() == 0) {
						item.setApplyQuantity(item.getJSNum() - minJ);
					}
				}
			}
		} else {
			//无限制
			if (item.getApplyQuantity() == 0 && item.getListType() != -1) {
				/**
				 * 第一次进来的时候预设材料申请数量 以量定价的不预设数量
				 */
				if (item.getJSNum() < 0) {
					// This is the unlimited case, on a first visit, for list types other than -1;
					// a negative JSNum subtracts the smaller of the phone and bill numbers.
					double minJ = getMin(item.getPhoneNum(), item.getBillNum());
					item.setApplyQuantity(item.getJSNum() - minJ);
				} else {
					// Otherwise it subtracts getMax. Example: JSNum 10, phone 3 and bill 2 give 10
					// - 3 = 7.
					double maxJ = getMax(item.getPhoneNum(), item.getBillNum());
					item.setApplyQuantity(item.getJSNum() - maxJ);
				}
			}
		}

		// Fallback for limited items still at 0, using the raw getMaxApplyNum: apply = |JSNum -
		// the larger absolute of phone and bill|, negated when the raw max is below -1. Example:
		// JSNum 8, phone -3, bill 2 and max -4 give |8 - 3| = 5, then -5.
		if(item.getMaxApplyNum() != -1){
			if(item.getApplyQuantity() == 0) {
				double result = getAbxMax(item.getPhoneNum(), item.getBillNum());
				result = Math.abs(item.getJSNum() - result);
				if(item.getMaxApplyNum() < -1){
					result = -result;
				}
				item.setApplyQuantity(result);
			}
		}
	}

	/**
	 * 计算绝对值比较大的数
	 */
	public double getAbxMax(double d1,double d2){
		// Returns the larger magnitude, which is never negative: (-3, 2) gives 3.
		return Math.abs(d1) > Math.abs(d2) ? Math.abs(d1) : Math.abs(d2);
	}

	/**
	 * 计算两个数字最大的
	 */
	public double getMax(double d1,double d2){
		// Compares the signed values but returns the absolute value of the winner: (-5, 1) gives
		// 1, and (3, -7) gives 3.
		return d1 > d2 ? Math.abs(d1) : Math.abs(d2);
	}

	/**
	 * 刷新
	 */
	@Override
	public void onRefresh() {
		// If a swipe refresh triggered this call, the search is cleared first so the reload shows
		// everything.
		if (mRefreshLayout.isRefreshing()) {
			etSearch.setText(null);
			mIsSearching = false;
		}
		// Each type calls its own presenter request with the customer's intent id, and the result
		// returns through handlerGetMaterialList. Type 0 also reads vSort, which exists only for
		// type 0; a checked id that matches neither button loads nothing.
		switch (materialType) {
			case -1:
				mPresenter.getSpecialMaterialList(mCustomer.getIntentCustomerId());
				break;
			case 0:
				switch (vSort.getCheckedRadioButtonId()) {
					case R.id.rbtn_area_sort:
						mPresenter.getMainMaterialByAreaList(mCustomer.getIntentCustomerId());
						break;
					case R.id.rbtn_type_sort:
						mPresenter.getMainMaterialList(mCustomer.getIntentCustomerId());
						break;
				}
				break;
			case 1:
				mPresenter.getSubMaterialList(mCustomer.getIntentCustomerId());
				break;
		}
	}

	/**
	 * 分类显示
	 */
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Resets the shown category to the first before reloading in the new order.
		selectCategaryPos=0;
		choiceSort(checkedId);
		onRefresh();
	}

	/*切换分类，文字图标变化*/
	private void choiceSort(int checkedId) {
		// Any id other than the area button, including -1 when nothing is checked, marks the type
		// sort as the active one.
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

	private void checkedType(boolean isChecked) {
		rbtnTypeSort.setText(getSortText("按材料分类$", isChecked ? R.drawable.ic_main_material_sort_checked : R.drawable.ic_main_material_sort_normal));
	}

	private void checkedArea(boolean isChecked) {
		rbtnAreaSort.setText(getSortText("按区域分类$", isChecked ? R.drawable.ic_main_material_sort_checked : R.drawable.ic_main_material_sort_normal));
	}

	private SpannableString getSortText(String text, int resId) {
		SpannableString sString = new SpannableString(text);
		Drawable drawable = getResources().getDrawable(resId);
		drawable.setBounds(0 + 16, 0, drawable.getIntrinsicWidth() + 16, drawable.getIntrinsicHeight());
		ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
		// Index 5 is the trailing '$' in both labels; the span draws the drawable in its place,
		// baseline-aligned, and the bounds shift it 16 pixels to the right.
		sString.setSpan(span, 5, sString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sString;
	}


	private int allChildSelect(int position){
		int allChildSelect=0;
		// Counts the checked items in one category, usable or not.
		for(int i=0;i<mList.get(position).getMaterialData().size();i++){
			if(mList.get(position).getMaterialData().get(i).isChecked()){
				allChildSelect++;
			}
		}
		return allChildSelect;
	}

	private int stateCantSelect(int position){
		int stateCantSelect=0;
		for(Material item:mList.get(position).getMaterialData()){
			// Counts type 0 materials whose measure state is not -1, -2, 4 or 5. These are subtracted
			// from the usable count when deciding whether a group is fully checked.
			if(item.getMeasureState()!=-1&&item.getMeasureState()!=-2&&item.getMeasureState()!=4&&item.getMeasureState()!=5&&item.getListType()==0){
				stateCantSelect++;
			}
		}
		return stateCantSelect;

	}

	/**
	 * Counts the items that isChildCanBeUsed accepts, which is every item except an inactive one
	 * of list type -1.
	 */
	private int allChildCanUse(int position){
		int allChildCanUse = 0;
		for(Material item :mList.get(position).getMaterialData()){
			if(isChildCanBeUsed(item)){
				allChildCanUse++;
			}
		}
		return allChildCanUse;
	}


	private boolean isChildCanBeUsed(int groupPosition, int childPosition) {
		Material material = mList.get(groupPosition).getMaterialData().get(childPosition);
		return isChildCanBeUsed(material);
	}

	private boolean isChildCanBeUsed(Material material) {
		// Only an item of list type -1 that is not active is unusable.
		if (material.getListType() == -1 && !material.isActive()) {//没有计划 材料不可用
			return false;
		}
		return true;
	}

	public double getMin(double d1, double d2) {
		return d1 < d2 ? d1 : d2;
	}

	private double getMaxAbsNum(double d1, double d2) {
		return Math.abs(d1) > Math.abs(d2) ? d1 : d2;
	}

	private void updateButtonText() {
		int checkCount = 0;
		// Counts checked items across all categories, not just the one shown, and adds the count
		// to the label when it is non-zero.
		for(MaterialCategory item:mList){
			for(Material material : item.getMaterialData()){
				if(material.isChecked()){
					checkCount++;
				}
			}
		}


		if (checkCount == 0) {
			btnMaterialApply.setText("材料申报");
		} else {
			btnMaterialApply.setText("材料申报 ( " + checkCount + " )");
		}
	}

	private void updateListView() {

		if (categaryAdapter != null) {
			categaryAdapter.notifyDataSetChanged();
		}
	}


	private void updateRecyclerView() {
		// Defers the notify to a later message on the current thread's looper instead of notifying
		// inside the adapter callback that triggered it.
		new Handler().post(new Runnable() {
			@Override
			public void run() {
				mAdapter.notifyDataSetChanged();
			}
		});
	}




	/**
	 * 显示无数据时的文案
	 * @param result
	 */
	private void showResponseView(String result) {
		// A null or empty mList shows the message and hides both lists, the divider and the bottom
		// bar; otherwise it does the reverse.
		if (mList == null || mList.size() == 0) {
			tvResponseMessage.setText(result);
			tvResponseMessage.setVisibility(View.VISIBLE);
			mListCategary.setVisibility(View.GONE);
			lineVertical.setVisibility(View.GONE);
			recyclerView.setVisibility(View.GONE);
			llBottom.setVisibility(View.GONE);
		} else {
			tvResponseMessage.setText(null);
			tvResponseMessage.setVisibility(View.GONE);
			mListCategary.setVisibility(View.VISIBLE);
			lineVertical.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.VISIBLE);
			llBottom.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 搜索materialclass
	 *
	 * @param materialclassList
	 * @return
	 */
	private List<MaterialCategory> searchMaterial(List<MaterialCategory> materialclassList) {

		// Builds new categories that hold only items whose name, or else master name, contains the
		// search text. The master-name test requires the name not to match, so each item is added
		// at most once. Categories with no match are left out, and the matched Material objects
		// are shared rather than copied.
		List<MaterialCategory> results = new ArrayList<>();

		MaterialCategory resultCategory = null;
		for (MaterialCategory categorial : materialclassList) {
			List<Material> eMaterialArr = categorial.getMaterialData();
			if (eMaterialArr == null) {
				continue;
			}
			// one result category per source category, created on the first match
			resultCategory = null;
			for (Material eMaterial : eMaterialArr) {
				String name = eMaterial.getMaterialName();
				if (name.contains(search)) {
					Log.d("materialName", name);
					if (resultCategory == null) {
						resultCategory = new MaterialCategory();
						List<Material> materialList = new ArrayList<>();
						resultCategory.setArea(categorial.getArea());
						resultCategory.setMaterialClassID(categorial.getMaterialClassID());
						resultCategory.setMaterialClassName(categorial.getMaterialClassName());
						resultCategory.setMaterialData(materialList);
						results.add(resultCategory);
					}
					resultCategory.getMaterialData().add(eMaterial);
				}
				String masterName = eMaterial.getMasterName();
				if (!name.contains(search) && masterName.contains(search)) {
					Log.d("materialName", name);
					if (resultCategory == null) {
						resultCategory = new MaterialCategory();
						List<Material> materialList = new ArrayList<>();
						resultCategory.setArea(categorial.getArea());
						resultCategory.setMaterialClassID(categorial.getMaterialClassID());
						resultCategory.setMaterialClassName(categorial.getMaterialClassName());
						resultCategory.setMaterialData(materialList);
						results.add(resultCategory);
					}
					resultCategory.getMaterialData().add(eMaterial);
				}
			}
		}

		return results;
	}

	/**
	 * 分类的加载
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// Marks only the clicked category as selected and rebuilds the group adapter on the
			// same mList, so check states survive the switch; the new adapter needs its callbacks
			// registered again.
			for(MaterialCategory item :mList){
				item.setSelected(false);
			}
			mList.get(position).setSelected(true);
			selectCategaryPos=position;
			mAdapter = new RecyclerGroupAdapter(mList, getContext(),mCustomer,cbSelectAll,ivNoChice);
			recyclerView.setAdapter(mAdapter);
			initListener();


			categaryAdapter.notifyDataSetChanged();
	}

	/**
	 * Gives each item equal left, right and bottom offsets and a top offset on the first item
	 * only, so the gaps between items are not doubled.
	 */
	class SpaceItemDecoration extends RecyclerView.ItemDecoration {

		int mSpace;

		public SpaceItemDecoration(int mSpace) {
			this.mSpace = mSpace;
		}

		@Override
		public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);

			outRect.left = mSpace;
			outRect.right = mSpace;

			outRect.bottom = mSpace;

			if (parent.getChildAdapterPosition(view) == 0)
				outRect.top = mSpace;
		}
	}
}
