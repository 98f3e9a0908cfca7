/*
 * Shows the questionnaires of one patrol record and lets the user fill them in and submit the
 * record, in add, server-detail or local-detail mode. initData picks the mode: add builds a new
 * record and asks the presenter for a template (answered in handlerQuestionnaireList), server
 * detail asks for the stored record (answered in handlerLoadPatrol), and local detail reads the
 * database directly. Both presenter callbacks set mPatrolDetail and call save, which writes the
 * record with its questionnaires, questions and options in one database batch on a background
 * task. After the write it fills the list and requests a config value whose reply sets the can-see
 * choice. Tapping a row opens the question screen, whose result updates that row and can enable
 * submit; submit reads the stored record back, checks required questionnaires, asks for
 * confirmation and sends it, and finish returns the stored record to the caller.
 */
package com.valtefen.zztx.ui.patrol;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.commonRequest.GetConfigValue.GetConfigValuePresenter;
import com.valtefen.zztx.commonRequest.GetConfigValue.IGetConfigValueView;
import com.valtefen.zztx.dao.PatrolDetailDao;
import com.valtefen.zztx.dao.QuestionDao;
import com.valtefen.zztx.dao.QuestionOptionsDao;
import com.valtefen.zztx.dao.QuestionnaireDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.PatrolType;
import com.valtefen.zztx.entity.PatrolWatermarkData;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.presenter.i.IPatrolRecordDetailPresenter;
import com.valtefen.zztx.presenter.impl.PatrolRecordDetailPresenter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.penalty.GoFineActivity;
import com.valtefen.zztx.ui.view.IPatrolRecordDetailView;
import com.valtefen.zztx.util.AppUtil;
import com.valtefen.zztx.util.SharePreferenceUtil;
import com.valtefen.zztx.widget.AsyncTaskCompat;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseAdapterHelper;
import com.android.common.adapter.QuickAdapter;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Presenter callbacks, config callbacks, list taps and button taps all arrive on this one
 * activity, so they share the record fields below and run on the UI thread, except the save
 * callable.
 */
public class QuestionnaireListActivity extends AppBaseActivity implements IPatrolRecordDetailView, IGetConfigValueView, AdapterView.OnItemClickListener, View.OnClickListener {
    private String TAG = "QuestionnaireListAct";
    /**
     * Holds a PatrolType for ACTION_ADD or a PatrolDetail for the detail actions; initData casts
     * it according to the action.
     */
    public static final String EXTRA_PARCELABLE = "parcelable";
    public static final String EXTRA_ACTION = "action";
    private static final String EXTRA_CUSTOMER = "customer";
    /**
     * Key under which the question screen's result carries the edited Questionnaire, read in
     * onActivityResult.
     */
    private static final String EXTRA_QUESTIONNAIRE = "questionnaire";
    private static final String EXTRA_PATROL = "patrol";
    private static final String EXTRA_IS_CAN_DO = "is_can_do";
    private static final String EXTRA_SUBMIT_ENABLE = "submit_enable";

    /**
     * onActivityResult treats every RESULT_OK except REQUEST_CODE_FINE as returning a
     * questionnaire.
     */
    public static final int REQUEST_CODE_CAMERA = 0x101;
    public static final int REQUEST_CODE_QUESTION = 0x102;
    public static final int REQUEST_CODE_FINE = 0x103;

