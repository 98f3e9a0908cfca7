/*
 * Uploads a list of pictures one at a time on a background thread, then records each uploaded file
 * on the server according to the picture type. The run loop sets the current picture, starts an
 * upload request and blocks in lock() until a response callback calls unLock(). Those callbacks
 * report each result to the listener. Types that need a server record go through postUploadRecord
 * and unlock only after the record request answers. A failed record submit sets mCancel, which
 * ends the loop. The completion message is posted to the main thread only when the loop finishes
 * without being cancelled.
 */
package com.valtefen.zztx.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.dao.PlanExtensionPictureDao;
import com.valtefen.zztx.dao.PlanPictureDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.CheckQuestion;
import com.valtefen.zztx.entity.ComplainDetail;
import com.valtefen.zztx.entity.ConstructionPlanDetail;
import com.valtefen.zztx.entity.DailyPatrol;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.entity.MaterialOrderMaster;
import com.valtefen.zztx.entity.MaterialPicture;
import com.valtefen.zztx.entity.PatrolDetail;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.entity.WebUploadPicture;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.util.FileUtil;
import com.android.common.http.ResponseError;
import com.android.common.util.BitmapUtils;
import com.google.gson.Gson;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 图片上传线程
 * <p>
 * 逐张上传图片{@link #uploadPicture()}, 上传成功后按图片类型提交图片记录,
 * 每张图片在收到回调后才继续处理下一张, 全部完成后通知监听器
 */

public class UploadPictureThread extends Thread {
    private static final String TAG = "UploadPictureThread";
    private Parcelable mParcelable;

    /**
     * Private copy of the caller's list, so later changes to the caller's list do not affect the
     * iteration.
     */
    private List<? extends BasePicture> mPictureList;
    private String mCustomerNo;
    private String mUserOrgCode;
    private Gson gson;
    /**
     * Picture currently being processed; run() sets it and the upload callbacks read it, so it
     * must not change until unLock() releases the loop.
     */
    private BasePicture mBasePicture;


    private OnUploadPictureListener mUploadPictureListener;
    private VolleyRequest<String> submitRequest;
    private VolleyRequest<String> uploadRequest;

    private final Object lockObject = new Object();
    /**
     * Guarded by lockObject. It is set by unLock() and cleared by lock(), so a response that
     * arrives before lock() starts waiting is not lost.
     */
    private boolean mUnlocked;



    private static final int WHAT_UPLOAD_COMPLETED = 1;
    private static final int WHAT_UPLOAD_SUCCESS = 2;
    private static final int WHAT_UPLOAD_FAILED = 3;


    /**
     * Checked before each picture and after the loop; the constructor sets it to false.
     */
    private boolean mCancel = true;


    /**
     * Bound to the main looper so onUploadCompleted runs on the UI thread rather than on this
     * worker thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_UPLOAD_COMPLETED:
                    mUploadPictureListener.onUploadCompleted("上传完成");
                    break;
                default:
            }
            return true;
        }
    });
    private int mPictureType;


    public UploadPictureThread(
            Parcelable parcelable, List<? extends BasePicture> localPictureList, String userOrgCode,
            String customerNo, int pictureType, OnUploadPictureListener listener) {
        mParcelable = parcelable;
        // A null list becomes empty, so run() posts completion straight away.
        mPictureList = localPictureList == null ? new ArrayList<BasePicture>() : new ArrayList<>(localPictureList);
        mUserOrgCode = userOrgCode;
        mCustomerNo = customerNo;
        mUploadPictureListener = listener;
        gson = new Gson();
        mCancel = false;
        this.mPictureType = pictureType;
    }


    @Override
    public void run() {
        for (BasePicture picture : mPictureList) {
            if (mCancel) {
                break;
            }
            mBasePicture = picture;
            uploadPicture();
        }
        // A cancelled run, from cancel() or a failed record submit, gives no completion callback.
        if (!mCancel) {
            handler.sendEmptyMessage(WHAT_UPLOAD_COMPLETED);
        }
    }

    /**
     * Cancels any in-flight requests and then unlocks, so a run() blocked in lock() wakes, sees
     * mCancel and leaves the loop.
     */
    public void cancel() {
        mCancel = true;
        if (submitRequest != null) {
            submitRequest.cancel();
        }
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        unLock();
    }


    /**
     * Server save path of the form /StorageService/FileUpload/<org>_<customer>_<module>/<ext>. For
     * example, org "A01", customer "K/12", a PatrolDetail and "x.png" give
     * ".../A01_K_12_ConstructionRecord/png". Slashes in the customer number become underscores so
     * they do not add path segments. An unmatched object type leaves the module empty.
     */
    private String getPicturePath(File file) {

        String fileExtension = FileUtil.getExtensionName(file.getName());
        // 没有扩展名时默认使用 jpg
        fileExtension = TextUtils.isEmpty(fileExtension) ? "jpg" : fileExtension;
        // 按数据对象类型确定服务器保存的模块名
        String typeName;
        if (mParcelable instanceof PatrolDetail) {
            typeName = "ConstructionRecord";
        } else if (mParcelable instanceof ConstructionPlanDetail) {
            typeName = "FormConstructionPlan";
        } else if (mParcelable instanceof MaterialOrderMaster) {
            typeName = "BillCheck";
        } else if (mParcelable instanceof DailyPatrolSubmit || mParcelable instanceof DailyPatrol) {
            typeName = "DailyInspection";
        } else if (mParcelable instanceof ComplainDetail) {
            typeName = "CustomerComplain";
        } else if (mParcelable instanceof CheckQuestion) {
            typeName = "ConstructionRecord";
        } else if (mParcelable instanceof WebUploadPicture) {
            typeName = ((WebUploadPicture) mParcelable).getModel();
        } else {
            typeName = "";
        }
        String customerNo = TextUtils.isEmpty(mCustomerNo) ? "" : mCustomerNo.replace("/", "_");
        return new StringBuilder()
                .append("/StorageService/FileUpload")
                .append(File.separator)
                .append(mUserOrgCode)
                .append("_")
                .append(customerNo)
                .append("_")
                .append(typeName)
                .append(File.separator)
                .append(fileExtension)
                .toString()
                ;

    }

    /**
     * Blocks the worker until unLock() sets the flag, then clears the flag so the next picture
     * waits again. The while loop guards against spurious wakeups. If the thread is interrupted,
     * the stack trace is printed and the flag is cleared without waiting further.
     */
    private void lock() {
        synchronized (lockObject) {
            try {
                while (!mUnlocked) {
                    lockObject.wait();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mUnlocked = false;
        }
    }

    /**
     * Sets the flag before notifying, under the same monitor that lock() waits on, so the wakeup
     * is seen whether it comes before or after the wait starts.
     */
    private void unLock() {
        synchronized (lockObject) {
            try {
                mUnlocked = true;
                lockObject.notify();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Picks the record endpoint from mPictureType. Patrol and plan types cast the picture to
     * Picture, and the material order detail type casts it to MaterialPicture, so the list passed
     * in must hold the matching class.
     */
    private void postUploadRecord(BasePicture picture, String fileName) {
        Log.d(TAG, "picture " + picture);

        switch (mPictureType) {
            case BasePicture.TYPE_PATROL_PICTURE:
            case BasePicture.TYPE_PATROL_FINE_PICTURE:
                submitPictureRecord("/Api/ConstructionRecord/SaveConstructionRecordPicure", (Picture) picture, fileName);
                break;
            case BasePicture.TYPE_PLAN_EXTENSION_PICTURE:
                submitPictureRecord("/Api/ConstructionPlan/SubmitUploadedExtensionPic", (Picture) picture, fileName);
                break;
            case BasePicture.TYPE_PLAN_COMPILATION_PICTURE:
            case BasePicture.TYPE_PLAN_START_PICTURE:
            case BasePicture.TYPE_PLAN_PICTURE:
                submitPictureRecord("/Api/ConstructionPlan/SubmitUploadedPic", (Picture) picture, fileName);
                break;
            case BasePicture.TYPE_MATERIAL_ORDER_DETAIL_PICTURE:
                submitMaterialPictureRecord((MaterialPicture) picture, fileName);
                break;
            default:
                break;
        }

    }


    /**
     * Returns null for a Picture already marked uploaded or a MaterialPicture with status 1, and
     * the caller then skips it. Otherwise it returns the field holding the local file path before
     * upload: getPicture(), getUrl() or getLocalPath().
     */
    private String getPicturePath() {
        String picturePath;
        if (mBasePicture instanceof Picture) {
            Picture patrolPicture = (Picture) mBasePicture;
            if (patrolPicture.isUpload()) {
                return null;
            }
            picturePath = patrolPicture.getPicture();
        } else if (mBasePicture instanceof MaterialPicture) {
            MaterialPicture materialPicture = (MaterialPicture) mBasePicture;
            if (materialPicture.getStatus() == 1) {
                // 这里是已上传就自动跳过了
                return null;
            }
            picturePath = materialPicture.getUrl();
        } else {
            picturePath = mBasePicture.getLocalPath();
        }
        return picturePath;
    }

    private void uploadPicture() {
        String picturePath = getPicturePath();

        // Skipped pictures return without locking, so the loop moves straight on.
        if (TextUtils.isEmpty(picturePath)) {
            return;
        }
        File file = new File(picturePath);

        Log.d(TAG, "picture " + picturePath);

        // A missing file is also skipped silently, and the listener hears nothing for it.
        if (!file.exists()) return;

        Log.d(TAG, "picture1 " + picturePath);

        uploadRequest = new VolleyRequest<String>(getPicturePath(file)) {
            @Override
            public void onErrorResponse(ResponseError error) {
                // An upload error is reported but does not set mCancel, so the loop continues with
                // the next picture.
                mUploadPictureListener.onUploadResult(false, "上传失败，" + error.getMessage(), mBasePicture);
                unLock();
                Log.w(TAG, "", error.getVolleyError());
            }

            @Override
            public void onResponse(String fileName) {
                // These types report the returned server file name directly and unlock. All other
                // types submit a record first and unlock only in that request's callbacks.
                switch (mPictureType) {
                    case BasePicture.TYPE_PATROL_QUESTION_PICTURE:
                    case BasePicture.TYPE_CHECK_QUESTION_PICTURE:
                    case BasePicture.TYPE_DAILY_PATROL_FINE_PICTURE:
                    case BasePicture.TYPE_MY_COMPLAIN_PICTURE:
                    case BasePicture.TYPE_DAILY_PATROL_FINE_PICTURE_ADD:
                    case BasePicture.TYPE_CHANGE_ORDER_PICTURE:
                    case BasePicture.TYPE_DAILY_PATROL_PICTURE:
                        mUploadPictureListener.onUploadResult(true, fileName, mBasePicture);
                        unLock();
                        break;
                    case BasePicture.TYPE_PLAN_EXTENSION_PICTURE:
                        mUploadPictureListener.onUploadResult(true, fileName, mBasePicture);
                        unLock();
                        break;
                    default:
                        postUploadRecord(mBasePicture, fileName);
                        break;
                }
            }
        };

        // The file is decoded into a bitmap with 1080 by 1080 as the decode bounds, and that
        // bitmap is what gets uploaded.
        uploadRequest.upload(BitmapUtils.decodeBitmapFromFile(file.getPath(), 1080, 1080));

        // 当返回结果时才会解锁
        lock();
    }




    /**
     * Moves the original local path into localPath, stores the server file name in the picture
     * field, and persists the uploaded state under the patrol id. A database error is only logged.
     */
    private void updatePatrol(Picture picture, String picturePath) {
        Log.d(TAG, "提交成功!");
        try {
            PatrolDetail patrolDetail = (PatrolDetail) mParcelable;
            picture.setIsUpload(true);
            picture.setLocalPath(picture.getPicture());
            picture.setPicture(picturePath);
            // 更新数据
            PatrolPictureDao.getDao().updateUploadStatus(patrolDetail.getId(), picture);


        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same field swap as updatePatrol, choosing the extension-picture table when the type is
     * TYPE_PLAN_EXTENSION_PICTURE and the plan-picture table otherwise, keyed by the construction
     * id.
     */
    private void updatePlan(Picture picture, String picturePath) {
        try {
            ConstructionPlanDetail detail = (ConstructionPlanDetail) mParcelable;
            picture.setIsUpload(true);
            picture.setLocalPath(picture.getPicture());
            picture.setPicture(picturePath);
            // 更新数据
            if (mPictureType != BasePicture.TYPE_PLAN_EXTENSION_PICTURE) {
                PlanPictureDao.getDao().updateUploadStatus(detail.getConstructionId(), picture);
            } else {
                PlanExtensionPictureDao.getDao().updateUploadStatus(detail.getConstructionId(), picture);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends PicId and the server file name. A PatrolDetail sends them as a GET, and a
     * ConstructionPlanDetail sends them as a POST of a one-element list; only these two object
     * types send anything.
     */
    private void submitPictureRecord(String subUrl, Picture picture, final String picturePath) {
        submitRequest = new VolleyRequest<String>(subUrl) {
            @Override
            public void onResponse(String s) {
                Log.d(TAG, "提交成功!");
                // Only patrol pictures are written to the local database; plan pictures just get
                // the new file name in memory.
                if (mParcelable instanceof PatrolDetail) {
                    updatePatrol(picture, picturePath);
                } else if (mParcelable instanceof ConstructionPlanDetail) {
                    picture.setPicture(picturePath);
                }

                mUploadPictureListener.onUploadResult(true, "上传成功", picture);
                // 当返回结果时才会解锁
                unLock();
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mUploadPictureListener.onUploadResult(false, "上传失败，" + error.getMessage(), picture);
                // A failed record submit stops the whole run, and no completion message follows.
                mCancel = true;
                unLock();
                Log.w(TAG, "", error.getVolleyError());
            }
        };
        Map<String, Object> map = new HashMap<>(2);
        map.put("PicId", picture.getPicId());
        map.put("Picture", picturePath);
        if (mParcelable instanceof PatrolDetail) {
            submitRequest.executeGet(map);
        } else if (mParcelable instanceof ConstructionPlanDetail) {
            List<Map<String, Object>> list = new ArrayList<>(1);
            list.add(map);
            submitRequest.executePost(list);
        }
    }

    /**
     * Posts a one-element array holding the picture id, bill detail id, status 1 and the server
     * file name. On success the in-memory picture mirrors that status, so getPicturePath() would
     * skip it next time.
     */
    private void submitMaterialPictureRecord(final MaterialPicture picture, final String picturePath) {
        Map[] mapArray;

        Map<String, Object> map = new HashMap<>(3);
        map.put("Id", picture.getPicId());
        map.put("BillDetailId", picture.getBillDetailId());
        map.put("Status", 1);
        map.put("url", picturePath);
        mapArray = new Map[]{map};

        submitRequest = new VolleyRequest<String>("/Api/CheckBill/SaveCheckBillPichtrue") {
            @Override
            public void onResponse(String s) {
                Log.d(TAG, "提交成功!");
                picture.setStatus(1);
                // The old url field held the local file path, so it becomes localPath before url
                // is overwritten with the server file name.
                picture.setLocalPath(picture.getUrl());
                picture.setUrl(picturePath);
                mUploadPictureListener.onUploadResult(true, "上传成功", picture);
                // 当返回结果时才会解锁
                unLock();
            }

            @Override
            public void onErrorResponse(ResponseError error) {
                mUploadPictureListener.onUploadResult(false, "上传失败，" + error.getMessage(), picture);
                mCancel = true;
                unLock();
                Log.w(TAG, "", error.getVolleyError());
            }
        };
        submitRequest.executePost(mapArray);

    }


}
