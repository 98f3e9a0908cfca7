/*
 * Gives every picture DAO built on it the same owned_id queries. An owning entity's id, optionally
 * with a picture type, selects its pictures, and the upload_status and submit_state flags narrow
 * them to pending ones. updatePicId writes PicId values back onto stored rows, matched by their
 * Picture column, inside one callBatchTasks call. Subclasses supply the connection source and
 * entity class and add their own keyed updates.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Picture;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class PictureDao<T extends BasePicture>  extends BasePictureDao<T, Integer> {

    protected PictureDao(ConnectionSource connectionSource, Class<T> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    /**
     * Returns every picture of the owner, whatever its type, upload state or submit state.
     */
    @Override
    public  List<T>  queryAll(long id) throws SQLException{
        Where<T, Integer> where = queryBuilder().where();
        return where.eq("owned_id",id).query();
    }

    /**
     * Pictures of this owner and type with upload_status false, whatever their submit_state.
     */
    @Override
    public  List<T>  queryNotUpload(long ownedId, int type) throws SQLException{
        Where<T, Integer> where = queryBuilder().where();
        return where.eq("owned_id",ownedId).and().eq("picture_type", type)
                .and().eq("upload_status",false).query();
    }

    /**
     * Narrower than queryNotUpload: the picture must also have submit_state false, so a submitted
     * picture that is not yet uploaded is excluded.
     */
    @Override
    public  List<T> queryNoSubmit(long ownedId, int type) throws SQLException{
        Where<T, Integer> where = queryBuilder().where();
        return where.eq("owned_id",ownedId).and().eq("picture_type", type)
                .and().eq("upload_status",false).and().eq("submit_state",false).query();
    }

    @Override
    public void updatePicId(final List<? extends BasePicture> pictureList) throws SQLException {
        try {
            // All updates run as one batch. An SQLException is printed and rethrown, so callers
            // can tell that the PicIds were not written.
            callBatchTasks(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // One UpdateBuilder serves the whole list. Each pass sets the column value and
                    // the where clause again before it calls update.
                    UpdateBuilder<T, Integer> builder = updateBuilder();
                    for (BasePicture basePicture : pictureList) {
                        // Entries that are not Picture, or whose getPicture() is null, are
                        // skipped. The Picture column is matched against getPicture(), and every
                        // row with that value gets the PicId.
                        if (basePicture instanceof Picture) {
                            Picture picture = (Picture) basePicture;
	                        if (picture.getPicture() == null) {
		                        continue;
	                        }
                            builder.updateColumnValue("PicId", picture.getPicId());
                            builder.where().eq("Picture", picture.getPicture());
                            builder.update();
                        }
                    }
                    return null;
                }
            });
        } catch (SQLException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