    /**
     * Chosen in initData from EXTRA_ACTION; a missing extra means ACTION_ADD.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_DETAIL = 2;
    public static final int ACTION_LOCAL_DETAIL = 3;

    private ListView mListView;
    private ProgressBar mProgressBar;
    private TextView tvResponseMessage;

    private LocationClient mLocationClient;
    /**
     * Latest usable fix, or null after a failed one; save's callable and submitMsg copy its
     * address and coordinates onto the record only when it is non-null.
     */
    private BDLocation mLocation;
    /**
     * Only registered in initLocation, which runs only in add mode, so other modes never receive
     * fixes and mLocation stays null there.
     */
    private BDLocationListener mLocationListener = new BDLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            mLocation = location;
            int errCode = location.getLocType();
            // these location types count as a failed fix
            if(errCode == 0 || errCode == 162 || errCode == 167
                    || errCode == 505 || errCode == 62
                    || errCode == 63 || errCode == 67 || errCode == 68){
                // Cleared so that an earlier good fix is not stamped onto the record after the
                // location is lost.
                mLocation = null;
                ToastUtil.showLongToast(getApplicationContext(), "定位失败");
                return;
            }
        }
    };

    private ProgressDialog mProgressDialog;
    /**
     * Created on the first setAdapter call; later calls only swap its contents.
     */
    private QuickAdapter<Questionnaire> mAdapter;
    private LinearLayout llCanSee;
    private RadioGroup rgCanSee;
    private RadioButton rbCanSeeYes;
    private RadioButton rbCanSeeNot;

    /**
     * The row last tapped; it is the same object the adapter holds, so onActivityResult can update
     * it in place and a notifyDataSetChanged shows the change.
     */
    private Questionnaire mSelectedQuestionnaire;
    private Customer mCustomer;

    /**
     * The record as received or as built by createPatrol; its isSubmit flag drives row rendering,
     * button visibility and isRequireAndNotDo.
     */
    private PatrolDetail mParcelable;
    /**
     * The working record that is saved and submitted; it stays null until a load finishes, and
     * onClick ignores taps until then.
     */
    private PatrolDetail mPatrolDetail;

    private IPatrolRecordDetailPresenter mPresenter;
    /**
     * Only set when the submit menu was inflated, so every use checks it for null.
     */
    private MenuItem menuItemSubmit;
    private Button btnCamera;
    private Button btnFine;
    private Button btnModify;
    private int mAction;
    /**
     * Built on the first save call and cancelled in onDestroy.
     */
    private AsyncTask mSQLSaveTask;
    private AlertDialog mAlertDialog;
    /**
     * The dialog is built once, so its OK button submits whatever record the latest
     * showAlertDialog call stored here instead of capturing an argument.
     */
    private PatrolDetail patrolDetailTemp;
    private String pictureCountFormat;
    /**
     * Mirrors the submit item's enabled state; in add mode a true value makes back press ask
     * whether to save.
     */
    private boolean submitEnable = false;
    /**
     * Without it the submit menu and the fine and modify buttons are not shown.
     */
    boolean isCanDo;
    /**
     * Stays true until the user changes the can-see choice in a detail mode; submit then uses a
     * different confirmation message.
     */
    boolean isLoadingFisrt = true;

    /**
     * The caller receives the stored record as a result when this activity finishes.
     */
    public static void startAddActivity(Activity activity, PatrolType patrolType, int requestCode) {
        Intent intent = new Intent(activity, QuestionnaireListActivity.class);
        intent.putExtra(EXTRA_ACTION, ACTION_ADD);
        intent.putExtra(EXTRA_PARCELABLE, patrolType);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startDetailActivity(Activity activity, PatrolDetail patrolDetail, int requestCode, boolean isCanDo) {
        Intent intent = new Intent(activity, QuestionnaireListActivity.class);
        intent.putExtra(EXTRA_ACTION, ACTION_DETAIL);
        intent.putExtra(EXTRA_PARCELABLE, patrolDetail);
        intent.putExtra(EXTRA_IS_CAN_DO, isCanDo);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_patrol_questionnaire_list);
        pictureCountFormat = getString(R.string.picture_count_format);
        // Location can only start once permission is granted; onRequestPermissionsResult starts
        // the client for request code 0 when the first result is granted.
        requestPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        // Views are bound before initData because the local-detail path fills the list and radio
        // buttons synchronously.
        initViews();
        initData();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The client exists only in add mode, after initLocation, so other modes skip this.
        if (mLocationClient != null) {
            mLocationClient.start();
        }
    }

    private void initData() {
        mPresenter = new PatrolRecordDetailPresenter(this);
        Intent intent = getIntent();
        mAction = intent.getIntExtra(EXTRA_ACTION, ACTION_ADD);

        // The current customer fills new records, the picture watermark and the gallery call.
        mCustomer = AppPreference.getAppPreference().getCustomer();

        Parcelable parcelable = getIntent().getParcelableExtra(EXTRA_PARCELABLE);
        switch (mAction) {
            case ACTION_ADD:
                PatrolType patrolType = (PatrolType) parcelable;
                // The record is built before the template request so handlerQuestionnaireList can
                // attach the returned list to it.
                createPatrol(patrolType);
                if (patrolType != null) {
                    isCanDo = patrolType.isCanDo();
                }
                // The client is created here but started later, in onStart or after the permission
                // grant.
                initLocation();
                mPresenter.getPatrolTemplate(patrolType.getTypeName());
                break;
            case ACTION_LOCAL_DETAIL:
                // Read straight from the database without any presenter call.
                loadLocalPatrol(parcelable);
                break;
            case ACTION_DETAIL:
                PatrolDetail patrolDetail = (PatrolDetail) parcelable;
                mParcelable = patrolDetail;
                if (patrolDetail != null) {
                    // The loaded record arrives in handlerLoadPatrol.
                    mPresenter.getPatrolDetail(patrolDetail.getRecordMainId());
                }
                // Add mode takes this flag from the patrol type, detail mode from the intent,
                // where it defaults to false.
                isCanDo = intent.getBooleanExtra(EXTRA_IS_CAN_DO, false);
                break;
        }
    }

    /**
     * Writes the choice into mPatrolDetail. In detail modes each callback enables submit and clears
     * isLoadingFisrt; add mode never enables submit here and relies on onActivityResult instead.
     */
    private void setCheckedChangeListener() {
        RadioGroup.OnCheckedChangeListener mOnCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_can_see_yes:
                        if (mPatrolDetail != null) {
                            mPatrolDetail.setCanSee(true);
                        }
                        break;
                    case R.id.rb_can_see_no:
                        if (mPatrolDetail != null) {
                            mPatrolDetail.setCanSee(false);
                        }
                        break;
                }
                // Add mode does not enable submit from here; its changes reach submit through
                // onActivityResult.
                if (mAction == ACTION_DETAIL || mAction == ACTION_LOCAL_DETAIL) {
                    // a change by the user enables submitting
                    if (menuItemSubmit != null) {
                        menuItemSubmit.setEnabled(true);
                    }
                    isLoadingFisrt = false;
                }
            }
        };
        rgCanSee.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private void initViews() {
        mListView = findViewById(R.id.list);
        mProgressBar = findViewById(R.id.progress_view);
        tvResponseMessage = findViewById(R.id.tv_response_message);
        btnCamera = findViewById(R.id.btn_camera);
        btnFine = findViewById(R.id.btn_fine);
        btnModify = findViewById(R.id.btn_modify);
        rgCanSee = findViewById(R.id.rg_can_see);
        rbCanSeeYes = findViewById(R.id.rb_can_see_yes);
        rbCanSeeNot = findViewById(R.id.rb_can_see_no);
        llCanSee = findViewById(R.id.ll_can_see);
        // Hidden until a record is loaded; every load path makes it visible.
        llCanSee.setVisibility(View.GONE);

        btnCamera.setOnClickListener(this);
        btnFine.setOnClickListener(this);
        btnModify.setOnClickListener(this);

        mListView.setOnItemClickListener(this);
    }

    private void initLocation() {
        // If the LocationClient constructor throws, mLocationClient stays null and the null checks
        // in onStart, onStop and onDestroy skip it.
        try {
            mLocationClient = new LocationClient(getApplicationContext());
            LocationClientOption mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 高精度定位模式
            mOption.setCoorType("bd09ll");// 百度经纬度坐标
            mOption.setScanSpan(5000);// 定位请求间隔，单位ms
            mOption.setIsNeedAddress(true);// 需要地址信息
            mOption.setOpenGps(true);// 使用gps
            mOption.setLocationNotify(true);
            mOption.setIgnoreKillProcess(true);
            mOption.setEnableSimulateGps(false);// 过滤gps仿真结果
            mOption.setIsNeedLocationDescribe(true);// 需要位置描述信息
            mOption.setIsNeedLocationPoiList(true);// 需要POI结果
            mLocationClient.setLocOption(mOption);
            mLocationClient.registerLocationListener(mLocationListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an unsaved, unsubmitted record from the patrol type and the current customer; it has
     * no database id until save writes it.
     */
    private void createPatrol(PatrolType patrolType) {
        mParcelable = new PatrolDetail();

        String text = patrolType.getTypeName();
        mParcelable.setRecordMainName("新增" + text);
        mParcelable.setComFrom("手机");
        mParcelable.setCustomerName(mCustomer.getCustomerName());
        mParcelable.setCustomerNo(mCustomer.getCustomerNo());
        mParcelable.setIntentCustomerId(mCustomer.getIntentCustomerId());
        mParcelable.setIsSubmit(false);
        mParcelable.setIsSave(false);
        mParcelable.setType(text);
    }

    /**
     * True when the questionnaire is required and not counted as done, where done means saved on a
     * record that is not yet submitted; for example required and saved on an unsubmitted record
     * gives false, required and unsaved gives true, and required and saved on a submitted record
     * gives true.
     */
    private boolean isRequireAndNotDo(Questionnaire questionnaire) {
        return questionnaire.isRequire() && !(questionnaire.isSave() && !mParcelable.isSubmit());
    }

    /**
     * Fills the list, then sets button visibility and the empty-list message from mParcelable and
     * isCanDo.
     */
    private void setAdapter(List<Questionnaire> list) {
        if (mAdapter == null) {
            mAdapter = new QuickAdapter<Questionnaire>(this, R.layout.list_patrol_item, list) {
                @Override
                protected void convert(final BaseAdapterHelper helper, final Questionnaire item) {
                    // Required questionnaires get the "(必做)" suffix after their name.
                    helper.setText(R.id.title, item.isRequire() ? item.getQuesNaireName() + "(必做)" : item.getQuesNaireName());
                    // The saved marker is only shown while the record is not yet submitted.
                    helper.setVisible(R.id.tv_state, item.isSave() && !(mParcelable.isSubmit()));
                    final long quesNairePicCount = item.getQuesNairePicCount();
                    TextView textView = helper.getView(R.id.tv_picture_count);
                    textView.setText(String.format(pictureCountFormat, quesNairePicCount));
                    // A count of zero hides the picture count label.
                    textView.setVisibility(quesNairePicCount > 0 ? View.VISIBLE : View.GONE);
                }

            };
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.clear();
            mAdapter.addAll(list);
            mAdapter.notifyDataSetChanged();
        }

        // Fine and modify apply only to a submitted record, and the isCanDo check below hides them
        // regardless.
        btnFine.setVisibility(mParcelable != null && mParcelable.isSubmit() ? View.VISIBLE : View.GONE);
        btnModify.setVisibility(mParcelable != null && mParcelable.isSubmit() ? View.VISIBLE : View.GONE);

        if (!isCanDo) {
            btnFine.setVisibility(View.GONE);
            btnModify.setVisibility(View.GONE);
        }

        if (btnModify.isEnabled()) {
            btnModify.setBackgroundResource(R.drawable.green_btn_selector);
        }

        // Re-enables the camera button that handlerLoadFailed turns off.
        btnCamera.setEnabled(true);
        // showResMsg shows this text only when the adapter is empty and hides it otherwise.
        showResMsg(getString(R.string.toast_empty_data));
    }

    /**
     * Looks up the stored record by the id of the passed one; if no row exists, the list stays
     * empty and only the progress bar is hidden.
     */
    private void loadLocalPatrol(Parcelable parcelable) {
        mParcelable = (PatrolDetail) parcelable;
        try {
            PatrolDetailDao patrolDetailDao = PatrolDetailDao.getDao();
            mPatrolDetail = patrolDetailDao.queryForId(mParcelable.getId());
            if (mPatrolDetail != null) {
                setAdapter(QuestionnaireDao.getDao().queryByPatrolDetailId(mParcelable.getId()));
                // The check is set before any change listener is attached, so it neither enables
                // submit nor clears isLoadingFisrt.
                if (mPatrolDetail.isCanSee()) {
                    rbCanSeeYes.setChecked(true);
                } else {
                    rbCanSeeNot.setChecked(true);
                }
                llCanSee.setVisibility(View.VISIBLE);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        mProgressBar.setVisibility(View.GONE);
    }

    /**
     * Runs inside callBatchTasks on the save task's background thread and returns the record's
     * questionnaire list for the adapter.
     */
    private Callable<List<Questionnaire>> callable = new Callable<List<Questionnaire>>() {
        @Override
        public List<Questionnaire> call() throws Exception {
            PatrolDetailDao patrolDetailDao = PatrolDetailDao.getDao();
            QuestionnaireDao questionnaireDao = QuestionnaireDao.getDao();
            QuestionDao questionDao = QuestionDao.getDao();
            QuestionOptionsDao questionOptionsDao = QuestionOptionsDao.getDao();
            int id;
            // A server record may already be stored locally under the same record main id; reusing
            // that local id makes createOrUpdate update the row instead of adding a second one.
            if (mAction == ACTION_DETAIL) {
                PatrolDetail patrolDetail = patrolDetailDao.queryByRecordMainId(mPatrolDetail.getRecordMainId());
                if (patrolDetail != null) {
                    mPatrolDetail.setId(patrolDetail.getId());
                }
            }
            try {
                // A failed read of the question table is taken as a table that no longer matches
                // the entity, so it is rebuilt, dropping its rows.
                questionDao.queryForAll();
            } catch (Exception e) {
                TableUtils.dropTable(questionDao.getConnectionSource(), Question.class, true);
                TableUtils.createTable(questionDao.getConnectionSource(), Question.class);
            }
            if (mLocation != null) {
                mPatrolDetail.setPictureSite(AppUtil.getFullAddress(mLocation));
                mPatrolDetail.setLongitude(mLocation.getLongitude());
                mPatrolDetail.setLatitude(mLocation.getLatitude());
            }

            // If the first write fails and the stored records cannot be read back, as after a
            // change of the table's columns, all four patrol tables are dropped and recreated and
            // the write is tried once more. Any other failure, and a second one, propagates out of
            // the callable, so stored records are not discarded.
            try {
                patrolDetailDao.createOrUpdate(mPatrolDetail);
            } catch (Exception e) {
                boolean readable = false;
                try {
                    // An empty but readable table also leaves readable false, so an empty table is
                    // rebuilt as well.
                    readable = !patrolDetailDao.queryForAll().isEmpty();
                } catch (Exception unreadable) {
                    // stored with other columns: rebuilt below
                }
                if (readable) {
                    throw e;
                }
                TableUtils.dropTable(patrolDetailDao.getConnectionSource(), PatrolDetail.class, true);
                TableUtils.createTable(patrolDetailDao.getConnectionSource(), PatrolDetail.class);
                TableUtils.dropTable(questionnaireDao.getConnectionSource(), Questionnaire.class, true);
                TableUtils.createTable(questionnaireDao.getConnectionSource(), Questionnaire.class);
                TableUtils.dropTable(questionDao.getConnectionSource(), Question.class, true);
                TableUtils.createTable(questionDao.getConnectionSource(), Question.class);
                TableUtils.dropTable(questionOptionsDao.getConnectionSource(), QuestionOptions.class, true);
                TableUtils.createTable(questionOptionsDao.getConnectionSource(), QuestionOptions.class);
                patrolDetailDao.createOrUpdate(mPatrolDetail);
            }
            // For a new row createOrUpdate fills the generated id into mPatrolDetail, so this is
            // valid in both the insert and update cases.
            id = mPatrolDetail.getId();
            Log.d(TAG, "patrolDetailId " + id);
            List<Questionnaire> list = mPatrolDetail.getQuestionnaireList();
            // Parents are written before their children so each child can take its parent's id:
            // questionnaires take the record id, questions the questionnaire and record ids,
            // options the question and record ids.
            for (Questionnaire questionnaire : list) {
                questionnaire.setPatrolDetailId(id);
                questionnaireDao.createOrUpdate(questionnaire);
                for (Question question : questionnaire.getQuestionList()) {
                    question.setQuestionnaireId(questionnaire.getId());
                    question.setPatrolDetailId(id);
                    questionDao.insertOrUpdate(question);
                    for (QuestionOptions questionOptions : question.getQuestionOptionsList()) {
                        questionOptions.setPatrolDetailId(id);
                        questionOptions.setQuestionId(question.getId());
                        questionOptionsDao.insertOrUpdate(questionOptions);
                    }
                }
            }
            return list;
        }
    };

    private void save() {
        if (mSQLSaveTask == null) {
            mSQLSaveTask = new AsyncTask<Object, Void, List<Questionnaire>>() {
                @Override
                protected List<Questionnaire> doInBackground(Object... params) {
                    try {
                        PatrolDetailDao patrolDetailDao = PatrolDetailDao.getDao();
                        // The whole chain of writes runs as one batch; a SQLException is only
                        // printed and null is returned.
                        return patrolDetailDao.callBatchTasks(callable);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                    return null;
                }

                @Override
                protected void onPostExecute(List<Questionnaire> list) {
                    // onPostExecute runs on the UI thread, so the list and the following config
                    // request are set up there.
                    setAdapter(list);
                    GetConfigValuePresenter getConfigValuePresenter = new GetConfigValuePresenter(QuestionnaireListActivity.this);
                    // The config reply sets the can-see choice: true on success and false on
                    // failure, through updateCanSee.
                    getConfigValuePresenter.getConfigValue("B02048");
                }
            };
        }

        AsyncTaskCompat.executeParallel(mSQLSaveTask);
    }

    /**
     * The dialog is built once and only its message changes per call; OK submits the stored
     * record, cancel just closes it.
     */
    private void showAlertDialog(String msg, PatrolDetail patrolDetail) {
        this.patrolDetailTemp = patrolDetail;
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setPositiveButton(getString(R.string.btn_ok),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submitMsg(patrolDetailTemp);
                                }
                            })
                    .setNegativeButton(getString(R.string.btn_cancel),
                            null);
            mAlertDialog = builder.create();
        }
        mAlertDialog.setMessage(msg);
        mAlertDialog.show();
    }

    /**
     * Stamps the current fix onto the record if there is one, and marks every picture of every
     * question as uploaded before handing the record to the presenter.
     */
    private void submitMsg(PatrolDetail patrolDetail) {
        if (mLocation != null) {
            patrolDetail.setPictureSite(AppUtil.getFullAddress(mLocation));
            patrolDetail.setLongitude(mLocation.getLongitude());
            patrolDetail.setLatitude(mLocation.getLatitude());
        }

        List<Questionnaire> list = patrolDetail.getQuestionnaireList();
        for (Questionnaire questionnaire: list) {
            List<Question> questions = questionnaire.getQuestionList();
            for (Question question :questions) {
                for (PatrolPicture patrolPicture : question.getQuestionPicList())
                    patrolPicture.setIsUpload(true);
            }
        }

        mPresenter.submit(patrolDetail);
    }

    /**
     * Validates and confirms before sending; nothing is sent until the user accepts the dialog.
     */
    private void submit() {
        try {
            PatrolDetailDao patrolDetailDao = PatrolDetailDao.getDao();
            // The record to send is read back from the database by the working record's local id
            // rather than taken from memory.
            PatrolDetail patrolDetail = patrolDetailDao.queryBySubmit(mPatrolDetail.getId());

            List<Questionnaire> list = new ArrayList<>();
            for (Questionnaire questionnaire : mAdapter.getData()) {
                // Required questionnaires not counted as done are collected; one only blocks
                // submission if the read-back record's list does not contain it.
                if (isRequireAndNotDo(questionnaire)) {
                    list.add(questionnaire);
                }
            }
            // The can-see choice lives only on the working record, so it is copied onto the record
            // being sent.
            patrolDetail.setCanSee(mPatrolDetail.isCanSee());
            List<Questionnaire> patrolDetailQuestionnaireList = patrolDetail.getQuestionnaireList();
            if (list.size() > 0) {
                StringBuilder builder = new StringBuilder();
                for (Questionnaire questionnaire : list) {
                    if (!patrolDetailQuestionnaireList.contains(questionnaire)) {
                        builder.append(questionnaire.getQuesNaireName())
                                .append("\n");
                    }
                }
                if (builder.length() > 0) {
                    // Lists each missing questionnaire name on its own line and stops without a
                    // dialog.
                    ToastUtil.showLongToast(getApplicationContext(), "您有必做的模板没有做：\n"+builder.toString());
                    return;
                }
            }

            // A record with questionnaires gets the final warning that it cannot be changed after
            // submitting; otherwise the message depends on whether the user has edited anything.
            if (patrolDetailQuestionnaireList != null && patrolDetailQuestionnaireList.size() > 0) {
                showAlertDialog("信息提交后不可修改，确定提交？", patrolDetail);
                return;
            }
            if (isLoadingFisrt) {
                showAlertDialog("当前巡检列表还未编辑，确定提交？", patrolDetail);
            } else {
                showAlertDialog("确定提交？", patrolDetail);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the flag and the menu item in step, so back press and the menu agree.
     */
    private void setSubmitEnable(boolean enabled) {
        this.submitEnable = enabled;
        if (menuItemSubmit != null) {
            menuItemSubmit.setEnabled(enabled);
        }
    }

    private void showResMsg(String msg) {
        if (mAdapter == null || mAdapter.isEmpty()) {
            tvResponseMessage.setText(msg);
            tvResponseMessage.setVisibility(View.VISIBLE);
        } else {
            tvResponseMessage.setText(null);
            tvResponseMessage.setVisibility(View.GONE);
        }
    }

    @Override
    public void handlerLoadFailed(String msg) {
        if (isFinishing()) {
            return;
        }

        ToastUtil.showToast(getApplicationContext(), msg);
        showResMsg(msg);
        btnCamera.setEnabled(false);
    }

    @Override
    public void finish() {
        Log.d(TAG, "finish mPatrolDetail " + mPatrolDetail);
        if (mPatrolDetail != null) {
            Intent intent = new Intent();
            try {
                intent.putExtra("patrolDetail", PatrolDetailDao.getDao().queryForId(mPatrolDetail.getId()));
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // RESULT_OK is set even when the read fails and the extra is absent; with no working
            // record no result is set.
            setResult(RESULT_OK, intent);
        }

        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 0:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (mLocationClient != null) {
                        mLocationClient.start();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (mAction == ACTION_ADD && submitEnable) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示")
                    .setPositiveButton("是",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    submit();
                                }
                            })
                    .setNeutralButton("否",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    QuestionnaireListActivity.super.onBackPressed();
                                }
                            })
                    .setNegativeButton(getString(R.string.btn_cancel),
                            null)
            ;
            builder.setMessage("是否保存对\"巡检记录\"的修改？");
            builder.create().show();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (mPatrolDetail == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_camera:
                // Opens the gallery for the record's pictures; its result goes through
                // onActivityResult with REQUEST_CODE_CAMERA.
                GalleryActivity.startActivity(QuestionnaireListActivity.this, mPatrolDetail, BasePicture.TYPE_PATROL_PICTURE, REQUEST_CODE_CAMERA, mCustomer.getIntentCustomerId());
                break;
            case R.id.btn_fine:
                Intent addIntent = GoFineActivity.newIntent(this, 1, mPatrolDetail.getRecordMainId());
                startActivity(addIntent);
                break;
            case R.id.btn_modify:
                Intent intent = new Intent(this, PatrolModifyListActivity.class);
                intent.putExtra("recordMainId", mPatrolDetail.getRecordMainId());
                startActivity(intent);
                break;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_Insepction") && isCanDo) {
            getMenuInflater().inflate(R.menu.menu_patrol_list, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The home item goes back; every other selected item is handled as submit.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        submit();
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        if (AppPreference.getAppPreference().getUserPermission().contains("WeiXinApp_Insepction") && isCanDo) {
            menuItemSubmit = menu.findItem(R.id.menu_submit);
            submitEnable = mAction == ACTION_LOCAL_DETAIL;
            menuItemSubmit.setEnabled(submitEnable);
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final Questionnaire item = (Questionnaire) parent.getAdapter().getItem(position);
        mSelectedQuestionnaire = item;
        if (mPatrolDetail != null) {
            mSelectedQuestionnaire.setPatrolDetailId(mPatrolDetail.getId());
        }
        //水印
        PatrolWatermarkData patrolWatermarkData = new PatrolWatermarkData(mCustomer.getWorkerPrincipal(),
                mSelectedQuestionnaire.getQuesNaireName(), mSelectedQuestionnaire.getQuesNaireType());
        SharePreferenceUtil sharePreferenceUtil = new SharePreferenceUtil(this);
        sharePreferenceUtil.setPatrolWatermarkData(patrolWatermarkData);

        String type = mPatrolDetail.getType();
        sharePreferenceUtil.getPatrolWatermarkData();
        // The editable flag is true in add and local-detail mode and false for server detail.
        QuestionListActivity.startActivity(this, mSelectedQuestionnaire, mCustomer, REQUEST_CODE_QUESTION, mAction == ACTION_ADD || mAction == ACTION_LOCAL_DETAIL, type);
    }

    @Override
    public void showProgress(boolean isShow) {
        if (isShow) {
            tvResponseMessage.setText(null);
            tvResponseMessage.setVisibility(View.GONE);
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSubmitProgress(boolean isShow) {
        if (isFinishing()) {
            return;
        }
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

    /**
     * On success, msg holds the new record main id. A non-numeric msg throws inside the try; the
     * exception is only logged and the activity stays open.
     */
    @Override
    public void submitResponse(boolean isSuccess, String msg) {
        if (isFinishing()) {
            return;
        }

        if (isSuccess) {
            try {
                // Submit is turned off first so finishing is not held up by the unsaved-changes
                // prompt.
                setSubmitEnable(false);
                mPatrolDetail.setIsSubmit(true);
                mPatrolDetail.setRecordMainId(Integer.valueOf(msg));
                // The stored row is updated before finish so finish reads back the submitted state
                // and new record main id.
                PatrolDetailDao.getDao().update(mPatrolDetail);
                showShortToast("提交成功!");
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            showLongToast(msg);
        }
    }

    @Override
    public void handlerLoadPatrol(PatrolDetail patrolDetailResponse) {
        if (isFinishing()) {
            return;
        }
        if (mParcelable != null) {
            patrolDetailResponse.setPicCount(mParcelable.getPicCount());
        }
        mPatrolDetail = patrolDetailResponse;
        llCanSee.setVisibility(View.VISIBLE);
        if (mPatrolDetail.isCanSee()) {
            rbCanSeeYes.setChecked(true);
        } else {
            rbCanSeeNot.setChecked(true);
        }
        save();
    }

    @Override
    public void handlerQuestionnaireList(List<Questionnaire> list) {
        if (isFinishing()) {
            return;
        }
        mParcelable.setQuestionnaireList(list);
        mPatrolDetail = mParcelable;
        llCanSee.setVisibility(View.VISIBLE);
        mPatrolDetail.setCanSee(true);
        if (mPatrolDetail.isCanSee()) {
            rbCanSeeYes.setChecked(true);
        } else {
            rbCanSeeNot.setChecked(true);
        }
        save();
    }

    @Override
    protected void onStop() {
        if (mLocationClient != null) {
            mLocationClient.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        showSubmitProgress(false);
        if (mLocationClient != null) {
            mLocationClient.unRegisterLocationListener(mLocationListener);
        }
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        if (mSQLSaveTask != null) {
            mSQLSaveTask.cancel(true);
        }
        super.onDestroy();
    }

    /**
     * Any RESULT_OK except the fine request is expected to carry a Questionnaire under
     * EXTRA_QUESTIONNAIRE. When RESULT_OK comes with null data, the extra is read from
     * null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode != REQUEST_CODE_FINE) {

            Questionnaire newItem = data.getParcelableExtra(EXTRA_QUESTIONNAIRE);
            Log.d(TAG, "onActivityResult questionnaire " + newItem);
            if (newItem != null && mSelectedQuestionnaire != null) {
                if (mPatrolDetail != null && !mPatrolDetail.isSubmit()) {
                    // Submit is enabled only when the saved state of the questionnaire changed on
                    // an unsubmitted record; for example false before and true after enables it.
                    if (mSelectedQuestionnaire.isSave() != newItem.isSave()) {
                        setSubmitEnable(true);
                        mSelectedQuestionnaire.setIsSave(newItem.isSave());
                    }
                }
                // The questions and picture count are copied onto the adapter's own object so the
                // row's count updates.
                mSelectedQuestionnaire.setQuestionList(newItem.getQuestionList());
                mSelectedQuestionnaire.setQuesNairePicCount(newItem.getQuesNairePicCount());
                // The pictures returned under "result_data" replace the record's picture list.
                ArrayList<PatrolPicture> patrolPictureList = data.getParcelableArrayListExtra("result_data");
                mPatrolDetail.setPatrolPictureList(patrolPictureList);
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void handlerGetConfigValueSuccess() {
        updateCanSee(true);
    }

    @Override
    public void handlerGetConfigValueFailed() {
        updateCanSee(false);
    }

    /**
     * The listener is detached while the choice is set in code, so this default does not enable
     * submit or clear isLoadingFisrt, and is attached again afterwards.
     */
    private void updateCanSee(boolean canSee) {
        if (mPatrolDetail != null) {
            mPatrolDetail.setCanSee(canSee);
        }
        rgCanSee.setOnCheckedChangeListener(null);
        rgCanSee.check(canSee ? rbCanSeeYes.getId() : rbCanSeeNot.getId());
        setCheckedChangeListener();
    }
}
