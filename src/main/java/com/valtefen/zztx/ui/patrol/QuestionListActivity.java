/*
 * Shows one questionnaire's questions for a patrol record in a list, where the user answers,
 * writes remarks, picks reasons an item is not qualified and attaches photos, then writes
 * everything to the local database. Callers launch it through startActivity with a questionnaire
 * and a customer. initData finds the linked PatrolDetail in the database, or asks the presenter
 * for it and receives it later in handlerLoadPatrol. The adapter calls back into the public
 * methods, and mQuestion remembers which question is waiting for a remark or camera result in
 * onActivityResult. save checks required questions before a batch write, and finish always hands
 * the current questionnaire back to the caller.
 */
package com.valtefen.zztx.ui.patrol;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.R;
import com.valtefen.zztx.adapter.PatrolQuestionAdapter;
import com.valtefen.zztx.dao.PatrolDetailDao;
import com.valtefen.zztx.dao.QuestionDao;
import com.valtefen.zztx.dao.QuestionOptionsDao;
import com.valtefen.zztx.dao.QuestionnaireDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.CheckStringBean;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.QuestionOptions;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.presenter.i.IPatrolRecordDetailPresenter;
import com.valtefen.zztx.presenter.impl.PatrolRecordDetailPresenter;
import com.valtefen.zztx.ui.check.CheckMultiStringAdapter;
import com.valtefen.zztx.ui.gallery.GalleryActivity;
import com.valtefen.zztx.ui.gallery.PictureListActivity;
import com.valtefen.zztx.ui.view.IPatrolRecordDetailView;
import com.valtefen.zztx.util.AlertDialogUtils;
import com.valtefen.zztx.util.GlobalUtil;
import com.valtefen.zztx.widget.CLEditText;
import com.valtefen.zztx.widget.ResizeLinearLayout;
import com.android.common.activity.AppBaseActivity;
import com.android.common.adapter.BaseRecyclerViewAdapter;
import com.android.common.util.DividerItemDecoration;
import com.android.common.util.ToastUtil;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Acts as the view for PatrolRecordDetailPresenter. Three flags drive the menu and back behaviour:
 * isAdd (new record), isEditPhoto (edit mode) and isChangeDataState (unsaved changes).
 */
public class QuestionListActivity extends AppBaseActivity implements View.OnClickListener,IPatrolRecordDetailView{

    private static final String TAG ="QuestionListActivity";

    /**
     * Key for the launch extra and also for the result intent built in finish, so the caller reads
     * the questionnaire back under the same name.
     */
    public static final String     EXTRA_QUESTIONNAIRE = "questionnaire";
    private static final String extra_custome ="customer";
    private static final String extra_patrol_detail ="patrol_detail";
    private static final String EXTRA_QUESTION_POSITION = "question_position";
    private static final String EXTRA_DATA_STATE = "data_state";
    /**
     * Read in initData with a default of false, so the first startActivity overload always opens
     * in the mode for an existing record.
     */
    private static final String EXTRA_IS_ADD ="isAdd";

    private ResizeLinearLayout lvContent;
    private ListView mListView;
    private EditText etRemark;
    private View      lvRemark;
    /**
     * The question whose remark is being typed in the inline etRemark box. The soft-input listener
     * writes the text back into it when the keyboard closes.
     */
    private Question  mEditQuestion;

    private Questionnaire  mQuestionnaire;
    private Customer       mCustomer;
    private PatrolDetail   mPatrolDetail;
    private PatrolQuestionAdapter mAdapter;

    private PatrolDetailDao mPatrolDetailDao;

    private AlertDialog mAlertDialog;

    private Question mQuestion; //正在处理相机（选择图片或者拍摄）或备注标识的Question
    /**
     * Set by setChangeDataState, and also as a side effect of hasPics. saveAlert and onBackPressed
     * read it to decide whether to ask before leaving.
     */
    private boolean isChangeDataState =false;

    /**
     * Both menu items are looked up only in onPrepareOptionsMenu and only when the user has the
     * permission code, so they stay null otherwise.
     */
    private MenuItem menuAddPhoto;
    private MenuItem menuSaveItem;
    /**
     * Toggled by onOptionsItemSelected and onClick, then pushed to every question through
     * setPhotoEditable.
     */
    private boolean isEditPhoto;
    private boolean isAdd;
    private boolean isStandPatrol=false;

