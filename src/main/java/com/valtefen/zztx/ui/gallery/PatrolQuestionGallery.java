/*
 * Gallery for the pictures answering one question of a patrol questionnaire. The constructor
 * resolves the patrol detail and questionnaire, narrows the detail to that questionnaire and the
 * questionnaire to that question, and binds the picture list to the question. submit starts a
 * background upload and keeps the presenter; the upload listener writes returned URLs into
 * matching pictures and, when the upload completes, hands the detail to the presenter. save
 * inserts the pictures and raises the picture counters of the question, questionnaire and detail
 * in one batch.
 */
package com.valtefen.zztx.ui.gallery;

import android.util.Log;

import com.valtefen.zztx.AppPreference;
import com.valtefen.zztx.dao.PatrolDetailDao;
import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.dao.QuestionDao;
import com.valtefen.zztx.dao.QuestionnaireDao;
import com.valtefen.zztx.dao.UserDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.Questionnaire;
import com.valtefen.zztx.presenter.i.IGalleryPresenter;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;
import com.valtefen.zztx.util.GlobalUtil;
import com.android.common.util.ToastUtil;
import com.baidu.location.BDLocation;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.concurrent.Callable;

public class PatrolQuestionGallery implements GalleryAction<PatrolPicture> {

    private static final String TAG = "PatrolQuestionGallery";
    private int mPictureType;
    private ArrayList<PatrolPicture> mPictureList;
    private PatrolPictureDao pictureDao;
    private PatrolDetailDao patrolDetailDao;
    private QuestionnaireDao questionnaireDao;
    private Question mQuestion;
    private Questionnaire questionnaire;
    private PatrolDetail patrolDetail;
    private UploadPictureThread uploadPictureThread;
    private IGalleryPresenter cameraPresenter;
    private GalleryActivity mActivity;

    public PatrolQuestionGallery(Question data, int type
            , GalleryActivity activity) {
        this.mQuestion = data;
        Log.d(TAG, "mQuestion " + mQuestion);
        this.mPictureType = type;

        mPictureList = new ArrayList<>();
        this.mActivity = activity;
        try {
            pictureDao = PatrolPictureDao.getDao();
            patrolDetailDao = PatrolDetailDao.getDao();
            questionnaireDao = QuestionnaireDao.getDao();
            // The detail is looked up by the question's patrol detail id, with the global detail
            // as fallback when no row exists.
            patrolDetail = patrolDetailDao.queryForId(data.getPatrolDetailId());
            if (patrolDetail == null) {
                patrolDetail = GlobalUtil.patrolDetail;
            }

            questionnaire = questionnaireDao
                    .queryForId(data.getQuestionnaireId());

            // When no stored questionnaire matches, the first questionnaire already on the detail
            // is used.
            if (questionnaire == null && patrolDetail != null && patrolDetail.getQuestionnaireList() != null ) {
                questionnaire = patrolDetail.getQuestionnaireList().get(0);
            }
            Log.d(TAG, "getQuestionnaireId " + data.getQuestionnaireId());
            // Both lists are replaced with single-element lists, dropping any other questionnaires
            // or questions the detail held.
            ArrayList<Questionnaire> questionnaireList = new ArrayList<>(1);

            ArrayList<Question> questionList = new ArrayList<>(1);
            questionList.add(data);
            questionnaire.setQuestionList(questionList);
            questionnaireList.add(questionnaire);
            patrolDetail.setQuestionnaireList(questionnaireList);
            // The question shares the picture list, so pictures added later appear on the detail
            // passed to the presenter.
            data.setQuestionPicList(mPictureList);
        } catch (SQLException e) {
            e.printStackTrace();
        }

    }

    @Override
    public PatrolPicture add(String picturePath, BDLocation bdLocation) {
        PatrolPicture item = new PatrolPicture();
        Log.d(TAG, "patrolDetail " + patrolDetail.getRecordPicCount() + " questionnaire " + questionnaire.getQuesNairePicCount());
        item.setPatrolDetailId(mQuestion.getPatrolDetailId());
        item.setQuestionnaireId(mQuestion.getQuestionnaireId());
        // The owner is the question, and the questionnaire id is set in addition to the patrol
        // detail id.
        item.setOwnedId(mQuestion.getId());
        item.setIsUpload(false);
        item.setPicture(picturePath);
        item.setLocalPath(picturePath);
        item.setLocalPictureType(mPictureType);
        if (!mPictureList.contains(item)) {
            mPictureList.add(item);
        } else {
            item = null;
        }
        return item;
    }

