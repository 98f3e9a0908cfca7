/*
 * Shows one rectification record and switches its layout between to-do, completed and audit modes.
 * startActivity packs the customer id, record id, rectification state and audit state into the
 * intent. initData reads them back, sets the fixed labels for the audit state and asks the
 * presenter for the record. The handler methods implement the view interface the presenter is
 * built with. handlerGetDetailSuccess fills the views and stores the record in
 * mRectificationDetail, which the picture, checklist and button clicks read afterwards. Feedback,
 * approve and reject all open RectificationFeedbackActivity with request 2000, and a 3000 result
 * closes this screen as well.
 */
package com.valtefen.zztx.ui.rectification.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.dao.QuestionnaireDao;
import com.valtefen.zztx.databinding.ActivityRectivicationDetailBinding;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.WebUploadPicture;
import com.valtefen.zztx.entity.order.ChangeOrderPicture;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.patrol.InputDailyPatrolActivity;
import com.valtefen.zztx.ui.patrol.QuestionListActivity;
import com.valtefen.zztx.ui.rectification.RectificationState;
import com.valtefen.zztx.ui.rectification.bean.FeedBackEditDTO;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentDetailViewDto;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;
import com.valtefen.zztx.ui.rectification.bean.PicList;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;
import com.valtefen.zztx.ui.rectification.presenter.IRectificationDetailPresenter;
import com.valtefen.zztx.ui.rectification.presenter.RectificationDetailPresenter;
import com.valtefen.zztx.ui.rectification.view.IRectificationDetailView;
import com.valtefen.zztx.ui.rectificationAudit.activity.AuditState;
import com.android.common.util.ToastUtil;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts both as the view that the presenter is given and as the click listener for the four action
 * views wired at the end of initView.
 */
public class RectificationDetailActivity extends Activity implements IRectificationDetailView, View.OnClickListener {

    /**
     * Extra keys shared by startActivity and initData; each value must be read back with the
     * getter matching how it was put, so the customer id goes in as a long and comes out through
     * getLongExtra.
     */
    private static final String INTENT_CUSTOMER_ID = "INTENT_CUSTOMER_ID";
    private static final String RECTIFICATION_ID = "RECTIFICATION_ID";

    private static final String AUDIT_STATE ="auditstate";
    private static final String RECTIFICATION_STATE = "rectificationState";



    private IRectificationDetailPresenter mPresenter;
    /**
     * Customer id cast from the long extra; in this class it is forwarded only to
     * RectificationFeedbackActivity in onClick.
     */
    private int IntentCustomerId;
    private int RectificationId;
    /**
     * Both states read as -1 when their extra is missing.
     */
    private int mRectificationState;
    private int mAuditState;
    /**
     * Null until handlerGetDetailSuccess receives a non-null record; the click handlers, onClick
     * and doPostData read it.
     */
    private RectificationDetail mRectificationDetail;
    private ActivityRectivicationDetailBinding binding;

    /**
     * rectificationState is compared with RectificationState constants and auditState with
     * AuditState constants, in initData and again in handlerGetDetailSuccess.
     */
    public static void startActivity(Context context, long customerId, int correctionId,int rectificationState,int auditState) {
        Intent intent = new Intent(context, RectificationDetailActivity.class);
        intent.putExtra(INTENT_CUSTOMER_ID, customerId);
        intent.putExtra(RECTIFICATION_ID, correctionId);
        intent.putExtra(RECTIFICATION_STATE ,rectificationState);
        intent.putExtra(AUDIT_STATE ,auditState);

        context.startActivity(intent);
    }

    /**
     * Count label format for the three picture counters: String.format(picText, 4) yields " *4".
     */
    String picText=" *%1$d";

    /**
     * Holds the pictures returned under request code 1000; doPostData turns them into attachment
     * entries.
     */
    private WebUploadPicture webUploadPicture;