    /**
     * Request codes that onActivityResult uses to dispatch the returned data. mQuestion must be
     * set before either one is started.
     */
    public static final int REQUEST_CODE_REMARK = 1;
    public static final  int REQUEST_CODE_CAMERA = 2;

    IPatrolRecordDetailPresenter mPresenter;

    /**
     * Passes no isAdd or patrolType extras, so the screen treats the record as existing and
     * isStandPatrol ends up false.
     */
    public static void startActivity(Activity activity, Questionnaire questionnaire,Customer customer, int requestCode) {
        Intent intent = new Intent(activity, QuestionListActivity.class);
        intent.putExtra(EXTRA_QUESTIONNAIRE, questionnaire);
        intent.putExtra(extra_custome,customer);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Variant for creating a record: isAdd changes the menu and back-button flow, and patrolType
     * is compared in initData.
     */
    public static void startActivity(Activity activity, Questionnaire questionnaire,Customer customer, int requestCode,boolean isAdd,String patrolType) {
        Intent intent = new Intent(activity, QuestionListActivity.class);
        intent.putExtra(EXTRA_QUESTIONNAIRE, questionnaire);
        intent.putExtra(extra_custome,customer);
        intent.putExtra(EXTRA_IS_ADD,isAdd);
        intent.putExtra("patrolType",patrolType);
        activity.startActivityForResult(intent, requestCode);
    }



    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(true);
        setContentView(R.layout.activity_patrol_question);
        // The presenter must exist before initData, because initData may call
        // mPresenter.getPatrolDetail when the record is not in the local database.
        mPresenter = new PatrolRecordDetailPresenter(this);
        initViews();
        initData();
    }

    private void initViews() {
        lvContent = (ResizeLinearLayout) findViewById(R.id.lv_content);
        mListView = (ListView) findViewById(R.id.list);
        lvRemark = findViewById(R.id.lv_remark);
        etRemark = (EditText) findViewById(R.id.et_remark);
        findViewById(R.id.btn_ok).setOnClickListener(this);
        // The inline remark panel is visible only while the keyboard is up. When the keyboard
        // hides, the typed text is committed to mEditQuestion, and the box and the reference are
        // cleared so the next question starts empty.
        lvContent.setOnSoftInputChangedListener(new ResizeLinearLayout.OnSoftInputChangedListener() {
            @Override public void onSoftInputChanged(boolean isShown) {
                lvRemark.setVisibility(isShown ? View.VISIBLE : View.GONE);
                if (!isShown && mEditQuestion != null) {
                    mEditQuestion.setQuesRemark(etRemark.getText().toString());
                    etRemark.setText(null);
                    mEditQuestion = null;
                }
            }
        });
    }

