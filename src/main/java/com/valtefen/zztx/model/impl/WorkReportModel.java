/*
 * Loads, saves, updates, submits and deletes work reports through the WorkReport endpoints,
 * reporting each outcome to the listener held by BaseModel. Each method builds one request,
 * registers it with addRequest under its own name, then executes it. Results go to onWorkReport,
 * onSave or onSubmit, and network errors go to onWorkReportFailed. Reads use GET with query
 * parameters or an id in the path. save posts the whole report serialized by Gson, while update
 * posts a hand-built map. Success means the literal reply "OK!" for save and status 0 for update,
 * submit and delete.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.WorkReport;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IWorkReportModel;
import com.valtefen.zztx.presenter.listener.OnWorkReportListener;
import com.android.common.entity.ResponseResult;
import com.android.common.http.ResponseError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.HashMap;
import java.util.Map;

public class WorkReportModel extends BaseModel<OnWorkReportListener> implements IWorkReportModel {
    private static final String TAG = "WorkReportModel";
    private Gson mGson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .create();


    public WorkReportModel(OnWorkReportListener l) {
        super(l);
    }

    @Override
    public void loadWorkReportList(int reportClass, int pageIndex) {
        VolleyRequest<PageResult<WorkReport>> request =
                new VolleyRequest<PageResult<WorkReport>>("/Api/WorkReport/GetWorkReportList") {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        mListener.onWorkReportFailed("数据加载失败，" + error.getMessage());
                    }

                    @Override
                    public void onResponse(PageResult<WorkReport> response) {
                        mListener.onWorkReport(response);
                    }
                };
        addRequest("loadWorkReportList", request);
        Map<String, Object> params = new HashMap<>(4);
        params.put("ReportClass", reportClass);
        // SearchInfo is always sent empty, so the list is filtered only by report class and paged
        // 20 at a time.
        params.put("SearchInfo", "");
        params.put("PageNo", pageIndex);
        params.put("PageSize", 20);
        request.executeGet(params);
    }

    @Override
    public void loadWorkReport(final long workReportId) {
        VolleyRequest<WorkReport> request =
                new VolleyRequest<WorkReport>("/Api/WorkReport/GetWorkReportDetail") {
                    @Override
                    public void onErrorResponse(ResponseError error) {
                        mListener.onWorkReportFailed("数据加载失败，" + error.getMessage());
                    }

                    @Override
                    public void onResponse(WorkReport response) {
                        // A null body is reported as a failure. Otherwise the reply's id is
                        // overwritten with the requested workReportId, so the report handed on
                        // carries the id used in the request.
                        if (response != null) {
                            response.setId(workReportId);
                            mListener.onWorkReport(response);
                        } else {
                            mListener.onWorkReportFailed("数据加载失败");
                        }
                    }
                };
        addRequest("loadWorkReport", request);
        Map<String, Object> params = new HashMap<>(1);
        params.put("ReportId", workReportId);
        request.executeGet(params);
    }

    @Override
    public void save(WorkReport workReport) {
        VolleyRequest<String> request = new VolleyRequest<String>("/Api/WorkReport/SaveWorkReport") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onWorkReportFailed("数据提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(String response) {
                // The comparison ignores case, so "ok!" also counts as success; any other text is
                // passed on as the failure message.
                if ("OK!".equalsIgnoreCase(response)) {
                    mListener.onSave(true, response);
                } else {
                    mListener.onSave(false, response);
                }
            }
        };
        addRequest("save", request);
        String postBody = mGson.toJson(workReport);
        request.executePost(postBody);
    }

    @Override
    public void update(WorkReport workReport) {
        VolleyRequest<ResponseResult<String>> request = new VolleyRequest<ResponseResult<String>>("/api/WorkReport/UpdateWorkReport") {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onWorkReportFailed("数据提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ResponseResult<String> response) {
                // Status 0 means success, and the server's msg goes to the listener either way;
                // update reports through onSave, as save does.
                mListener.onSave(response.getStatus() == 0,
                        response.getMsg());
            }
        };
        addRequest("update", request);
        Map<String, Object> params = new HashMap<>(8);
        params.put("id", workReport.getId());
        params.put("RemindUserIds", workReport.getRemindUserIds());
        params.put("RemindUserNames", workReport.getRemindUserNames());
        params.put("SummaryContent", workReport.getSummaryContent());
        params.put("PlanContent", workReport.getPlanContent());
        params.put("ReportDate", workReport.getReportDate());
        params.put("ReportClass", workReport.getReportClass());
        params.put("Customers", workReport.getCustomers());
        // A separate Gson with serializeNulls is used here, so null report fields still appear as
        // JSON nulls instead of being omitted. The map keys, not @Expose, decide what is sent.
        String postBody = new GsonBuilder().serializeNulls().create().toJson(params);
        request.executePost(postBody);
    }

    @Override
    public void submit(long workReportId) {
        // The id travels in the path, so id 42 gives /Api/WorkReport/SubmitWorkReport/42, and no
        // query parameters are added.
        String url = "/Api/WorkReport/SubmitWorkReport/" + workReportId;
        VolleyRequest<ResponseResult<String>> request = new VolleyRequest<ResponseResult<String>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onWorkReportFailed("数据提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ResponseResult<String> response) {
                mListener.onSubmit(response.getStatus() == 0,
                        response.getMsg());
            }
        };
        addRequest("submit", request);
        request.executeGet();
    }

    @Override
    public void delete(long workReportId) {
        String url = "/Api/WorkReport/DeleteWorkReport/" + workReportId;
        VolleyRequest<ResponseResult<String>> request = new VolleyRequest<ResponseResult<String>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mListener.onWorkReportFailed("数据提交失败，" + error.getMessage());
            }

            @Override
            public void onResponse(ResponseResult<String> response) {
                // Delete reuses onSave rather than a callback of its own, with status 0 as
                // success.
                mListener.onSave(response.getStatus() == 0,
                        response.getMsg());
            }
        };
        addRequest("delete", request);
        request.executeGet();
    }

    /**
     * Keyword search does nothing here; the list request always sends an empty SearchInfo.
     */
    @Override
    public void search(String keyword) {

    }
}
