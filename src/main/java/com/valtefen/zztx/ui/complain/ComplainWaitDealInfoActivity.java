/*
 * Shows the details of one complaint and lets the user move on to handling it or to its pictures.
 * newIntent packs the complaint id, customer number and status into the Intent. onCreate binds the
 * views, then initData reads those values from the Intent or from saved state, sets the title by
 * status and asks ComplainDetailPresenter to load the details. The presenter reports back through
 * handlerLoadData, handlerLoadFailed and showProgress. Clicks open the handling screen, the
 * gallery or a picture list; whatever a started screen returns is passed on to this screen's
 * caller, and this screen then closes.
 */
package com.valtefen.zztx.ui.complain;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.gridlayout.widget.GridLayout;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.ComplainDetail;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.presenter.i.IComplainDetailPresenter;
import com.valtefen.zztx.presenter.impl.ComplainDetailPresenter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.view.IComplainDetailView;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.activity.AppBaseActivity;
import com.android.common.util.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 投诉信息页面 此文件负责对投诉信息页面的显示
 * 
 * 另外类ComplainDetailActivity则负责投诉处理功能的开启
 */
public class ComplainWaitDealInfoActivity extends AppBaseActivity implements IComplainDetailView, View.OnClickListener {

	/**
	 * Key shared by newIntent, onSaveInstanceState and initData; all three must use the same keys
	 * or the values are lost on the way in or on recreation.
	 */
	private static final String COMPLAIN_ID = "complainId";

	private static final String STATUS = "status";

	private static final String CUSTOMER_NO = "customerNo";

	/**
	 * Used as the request code when opening ComplainDetailActivity; onActivityResult does not look
	 * at the request code, so any value gives the same handling.
	 */
	public static final int REQUEST_CODE_CAMERA = 0x01;

	public static final int REQUEST_CODE_PICTURE = 0x02;


	private IComplainDetailPresenter mPresenter;

	private TextView tvName;

	private TextView tvPhone;

	private TextView tvAddress;

	private TextView tvComplainType;

	private TextView tvComplainContent;

	private TextView tvComplainPic;

	private TextView tvComplainTime;

	private EditText etContent;

	private ProgressBar progressBar;

	private TextView tvResMsg;

	private GridLayout glContent;

	/**
	 * Set by initData; it is -1 when the Intent carries no id.
	 */
	private long complainId;

	/**
	 * Chooses the screen mode: 1 gives the pending title, 2 gives the view-handling title and
	 * hides etContent, and any other value keeps the default title and shows the input.
	 */
	private int status;

	private String customerNo;

	private ProgressDialog mProgressDialog;

	private TextView tvAcceptOpinon;

	private TextView tvacceptDate;

	private TextView tvResponsePeople;

	/**
	 * Kept so that initData, which runs after initView, can choose between the saved Bundle and
	 * the Intent.
	 */
	private Bundle mSavedInstanceState;

	private Calendar mCalendar;

	private HashMap<String, Object> mSubmit;

	private Button btnComplainDeal;

	/**
	 * Stays null until handlerLoadData receives a non-null detail; the picture click handlers
	 * check it before using it.
	 */
	private ComplainDetail mData;
	//ICOM 包装一个打开本页面的Intent进行返回
	public static Intent newIntent(Context packageContext, long id, String cumno,int status) {
		Intent intent = new Intent(packageContext, ComplainWaitDealInfoActivity.class);
		intent.putExtra(COMPLAIN_ID, id);
		intent.putExtra(CUSTOMER_NO, cumno);
		intent.putExtra(STATUS, status);
		return intent;
	}

