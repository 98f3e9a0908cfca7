/*
 * Shows customers in two row layouts, draft rows and default rows, chosen by customer state, and
 * lets the user select one customer at a time. Tapping a row toggles that customer's checked flag,
 * clears the rest, and shows a bottom action bar with the panel that matches the row type. The
 * action buttons sit in that shared bar, not in the rows. Their clicks find the checked customer
 * by scanning the data and, if the matching permission flag allows it, open an activity for
 * result; otherwise they show a toast. Back-to-sea either calls the presenter directly or first
 * opens a picker. Slide-panel callbacks turn off row clicks while a row's panel is open.
 */
package com.valtefen.zztx.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.ICustomerManagementPresenter;
import com.valtefen.zztx.ui.common.SingleChioceListLocalDataActivity;
import com.valtefen.zztx.ui.customer.CustomerBackToSeaActivity;
import com.valtefen.zztx.ui.customer.CustomerDetailActivity;
import com.valtefen.zztx.ui.customer.CustomerManagementActivity;
import com.valtefen.zztx.ui.customer.CustomerManagementListFragment;
import com.valtefen.zztx.ui.customer.CustomerTurnBillActivity;
import com.valtefen.zztx.ui.customer.CustomerTurnIntentionActivity;
import com.valtefen.zztx.ui.customer.CustomerTurnSalemanActivity;
import com.valtefen.zztx.ui.customer.EntrustActivity;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.DateUtil;
import com.valtefen.zztx.util.SharePreferenceUtil;
import com.valtefen.zztx.widget.SlideItemLayout;
import com.valtefen.zztx.widget.SlideListView;
import com.android.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class CustomerManagementAdapter extends AppBaseAdapter<Customer> implements View.OnClickListener,
		SlideItemLayout.OnPanelSlideListener {

	/**
	 * The permission flags are fixed at construction. They decide both which bottom-bar buttons
	 * are visible and whether a click opens an activity or shows a toast.
	 */
	private boolean mTurnIntentionPermission;
	private boolean mTurnPostPermission;
	private boolean mChangeSalemanPermission;
	private boolean mEntrustPermission;
	private ICustomerManagementPresenter mPresenter;
	private CustomerManagementListFragment fragment;
	/**
	 * A bar that all rows share, outside the list. Action buttons are looked up here, so every
	 * holder points at the same Button instances.
	 */
	private LinearLayout layoutBottom;
	/**
	 * Status labels indexed by draft status code. getDraftStatus always reads index 0 and reads up
	 * to index 5 for codes 1 to 5.
	 */
	private List<String> statusList;
	private static final int TYPE_DRAFT = 0;
	private static final int TYPE_DEFAULT = 1;

	public CustomerManagementAdapter(Context context, ArrayList<Customer> data, boolean turnIntent,
									 boolean turnPost, boolean turnSaleman, boolean entrust,
									 ICustomerManagementPresenter presenter, CustomerManagementListFragment fragment, LinearLayout bottom, List<String> list) {
		super(context, data);
		// mContext is cast to Activity in onClick, so the context passed in must be an Activity
		// for the action buttons to work.
		mContext = context;
		mTurnIntentionPermission = turnIntent;
		mTurnPostPermission = turnPost;
		mChangeSalemanPermission = turnSaleman;
		mEntrustPermission = entrust;
		mPresenter = presenter;
		this.fragment = fragment;
		layoutBottom = bottom;
		this.statusList = list;
	}

	private static final String TAG = "CustomerManagementAdapter";
	private Context mContext;

	@Override
	public int getItemViewType(int position) {
		Customer customer = getItem(position);
		int item;
		// States 0 to 3 map to TYPE_DEFAULT and any other state, such as 4 or -1, maps to
		// TYPE_DRAFT. Both values stay below getViewTypeCount, as ListView requires.
		if (customer.getCustomerState() == 0 || customer.getCustomerState() == 1 || customer.getCustomerState() == 2 || customer.getCustomerState() == 3) {
			item = TYPE_DEFAULT;
		} else {
			item = TYPE_DRAFT;
		}
		return item;
	}
	@Override
	public int getViewTypeCount() {
		// Two layouts, one per type, so ListView only hands back a recycled view of the same type.
		return 2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHolder holder = null;
		int type = getItemViewType(position);
		if (convertView == null) {
			holder = new ViewHolder();
			switch (type) {
				case TYPE_DRAFT:
					view = mInflater.inflate(R.layout.list_customer_mangement_item, parent, false);
					// These buttons come from layoutBottom, not the row. Each draft inflate
					// re-registers the same listener on the same shared buttons.
					holder.btnIntentCustomer = (Button) layoutBottom.findViewById(R.id.btn_trun_intent);
					holder.lvCustomerItem = view.findViewById(R.id.layout_customer_item);
					holder.btnTurnSaleman = (Button) layoutBottom.findViewById(R.id.btn_turn_saleman);
					holder.btnBackToSea = (Button) layoutBottom.findViewById(R.id.btn_public_sea);
					holder.btnSetStatus = (Button) layoutBottom.findViewById(R.id.btn_set_status);
					holder.btnIntentCustomer.setOnClickListener(this);
					holder.btnTurnSaleman.setOnClickListener(this);
					holder.btnSetStatus.setOnClickListener(this);
					holder.lvCustomerItem.setOnClickListener(this);
					((SlideItemLayout) view).setOnPanelSlideListener(this);
					// Back-to-sea visibility is decided from the user's permission strings each
					// time a draft row is inflated.
					if (!AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_DraftCustomer_BackSea")) {
						holder.btnBackToSea.setVisibility(View.GONE);
					} else {
						holder.btnBackToSea.setVisibility(View.VISIBLE);
					}
					holder.btnBackToSea.setOnClickListener(this);
					break;
				default:
					// Default rows never set the draft-only buttons, and draft rows never set
					// btnTurnWork or btnIntentBill. Those fields stay null, which is why the
					// binding code null-checks them.
					view = mInflater.inflate(R.layout.list_customer_mangement_item2, parent, false);
					holder.lvCustomerItem = view.findViewById(R.id.layout_customer_item);
					holder.btnTurnWork = (Button) layoutBottom.findViewById(R.id.btn_turn_entrust);
					holder.btnIntentBill = (Button) layoutBottom.findViewById(R.id.btn_trun_bill);
					holder.btnTurnWork.setOnClickListener(this);
					holder.btnIntentBill.setOnClickListener(this);
					holder.lvCustomerItem.setOnClickListener(this);
					((SlideItemLayout) view).setOnPanelSlideListener(this);
					break;
			}
			holder.tvState = view.findViewById(R.id.tv_state);
			holder.lineFinal = view.findViewById(R.id.line_final);
			holder.lineNormal = view.findViewById(R.id.line_normal);
			holder.cbManage = view.findViewById(R.id.cb_manage);
			holder.tvCustomerName = view.findViewById(R.id.tv_name);
			holder.tvAddress = view.findViewById(R.id.tv_address);
			holder.tvCreateDate = view.findViewById(R.id.tv_create_date);
			holder.btnDetail = view.findViewById(R.id.btn_customer_detail);
			holder.icon = view.findViewById(R.id.icon);
			// The detail button is shown in both layouts and works whether or not a customer is
			// selected.
			holder.btnDetail.setVisibility(View.VISIBLE);
			holder.btnDetail.setOnClickListener(this);
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();
		}

		Customer customer = getItem(position);
		holder.position = position;
		holder.tvCustomerName.setText(customer.getCustomerName());

		String address = TextUtils.isEmpty(customer.getDecorationFullAddress()) ? "暂无地址"
				: customer.getDecorationFullAddress();
		holder.tvAddress.setText(address);
			holder.tvCreateDate.setText(DateUtil.getDateString("yyyy-MM-dd", customer.getCreateDate()));
		holder.btnDetail.setTag(position);
		holder.icon.setImageDrawable(AppUtil.getCustomerAvatar(getContext(), customer.getCustomerState()));
		// Set in both directions because a recycled view may still show the previous row's check
		// state.
		if (customer.isChecked()) {
			holder.cbManage.setChecked(true);
		} else {
			holder.cbManage.setChecked(false);
		}

		// Only the last row shows the final divider; every other row shows the normal one.
		if (position == getData().size() - 1) {
			holder.lineNormal.setVisibility(View.GONE);
			holder.lineFinal.setVisibility(View.VISIBLE);
		} else {
			holder.lineNormal.setVisibility(View.VISIBLE);
			holder.lineFinal.setVisibility(View.GONE);
		}

		switch (type) {
			case TYPE_DRAFT:
				// Status code -1 hides the label; any other code shows the text from
				// getDraftStatus.
				if(customer.getDraftCustomerStatus() == -1) {
					holder.tvState.setVisibility(View.GONE);
				} else {
					holder.tvState.setVisibility(View.VISIBLE);
					holder.tvState.setText("当前状态:" + getDraftStatus(customer.getDraftCustomerStatus()));
				}
				// The row's position tag is read back by the layout_customer_item branch of
				// onClick.
				holder.lvCustomerItem.setTag(position);
				// Tags on the shared bottom buttons are overwritten by whichever row was bound
				// last. onClick does not read them and instead finds the checked customer by
				// scanning.
				if (mTurnIntentionPermission || mChangeSalemanPermission) {
					if (holder.btnIntentCustomer != null) {
						holder.btnIntentCustomer.setVisibility(mTurnIntentionPermission ? View.VISIBLE : View.GONE);
						holder.btnIntentCustomer.setTag(position);
					}
					if (holder.btnTurnSaleman != null) {
						holder.btnTurnSaleman.setVisibility(mChangeSalemanPermission ? View.VISIBLE : View.GONE);
						holder.btnTurnSaleman.setTag(position);
					}
				}
				break;
			default:
				holder.tvState.setVisibility(View.GONE);
				holder.lvCustomerItem.setTag(position);
				if (mEntrustPermission || mTurnPostPermission) {
					if (holder.btnTurnWork != null) {
						holder.btnTurnWork.setVisibility(mEntrustPermission ? View.VISIBLE : View.GONE);
						holder.btnTurnWork.setTag(position);
					}
					if (holder.btnIntentBill != null) {
						holder.btnIntentBill.setVisibility(mTurnPostPermission ? View.VISIBLE : View.GONE);
						holder.btnIntentBill.setTag(position);
					}
				}
				break;
		}
		return view;
	}

	private static class ViewHolder {
		TextView tvCustomerName;
		TextView tvAddress;
		TextView tvCreateDate;
		View btnDetail;
		CheckBox cbManage;
		TextView tvState;
		int position;
		Button btnIntentCustomer;
		Button btnTurnWork;
		Button btnTurnSaleman;
		Button btnIntentBill;
		View lineNormal;
		View lineFinal;
		View lvCustomerItem;
		Button btnBackToSea;
		Button btnSetStatus;
		ImageView icon;
	}

	/**
	 * Converts dp to pixels using densityDpi / 160 as the scale, and +0.5 rounds. For example, at
	 * 480 dpi the scale is 3, so 10 dp gives 30.5 and casts to 30.
	 */
	public int dip2px(float dpValue) {
		final float scale = mContext.getResources().getDisplayMetrics().densityDpi / 160F;
		return (int) (dpValue * scale + 0.5f);
	}

	@Override
	public void onClick(View v) {
		// Leaves the last checked index in both variables, or -1 if none is checked. Row taps keep
		// at most one customer checked.
		int currentChecked = -1;
		int position = -1;
		for (int i = 0; i < getData().size(); i++) {
			if (getData().get(i).isChecked()) {
				currentChecked = i;
				position = i;
			}
		}
		// With nothing selected, only a row tap or the detail button goes on; bottom-bar actions
		// return silently.
		if (currentChecked == -1) {
			if (v.getId() != R.id.layout_customer_item && v.getId() != R.id.btn_customer_detail) {
				return;
			}
		}
		switch (v.getId()) {
			// Each bottom-bar action checks its permission again. With permission it opens its
			// activity for result with the checked customer and a request code from
			// CustomerManagementActivity.
			case R.id.btn_trun_intent:
				if (!mTurnIntentionPermission) {
					ToastUtil.showLongToast(getContext(), "您没有转意向的权限！");
				} else {
					Intent intent = CustomerTurnIntentionActivity.newIntent(mContext, getItem(currentChecked));
					((Activity) mContext).startActivityForResult(intent, CustomerManagementActivity.REQUEST_TURN_INTENTION);
				}
				break;
			case R.id.btn_trun_bill:
				if (!mTurnPostPermission) {
					ToastUtil.showLongToast(getContext(), "您没有转单的权限！");
				} else {
					Intent intent = CustomerTurnBillActivity.newIntent(mContext, getItem(currentChecked));
					((Activity) mContext).startActivityForResult(intent, CustomerManagementActivity.REQUEST_TURN_BILL);
				}
				break;
			case R.id.btn_turn_entrust:
				if (!mEntrustPermission) {
					ToastUtil.showLongToast(getContext(), "您没有委托的权限！");
				} else {
					Intent intent = EntrustActivity.newIntent(mContext, getItem(currentChecked));
					((Activity) mContext).startActivityForResult(intent, CustomerManagementActivity.REQUEST_WEITUO);
				}
				break;
			case R.id.btn_turn_saleman:
				if (!mChangeSalemanPermission) {
					ToastUtil.showLongToast(getContext(), "您没有转业务员的权限！");
				} else {
					Intent intent = CustomerTurnSalemanActivity.newIntent(mContext, getItem(currentChecked));
					((Activity) mContext).startActivityForResult(intent, CustomerManagementActivity.REQUEST_SALES_SALEMAN);
				}
				break;
			case R.id.layout_customer_item:
				// The new state is the inverse of the tapped customer's flag, and all other
				// customers are cleared. Tapping the already-selected row therefore unchecks
				// everything and hides the bar.
				boolean checkBoxVisible = !getItem((Integer) v.getTag()).isChecked();
				for (int j = 0; j < getData().size(); j++) {
					if ((Integer) v.getTag() == j) {
						getData().get(j).setChecked(checkBoxVisible);
					} else {
						getData().get(j).setChecked(false);
					}
				}
				if (checkBoxVisible) {
					layoutBottom.setVisibility(View.VISIBLE);
					//子布局选择
					if (getItemViewType((Integer) v.getTag()) != TYPE_DRAFT) {
						layoutBottom.findViewById(R.id.ll_resource_customer).setVisibility(View.GONE);
						layoutBottom.findViewById(R.id.ll_intent_customer).setVisibility(View.VISIBLE);
					} else {
						layoutBottom.findViewById(R.id.ll_resource_customer).setVisibility(View.VISIBLE);
						layoutBottom.findViewById(R.id.ll_intent_customer).setVisibility(View.GONE);
					}
				} else {
					layoutBottom.setVisibility(View.GONE);
				}
				// Redraws every row so the checkboxes match the updated flags.
				notifyDataSetChanged();
				break;
			case R.id.btn_customer_detail:
				int pos = (Integer) v.getTag();
				CustomerDetailActivity.startActivity(mContext, getItem(pos), true);
				break;
			case R.id.btn_public_sea:
				// Saves the selected position and draft id in preferences first. A sea class id of
				// -1 or 0 opens the picker from the fragment with request 1000, so the fragment
				// receives the result; any other id goes straight to the presenter.
				int customerId = mData.get(position).getDraftCustomerId();
				int customerSeaId = mData.get(position).getSeaClassId();
				SharePreferenceUtil preferenceUtil = new SharePreferenceUtil(mContext);
				preferenceUtil.setPosition(position);
				preferenceUtil.setDraftCustomerId(customerId);
				if (customerSeaId == -1 || customerSeaId == 0) {
					Intent intent = new Intent(mContext, CustomerBackToSeaActivity.class);
					intent.putExtra("getSeaClassId", true);
					intent.putExtra("customerName", mData.get(position).getCustomerName());
					fragment.startActivityForResult(intent, 1000);
				} else {
					mPresenter.backToSea(customerSeaId, customerId);
				}
				break;
			case R.id.btn_set_status:
				// Opens the status picker from the activity with request code 5000.
				Intent intent = SingleChioceListLocalDataActivity.newIntent(mContext, true);
				((Activity) mContext).startActivityForResult(intent, 5000);
				break;
			default:
				break;
		}

	}

	/**
	 * Codes 1 to 5 read the same index in statusList; any other code, including 0, returns entry
	 * 0.
	 */
	private String getDraftStatus(int i) {
		String s = statusList.get(0);
		switch (i) {
			case 1:
				s = statusList.get(1);
				break;
			case 2:
				s = statusList.get(2);
				break;
			case 3:
				s = statusList.get(3);
				break;
			case 4:
				s = statusList.get(4);
				break;
			case 5:
				s = statusList.get(5);
				break;
		}
		return s;
	}

	@Override
	public void onPanelClosed(View view) {
		ViewHolder tag = (ViewHolder) view.getTag();
		if (tag != null) {
			tag.lvCustomerItem.setClickable(true);
		}
	}

	@Override
	public void onPanelOpened(View view) {
		// Assumes the row sits directly in a SlideListView, which is told which item is now open.
		// The row is made unclickable so a tap on the open panel does not toggle selection.
		SlideItemLayout openedItem = (SlideItemLayout) view;
		((SlideListView) view.getParent()).setOpenItemView(openedItem);
		ViewHolder tag = (ViewHolder) view.getTag();
		if (tag != null) {
			tag.lvCustomerItem.setClickable(false);
		}
	}
}