    private void initData() {
        mQuestionnaire = getIntent().getParcelableExtra(EXTRA_QUESTIONNAIRE);
        mCustomer = getIntent().getParcelableExtra(extra_custome);
        isAdd = getIntent().getBooleanExtra(EXTRA_IS_ADD,false);
        String patrolType = getIntent().getStringExtra("patrolType");
        // isStandPatrol is true only for one exact patrolType string. The isEmpty check comes
        // first so a missing extra never reaches equals.
        if (!TextUtils.isEmpty(patrolType) && patrolType.equals("施工巡检")){
            isStandPatrol = true;
        }else {
            isStandPatrol = false;
        }

        try {
            mPatrolDetailDao = PatrolDetailDao.getDao();
            List<Question> questionList= mQuestionnaire.getQuestionList();
            // A patrolDetailId of 0 means the questionnaire is not linked to a detail yet. The
            // lookup then falls back to the record's main id.
            if ( mQuestionnaire.getPatrolDetailId()==0){
                mPatrolDetail = mPatrolDetailDao.queryForId(mQuestionnaire.getRecordMainId());
            }else {
                mPatrolDetail= mPatrolDetailDao.queryForId(mQuestionnaire.getPatrolDetailId());
            }
            // If the lookup finds nothing, the presenter fetches the detail asynchronously. The
            // adapter is still built below with mPatrolDetail null, and in that case it receives
            // true for its third argument, the same as a submitted record.
            if (mPatrolDetail==null){
                mPresenter.getPatrolDetail(mQuestionnaire.getRecordMainId());
            }
         Log.d(TAG, "initData mQuestionnaire " + mQuestionnaire + " mPatrolDetail " + mPatrolDetail);

            // Questions are loaded from the database only when the parcel carried none. If the
            // query also returns nothing, the questionnaire's list stays as it was.
            if (questionList==null||questionList.isEmpty()){
                List<Question> questions = QuestionDao.getDao().queryByQuestionnaireId(mQuestionnaire.getId());
                if (questions !=null && questions.size()>0){
                    mQuestionnaire.setQuestionList(questions);
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        if (mQuestionnaire != null) {
            setTitle(mQuestionnaire.getQuesNaireName());
            setAdapter(mQuestionnaire.getQuestionList());
        }
    }

    /**
     * Prompts only when a patrol detail exists and something changed. Otherwise it finishes
     * straight away. The dialog is built once and reused. "是" saves, and save finishes only on
     * success. "否" finishes without saving. "取消" just closes the dialog and stays on the screen.
     */
    private void saveAlert() {
        if (mPatrolDetail!=null&& isChangeDataState) {
            if (mAlertDialog == null) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle("提示");
                builder.setMessage("有数据没有保存，是否现在保存")
                       .setPositiveButton("是", new DialogInterface.OnClickListener() {
                           @Override public void onClick(DialogInterface dialog, int which) {
                               QuestionListActivity.this.save();
                           }
                       });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.setNeutralButton("否", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                        QuestionListActivity.this.finish();
                    }
                });

                mAlertDialog = builder.create();
            }
            mAlertDialog.show();
        } else {
            finish();
        }
    }

    /**
     * The adapter is created on the first call, with the submit state of the detail. Later calls
     * only swap in the list and refresh.
     */
    private void setAdapter(List<Question> questionList) {
        if (mAdapter == null) {
            mAdapter = new PatrolQuestionAdapter(this, questionList,mPatrolDetail == null ? true : mPatrolDetail.isSubmit());
            mListView.setAdapter(mAdapter);
        } else {
            mAdapter.setData(questionList);
            mAdapter.notifyDataSetChanged();
        }
    }

    public void editRemark(Question question) {
        mEditQuestion = question;
        // The hint depends on the question type. Question-and-answer items ask for a description,
        // and every other type asks for a remark.
        etRemark.setHint(question.getQuesType() == QuestionType.TYPE_QUESTIONS_ANSWERS ? "输入描述" : "输入备注");
        etRemark.setText(question.getQuesRemark());
        lvRemark.setVisibility(View.VISIBLE);
        etRemark.requestFocus();
        toggleSoftInput();
        // The cursor is placed after setText so the index equals the new text length and the caret
        // lands at the end of the existing remark.
        etRemark.setSelection(etRemark.getText().length());
    }

