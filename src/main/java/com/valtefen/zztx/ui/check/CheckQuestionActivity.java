package com.valtefen.zztx.ui.check;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.CheckQuestionAdapter;
import com.valtefen.zztx.dialog.DatePickerDialogFragment;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.CheckQuestion;
import com.valtefen.zztx.entity.CheckStringBean;
import com.valtefen.zztx.entity.CheckType;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;
import com.valtefen.zztx.presenter.i.ICheckQuestionPresenter;
import com.valtefen.zztx.presenter.impl.CheckQuestionPresenter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.view.ICheckQuestionView;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 做验收：按客户和验收类型加载验收问卷，逐题选择、填写备注、拍照后选择"通过"或"不通过"提交。
 * 提交成功后返回 RESULT_OK，"result" 为 1(通过)或 0(不通过)，不通过时 "date" 为下次验收日期。
 */
public class CheckQuestionActivity extends AppBaseActivity implements ICheckQuestionView, View.OnClickListener {

    private static final String EXTRA_CUSTOMER = "customer";
    private static final String EXTRA_CHECK_TYPE = "checkType";
    private static final int REQUEST_CODE_CAMERA = 2;

    private ListView mListView;
    private TextView tvResMsg;
    private View llBottom;
    private CheckQuestionAdapter mAdapter;
    private Customer mCustomer;
    private CheckType mCheckType;
    private CheckQuestion mCheckQuestion;
    private Question mQuestion;//正在拍照或选择不合格原因的问题
    private boolean isChangeDataState = false;
    private ICheckQuestionPresenter mPresenter;

    public static Intent newIntent(Context context, Customer customer, CheckType checkType) {
        Intent intent = new Intent(context, CheckQuestionActivity.class);
        intent.putExtra(EXTRA_CUSTOMER, customer);
        intent.putExtra(EXTRA_CHECK_TYPE, checkType);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_check_question);
        mListView = (ListView) findViewById(R.id.list);
        tvResMsg = (TextView) findViewById(R.id.tv_response_message);
        llBottom = findViewById(R.id.ll_bottom);
        findViewById(R.id.btn_pass).setOnClickListener(this);
        findViewById(R.id.btn_not_pass).setOnClickListener(this);

