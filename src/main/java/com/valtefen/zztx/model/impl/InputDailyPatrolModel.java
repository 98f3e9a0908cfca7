/*
 * Fetches the daily inspection type and content lists, loads one inspection record by id, and
 * submits a record together with its pictures, reporting every outcome to the listener. The public
 * submit hands the pictures to an UploadPictureThread, whose per-picture callback sorts each
 * successful upload into one of two lists by its runtime type. When uploading completes, a record
 * whose id is 0 is posted whole; otherwise the two lists are posted to their own endpoints as
 * Observables zipped into one subscription. HTTP requests are registered through addRequest by
 * name. onDestroy cancels the upload thread and disposes the zipped subscription, on top of
 * BaseModel's cleanup.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.CustomerInitData;
import com.valtefen.zztx.entity.DailyPatrolPicture;
import com.valtefen.zztx.entity.DailyPatrolSubmit;
import com.valtefen.zztx.entity.DailyPatrolUnqualifiedPicture;
import com.valtefen.zztx.entity.User;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IInputDailyPatrolModel;
import com.valtefen.zztx.presenter.listener.OnInputDailyPatrolListener;
import com.valtefen.zztx.presenter.listener.OnUploadPictureListener;
import com.valtefen.zztx.tools.UploadPictureThread;
import com.android.common.http.ResponseError;
import com.android.common.util.ArraysUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class InputDailyPatrolModel extends BaseModel<OnInputDailyPatrolListener> implements IInputDailyPatrolModel {
    private UploadPictureThread mUploadPictureThread;
    private Gson mGson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

    /**
     * Keeps the zipped picture subscription so that onDestroy can dispose of it.
     */
    private Disposable mSubmitPitures;

    public InputDailyPatrolModel(OnInputDailyPatrolListener listener) {
        super(listener);
    }

    @Override
    public void getDailyInspectionType() {
        VolleyRequest<ArrayList<CustomerInitData>> request = new VolleyRequest<ArrayList<CustomerInitData>>("/Api/DailyInspection/GetDailyInspectionType") {

            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.getDailyInspectionTypeFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<CustomerInitData> customerInitDatas) {
                mListener.getDailyInspectionTypeSuccess(customerInitDatas);
            }
        };
        // Registers the request under a fixed name before the GET is sent;
        // getDailyInspectionContent and getPatrolDetail follow the same pattern with their own
        // names.
        addRequest("getDailyInspectionType", request);
        request.executeGet();
    }

    @Override
    public void getDailyInspectionContent() {
        VolleyRequest<ArrayList<CustomerInitData>> request = new VolleyRequest<ArrayList<CustomerInitData>>("/Api/DailyInspection/GetDailyInspectionContent") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.getDailyInspectionContentFailed("数据加载失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ArrayList<CustomerInitData> customerInitDatas) {
                mListener.getDailyInspectionContentSuccess(customerInitDatas);
            }
        };
        addRequest("getDailyInspectionContent", request);
        request.executeGet();
    }

    @Override
    public void submit(final DailyPatrolSubmit dailyPatrolSubmit, User user, ArrayList<BasePicture> upload) {
        // Both lists are filled by the upload callbacks and read in onUploadCompleted, so they
        // must be final to be captured by the anonymous listener.
        final ArrayList<DailyPatrolUnqualifiedPicture> unqualifiedPictures = new ArrayList<>();
        final ArrayList<DailyPatrolPicture> patrolPictures = new ArrayList<>();
        mUploadPictureThread = new UploadPictureThread(dailyPatrolSubmit, upload, user.getOrgCode(),
            dailyPatrolSubmit.getCustomerNo(), BasePicture.TYPE_DAILY_PATROL_PICTURE, new OnUploadPictureListener() {

            @Override
            public void onUploadResult(boolean success, String path, BasePicture basePicture) {
                if (success) {
                    // Unqualified pictures carry the record id in their own masterId field,
                    // whereas ordinary pictures get it through the URL built in submitPicture.
                    if(basePicture instanceof DailyPatrolUnqualifiedPicture){
                        DailyPatrolUnqualifiedPicture unqualifiedPicture = (DailyPatrolUnqualifiedPicture) basePicture;
                        unqualifiedPicture.setPicture(path);
                        unqualifiedPicture.setUpload(true);
                        unqualifiedPicture.setMasterId(dailyPatrolSubmit.getId());
                        unqualifiedPictures.add(unqualifiedPicture);
                    }else{
                        DailyPatrolPicture dailyPatrolPicture = (DailyPatrolPicture) basePicture;
                        dailyPatrolPicture.setPath(path);
                        dailyPatrolPicture.setUploaded(true);
                        patrolPictures.add(dailyPatrolPicture);
                    }
                }else{
                    // A failed picture is reported on its own and added to neither list, so it is
                    // absent from whatever is posted afterwards.
                    mListener.onSubmit(false,"图片上传失败");
                }
            }

            @Override
            public void onUploadCompleted(String picInfos) {
                // With id 0 the whole record is posted through the private submit; with any other
                // id, such as 42, only the two picture lists are posted against record 42.
                if(dailyPatrolSubmit.getId() == 0){
                    submit(dailyPatrolSubmit);
                }else{
                    submitPictures(dailyPatrolSubmit.getId(),patrolPictures,unqualifiedPictures);
                }
            }
        });
        // The upload callbacks above are driven by this thread, so no picture is uploaded until
        // start is called.
        mUploadPictureThread.start();
    }

    @Override
    public void getPatrolDetail(long masterId) {
        HashMap<String,Object> params = new HashMap<>(1);
        // The record id is sent as the query parameter insId.
        params.put("insId",masterId);


        VolleyRequest<DailyPatrolSubmit> request = new VolleyRequest<DailyPatrolSubmit>("/Api/DailyInspection/GetInspectionDetailById") {

            @Override
            public void onErrorResponse(ResponseError error) {
                // The null checks let a response that arrives after the listener is gone be
                // ignored.
                if (mListener != null) mListener.onGetPatrolDetailFailed("数据加载失败" + error.getMessage());
            }

            @Override
            public void onResponse(DailyPatrolSubmit response) {
                if (mListener != null) mListener.onGetPatrolDetail(response);
            }
        };
        addRequest("getPatrolDetail", request);
        request.executeGet(params);
    }

    private void submitPictures(long masterId,ArrayList<DailyPatrolPicture> dailyPatrolPictureList,ArrayList<DailyPatrolUnqualifiedPicture> unqualifiedPictures){
        // Each helper returns null for a null or empty list, so only non-empty lists become
        // sources. For example, with three ordinary pictures and no unqualified ones, the list
        // holds one Observable.
        final Observable<String> pictureObservable = submitPicture(masterId,dailyPatrolPictureList);
        final Observable<String> unqualifiedObservable = submitUnqualifiedPicture(unqualifiedPictures);

        ArrayList<Observable<String>> observables = new ArrayList<>(2);
        if(pictureObservable != null) observables.add(pictureObservable);
        if(unqualifiedObservable != null) observables.add(unqualifiedObservable);

        // zip emits once every source has produced its value. Both sources emit the same success
        // text, so the first element is enough to pass on.
        mSubmitPitures = Observable.zip(observables, new Function<Object[], String>() {
            @Override
            public String apply(Object[] objects) throws Exception {
                return objects[0].toString();
            }
        })
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        mListener.onSubmitPicture(true,s);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A throwable raised inside either source reaches the listener as a failed
                        // picture submission carrying its message.
                        mListener.onSubmitPicture(false,throwable.getMessage());
                    }
                });
    }

    private Observable<String> submitUnqualifiedPicture(final ArrayList<DailyPatrolUnqualifiedPicture> data){
        // Returning null rather than an empty Observable lets submitPictures leave this source out
        // of the zip.
        if(ArraysUtil.isNullOrEmpty(data)) return null;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                VolleyRequest<Object> request = new VolleyRequest<Object>("api/DailyInspection/SaveDailyInspectionPicList") {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        // The error goes directly to the listener and the emitter is left open, so
                        // the zipped stream emits nothing for this round.
                        mListener.onSubmitPicture(false,error.getMessage());
                    }

                    @Override
                    public void onResponse(Object o) {
                        // Success emits one value and completes, which is the single item zip
                        // waits for from this source.
                        if(observableEmitter != null){
                            observableEmitter.onNext("提交成功");
                            observableEmitter.onComplete();
                        }
                    }
                };
                addRequest("submitUnqualifiedPicture",request);
                // The body is the unqualified picture list as JSON, each picture already carrying
                // its masterId.
                request.executePost(mGson.toJson(data));
            }
        });
    }
    private Observable<String> submitPicture(final long masterId,final ArrayList<DailyPatrolPicture> data){
        if(ArraysUtil.isNullOrEmpty(data)) return null;
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> observableEmitter) throws Exception {
                // The record id becomes the last path segment; for masterId 42, the URL ends in
                // addDailyInspectionPictures/42.
                String url = String.format(Locale.getDefault(),"api/DailyInspection/addDailyInspectionPictures/%1$d",masterId);

                VolleyRequest<Object> request = new VolleyRequest<Object>(url) {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        mListener.onSubmitPicture(false,error.getMessage());
                    }

                    @Override
                    public void onResponse(Object o) {
                        if(observableEmitter != null){
                            observableEmitter.onNext("提交成功");
                            observableEmitter.onComplete();
                        }
                    }
                };
                addRequest("submitPicture",request);
                // The ordinary picture list is posted as JSON. The pictures hold their uploaded
                // path and upload flag, but no master id.
                request.executePost(mGson.toJson(data));
            }
        });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The thread is cancelled before the reference is cleared, so a later onDestroy does not
        // act on it again.
        if(mUploadPictureThread != null){
            mUploadPictureThread.cancel();
            mUploadPictureThread = null;
        }
        // Disposing stops the main-thread consumers from calling the listener after destruction.
        if(mSubmitPitures != null && !mSubmitPitures.isDisposed()){
            mSubmitPitures.dispose();
        }
    }

    /**
     * Posts the whole record. A 501 response is shown as the missing-picture message. Any other
     * error, with or without an HTTP response, is reported with its message.
     */
    private void submit(DailyPatrolSubmit bean){
        VolleyRequest<Object> request = new VolleyRequest<Object>("/Api/DailyInspection/SaveDailyInspection") {
            @Override
            public void onErrorResponse(ResponseError error) {
                // A 501 status can only be read when an HTTP response exists, which is why
                // networkResponse is checked for null first.
                if(error.getVolleyError().networkResponse != null
                        && error.getVolleyError().networkResponse.statusCode == 501){
                    mListener.onSubmit(false,"操作失败，您有图片没有上传");
                }else{
                    mListener.onSubmit(false,error.getMessage());
                }
            }

            @Override
            public void onResponse(Object o) {
                mListener.onSubmit(true,"提交成功");
            }
        };
        // The record is sent as JSON built by the @Expose-only Gson.
        request.executePost(mGson.toJson(bean));
        addRequest("submit",request);
    }
}