    private OnUploadPictureListener mUploadPictureListener = new OnUploadPictureListener() {

        @Override
        public void onUploadResult(boolean isUploadSuccess,
                                   String url, BasePicture localPicture) {
            // On failure a toast is shown, progress is hidden and the upload thread is cancelled;
            // no picture is changed.
            if (!isUploadSuccess) {
                ToastUtil.showToast(mActivity, "图片上传失败");
                mActivity.showProgress(false);
                uploadPictureThread.cancel();
                return;
            } else {
                for (PatrolPicture patrolPicture : getPictureList()) {

                    // Pictures are matched by local path, so the returned URL replaces the stored
                    // path in every listed picture with that path.
                    if (patrolPicture.getLocalPath().equals(localPicture.getLocalPath())) {
                        patrolPicture.setPicture(url);
                        // Pictures are flagged as uploaded and submitted only when the detail is
                        // already marked submitted.
                        if (patrolDetail.isSubmit()) {
                            patrolPicture.setIsUpload(true);
                            patrolPicture.setIsSubmit(true);
                        }
                    }
                }
            }
        }

        @Override
        public void onUploadCompleted(String local) {
            // With an empty list the presenter is not called, and progress is hidden after the
            // branch.
            uploadPictureThread.cancel();

            // trimToSize changes only the list's capacity, not its size.
            mPictureList.trimToSize();
            if (mPictureList.size() > 0) {
                // This uses the presenter that submit stored.
                cameraPresenter.savePatrolPicture(patrolDetail);
                mActivity.showProgress(false);
                uploadPictureThread.cancel();
                return;
            }
            mActivity.showProgress(false);
        }
    };

    @Override
    public int save(final boolean submit) {
        try {
            // All inserts and the three updates share one batch task; the result is the insert
            // count, or -1 on SQLException.
            return pictureDao.callBatchTasks(new Callable<Integer>() {

                @Override
                public Integer call() throws Exception {
                    int saveCount = 0;

                    for (PatrolPicture item : mPictureList) {
                        item.setIsSubmit(submit);
                        saveCount += pictureDao.create(item);
                    }

                    // Each level grows by the same count: two saved pictures raise a question
                    // count of 1, a questionnaire count of 3 and a detail record count of 5 to 3,
                    // 5 and 7.
                    mQuestion.setQuestionPicCount(mQuestion.getQuestionPicCount() + saveCount);
                    questionnaire.setQuesNairePicCount(questionnaire.getQuesNairePicCount() + saveCount);

                    patrolDetail.setRecordPicCount(patrolDetail.getRecordPicCount() + saveCount);
                    patrolDetail.setPicCount(patrolDetail.getPicCount() + saveCount);

                    // createOrUpdate also covers a questionnaire taken from the detail that has no
                    // stored row yet.
                    questionnaireDao.createOrUpdate(questionnaire);
                    patrolDetailDao.update(patrolDetail);
                    QuestionDao.getDao().update(mQuestion);

                    return saveCount;
                }
            });

        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }

    }

    @Override
    public void submit(IGalleryPresenter iCameraPresenter) {
        mActivity.showProgress(true);
        Customer customer = AppPreference.getAppPreference().getCustomer();
        // The org code stays empty if the user lookup throws SQLException.
        String userStr = "";
        try {
            userStr = UserDao.getDao().queryForId(
                    AppPreference.getAppPreference().getLoginName()).getOrgCode();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The upload covers the whole list, tagged as patrol question pictures, and reports back
        // through the listener above.
        uploadPictureThread = new UploadPictureThread(
                patrolDetail, getPictureList(), userStr, customer.getCustomerNo(),
                BasePicture.TYPE_PATROL_QUESTION_PICTURE,
                mUploadPictureListener);
        uploadPictureThread.start();
        // The presenter is not called here; onUploadCompleted uses this stored reference to save
        // the detail.
        cameraPresenter = iCameraPresenter;
    }

    @Override
    public ArrayList<PatrolPicture> getPictureList() {
        return mPictureList;
    }

    @Override
    public void setPictureList(ArrayList<? extends PatrolPicture> pictureList) {
        // This appends without the duplicate check that add applies.
        if (pictureList != null) {
            mPictureList.addAll(pictureList);
        }
    }

    @Override
    public void remove(Object obj) {
        mPictureList.remove(obj);
    }

    @Override
    public void clear() {
        mPictureList.clear();
    }

    @Override
    public boolean isPictureEmpty() {
        return mPictureList.isEmpty();
    }

}