        mCustomer = getIntent().getParcelableExtra(EXTRA_CUSTOMER);
        mCheckType = getIntent().getParcelableExtra(EXTRA_CHECK_TYPE);
        setTitle(mCheckType.getTypeName());
        mPresenter = new CheckQuestionPresenter(this);
        mPresenter.getCheckQuestion(mCustomer.getIntentCustomerId(), mCheckType.getQuesNaireTypeId());
    }

    @Override
    public void getCheckQuestionSuccess(CheckQuestion checkQuestion) {
        if (isFinishing()) return;
        mCheckQuestion = checkQuestion;
        // 各问卷的问题合为一个列表
        List<Question> questions = new ArrayList<>();
        if (checkQuestion != null && checkQuestion.getQuesNaireList() != null) {
            for (Questionnaire questionnaire : checkQuestion.getQuesNaireList()) {
                if (questionnaire.getQuestionList() != null) questions.addAll(questionnaire.getQuestionList());
            }
        }
        mAdapter = new CheckQuestionAdapter(this, questions, false);
        mListView.setAdapter(mAdapter);
        if (questions.isEmpty()) {
            tvResMsg.setText(R.string.toast_empty_data);
            tvResMsg.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getCheckQuestionFailed(String message) {
        if (isFinishing()) return;
        tvResMsg.setText(message);
        tvResMsg.setVisibility(View.VISIBLE);
    }

    @Override
    public void getSubmit(boolean isSuccess, String message) {
        if (isFinishing()) return;
        showProgress(false);
        showShortToast(message);
        if (isSuccess) {
            Intent intent = new Intent();
            intent.putExtra("result", mCheckQuestion.getState());
            intent.putExtra("date", mCheckQuestion.getNextAcceptDate());
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void showProgress(boolean isShow) {
        findViewById(R.id.progress_view).setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isShow) tvResMsg.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (mAdapter == null) return;
        final boolean isApprove = v.getId() == R.id.btn_pass;
        new AlertDialog.Builder(this).setTitle("提示").setMessage(mAdapter.tipWithSubmit(isApprove))
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (isApprove) {
                            submit(1, null);
                        } else {
                            choiceNextAcceptDate();
                        }
                    }
                }).show();
    }

    /**
     * 不通过时选择下次验收日期
     */
    private void choiceNextAcceptDate() {
        Calendar c = Calendar.getInstance();
        DatePickerDialogFragment.show(getSupportFragmentManager(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                submit(0, String.format(Locale.getDefault(), "%d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }

    private void submit(int state, String nextAcceptDate) {
        mCheckQuestion.setState(state);
        mCheckQuestion.setNextAcceptDate(nextAcceptDate);
        showProgress(true);
        // 图片先逐张上传(已上传的跳过)，记下服务器路径后再提交验收
        List<BasePicture> pictures = new ArrayList<>();
        for (Question question : mAdapter.getData()) {
            if (question.getQuestionPicList() != null) pictures.addAll(question.getQuestionPicList());
        }
        User user = null;
        try {
            user = UserDao.getDao().getLoginUser();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        final boolean[] failed = {false};
        new UploadPictureThread(mCheckQuestion, pictures, user == null ? "" : user.getOrgCode(), mCustomer.getCustomerNo(),
                BasePicture.TYPE_CHECK_QUESTION_PICTURE, new OnUploadPictureListener() {
            @Override
            public void onUploadResult(boolean isSuccess, String msg, BasePicture picture) {
                if (isSuccess) {
                    ((Picture) picture).setPicture(msg);
                    ((Picture) picture).setIsUpload(true);
                } else {
                    failed[0] = true;
                    showShortToast(msg);
                }
            }

            @Override
            public void onUploadCompleted(String msg) {
                if (failed[0]) showProgress(false);
                else mPresenter.submit(mCheckQuestion);
            }
        }).start();
    }

    /**
     * 启动拍照或选择图片界面
     */
    public void startCameraActivity(Question question) {
        mQuestion = question;
        GalleryActivity.startActivity(this, question, BasePicture.TYPE_CHECK_QUESTION_PICTURE, REQUEST_CODE_CAMERA, mCustomer.getIntentCustomerId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK && data != null && mQuestion != null) {
            int count = data.getIntExtra("count", 0);
            if (count > 0) {
                ArrayList<BasePicture> pathList = data.getParcelableArrayListExtra("result_data");
                if (mQuestion.getQuestionPicList() == null) {
                    mQuestion.setQuestionPicList(new ArrayList<PatrolPicture>());
                }
                // 图库交回本地图片，提交时上传
                for (BasePicture local : pathList) {
                    PatrolPicture picture = new PatrolPicture();
                    picture.setLocalPath(local.getLocalPath());
                    picture.setPicture(local.getLocalPath());
                    mQuestion.getQuestionPicList().add(picture);
                }
                mQuestion.setQuestionPicCount(mQuestion.getQuestionPicCount() + count);
                mAdapter.notifyDataSetChanged();
                setChangeDataState(true);
                mQuestion = null;
            }
        }
    }

    /**
     * 选择不合格原因：选项以逗号分隔，勾选的原因以逗号连接后写入问题
     */
    public void selectNoQualifiedRason(Question question) {
        if (TextUtils.isEmpty(question.getNoQualifiedOptions())) {
            return;
        }
        mQuestion = question;
        final List<CheckStringBean> beanList = new ArrayList<>();
        for (String item : question.getNoQualifiedOptions().split(",")) {
            if (!TextUtils.isEmpty(item)) {
                beanList.add(new CheckStringBean(item));
            }
        }
        if (beanList.isEmpty()) return;
        final CheckMultiStringAdapter adapter = new CheckMultiStringAdapter(this, beanList);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(1.0F, ContextCompat.getColor(this, R.color.c_e0e0e0)));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int itemPosition, int viewType) {
                CheckStringBean bean = adapter.getItem(itemPosition);
                bean.setCheck(!bean.isCheck());
                adapter.notifyItemChanged(itemPosition);
            }
        });
        new AlertDialog.Builder(this).setTitle("信息").setView(recyclerView).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder builder = new StringBuilder();
                        for (CheckStringBean bean : adapter.getData()) {
                            if (bean.isCheck()) {
                                if (builder.length() > 0) builder.append(",");
                                builder.append(bean.getSource());
                            }
                        }
                        // 未勾选任何原因时保留原值
                        if (builder.length() > 0) {
                            mQuestion.setNoQualifiedItems(builder.toString());
                        }
                        updateAdpaterByQuestion(mQuestion);
                    }
                }).show();
    }

    public void updateAdpaterByQuestion(Question question) {
        mListView.clearFocus();
        mAdapter.notifyDataSetChanged();
    }

    public void setChangeDataState(boolean isChange) {
        isChangeDataState = isChange;
    }

    @Override
    public void onBackPressed() {
        // 有未提交的改动时先确认
        if (isChangeDataState) {
            new AlertDialog.Builder(this).setTitle("提示").setMessage("验收未提交，确定退出?")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
