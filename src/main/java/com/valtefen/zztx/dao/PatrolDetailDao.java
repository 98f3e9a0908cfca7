/*
 * Loads and deletes patrol detail records in the user database and joins them with child data from
 * other DAOs. A delete cascades by patrol detail id into QuestionnaireDao, QuestionDao and
 * QuestionOptionsDao. queryBySubmit and queryBySubmitted return a detail with its questionnaire
 * list already attached, and queryBySubmit also attaches its pending patrol pictures. The
 * save_status and submit_status columns separate saved but unsubmitted drafts from records that
 * are saved and submitted.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.PatrolDetail;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class PatrolDetailDao extends BaseDaoImpl<PatrolDetail, Integer> {

    private static PatrolDetailDao mDao;

    protected PatrolDetailDao(Class<PatrolDetail> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static PatrolDetailDao getDao() throws SQLException {
        if (mDao == null) {
            mDao = new PatrolDetailDao(PatrolDetail.class);
        }
        return mDao;
    }

    /**
     * Deletes the patrol detail with this id when its save_status matches. Its questionnaires,
     * questions and options are deleted only when that row was removed. Returns the patrol detail
     * rows deleted.
     */
    public int deleteBySaveStatus(int patrolDetailId, boolean saveStatus) throws SQLException {
        DeleteBuilder<PatrolDetail, Integer> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("id", patrolDetailId).and().eq("save_status", saveStatus);
        int delete = deleteBuilder.delete();
        if (delete > 0) {
            // Children are removed by the same patrol detail id in this order: questionnaires,
            // questions, options. Each removal is its own delete statement.
            QuestionnaireDao.getDao().delete(patrolDetailId);
            QuestionDao.getDao().delete(patrolDetailId);
            QuestionOptionsDao.getDao().delete(patrolDetailId);
        }
        return delete;
    }

    /**
     * 查询某个客户已保存但未提交的巡检表
     *
     * @return
     * @throws SQLException
     */
    public List<PatrolDetail> queryAdded(int customerId, String type) throws SQLException {
        Where<PatrolDetail, Integer> where = queryBuilder().where();
        // All four conditions are joined with and: not submitted, saved, of the given Type, and
        // owned by this customer.
        return where.eq("submit_status", false).and().eq("save_status", true).and().eq("Type", type).and().eq("customer_id", customerId).query();
    }

    public PatrolDetail queryByRecordMainId(int recordMainId) throws SQLException {
        // First match only, or null when no detail carries this record main id.
        return queryBuilder().where().eq("RecordMainId", recordMainId).queryForFirst();
    }

    public List<PatrolDetail> queryBySaveAndSubmit() throws SQLException {
        Where<PatrolDetail, Integer> where = queryBuilder().where();
        // Returns every detail, across all customers, that is both submitted and saved.
        return where.eq("submit_status", true).and().eq("save_status", true).query();
    }

    /**
     * Returns null for an unknown id. Otherwise it attaches questionnaires from
     * QuestionnaireDao.queryBySave and this detail's patrol and patrol fine pictures that are not
     * yet uploaded.
     */
    public PatrolDetail queryBySubmit(int patrolDetailId) throws SQLException {
        PatrolDetail patrolDetail = queryBuilder().where().eq("id", patrolDetailId).queryForFirst();
        if (patrolDetail != null) {
            PatrolPictureDao dao = PatrolPictureDao.getDao();
            patrolDetail.setQuestionnaireList(QuestionnaireDao.getDao().queryBySave(patrolDetailId));
            patrolDetail.setPatrolPictureList(dao.queryNotUpload(patrolDetailId));
        }
        return patrolDetail;
    }

    /**
     * Unlike queryBySubmit, this attaches only the questionnaires from
     * QuestionnaireDao.querySubmitted and no pictures.
     */
    public PatrolDetail queryBySubmitted(int patrolDetailId) throws SQLException {
        PatrolDetail patrolDetail = queryBuilder().where().eq("id", patrolDetailId).queryForFirst();
        if (patrolDetail != null) {
            patrolDetail.setQuestionnaireList(QuestionnaireDao.getDao().querySubmitted(patrolDetailId));
        }
        return patrolDetail;
    }
}
