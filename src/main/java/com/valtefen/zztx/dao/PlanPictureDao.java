/*
 * Provides the same update and count operations as PlanExtensionPictureDao, for plan pictures in
 * the user database, through one instance created on first use.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.Picture;
import com.valtefen.zztx.entity.PlanPicture;
import com.j256.ormlite.stmt.UpdateBuilder;

import java.sql.SQLException;

public class PlanPictureDao extends PictureDao<PlanPicture> {

    private static PlanPictureDao mDao;

    protected PlanPictureDao(Class<PlanPicture> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }
    public static PlanPictureDao getDao() throws SQLException {
        if (mDao == null){
           mDao = new PlanPictureDao(PlanPicture.class);
        }
        return mDao;
    }

    /**
     * Sets upload_status and Picture from the given picture on rows with this construction id and
     * local path. If no row matches, the table stays unchanged and no error is raised.
     */
    public void updateUploadStatus(long constructionId, Picture pictur)throws SQLException {
        UpdateBuilder<PlanPicture, Integer> updateBuilder = updateBuilder();
        updateBuilder.updateColumnValue("upload_status",pictur.isUpload());
        updateBuilder.updateColumnValue("Picture", pictur.getPicture());
        updateBuilder.where().eq("construction_id", constructionId).and().eq("localPath",pictur.getLocalPath());
        updateBuilder.update();
    }

    /**
     * Sets submit_state to true only for this plan's pictures that are still false. Unlike the
     * extension DAO, it does not return the number of rows changed.
     */
    public void updateSubmitState(long planId)throws SQLException {
        UpdateBuilder<PlanPicture, Integer> updateBuilder = updateBuilder();
        updateBuilder.updateColumnValue("submit_state",true)
                .where().eq("plan_Id",planId).and().eq("submit_state",false);
        updateBuilder.update();
    }

    /**
     * Counts submitted pictures whose construction_id equals planId and whose upload_status equals
     * status. For example, status true counts those already uploaded.
     */
    public long countByConstructionId(long planId,boolean status)throws SQLException {
        return queryBuilder().setCountOf(true).where().eq("construction_id",planId)
                .and().eq("upload_status",status).and().eq("submit_state",true).countOf();
    }

}
