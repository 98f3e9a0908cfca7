/*
 * Screen that collects a text note and optional pictures, then sends them to the presenter as
 * feedback, approval or rejection. onCreate reads the rectification detail, type and customer id
 * from the intent and closes at once if the detail is missing. Tapping the picture label opens the
 * gallery with a WebUploadPicture that is created on first use and kept, and onActivityResult
 * stores the chosen images on it. Submitting trims and validates the text, builds a
 * FeedBackEditDTO in getPostData and calls submit, audit or reject by type. The presenter's
 * success callbacks close the screen through done(), and its failure callbacks show a toast.
 */
package com.valtefen.zztx.ui.rectification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.WebUploadPicture;
import com.valtefen.zztx.entity.order.ChangeOrderPicture;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.rectification.bean.FeedBackEditDTO;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentDetailViewDto;
import com.valtefen.zztx.ui.rectification.bean.FileAttachmentViewDto;
import com.valtefen.zztx.ui.rectification.bean.RectificationDetail;
import com.valtefen.zztx.ui.rectification.presenter.IRectificationDetailPresenter;
import com.valtefen.zztx.ui.rectification.presenter.RectificationDetailPresenter;
import com.valtefen.zztx.ui.rectification.view.IRectificationDetailView;
import com.android.common.activity.AppBaseActivity;

import java.util.ArrayList;

/**
 * 整改反馈/审核通过/审核驳回：填写说明并附图片后提交。
 * type 0 反馈，1 审核通过，2 审核驳回；成功后以结果码3000返回，整改详情页随之关闭
 */
public class RectificationFeedbackActivity extends AppBaseActivity implements IRectificationDetailView, View.OnClickListener {
    /**
     * done() sets this code after any of the three successful calls, so the caller can tell a
     * completed action apart from a back press, which returns RESULT_CANCELED.
     */
    private static final int RESULT_CODE_DONE = 3000;
    /**
     * Request code for the gallery; onActivityResult accepts picture results only when this code
     * matches.
     */
    private static final int REQUEST_PICTURE = 1;

    private EditText etContent;
    private TextView tvPicture;
    private ProgressBar mProgressBar;

