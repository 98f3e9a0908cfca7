/*
 * Keeps plan extension pictures in the user database. Updates are keyed either by construction id
 * and local path or by plan id, and counts are taken by construction id.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.ExtensionPicture;
import com.valtefen.zztx.entity.Picture;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class PlanExtensionPictureDao extends PictureDao<ExtensionPicture> {

    private static PlanExtensionPictureDao mDao;

    protected PlanExtensionPictureDao(Class<ExtensionPicture> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static PlanExtensionPictureDao getDao() throws SQLException {
        if (mDao == null) {
            mDao = new PlanExtensionPictureDao(ExtensionPicture.class);
        }
        return mDao;
    }

    /**
     * Writes the picture's upload flag and Picture value onto the row that has this construction
     * id and local path.
     */
    public void updateUploadStatus(long constructionId, Picture pictur) throws SQLException {
        UpdateBuilder<ExtensionPicture, Integer> updateBuilder = updateBuilder();
        updateBuilder.updateColumnValue("upload_status", pictur.isUpload());
        updateBuilder.updateColumnValue("Picture", pictur.getPicture());
        updateBuilder.where().eq("construction_id", constructionId).and().eq("localPath", pictur.getLocalPath());
        updateBuilder.update();
    }

    /**
     * Marks each unsubmitted picture of the plan as submitted and returns how many rows changed.
     * Rows already submitted are untouched, so a repeat call returns 0.
     */
    public int updateSubmitState(long planId) throws SQLException {
        UpdateBuilder<ExtensionPicture, Integer> builder = updateBuilder();
        builder.updateColumnValue("submit_state", true).where().eq("plan_Id", planId).and().eq("submit_state", false);
        return builder.update();
    }

    /**
     * The planId parameter is matched against construction_id, and only submitted pictures are
     * counted. For example, status false counts the submitted pictures that are still waiting for
     * upload.
     */
    public long countByConstructionId(long planId, boolean status) throws SQLException {
        return queryBuilder().setCountOf(true).where().eq("construction_id", planId).and().eq("upload_status", status)
                .and().eq("submit_state", true).countOf();
    }
}