    @Override
    public void finish() {
        // Runs on every exit path, including discarding through saveAlert, so the caller always
        // gets RESULT_OK. After a save, mQuestionnaire is the database copy assigned inside the
        // batch.
        Intent it = new Intent();
        it.putExtra(EXTRA_QUESTIONNAIRE, mQuestionnaire);
        setResult(RESULT_OK, it);
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored entirely, and mQuestion then keeps pointing at the last
        // question that was started.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_REMARK:
                    String remark = data.getStringExtra("remark");
                    // mQuestion was set by startRemarkActivity just before the remark screen
                    // opened.
                    mQuestion.setQuesRemark(remark);
                    mAdapter.notifyDataSetChanged();
                    setChangeDataState(true);
                    mQuestion = null;
                    break;
                /*拍摄或添加照片返回*/
                case REQUEST_CODE_CAMERA:
                    // The gallery returns how many pictures were added. For example, a question
                    // with 2 pictures in a questionnaire with 5 that gets count 3 ends at 5 and 8.
                    // With count 0 nothing changes and mQuestion is not cleared.
                    int count = data.getIntExtra("count", 0);
                    Log.d(TAG, "onActivityResult count " + count);
                    if (count > 0) {
                        // A new photo makes the record savable, so the save item is enabled
                        // directly rather than through setChangeDataState.
                        menuSaveItem.setEnabled(true);
                        ArrayList<PatrolPicture> pathlist = data.getParcelableArrayListExtra("result_data");
                        if (mQuestion.getQuestionPicList() == null) {
                            mQuestion.setQuestionPicList(new ArrayList<PatrolPicture>());
                        }
                        mQuestion.getQuestionPicList().addAll(pathlist);
                        mQuestion.setQuestionPicCount(mQuestion.getQuestionPicCount() + count);
                        mQuestionnaire.setQuesNairePicCount(mQuestionnaire.getQuesNairePicCount() + count);
                        if (mAdapter != null) {
                            mAdapter.notifyDataSetChanged();
                        }
                        mQuestion = null;
                    }
                default:
                    break;
            }
        }
    }

    @Override public void onBackPressed() {
        // For an existing record in edit mode, back only leaves edit mode and restores the menu.
        // For a new record with changes or photos, it goes through the save prompt. In every other
        // case it just finishes.
        if (isEditPhoto&&!isAdd){
            isEditPhoto=false;
            menuSaveItem.setVisible(false);
            menuAddPhoto.setVisible(true);
            setPhotoEditable(false);
        }else {
            if ((isChangeDataState||hasPics())&&isAdd){
                saveAlert();
            }else {
                finish();
            }
        }
    }

    /**
     * Returns true as soon as any adapter question has a positive picture count. It also sets
     * isChangeDataState, so saveAlert sees the record as changed.
     */
    private boolean hasPics(){
        if (mAdapter!=null&&mAdapter.getData().size()>0){
            //检测是否有照片
            for (Question question:mAdapter.getData()){
                if (question.getQuestionPicCount()>0){
                    isChangeDataState=true;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Builds a multi-choice dialog from the question's comma-separated options. Empty pieces are
     * dropped, so "A,,B" becomes two rows, A and B. Nothing is shown when the option string is
     * empty or yields no rows.
     */
    public void selectNoQualifiedRason(Question question){
        if (TextUtils.isEmpty(question.getNoQualifiedOptions())){
            return;
        }
        mQuestion=question;
        final CheckMultiStringAdapter adapter;
        final List<CheckStringBean> beanList = new ArrayList<>();
        String strRason = question.getNoQualifiedOptions();
        String[] rason= strRason.split(",");
        for (int i = 0; i < rason.length; i++) {
            String item = rason[i];
            if (!TextUtils.isEmpty(item)){
                beanList.add(new CheckStringBean(item));
            }
        }
        if (beanList.size()>0){
            adapter = new CheckMultiStringAdapter(this,beanList);
            final RecyclerView recyclerView = new RecyclerView(this);
            recyclerView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerItemDecoration(1.0F, ContextCompat.getColor(this, R.color.c_e0e0e0)));
            recyclerView.setAdapter(adapter);
            AlertDialog dialog = new AlertDialog.Builder(this)
            .setTitle("信息").setView(recyclerView).setNegativeButton("取消",null)
            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override public void onClick(DialogInterface dialog, int which) {
                    //处理选中获取的不合格选项
                    StringBuilder builder = new StringBuilder();
                    List<CheckStringBean> beamList = new ArrayList<>();
                    // Collects the checked rows in list order, then joins them with commas. For
                    // example, checked A and C give "A,C".
                    for (int i = 0; i <adapter.getData().size() ; i++) {
                        CheckStringBean bean = adapter.getItem(i);
                        if (bean.isCheck()){
                            beamList.add(bean);
                        }
                    }
                    for (int i = 0; i <beamList.size() ; i++) {
                        builder.append(beamList.get(i).getSource());
                        if (i<beamList.size()-1){
                            builder.append(",");
                        }
                    }
                    // An empty result means nothing was checked, and the question keeps whatever
                    // NoQualifiedItems value it had before.
                    if (builder.length()>0){
                        //给选中项目赋值
                       mQuestion.setNoQualifiedItems(builder.toString());
                    }
                    updateAdpaterByQuestion(mQuestion);
                }
            }).create();
            dialog.show();
            //监听单击事件，更新选择的不合格的数据
            adapter.setOnItemClickListener(new BaseRecyclerViewAdapter.OnItemClickListener() {
                @Override public void onItemClick(View itemView, int itemPosition, int viewType) {
                    CheckStringBean bean = adapter.getItem(itemPosition);
                    bean.setCheck(!bean.isCheck());
                    adapter.notifyItemChanged(itemPosition);
                }
            });
        }
    }

    public void updateAdpaterByQuestion(Question mQuestion) {
        int count = mAdapter.getData().size();
        for (int i = 0; i <count ; i++) {
            Question question = mAdapter.getData().get(i);
        }
        // Focus is cleared from the list, and from any CLEditText inside the focused row, before
        // the refresh, so that no field keeps focus while its row is rebound.
        mListView.clearFocus();
        View v = mListView.getFocusedChild();
        if (v!=null){
            clearFoucusEditView(v);
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 清除焦点
     * @param view
     */
    public void clearFoucusEditView(View view){
        if (view==null){
            return;
        }
        if (view instanceof CLEditText){
            view.clearFocus();
        }else if (view instanceof ViewGroup){
            for (int i = 0; i <((ViewGroup) view).getChildCount() ; i++){
                View child = ((ViewGroup) view).getChildAt(i);
                clearFoucusEditView(child);
            }
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        // The options menu exists only for users whose permission list contains this code. Without
        // it, onPrepareOptionsMenu also skips its setup.
        if (AppPreference.getAppPreference()
                .getUserPermission()
                .contains("WeiXinApp_Insepction")){
            getMenuInflater().inflate(R.menu.menu_patrol_question, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        Log.d(TAG, "onPrepareOptionsMenu");
        if (AppPreference.getAppPreference()
                .getUserPermission()
                .contains("WeiXinApp_Insepction")){
            menuSaveItem = menu.findItem(R.id.menu_save);
            menuAddPhoto = menu.findItem(R.id.menu_add_photo);
            // Runs each time the menu is prepared and resets visibility from isAdd. A new record
            // starts in edit mode with save shown but disabled until a change or a photo enables
            // it.
            if (isAdd){
                setPhotoEditable(true);
                menuSaveItem.setVisible(true);
                menuSaveItem.setEnabled(false);
                menuAddPhoto.setVisible(false);
            }else {
                menuAddPhoto.setVisible(true);
                menuSaveItem.setVisible(false);
                setPhotoEditable(false);
            }
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        // Every other menu selection flips the edit mode. For a new record, each selection saves. For an
        // existing record, entering edit mode shows the save item, and leaving it saves.
        isEditPhoto = !isEditPhoto;
        if (isEditPhoto) {
            if (isAdd){
                save();
            }else {
                // For an existing record that is not submitted, save is enabled whenever the list
                // has items. For a submitted or missing detail, it depends on unsaved changes.
                if (mPatrolDetail!=null&&!(mPatrolDetail.isSubmit())){
                    if (mAdapter!=null&&mAdapter.getCount()>0){
                        menuSaveItem.setEnabled(true);
                    }else {
                        menuSaveItem.setEnabled(false);
                    }
                }else {
                    if (isChangeDataState) {
                        menuSaveItem.setEnabled(true);
                    }else {
                        menuSaveItem.setEnabled(false);
                    }
                }
                menuSaveItem.setVisible(true);
                menuAddPhoto.setVisible(false);
                setPhotoEditable(true);
            }
        } else {
            save();
        }
        return true;
    }

    /**
     * Marks every question in the adapter as editable or not, then redraws. mAdapter must already
     * exist.
     */
    private void setPhotoEditable(boolean setEditable) {
        for (Question question : mAdapter.getData()) {
            question.setEditPhoto(setEditable);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        hideSoftInput();
        // The reusable save prompt is dismissed here, because a dialog still showing when the
        // activity is destroyed would leak its window.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 将数据保存到本地数据库
     */
    private void save() {
        List<Question> questionList = mQuestionnaire.getQuestionList();
        if (questionList!=null&&questionList.size()>0){
            for (Question question:questionList){
                //当前question必须做但没有作答时提示
                if (question.isRequire()){
                    // A required question counts as answered when at least one option is checked.
                    // A remark counts only for questions without options. For example, a required
                    // question with three options, none checked and a remark filled in, still has
                    // a count of 0, so the warning is shown and nothing is written.
                    int count=0;
                    List<QuestionOptions> optionsList = question.getQuestionOptionsList();
                    if (optionsList!=null){
                        for (QuestionOptions options:optionsList){
                            if (options.isCheck()){
                                count++;
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(question.getQuesRemark())&&(optionsList==null||optionsList.size()==0)){
                        count++;
                    }
                    if (count==0){
                        AlertDialogUtils.alertWith(this,"警告","当前有必做的项没有做");
                        return;
                    }
                }
            }
        }

        try {
            mPatrolDetailDao = PatrolDetailDao.getDao();
            // All writes run as one Callable through the DAO's batch method. An SQLException from
            // it is reported below as a failed save.
            boolean success = mPatrolDetailDao.callBatchTasks(new Callable<Boolean>() {
                @Override public Boolean call() throws Exception {
                    //更新巡检记录
                    PatrolDetail detail = mPatrolDetailDao.queryForId(mPatrolDetail.getId());
                    detail.setIsSave(true);
                    mPatrolDetailDao.createOrUpdate(detail);
                    //根据patrolDetailID来更新
                    int patrolId =  mPatrolDetail.getId();
                    List<Question> questions = mQuestionnaire.getQuestionList();
                    QuestionnaireDao questionnaireDao = QuestionnaireDao.getDao();
                    QuestionDao questionDao = QuestionDao.getDao();
                    QuestionOptionsDao optionsDao = QuestionOptionsDao.getDao();
                    //更新questionnaire
                    Questionnaire questionnaire = questionnaireDao.queryForId(mQuestionnaire.getId());

                    questionnaire.setQuestionList(questions);
                    questionnaire.setPatrolDetailId(patrolId);
                    questionnaire.setIsSave(true);
                    //保存模板ID
                    if (mQuestionnaire.getQuesNaireId() != 0) {
                        questionnaire.setQuesNaireTempId(mQuestionnaire.getQuesNaireId());
                    }
                    questionnaire.setQuesNaireId(0);
                    questionnaireDao.createOrUpdate(questionnaire);

                    if (questions != null) {
                        for (Question q : questions) {
                            // The questionnaire is written first so its id exists for the
                            // questions. Each question is written before its options so that
                            // q.getId() is valid when the options are linked.
                            q.setQuestionnaireId(questionnaire.getId());//更新关联ID
                            q.setPatrolDetailId(patrolId);
                            //保存模板ID
                            if (q.getQuesID() != 0) {
                                q.setQuesTempID(q.getQuesID());
                            }
                            q.setQuesID(0);
                            questionDao.insertOrUpdate(q);
                            //将questionOptions更新数据库或insert数据
                            List<QuestionOptions> optionsList = q.getQuestionOptionsList();
                            if (optionsList != null) {
                                for (QuestionOptions option : optionsList) {
                                    option.setQuestionId(q.getId());
                                    option.setPatrolDetailId(patrolId);
                                    //保存模板ID
                                    if (option.getOptionsId() != 0) {
                                        option.setOptionsTempID(option.getOptionsId());
                                    }
                                    option.setOptionsId(0);
                                    optionsDao.insertOrUpdate(option);
                                }
                            }
                            //处理patrolpicture
                            List<PatrolPicture> pictureList = q.getQuestionPicList();
                            if (pictureList != null) {
                                //更新照片数据
                                for (PatrolPicture picture : pictureList) {
                                    // Pictures are only relinked in memory here, with no DAO call
                                    // in this loop.
                                    picture.setPicId(0);//新插入picture，需要置ID为初始值0
                                    picture.setPatrolDetailId(patrolId);//更新关联ID
                                    picture.setQuestionnaireId(questionnaire.getId());
                                }
                            }
                        }
                    }
                    // The saved copies replace the in-memory objects so finish returns what was
                    // written.
                    mQuestionnaire = questionnaire;
                    mPatrolDetail =detail;
                    return true;
                }
            });
           if (success){
               // The toast uses the application context, so it still shows after finish has closed
               // this activity.
               finish();
               ToastUtil.showToast(getApplicationContext(),"保存成功!");
           }else {
               ToastUtil.showToast(getApplicationContext(),"保存失败!");
           }
        } catch (SQLException e) {
            ToastUtil.showToast(getApplicationContext(),"保存失败!");
            e.printStackTrace();
        }
    }

    /**
     * 设置当前的界面状态，修改是否有改动数据的状态
     * @param dataState 传入当前状态
     */
    public void setChangeDataState(boolean dataState){
        // The save item's enabled state follows the given state only while the item is visible. A
        // hidden item is left as it is.
        if (isChangeDataState!=dataState){
            isChangeDataState=dataState;
        }
        if (menuSaveItem!=null&&menuSaveItem.isVisible()){
            menuSaveItem.setEnabled(dataState);
        }
    }
    /**
     * 启动拍照或选择图片界面
     * @param question
     */
    public void startCameraActivity(Question question) {
        // Gives the question the current detail's id when it has none. If no detail has been
        // loaded yet, it returns without opening the gallery, leaving mQuestion set.
        mQuestion = question;
        if (question.getPatrolDetailId()==0){
            if (mPatrolDetail!=null){
                question.setPatrolDetailId(mPatrolDetail.getId());
            }else {
                return;
            }
        }
        Log.d(TAG, "question id" + question.getQuestionnaireId());
        GalleryActivity.startActivity(this, question, BasePicture.TYPE_PATROL_QUESTION_PICTURE, REQUEST_CODE_CAMERA,mCustomer.getIntentCustomerId());
    }

    public void showPicture(Question question){
        // Copies each picture's local path into a BasePicture for the viewer. Request code 3 has
        // no case in onActivityResult, so nothing happens when the viewer returns.
        if (question.getQuestionPicList()!=null&& question.getQuestionPicList().size()>0) {
            ArrayList<BasePicture> pictureArrayList = new ArrayList<>();
            for (PatrolPicture picture : question.getQuestionPicList()) {
                BasePicture basePicture = new BasePicture();
                basePicture.setLocalPath(picture.getPicture());
                pictureArrayList.add(basePicture);
            }
            PictureListActivity.startActivity(this, pictureArrayList, 3);
        }
    }

    /**
     * 开启备注编辑界面
     */
    public void startRemarkActivity(Question question) {
        // Remembers the question so the returned remark is written to it in onActivityResult.
        mQuestion = question;//记录当前Question
        Intent intent = new Intent(this, QuestionRemarkActivity.class);
        intent.putExtra("remark", question.getQuesRemark());
        startActivityForResult(intent, REQUEST_CODE_REMARK);
    }

    /**
     * Only btn_ok is registered to this listener. On a new record the first click switches into
     * edit mode, and every click marks the data as changed.
     */
    @Override public void onClick(View v) {
        hideSoftInput();
        if (isAdd&&!isEditPhoto) {
            if (menuSaveItem != null) {
                menuSaveItem.setVisible(true);
                menuAddPhoto.setVisible(false);
            }
            isEditPhoto=true;
            setPhotoEditable(true);
        }
        setChangeDataState(true);
    }

    /**
     * This callback and the other empty presenter callbacks below take no action on this screen.
     */
    @Override public void handlerLoadFailed(String error) {

    }

    @Override public void handlerLoadPatrol(PatrolDetail patrolDetail) {
            // The detail is stored both globally and in the field. The adapter keeps the submit
            // state it was built with, and only the menu and save logic see the new value.
            GlobalUtil.patrolDetail=patrolDetail;
            mPatrolDetail=patrolDetail;
    }

    @Override public void submitResponse(boolean state, String error) {

    }

    @Override public void handlerQuestionnaireList(List<Questionnaire> questionnaireList) {

    }

    @Override public void showSubmitProgress(boolean isShow) {

    }

    @Override public void showProgress(boolean isShow) {

    }

    public PatrolDetail getmPatrolDetail() {
        return mPatrolDetail;
    }
}