    private RectificationDetail mRectificationDetail;
    private int mType;
    private int mIntentCustomerId;
    /**
     * Built lazily on the first picture tap and then reused, so images chosen earlier stay
     * attached; getPostData reads its images when building the request.
     */
    private WebUploadPicture webUploadPicture;
    private IRectificationDetailPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_rectification_feedback);
        Intent intent = getIntent();
        mRectificationDetail = intent.getParcelableExtra("drectificationDetail");
        // Any type other than 0 or 1 is handled as a rejection, both in the title and in the
        // dispatch in onClick.
        mType = intent.getIntExtra("type", 0);
        mIntentCustomerId = intent.getIntExtra("IntentCustomerId", 0);
        // Every later step reads this detail (customer number, attachment keys, rectification id),
        // so without it the screen closes before the views or the presenter are set up.
        if (mRectificationDetail == null) {
            finish();
            return;
        }
        setTitle(mType == 0 ? "整改反馈" : mType == 1 ? "审核通过" : "审核驳回");
        etContent = findViewById(R.id.et_content);
        tvPicture = findViewById(R.id.tv_picture);
        mProgressBar = findViewById(R.id.progress_view);
        tvPicture.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // The presenter is created last, so it stays null when the early finish above runs;
        // onDestroy checks for this.
        mPresenter = new RectificationDetailPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the picture label and the submit button have this listener, so any other id here is
        // the submit button.
        if (v.getId() == R.id.tv_picture) {
            if (webUploadPicture == null) {
                webUploadPicture = new WebUploadPicture();
                webUploadPicture.setCid(mIntentCustomerId);
                webUploadPicture.setCno(mRectificationDetail.getCustomerNo());
                webUploadPicture.setModel("DailyInspection");
            }
            // Passes the same WebUploadPicture each time, so the gallery can show what is already
            // selected; its result comes back under REQUEST_PICTURE.
            GalleryActivity.startActivity(this, webUploadPicture, BasePicture.TYPE_CHANGE_ORDER_PICTURE, REQUEST_PICTURE, mIntentCustomerId);
            return;
        }
        // Trimming makes text made only of spaces count as empty, so it is rejected by the check
        // below.
        String content = etContent.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showShortToast("请输入内容");
            return;
        }
        FeedBackEditDTO dto = getPostData(content);
        if (mType == 0) {
            mPresenter.submit(dto);
        } else if (mType == 1) {
            mPresenter.audit(dto);
        } else {
            mPresenter.reject(dto);
        }
    }

    /**
     * 反馈图片挂在反馈附件键下，审核图片挂在审核附件键下
     */
    private FeedBackEditDTO getPostData(String content) {
        // With no pictures chosen the list stays empty, but an attachment object is still sent
        // with the request.
        ArrayList<FileAttachmentDetailViewDto> files = new ArrayList<>();
        if (webUploadPicture != null && webUploadPicture.getImages() != null) {
            for (ChangeOrderPicture picture : webUploadPicture.getImages()) {
                FileAttachmentDetailViewDto file = new FileAttachmentDetailViewDto();
                file.setFileType(".jpg");
                file.setDescription("description");
                // The server path of each picture is used as the path, the name and the local path
                // of its attachment entry.
                file.setPath(picture.getServer());
                file.setName(picture.getServer());
                file.setLocalPath(picture.getServer());
                file.setFileAttachmentId((int) picture.getId());
                file.setIsDelete(false);
                files.add(file);
            }
        }
        FileAttachmentViewDto attachment = new FileAttachmentViewDto();
        attachment.setFiles(files);
        // Both approval and rejection (type 1 and type 2) use the audit key; only type 0 uses the
        // feedback key.
        attachment.setFileRefererId(mType == 0 ? mRectificationDetail.getFeedbackFileRefererId() : mRectificationDetail.getAuditFileRefererId());
        FeedBackEditDTO dto = new FeedBackEditDTO();
        dto.setContent(content);
        dto.setFileAttachmentViewDto(attachment);
        dto.setRectificationId(mRectificationDetail.getRectificationId());
        return dto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled gallery or a missing intent leaves the earlier selection unchanged.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<ChangeOrderPicture> list = (ArrayList<ChangeOrderPicture>) data.getSerializableExtra("result_data");
            // webUploadPicture was created in onClick before the gallery was launched, so it is
            // set when this result arrives.
            webUploadPicture.setImages(list);
            // Shows the number of pictures, for example "*3" for three; a null list shows "*0".
            tvPicture.setText("*" + (list == null ? 0 : list.size()));
        }
    }

    private void done() {
        setResult(RESULT_CODE_DONE);
        finish();
    }

    @Override
    public void handlerSubmitSuccess(EmptyDataResult emptyData) {
        done();
    }

    @Override
    public void handlerSubmitFailed(String msg) {
        showLongToast("提交失败！" + msg);
    }

    @Override
    public void handlerAuditSuccess(EmptyDataResult emptyDataResult) {
        done();
    }

    @Override
    public void handlerAuditFailed(String msg) {
        showLongToast("审核失败！" + msg);
    }

    @Override
    public void handlerRejectSuccess(EmptyDataResult emptyData) {
        done();
    }

    @Override
    public void handlerRejectFailed(String msg) {
        showLongToast("驳回失败！" + msg);
    }

    @Override
    public void handlerGetDetailSuccess(RectificationDetail rectificationDetail) {
    }

    @Override
    public void handlerGetDetailFailed(String msg) {
    }

    @Override
    public void handlerGetQuesNaireSuccess(Questionnaire quesNaire) {
    }

    @Override
    public void handlerGetQuesNaireFailed(String msg) {
    }

    @Override
    public void showProgress(boolean show) {
        // Called by the presenter to show or hide the progress bar around its requests.
        mProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mPresenter is null when onCreate finished early because the detail was missing.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