	@Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that a recreated activity reloads the same complaint in the same mode without
        // reading the Intent again.
        outState.putLong(COMPLAIN_ID, complainId);
		outState.putInt(STATUS, status);
		outState.putString(CUSTOMER_NO, customerNo);
    }

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_complain_wait_deal_info);
		mSavedInstanceState = savedInstanceState;
		setDisplayHomeAsUpEnabled(true);

		// initView must run first, because initData hides etContent and the presenter callbacks
		// write into the views it finds.
		initView();
		initData();
	}

	private void initView() {
		tvacceptDate = (TextView) findViewById(R.id.tv_accept_date);
		tvAcceptOpinon = (TextView) findViewById(R.id.tv_accept_opinon);
		tvResponsePeople = (TextView) findViewById(R.id.tv_response_people);
		tvName = (TextView) findViewById(R.id.tv_name);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvComplainType = (TextView) findViewById(R.id.tv_complain_type);
		tvComplainContent = (TextView) findViewById(R.id.tv_complain_content);
		tvComplainPic = (TextView) findViewById(R.id.tv_complain_pic);
		tvComplainTime = (TextView) findViewById(R.id.tv_complain_time);
		tvResMsg = (TextView) findViewById(R.id.tv_response_message);
		etContent = (EditText) findViewById(R.id.et_content);
		progressBar = (ProgressBar) findViewById(R.id.progress_view);
		glContent = (GridLayout) findViewById(R.id.gl_content);
		btnComplainDeal = (Button) findViewById(R.id.btn_complain_deal);
		btnComplainDeal.setOnClickListener(this);
		findViewById(R.id.tv_add_pic).setOnClickListener(this);
	}

	private void initData() {
		if (mSavedInstanceState == null) {
			//ICOM 以下三条从Intent中获取指定标签的值
			//当无上一个Activity传入内容时赋值-1
			complainId = getIntent().getLongExtra(COMPLAIN_ID, -1);
			status = getIntent().getIntExtra(STATUS, -1);
			customerNo = getIntent().getStringExtra(CUSTOMER_NO);
		} else {
			// No defaults are needed here, because onSaveInstanceState always writes all three
			// keys.
			complainId = mSavedInstanceState.getLong(COMPLAIN_ID);
			status = mSavedInstanceState.getInt(STATUS);
			customerNo = mSavedInstanceState.getString(CUSTOMER_NO);
		}

		// For example, status 1 from the pending tab gives the pending title and prepares the
		// submit map; status 2 hides the text input.
		if (status ==1){
			setTitle("未处理投诉信息");
			mSubmit = new HashMap<String, Object>(2);
			mSubmit.put("pics", "");
			mCalendar = Calendar.getInstance();
		}else if (status ==2){
			setTitle("查看处理");
			etContent.setVisibility(View.GONE);
		}

		// The details are requested again on every creation, including after recreation, because
		// only the id, status and customer number are saved.
		mPresenter = new ComplainDetailPresenter(this);
		mPresenter.getComPlainDetail(complainId);

	}
	//ICOM 显示响应的消息：内容未显示时显示消息，内容已显示时隐藏消息
	private void showResMsg(String msg, boolean isContentShow) {
		if (!isContentShow) {
			tvResMsg.setText(msg);
			tvResMsg.setVisibility(View.VISIBLE);
		} else {
			tvResMsg.setText(null);
			tvResMsg.setVisibility(View.GONE);
		}
	}

	@Override
	public void handlerLoadFailed(String msg) {
		// Callbacks can arrive after the user has left; writing to a finishing screen is skipped.
		if (isFinishing())
			return;
		showResMsg(msg, false);
	}

	@Override
	public void handlerLoadData(ComplainDetail complainDetail) {
		if (isFinishing())
			return;
		if (complainDetail != null) {
			// Passing true hides the message view, so the "success" text is never displayed.
			showResMsg("success", true);
			tvName.setText(complainDetail.getCustomerName());
			tvPhone.setText(complainDetail.getMobileTelephone());
			tvAddress.setText(TextUtils.isEmpty(complainDetail.getDecorationFullAddress()) ? "暂无地址" : complainDetail.getDecorationFullAddress());
			tvComplainType.setText(complainDetail.getComplainType());
			tvComplainContent.setText(complainDetail.getProblem());
			// The label is "*" plus the number of pictures: three pictures give "*3", and a null
			// or empty list gives "*0".
			if (complainDetail.getPlainPictures() != null) {
				if (complainDetail.getPlainPictures().size() > 0) {
					String str = "*"+complainDetail.getPlainPictures().size() ;
					tvComplainPic.setText(str);
				} else {
					tvComplainPic.setText("*0");
				}
			} else {
				tvComplainPic.setText("*0");
			}
			tvComplainTime.setText(DateUtil.getDateString("yyyy-MM-dd HH:mm", complainDetail.getCreateTime()));
			//ICOM 记录所有投诉信息保存在mData中
			mData = complainDetail;
			//ICOM 接受时间，接受意见
			SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			tvacceptDate.setText(sdf.format(complainDetail.getAcceptTime()));
			tvAcceptOpinon.setText(complainDetail.getAcceptOpinion());
			tvResponsePeople.setText(complainDetail.getResponsibleUser());
			//ICOM 给以投诉图片一个监听事件
			tvComplainPic.setOnClickListener(this);

		} else {
			// INVISIBLE keeps the grid's space in the layout while the empty-data message is
			// shown.
			glContent.setVisibility(View.INVISIBLE);
			showResMsg(getString(R.string.toast_empty_data), false);
		}
	}

	@Override
	public void handlerSubmit(boolean isSuccess, String msg) {
		if (isFinishing())
			return;
		if (isSuccess) {
			ToastUtil.showToast(this, "提交成功");
			// RESULT_OK tells MyComplainActivity to reload its lists when this screen was opened
			// with request code 1.
			setResult(RESULT_OK);
			finish();
		} else {
			ToastUtil.showToast(this, msg);
		}
	}

	@Override
	public void onBackPressed() {
		// Finishes without calling setResult, so the caller receives the default RESULT_CANCELED
		// and does not reload.
		finish();
	}

	@Override
	public void showProgress(boolean isShow) {
		if (isShow) {
			progressBar.setVisibility(View.VISIBLE);
			// Showing progress hides any earlier message; hiding progress does not show the
			// message again.
			tvResMsg.setVisibility(View.GONE);
		} else {
			progressBar.setVisibility(View.GONE);
		}
	}

	public void showProgressDialog(boolean b) {
		if (isFinishing())
			return;
		if (b) {
			// The dialog is created once and shown again on later calls.
			if (mProgressDialog == null) {
				mProgressDialog = ProgressDialog.show(this,
						null, "正在执行...");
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
	public void onClick(View v) {

		// Read on every click but used only by the gallery branch; MyComplainListFragment stores
		// this customer in AppPreference before opening this screen.
		Customer customer = AppPreference.getAppPreference().getCustomer();
		
		switch (v.getId()) {
			case R.id.btn_complain_deal:
				// The status is passed on unchanged, so the handling screen opens in the same
				// mode.
				startActivityForResult(ComplainDetailActivity.newIntent(ComplainWaitDealInfoActivity.this, complainId, customerNo,status),REQUEST_CODE_CAMERA);
				break;
			case R.id.tv_add_pic:
				if (mData !=null){
					// Status 1 opens the gallery for this complaint; status 2 shows the existing
					// handling pictures instead.
					if (status ==1){
						GalleryActivity.startActivity(this, mData, BasePicture.TYPE_MY_COMPLAIN_PICTURE, 1, customer.getIntentCustomerId());
					}else if (status ==2){
						ArrayList<BasePicture> pictures = new ArrayList<>();
						for (int i=0;i<mData.getDealPictures().size();i++) {
							BasePicture basePicture = new BasePicture();
							basePicture.setLocalPath(mData.getDealPictures().get(i).getPicture());
							basePicture.setDelete(false);
							// Each picture's id is its index in the list (0 to n-1), and its path
							// is the picture string from the server.
							basePicture.setId(i);
							pictures.add(basePicture);
						}
						// The picture list opens only when there is at least one handling picture.
						if (pictures.size() > 0&&status ==2) {
							PictureListActivity.startActivity(this, pictures, 2);
						}
					}
				}
				break;
			case R.id.tv_complain_pic:
				// Builds the list from the complaint's own pictures the same way and opens it with
				// mode 1; an empty list opens nothing.
				if (mData != null && mData.getPlainPictures() != null){
					ArrayList<BasePicture> pictures = new ArrayList<>();
					for (int i=0;i<mData.getPlainPictures().size();i++) {
						BasePicture basePicture = new BasePicture();
						basePicture.setLocalPath(mData.getPlainPictures().get(i).getPicture());
						basePicture.setDelete(false);
						basePicture.setId(i);
						pictures.add(basePicture);
					}
					if (pictures.size() > 0) {
						PictureListActivity.startActivity(this, pictures, 1);
					}
				}
				break;

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every return, whatever the request code or result, is forwarded to this screen's caller
		// and this screen closes, so a successful handling reaches the list as RESULT_OK.
		setResult(resultCode,data);
		finish();
	}

	//退出事件
	@Override
	protected void onDestroy() {
		// Releases the presenter and clears the reference so later callbacks have nothing to call.
		if (mPresenter != null) {
			mPresenter.onDestroy();
			mPresenter = null;
		}
		super.onDestroy();
	}


}
