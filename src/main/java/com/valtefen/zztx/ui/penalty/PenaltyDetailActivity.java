/*
 * Shows one penalty bill fetched by its id. The id arrives as an intent extra, a presenter loads
 * the bill, and the presenter calls back into the view methods here, which fill the text fields or
 * replace them with a message. Loading starts in onCreate after the views are bound, and
 * pull-to-refresh repeats the same request with the stored id. The attachments from the last
 * successful load are kept so that tapping the picture count opens them in a gallery screen. Every
 * callback returns early once the activity is finishing, and the presenter is released in
 * onDestroy.
 */
package com.valtefen.zztx.ui.penalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.MyPenalty;
import com.valtefen.zztx.entity.fine.FileAttachmentList;
import com.valtefen.zztx.presenter.i.IPenaltyDetailPresenter;
import com.valtefen.zztx.presenter.impl.PenaltyDetailPresenter;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.view.IPenaltyDetailView;
import com.valtefen.zztx.util.DateUtil;
import com.android.common.activity.AppBaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PenaltyDetailActivity extends AppBaseActivity implements SwipeRefreshLayout.OnRefreshListener, IPenaltyDetailView {

    /**
     * Intent extra key shared by startActivity and initData; the id only arrives if both use it.
     */
    private static String BILL_ID = "billId";
    private long billId;
    private LinearLayout llContent;
    private SwipeRefreshLayout mRefreshLayout;
    private ProgressBar mProgressBar;
    private TextView tvResMsg;
    private IPenaltyDetailPresenter mPresenter;
    private TextView tvRelateCustomer;
    private TextView tvCustomerAddress;
    private TextView tvPenaltyDate;
    private TextView tvCreatePerson;
    private TextView tvTargetPerson;
    private TextView tvPenaltyAmount;
    private TextView tvPenaltyReason;
    private TextView tvPenaltyType;
    private TextView tvPenaltyPic;
    private LinearLayout lyReason;
    /**
     * Attachments from the last loaded bill. The field stays null until a load returns a bill, and
     * the picture click does nothing while it is null or empty.
     */
    List<FileAttachmentList> fileAttachmentLists;

    /**
     * Launches the screen for one bill. A launch that omits the extra makes initData read the id
     * as -1.
     */
    public static void startActivity(Activity activity, long billId){
        Intent intent = new Intent(activity, PenaltyDetailActivity.class);
        intent.putExtra(BILL_ID, billId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_penalty_detail);
        setDisplayHomeAsUpEnabled(true);
        setTitle("罚款详情");
        // initView has to run after setContentView because it looks up views in this layout. It
        // also has to run before initData, because the presenter's callbacks write into those
        // views.
        initView();
        initData();
    }

    private void initView(){
        tvPenaltyPic = findViewById(R.id.tv_fine_picture);
        mRefreshLayout = findViewById(R.id.refresh_layout);
        mProgressBar = findViewById(R.id.progress_view);
        tvResMsg = findViewById(R.id.tv_response_message);
        tvRelateCustomer = findViewById(R.id.tv_relate_customer);
        tvCustomerAddress = findViewById(R.id.tv_customer_address);
        tvPenaltyDate = findViewById(R.id.tv_penalty_date);
        tvCreatePerson = findViewById(R.id.tv_create_person);
        tvTargetPerson = findViewById(R.id.tv_target_person);
        tvPenaltyAmount = findViewById(R.id.tv_penalty_amount);
        tvPenaltyReason = findViewById(R.id.tv_penalty_reason);
        tvPenaltyType = findViewById(R.id.tv_penalty_type);
        llContent = findViewById(R.id.ll_content);
        lyReason = findViewById(R.id.ly_penalty_reson);

        mRefreshLayout.setOnRefreshListener(this);
        tvPenaltyPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(fileAttachmentLists == null || fileAttachmentLists.size() == 0){
                    return ;
                }
                ShowPictures(fileAttachmentLists);
            }
        });

    }

    /**
     * Wraps each attachment path in a picture object, setting only its path, keeps the attachment
     * order, and hands the list to the gallery screen.
     */
    public void ShowPictures(List<FileAttachmentList> fileAttachmentLists){
        ArrayList<DailyPatrolPicture> pictures = new ArrayList<>();
        for(FileAttachmentList attachmentList : fileAttachmentLists){
            DailyPatrolPicture pic = new DailyPatrolPicture();
            pic.setPath(attachmentList.getPath());
            pictures.add(pic);
        }
        PictureListActivity.startActivity(this, pictures, 1);
    }

    private void initData(){
        // Without the extra the id becomes -1, and that value is still sent to the presenter.
        billId = getIntent().getLongExtra(BILL_ID, -1);
        mPresenter = new PenaltyDetailPresenter(this);
        mPresenter.getPenaltyDetail(billId);
    }

    @Override
    public void onRefresh() {
        mPresenter.getPenaltyDetail(billId);
    }

    @Override
    public void handlerLoadPenaltyDetail(MyPenalty myPenalty) {
        // The presenter can answer after the user has left, so the update is skipped for a closing
        // screen.
        if(isFinishing()){
            return;
        }
        if(myPenalty!=null) {
            // A field whose value is empty keeps whatever text it already shows, so after a
            // refresh an emptied name still shows the earlier one. Only the address falls back to
            // a fixed text.
            if(!TextUtils.isEmpty(myPenalty.getCustomerName())){
                tvRelateCustomer.setText(myPenalty.getCustomerName());
            }
            if(!TextUtils.isEmpty(myPenalty.getDecorationAddress())){
                tvCustomerAddress.setText(myPenalty.getDecorationAddress());
            }else {
                tvCustomerAddress.setText("暂无地址");
            }
            if(myPenalty.getCreateDate()!=null){
                tvPenaltyDate.setText(DateUtil.getDateString("yyyy-MM-dd",myPenalty.getCreateDate()));
            }
            if(!TextUtils.isEmpty(myPenalty.getCreateUserName())){
                tvCreatePerson.setText(myPenalty.getCreateUserName());
            }
            if(!TextUtils.isEmpty(myPenalty.getTagetUserName())){
                tvTargetPerson.setText(myPenalty.getTagetUserName());
            }

            // When there is no reason, the whole reason row is hidden rather than shown blank.
            if(!TextUtils.isEmpty(myPenalty.getReason())){
                tvPenaltyReason.setText(myPenalty.getReason());
                lyReason.setVisibility(View.VISIBLE);
            }else {
                lyReason.setVisibility(View.GONE);
            }

            // Rounds to two places, half up, and then prefixes the currency sign decoded from the
            // HTML entity. For example, 12.345 becomes 12.35 and 5 becomes 5.00.
            String money = myPenalty.getPenaltyAmount().setScale(2,BigDecimal.ROUND_HALF_UP) + "";
            tvPenaltyAmount.setText(Html.fromHtml("&yen") + money);
            tvPenaltyType.setText(myPenalty.getBillClassName());

            // A missing list counts as zero pictures and shows as *0; three attachments show as
            // *3.
            int pictureCount = myPenalty.getPictureList()!=null? myPenalty.getPictureList().size():0;
            tvPenaltyPic.setText("*"+pictureCount);
            fileAttachmentLists = myPenalty.getPictureList();

        }else {
            tvPenaltyPic.setText("*0");
        }
        // With a bill the content is shown; with null the empty-data message replaces it.
        showMsgView(getString(R.string.toast_empty_data),myPenalty);
    }

    @Override
    public void handlerLoadFailed(String resMsg) {
        if(isFinishing()){
            return;
        }
        showMsgView(resMsg,null);
    }

    @Override
    public void showProgress(boolean show) {
        if(isFinishing()){
            return;
        }
        // Loading is shown only by the swipe spinner. The separate progress bar is only ever
        // hidden here.
        if(show){
            tvResMsg.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(true);
        }else {
            mProgressBar.setVisibility(View.GONE);
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * A null bill means there is nothing to show, so the message with an error icon takes the
     * place of the content. Otherwise the message text and icon are cleared and hidden.
     */
    private void showMsgView(String resMsg, MyPenalty myPenalty){
        if(myPenalty==null){
            tvResMsg.setText(resMsg);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_data_error, 0, 0);
            tvResMsg.setVisibility(View.VISIBLE);
            llContent.setVisibility(View.GONE);
        }else {
            llContent.setVisibility(View.VISIBLE);
            tvResMsg.setText(null);
            tvResMsg.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            tvResMsg.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Tells the presenter the screen is gone and then drops the reference to it.
        if(mPresenter!=null){
            mPresenter.onDestroy();
        }
        mPresenter = null;
    }
}
