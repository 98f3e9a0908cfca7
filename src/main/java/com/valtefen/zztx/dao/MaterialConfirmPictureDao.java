/*
 * Writes the upload result of material pictures into the user database. The update method finds a
 * picture row by its bill detail id and local path, not by its generated id.
 */
package com.valtefen.zztx.dao;

import android.util.Log;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.MaterialPicture;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;

public class MaterialConfirmPictureDao extends BaseDaoImpl<MaterialPicture,Integer> {

    private static MaterialConfirmPictureDao mDao ;

    protected MaterialConfirmPictureDao(Class<MaterialPicture> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static MaterialConfirmPictureDao getDao() throws SQLException{
        if (mDao == null){
            mDao = new MaterialConfirmPictureDao(MaterialPicture.class);
        }
        return mDao;
    }


    /**
     * Copies the picture's status and the given order master id onto every row whose BillDetailId
     * and localPath match the picture. The row count is discarded, so a call that matches no row
     * still returns normally. The debug log prints the picture through its toString.
     */
    public void updateUploadStatus(long orderMasterId, MaterialPicture pictur)throws SQLException{
        Log.d("updateUploadStatus", "MaterialPicture " + pictur);
    	UpdateBuilder<MaterialPicture, Integer>  updateBuilder = updateBuilder();
        updateBuilder.updateColumnValue("status",pictur.getStatus());
        updateBuilder.updateColumnValue("orderMasterId", orderMasterId);
        Where<MaterialPicture, Integer> where = updateBuilder.where();
        where.eq("BillDetailId",pictur.getBillDetailId()).and().eq("localPath",pictur.getLocalPath());
        updateBuilder.update();
    }
}
