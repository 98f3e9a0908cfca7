/*
 * Loads the not-yet-uploaded and uploaded picture lists for patrol records, construction plans or
 * material checks, choosing the endpoint and parameters from the picture type. Type 8 goes to the
 * material endpoint with a status of 0 or 1. Every other type passes through getUrl and getParams
 * to one of two private loaders. After those loaders succeed, the rows are also given to a DAO:
 * not-uploaded rows to PatrolPictureDao and uploaded rows to PlanPictureDao, whatever the type.
 * All requests share mRequest, so onDestroy cancels only the latest.
 */
package com.valtefen.zztx.model.impl;

import com.valtefen.zztx.dao.PatrolPictureDao;
import com.valtefen.zztx.dao.PlanPictureDao;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.MaterialPictureResult;
import com.valtefen.zztx.entity.PageResult;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.http.VolleyRequest;
import com.valtefen.zztx.model.i.IPictureListModel;
import com.valtefen.zztx.presenter.listener.OnPictureListListener;
import com.android.common.http.ResponseError;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class PictureListModel implements IPictureListModel {
    private VolleyRequest mRequest;
    private OnPictureListListener mPictureListListener;

    public PictureListModel(OnPictureListListener listener) {
        this.mPictureListListener = listener;
    }

    @Override
    public void loadNotUploadList(long id, int type) {
        // Type 8 is routed to the material-picture request, where status 0 selects the
        // not-uploaded list.
        if (type != 8) {
            // For a type that neither switch lists, both getUrl and getParams return null, and
            // those nulls are passed on unchanged.
            String url = getUrl(type, false);
            Map<String, Object> map = getParams(id, type, 0);
            loadNotUploadList(url, map);
        } else {
            loadMaterialPictureList(id, 0);
        }
    }

    @Override
    public void loadUploadedList(long id, int type) {
        if (type != 8) {
            String url = getUrl(type, true);
            Map<String, Object> map = getParams(id, type, 1);
            loadUploadedList(url, map);
        } else {
            loadMaterialPictureList(id, 1);
        }
    }

    @Override
    public void onDestroy() {
        if (mRequest != null) {
            mRequest.cancel();
        }
    }

    /**
     * Patrol picture types map to the patrol endpoints and plan picture types to the plan
     * endpoints. The flag then picks the uploaded or not-uploaded variant. Any other type yields
     * null.
     */
    private String getUrl(int type, boolean isUploaded) {
        String url;
        switch (type) {
            case BasePicture.TYPE_PATROL_PICTURE:
            case BasePicture.TYPE_PATROL_QUESTION_PICTURE:
            case BasePicture.TYPE_PATROL_FINE_PICTURE:
                url = getPatrolUrl(isUploaded);
                break;
            case BasePicture.TYPE_PLAN_EXTENSION_PICTURE:
            case BasePicture.TYPE_PLAN_COMPILATION_PICTURE:
            case BasePicture.TYPE_PLAN_START_PICTURE:
            case BasePicture.TYPE_PLAN_PICTURE:
                url = getPlanUrl(isUploaded);
                break;
            default:
                url = null;
                break;
        }
        return url;
    }

    private String getPatrolUrl(boolean isUploaded) {
        return isUploaded ? URL_GET_PATROL_UPLOADED : URL_GET_PATROL_NOT_UPLOAD;
    }

    private String getPlanUrl(boolean isUploaded) {
        return isUploaded ? URL_GET_PLAN_UPLOADED : URL_GET_PLAN_NOT_UPLOAD;
    }

    /**
     * 根据pictureType创建不同的参数Map
     */
    private Map<String, Object> getParams(long id, int pictureType, int status) {
        Map<String, Object> map = new HashMap<>(4);
        // A single request fetches page 0 with up to 500 rows, so lists longer than 500 are cut
        // off at that size.
        map.put("pageNo", 0);
        map.put("pageSize", 500);
        switch (pictureType) {

            case BasePicture.TYPE_PATROL_PICTURE:
            case BasePicture.TYPE_PATROL_QUESTION_PICTURE:
            case BasePicture.TYPE_PATROL_FINE_PICTURE:
                // All three patrol types send the same recordMainId, so they receive the same list
                // from the patrol endpoint.
                map.put("recordMainId", id);
                break;
            // The plan types share constructionPlanId and differ only in the pictureType they
            // send: start 0, compilation 1, extension 2, and plain plan -1.
            case BasePicture.TYPE_PLAN_START_PICTURE:
                map.put("constructionPlanId", id);
                map.put("pictureType", 0);
                break;
            case BasePicture.TYPE_PLAN_COMPILATION_PICTURE:
                map.put("constructionPlanId", id);
                map.put("pictureType", 1);
                break;
            case BasePicture.TYPE_PLAN_EXTENSION_PICTURE:
                map.put("constructionPlanId", id);
                map.put("pictureType", 2);
                break;
            case BasePicture.TYPE_PLAN_PICTURE:
                map.put("constructionPlanId", id);
                map.put("pictureType", -1);
                break;
            default:
                // An unlisted type discards the paging entries and returns null instead of a map.
                map = null;
                break;
        }
        return map;
    }

    private void loadNotUploadList(String url, Map<String, Object> params) {
        mRequest = new VolleyRequest<PageResult<Picture>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPictureListListener.onLoadNotUploadError("数据加载失败!");
            }

            @Override
            public void onResponse(PageResult<Picture> response) {
                // The listener gets the rows before the DAO update. A SQLException from the update
                // is only printed and does not reach the listener.
                mPictureListListener.onLoadNotUploadList(response.getRows());
                try {
                    // PatrolPictureDao is used here for every not-uploaded list, plan types
                    // included.
                    PatrolPictureDao.getDao().updatePicId(response.getRows());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        mRequest.executeGet(params);
    }

    private void loadUploadedList(String url, Map<String, Object> params) {
        mRequest = new VolleyRequest<PageResult<Picture>>(url) {
            @Override
            public void onErrorResponse(ResponseError error) {
                mPictureListListener.onLoadUploadError("数据加载失败!");
            }

            @Override
            public void onResponse(PageResult<Picture> response) {
                mPictureListListener.onLoadUploadedList(response.getRows());
                try {
                    // PlanPictureDao is used here for every uploaded list, patrol types included.
                    PlanPictureDao.getDao().updatePicId(response.getRows());
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
        };
        mRequest.executeGet(params);
    }

    /**
     * 加载材料进场的已上传/未上传图片
     */
    private void loadMaterialPictureList(long id, int status) {
        // status is both sent to the server and used in the callbacks to pick the not-uploaded (0)
        // or uploaded (1) listener methods.
        Map<String, Object> params = new HashMap<>(2);
        params.put("masterId", id);
        params.put("status", status);
        mRequest = new VolleyRequest<MaterialPictureResult>(URL_GET_MATERIAL) {
            @Override
            public void onErrorResponse(ResponseError error) {
                if (status == 0) {
                    mPictureListListener.onLoadNotUploadError("数据加载失败!");
                } else {
                    mPictureListListener.onLoadUploadError("数据加载失败!");
                }
            }

            @Override
            public void onResponse(MaterialPictureResult response) {
                if (status == 0) {
                    mPictureListListener.onLoadNotUploadList(response.getRecords());
                } else if (status == 1) {
                    mPictureListListener.onLoadUploadedList(response.getRecords());
                }
            }
        };
        mRequest.executeGet(params);
    }

    private static final String TAG = "PictureListModel";

    private static final String URL_GET_PATROL_NOT_UPLOAD = "/Api/Insepction/GetInsepctionPicListByUnUpload";
    private static final String URL_GET_PATROL_UPLOADED = "/Api/Insepction/GetInsepctionPicListByUploaded";
    private static final String URL_GET_PLAN_UPLOADED = "/Api/ConstructionPlan/GetPlanPicListByUploaded";
    private static final String URL_GET_PLAN_NOT_UPLOAD = "/Api/ConstructionPlan/GetPlanPicListByUnUploaded";
    //加载材料进场图片
    private static final String URL_GET_MATERIAL = "/Api/CheckBill/GetPicturesByMasterId";
}
