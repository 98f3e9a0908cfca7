/*
 * Stores patrol pictures in the user database. It reuses the owned_id queries of PictureDao and
 * adds an upload update and a query, both keyed by patrol_detail_id. One shared instance is
 * created on the first getDao call.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.PatrolPicture;
import com.valtefen.zztx.entity.Picture;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class PatrolPictureDao extends PictureDao<PatrolPicture> {

    private static PatrolPictureDao mDao;

    protected PatrolPictureDao(Class<PatrolPicture> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static PatrolPictureDao getDao() throws SQLException {
        if (mDao == null) {
            mDao = new PatrolPictureDao(PatrolPicture.class);
        }
        return mDao;
    }

    /**
     * Sets upload_status from the given picture on every picture row of the patrol detail, not
     * only the row of that picture, and ignores the row count.
     */
    public void updateUploadStatus(int patrolDetailId, Picture pictur) throws SQLException {
        UpdateBuilder<PatrolPicture, Integer> updateBuilder = updateBuilder();
        updateBuilder.updateColumnValue("upload_status", pictur.isUpload())
                .where().eq("patrol_detail_id", patrolDetailId);
        updateBuilder.update();
    }

    /**
     * Same filter as the PictureDao version: owned_id, picture_type and upload_status false.
     * QuestionDao calls it with a question row id as owned_id.
     */
    @Override
    public  List<PatrolPicture>  queryNotUpload(long ownedId, int type) throws SQLException{
        Where<PatrolPicture, Integer> where = queryBuilder().where();
        return where.eq("owned_id",ownedId).and().eq("picture_type", type)
                .and().eq("upload_status",false).query();
    }

    public  List<PatrolPicture> queryNotUpload(long patrolDetailId) throws SQLException {

        Where<PatrolPicture, Integer> where = queryBuilder().where();
        // Returns only the two listed picture types, so other types linked to this detail, such as
        // TYPE_PATROL_QUESTION_PICTURE, are excluded.
        return where.eq("patrol_detail_id",patrolDetailId).and().in("picture_type",BasePicture.TYPE_PATROL_PICTURE,BasePicture.TYPE_PATROL_FINE_PICTURE).and().
                eq("upload_status",false).query();
    }
}
