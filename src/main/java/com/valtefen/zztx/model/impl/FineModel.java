/*
 * Loads and records patrol fines for one intended customer. loadData fetches the customer and the
 * fine type list through two lazy Observables, each wrapping one GET. It pairs the results with
 * zip into PatrolFineData and delivers that on the Android main thread. save writes a FineDetail
 * to the local database only, while submit posts it to the server, stores it locally as well and
 * flags it as submitted when the server answers with status 0. onDestroy disposes the load that
 * loadData left in mDisposable.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.dao.FineDetailDao;
import com.valtefen.zztx.entity.Customer;
import com.valtefen.zztx.entity.fine.FineDetail;
import com.valtefen.zztx.entity.fine.FineType;
import com.valtefen.zztx.entity.fine.PatrolFineData;
import com.valtefen.zztx.entity.seaCustomer.EmptyDataResult;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IFineModel;
import com.valtefen.zztx.presenter.listener.OnFineListener;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 巡查罚款
 */

public class FineModel extends BaseModel<OnFineListener> implements IFineModel {
    private Disposable mDisposable;

    public FineModel(OnFineListener listener) {
        super(listener);
    }

    @Override
    public void loadData(long intentCustomerId) {
        // zip emits only after both sources have emitted, so onLoadData fires only when both
        // requests succeed. A failing request reports onLoadDataFailed itself and completes its
        // source empty, so zip completes with no pair, and each failed request produces its own
        // failure call. Nothing is sent until subscribe, because both sources are built with
        // Observable.create.
        mDisposable = Observable.zip(getCustomer(intentCustomerId), getFineTypeList(),
                new BiFunction<Customer, ArrayList<FineType>, PatrolFineData>() {
                    @Override
                    public PatrolFineData apply(Customer customer, ArrayList<FineType> fineTypes) throws Exception {
                        return new PatrolFineData(customer, fineTypes);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PatrolFineData>() {
                    @Override
                    public void accept(PatrolFineData data) throws Exception {
                        mListener.onLoadData(data);
                    }
                });

    }

    private Observable<Customer> getCustomer(final long intentCustomerId) {
        // The GET is built and sent each time this Observable is subscribed, with intentCustomerId
        // as its only parameter.
        return Observable.create(new ObservableOnSubscribe<Customer>() {
            @Override
            public void subscribe(final ObservableEmitter<Customer> emitter) throws Exception {
                Map<String, Object> params = new HashMap<>(1);
                params.put("intentCustomerId", intentCustomerId);
                VolleyRequest<Customer> request = new VolleyRequest<Customer>("/Api/ConstructionRecord/GetIntentCustomer",
                        params) {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        mListener.onLoadDataFailed(error.getMessage());
                        // Completing without a value, rather than signalling an error, is what
                        // keeps the Consumer in loadData from running.
                        emitter.onComplete();
                    }

                    @Override
                    public void onResponse(Customer response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                };
                request.executeGet();
                addRequest("loadCustomer",request);
            }
        });
    }

    private Observable<ArrayList<FineType>> getFineTypeList() {
        return Observable.create(new ObservableOnSubscribe<ArrayList<FineType>>() {
            @Override
            public void subscribe(final ObservableEmitter<ArrayList<FineType>> emitter) throws Exception {
                VolleyRequest<ArrayList<FineType>> request = new VolleyRequest<ArrayList<FineType>>("/api/ConstructionRecord/GetPenaltyClass") {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        mListener.onLoadDataFailed(error.getMessage());
                        emitter.onComplete();
                    }

                    @Override
                    public void onResponse(ArrayList<FineType> response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }
                };
                request.executeGet();
                addRequest("getFineTypeList",request);
            }
        });
    }

    /**
     * The saved flag gives one callback per call. Success is reported when create reports at least
     * one row. Otherwise the finally block reports failure, whether create returned 0 or threw
     * SQLException.
     */
    @Override
    public void save(FineDetail fineDetail) {
        boolean saved = false;
        try {
            int result = FineDetailDao.getDao().create(fineDetail);
            if (result > 0) {
                saved = true;
                mListener.onSaveResponse(true, "保存成功！");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            if (!saved) {
                mListener.onSaveResponse(false, "保存失败！");
            }
        }
    }

    @Override
    public void submit(final FineDetail fineDetail) {
        // Only @Expose fields are serialized, and null fields are written as JSON null instead of
        // being left out.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeNulls().create();
        Map<String, Object> params = new HashMap<>();
        params.put("workflowDefineId", fineDetail.getWorkflowDefineId());
        VolleyRequest<EmptyDataResult> request = new VolleyRequest<EmptyDataResult>("/Api/ConstructionRecord/AddPenalty",params) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onSubmitResponse(false, "提交失败！");
            }

            @Override
            public void onResponse(EmptyDataResult response) {
                // Status 0 means the server accepted the fine. The fine is then flagged as
                // submitted and updated in the local table, and a database error there is only
                // printed, after success has already been reported.
                if (response.getStatus() == 0) {
                    mListener.onSubmitResponse(true, "提交成功！");
                    try {
                        fineDetail.setIsSubmit(true);
                        FineDetailDao.getDao().update(fineDetail);
                    } catch (SQLException e) {
                        e.printStackTrace();
                    }
                } else {
                    mListener.onSubmitResponse(false, "提交失败，" + response.getMsg());
                }
            }
        };
        request.executePost(gson.toJson(fineDetail));
        addRequest("submit",request);

        // The local insert runs as soon as executePost returns, whatever the server later answers,
        // so a failed submit still leaves the fine stored locally.
        try {
            FineDetailDao.getDao().create(fineDetail);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a load still in flight from calling onLoadData after destroy; the null check
        // covers a model that never loaded.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        mDisposable = null;
    }
}