    String photoText=" *%1$d";



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, since both touch its views;
        // listeners are attached before initData starts the load.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rectivication_detail);
        initView();
        initData();
    }

    private void initView() {
        // The presenter must exist before initData asks it for the record.
        this.mPresenter = new RectificationDetailPresenter(this);
        binding.llDisqualificationPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // mRectificationDetail is only assigned in handlerGetDetailSuccess, so these
                // clicks do nothing until the detail has loaded.
                if (mRectificationDetail == null) return;
                ShowPictures(mRectificationDetail.getPicList());
            }
        });
        binding.llFeedbackPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRectificationDetail == null) return;
                ShowPictures(mRectificationDetail.getFeedbackFiles());
            }
        });

        binding.llReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRectificationDetail == null) return;
                ShowPictures(mRectificationDetail.getAuditFiles());
            }
        });

        //整改项
        binding.llFailedContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mRectificationDetail == null) return;
                // A nonzero questionnaire id wins: the questionnaire is fetched and then opened by
                // handlerGetQuesNaireSuccess. Otherwise a nonzero inspection id opens the patrol
                // record with request code 2. When both ids are 0 the tap does nothing.
                if (mRectificationDetail.getQuesID() != 0) {
                    mPresenter.getQuesNaire(mRectificationDetail.getQuesID());
                }
                else if (mRectificationDetail.getInspectionId() != 0 ){
                    startActivityForResult(InputDailyPatrolActivity.newDetailIntent(RectificationDetailActivity.this, mRectificationDetail.getInspectionId(), false), 2);

                }
            }
        });
        binding.btnDo.setOnClickListener(this);
        binding.btnAudit.setOnClickListener(this);
        binding.btnReject.setOnClickListener(this);
        binding.tvOperateRecord.setOnClickListener(this);
    }

    /**
     * Builds the payload for a feedback or audit submission. Each uploaded picture becomes one
     * attachment whose path, name and local path all take its server value, so two returned
     * pictures give two entries. The referer id is taken from the feedback side when isfeedback is
     * true, else from the audit side. Needs mRectificationDetail to be loaded first.
     */
    public FeedBackEditDTO doPostData(String content, boolean isfeedback) {
        FileAttachmentViewDto fileAttachmentViewDto = new FileAttachmentViewDto();
        List<FileAttachmentDetailViewDto> list = new ArrayList<>();
        // With no uploaded pictures the file list is empty; when webUploadPicture exists but its
        // image list is null, setFiles is not called here.
        if (webUploadPicture != null) {
            List<ChangeOrderPicture> pictures = webUploadPicture.getImages();
            if (pictures != null) {
                for (ChangeOrderPicture picture : pictures) {
                    FileAttachmentDetailViewDto detailViewDto = new FileAttachmentDetailViewDto();
                    detailViewDto.setFileType(".jpg");
                    detailViewDto.setDescription("description");

                    detailViewDto.setPath(picture.getServer());
                    detailViewDto.setName(picture.getServer());
                    detailViewDto.setLocalPath(picture.getServer());

                    // The picture id is cast to int for the attachment id.
                    detailViewDto.setFileAttachmentId((int) picture.getId());
                    detailViewDto.setIsDelete(false);
                    list.add(detailViewDto);
                }
                fileAttachmentViewDto.setFiles(list);
            }
        }
        else {
            fileAttachmentViewDto.setFiles(list);
        }
        if (isfeedback) {
            fileAttachmentViewDto.setFileRefererId(mRectificationDetail.getFeedbackFileRefererId());
        }
        else {
            fileAttachmentViewDto.setFileRefererId(mRectificationDetail.getAuditFileRefererId());

        }
        FeedBackEditDTO feedBackEditDTO = new FeedBackEditDTO();

        feedBackEditDTO.setContent(content);
        feedBackEditDTO.setFileAttachmentViewDto(fileAttachmentViewDto);
        feedBackEditDTO.setRectificationId(mRectificationDetail.getRectificationId());
        return feedBackEditDTO;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 1000 is the number handlerGetQuesNaireSuccess passes to
        // QuestionListActivity.startActivity. A returned list replaces any earlier pictures rather
        // than adding to them, and a null list leaves them unchanged.
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {

                ArrayList<ChangeOrderPicture> pictures = (ArrayList<ChangeOrderPicture>) data.getSerializableExtra("result_data");
                if (pictures != null) {
                    if (webUploadPicture == null) {
                        webUploadPicture = new WebUploadPicture();
                    }
                    webUploadPicture.setImages(pictures);
                }
            }
        }
        // 2000 is the request used by the three buttons in onClick; only result code 3000 closes
        // this screen too, and any other result returns to the detail.
        if (requestCode == 2000) {
            if (resultCode == 3000) {
                finish();
            }
        }
    }


    /**
     * Copies only each picture's path into gallery items; a null list counts as empty, so the
     * gallery still opens with zero pictures.
     */
    public void ShowPictures(List<PicList> pictureList) {
        ArrayList<DailyPatrolPicture> pictureArrayList = new ArrayList<DailyPatrolPicture>();
        if (pictureList == null) {
            pictureList = new ArrayList<PicList>();
        }
        for (PicList picture : pictureList) {
            DailyPatrolPicture dailyPatrolPicture = new DailyPatrolPicture();
            dailyPatrolPicture.setPath(picture.getPicture());
            pictureArrayList.add(dailyPatrolPicture);
        }
        PictureListActivity.startActivity(this, pictureArrayList, 1);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing record id reads as 0, and that 0 is still sent to the presenter at the end.
        IntentCustomerId = (int) intent.getLongExtra(INTENT_CUSTOMER_ID,0);
        RectificationId = intent.getIntExtra(RECTIFICATION_ID, 0);
        mRectificationState = intent.getIntExtra(RECTIFICATION_STATE,-1);
        mAuditState = intent.getIntExtra(AUDIT_STATE,-1);

        if(mRectificationState ==RectificationState.STATE_RECTIFICATION){
            // Completed records hide the not-rectified block and relabel the item title.
            binding.llNotRectification.setVisibility(View.GONE);
            binding.tvWaitRectificationItem.setText("整改项");
        }

        // Audit mode sets the titles. Waiting shows the pending labels in orange and hides the
        // audit info. Already-audited shows the approved labels in green and swaps the do button
        // for approve and reject. Any other value leaves the layout as inflated.
        switch (mAuditState){
            case AuditState.STATE_WAITING_AUDIT://待我审核
                binding.tvWaitRectificationItem.setText("整改项");
                binding.actionBarTitle.setText("审核详情");
                binding.llStateHeader.setVisibility(View.VISIBLE);
                binding.llAuditInfo.setVisibility(View.GONE);
                binding.tvStateHeader.setText("待审核");
                binding.tvState.setText("待审核");
                binding.tvState.setTextColor(Color.parseColor("#ff9d4c"));
                break;
            case AuditState.STATE_AREADY_AUDIT:
                binding.actionBarTitle.setText("审核详情");
                binding.tvWaitRectificationItem.setText("整改项");
                binding.tvRejectPicTitle.setText("审核图片");
                binding.btnDo.setVisibility(View.GONE);
                binding.btnAudit.setVisibility(View.VISIBLE);
                binding.btnReject.setVisibility(View.VISIBLE);
                binding.llStateHeader.setVisibility(View.VISIBLE);
                binding.tvStateHeader.setText("审核通过");
                binding.tvStateHeader.setTextColor(Color.parseColor("#24b37e"));
                binding.tvState.setText("通过");
                binding.tvState.setTextColor(Color.parseColor("#24b37e"));
                break;
        }

        // Record fields are filled only when the presenter reports back through
        // handlerGetDetailSuccess.
        this.mPresenter.getRectificationDetail(RectificationId);
    }

    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @Override
    public void handlerGetDetailSuccess(RectificationDetail rectificationDetail) {
        // A null record leaves the screen as initData set it, and mRectificationDetail stays null.
        if (rectificationDetail != null) {
            binding.tvCustomerName.setText(rectificationDetail.getCustomerName());
            binding.tvAddress.setText(TextUtils.isEmpty(rectificationDetail.getDecorationFullAddress()) ? "暂无地址" : rectificationDetail.getDecorationFullAddress());
            binding.tvResponsiblePeople.setText(rectificationDetail.getHeaderName());
            binding.tvFailedContent.setText(rectificationDetail.getFailedContent());
            binding.tvFeedbackContent.setText(rectificationDetail.getFeedbackContent());
            binding.tvRectificationPeople.setText(rectificationDetail.getAuditUserName());
            // This day-precision formatter is reused below for the record, feedback and audit
            // dates.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            binding.tvDate.setText(format.format(rectificationDetail.getCreateDate()));
            mRectificationDetail = rectificationDetail;
            // The three picture counters are set only when the log list is non-null. The reject
            // row stays visible only if there are audit files; three audit files show " *3".
            if (rectificationDetail.getLogDROList() != null) {
                if (rectificationDetail.getAuditFiles() != null && rectificationDetail.getAuditFiles().size() >0){
                    binding.llReject.setVisibility(View.VISIBLE);
                    binding.tvRejectPic.setText(String.format(picText, rectificationDetail.getAuditFiles().size()));

                }
                else {
                    binding.llReject.setVisibility(View.GONE);

                }
                if (rectificationDetail.getPicList() != null) {
                    binding.tvDisqualificationPic.setText(String.format(picText, rectificationDetail.getPicList().size()));
                } else {
                    binding.tvDisqualificationPic.setText(String.format(picText, 0));
                }
                if (rectificationDetail.getFeedbackFiles() != null) {
                    binding.tvFeedbackPic.setText(String.format(picText, rectificationDetail.getFeedbackFiles().size()));
                } else {
                    binding.tvFeedbackPic.setText(String.format(picText, 0));
                }
        }
            //待整改
        if(RectificationState.STATE_NOT_RECTIFICATION == mRectificationState){
            binding.llDo.setVisibility(View.VISIBLE);

                if(rectificationDetail .getFeedbackDate() == null) {
                    binding.llAuditLayout.setVisibility(View.GONE);

                    binding.llFeedbackInfo.setVisibility(View.GONE);
                }
                else {
                    binding.llAuditLayout.setVisibility(View.VISIBLE);

                    binding.llFeedbackInfo.setVisibility(View.VISIBLE);
                    binding.tvState.setText("驳回");
                    binding.tvState.setTextColor(Color.parseColor("#ff4c4c"));
                    binding.tvAuditInfo.setText(rectificationDetail.getAuditOpinion());
                    binding.tvFeedbackPeople.setText(mRectificationDetail.getFeedbackUserName());
                }
        }
            //已完成
            else if(RectificationState.STATE_RECTIFICATION == mRectificationState){
                //通过的单据  反馈模块 与操作记录模块 显示数据
                binding.llDo.setVisibility(View.GONE);
            binding.tvFeedbackPeople.setText(rectificationDetail.getFeedbackUserName());
            // Status 1 blanks the rectification person. Other statuses blank it only when no audit
            // user is set, and otherwise keep the name set above.
            if(rectificationDetail.getStatus() == 1){
                binding.tvRectificationPeople.setText("");
            }
            else{
                if(rectificationDetail .getAuditUserName() == null)
                    binding.tvRectificationPeople.setText("");
            }
                binding.llStateHeader.setVisibility(View.VISIBLE);
                // Status 1 shows pending in orange; status 2 shows approved in green and hides the
                // audit info. Any other status keeps the labels from initData.
                int status = rectificationDetail.getStatus();
                switch (status){
                    case 1:
                        binding.tvState.setText("待审核");
                        binding.tvState.setTextColor(Color.parseColor("#ff9d4c"));
                        binding.tvStateHeader.setText("待审核");
                        binding.tvStateHeader.setTextColor(Color.parseColor("#ff9d4c"));
                        break;
                    case 2:
                        binding.tvStateHeader.setText("审核通过");
                        binding.tvStateHeader.setTextColor(Color.parseColor("#24b37e"));
                        binding.tvState.setText("通过");
                        binding.tvState.setTextColor(Color.parseColor("#24b37e"));
                        binding.llAuditInfo.setVisibility(View.GONE);
                        break;
                }
            }
            // Runs after the state branch, so its button layout wins. Waiting shows approve and
            // reject without the do button; already-audited hides the whole button row.
            if( mAuditState == AuditState.STATE_WAITING_AUDIT || mAuditState==AuditState.STATE_AREADY_AUDIT){
                binding.tvResponsiblePeople.setText(rectificationDetail.getHeaderName());
                binding.tvFeedbackPeople.setText(rectificationDetail.getFeedbackUserName());
                binding.tvFailedContent.setText(rectificationDetail.getFailedContent());
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                binding.tvDate.setText(format1.format(rectificationDetail.getCreateDate()));
                binding.tvAuditInfo.setText(rectificationDetail.getAuditOpinion());
                if( mAuditState == AuditState.STATE_WAITING_AUDIT){
                        binding.llDo.setVisibility(View.VISIBLE);
                        binding.btnDo.setVisibility(View.GONE);
                        binding.btnAudit.setVisibility(View.VISIBLE);
                        binding.btnReject.setVisibility(View.VISIBLE);


                }
                else {
                    binding.llDo.setVisibility(View.GONE);
                }
            }

            // The finish-date row appears when there is a delay or a required date;
            // getRectficationDate builds its text.
            if (rectificationDetail.getExpiredDay() != 0 || rectificationDetail.getRequaireProcessDate() != null) {
                binding.llFinishDate.setVisibility(View.VISIBLE);
                binding.tvFinishDate.setText(getRectficationDate("", rectificationDetail.getExpiredDay(), rectificationDetail.getRequaireProcessDate()));

                }
            else{

                binding.llFinishDate.setVisibility(View.GONE);

            }
            // Each of these three dates is skipped when null, which keeps whatever text the layout
            // already had.
            if (mRectificationDetail.getCreateDate() != null) {
                binding.tvRectificationDate.setText(format.format(mRectificationDetail.getCreateDate()));
            }
            if (mRectificationDetail.getFeedbackDate() != null) {
                binding.tvFeedbackDate.setText(format.format(mRectificationDetail.getFeedbackDate()));
            }
            if (mRectificationDetail.getAuditDate() != null) {
                binding.tvAuditDate.setText(format.format(mRectificationDetail.getAuditDate()));
            }
            // The header name changes only for a non-blank audit user name; a name of only spaces
            // counts as blank.
            if (mRectificationDetail.getAuditUserName() != null && !mRectificationDetail.getAuditUserName().trim().equals("")) {
                binding.tvAuditNameHeader.setText(mRectificationDetail.getAuditUserName());
            }
        }
    }

    /**
     * Builds the tip, then the formatted date, then a colored day note. A delay of 3 appends
     * (延期3天) in red, and -2 appends (提前2天) in green. A delay of 0 appends an empty span, so only
     * the date shows. A null date gives an empty date part.
     */
    public static SpannableStringBuilder getRectficationDate(String tip, int delay, Date dateTime) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String date = "";
        String day = "";
        int color = Color.RED;
        if (dateTime != null) {
            date = format.format(dateTime);
        }
        if (delay > 0) {
            day = "(延期" + delay + "天)";
        } else if (delay < 0) {
            day = "(提前" + -delay + "天)";
            color = Color.parseColor("#24b37e");
        }

        SpannableString spannableString = new SpannableString(day);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(foregroundColorSpan, 0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(tip).append(date).append(spannableString);
        return builder;
    }


    @Override
    public void handlerGetDetailFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), msg);
    }

    @Override
    public void handlerGetQuesNaireSuccess(Questionnaire quesNaire) {
        // Each question is stamped with the questionnaire id, and the questionnaire takes that
        // same id before saving, so the stored rows link up. A SQLException is only printed, and
        // the list still opens.
        for (int i = 0; i < quesNaire.getQuestionList().size(); i++) {
            quesNaire.getQuestionList().get(i).setQuestionnaireId(quesNaire.getQuesNaireId());
        }
        quesNaire.setId(quesNaire.getQuesNaireId());
        try {
            QuestionnaireDao.getDao().createOrUpdate(quesNaire);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The display name is replaced after saving, so the saved copy keeps its earlier name.
        quesNaire.setQuesNaireName("问卷调查");
        QuestionListActivity.startActivity(this, quesNaire, AppPreference.getAppPreference().getCustomer(), 1000);
    }

    @Override
    public void handlerGetQuesNaireFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), "待整改项详情加载失败！" + msg);
    }

    /**
     * Submit, audit and reject successes each close the screen; their failures show the message
     * with a prefix and leave the screen open.
     */
    @Override
    public void handlerSubmitSuccess(EmptyDataResult result) {
        finish();
    }

    @Override
    public void handlerSubmitFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), "提交失败！" + msg);
    }

    @Override
    public void handlerAuditSuccess(EmptyDataResult result) {
        finish();
    }

    @Override
    public void handlerAuditFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), "审核失败！" + msg);
    }

    @Override
    public void handlerRejectSuccess(EmptyDataResult result) {
        finish();
    }

    @Override
    public void handlerRejectFailed(String msg) {
        ToastUtil.showLongToast(getApplicationContext(), "驳回失败！" + msg);
    }


    @Override
    public void showProgress(boolean show) {
        if (show) {
            binding.progressView.setVisibility(View.VISIBLE);
        } else {
            binding.progressView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // One intent serves the three action buttons. They differ only in type: 0 for feedback, 1
        // for approve, 2 for reject. All use request 2000, so onActivityResult can close this
        // screen on 3000. mRectificationDetail is passed as it stands, null if the record has not
        // loaded.
        Intent intent = new Intent(this, RectificationFeedbackActivity.class);
        switch (v.getId()) {
            case R.id.btn_do:
                intent.putExtra("drectificationDetail", mRectificationDetail);
                intent.putExtra("type", 0);
                intent.putExtra("IntentCustomerId", IntentCustomerId);
                startActivityForResult(intent, 2000);
                break;
            case R.id.btn_audit:
                intent.putExtra("drectificationDetail", mRectificationDetail);
                intent.putExtra("type", 1);
                intent.putExtra("IntentCustomerId", IntentCustomerId);
                startActivityForResult(intent, 2000);
                break;
            case R.id.btn_reject:
                intent.putExtra("drectificationDetail", mRectificationDetail);
                intent.putExtra("type", 2);

                intent.putExtra("IntentCustomerId", IntentCustomerId);
                startActivityForResult(intent, 2000);
                break;
            case R.id.tv_operate_record:

                // The operation log opens without a request code, so returning from it leaves this
                // screen as it was.
                Intent it = new Intent(this, OperationRecordListActivity.class);
                it.putExtra("drectificationDetail", mRectificationDetail);
                startActivity(it);
                break;
        }

    }
}
