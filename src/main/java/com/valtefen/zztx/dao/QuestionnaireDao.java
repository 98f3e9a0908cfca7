/*
 * Stores Questionnaire rows with ORMLite on the connection source from UserSQLOpenHelper, through
 * one lazily created shared DAO instance. Saving goes through createOrUpdate. It updates a row
 * that matches either by primary key or by the pair of patrol detail id and nonzero QuesNaireId,
 * so one patrol detail keeps one row per questionnaire. The three list queries filter by
 * patrol_detail_id. Each then calls QuestionDao once per questionnaire and attaches the questions
 * with setQuestionList before returning, so a list of n questionnaires costs n + 1 queries.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.Question;
import com.valtefen.zztx.entity.Questionnaire;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class QuestionnaireDao extends BaseDaoImpl<Questionnaire, Integer> {

    /**
     * Shared instance, set on the first getDao call and returned by every later call.
     */
    private static QuestionnaireDao mQuestionnaireDao;

    protected QuestionnaireDao(Class<Questionnaire> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static QuestionnaireDao getDao() throws SQLException {
        if (mQuestionnaireDao == null) {
            mQuestionnaireDao = new QuestionnaireDao(Questionnaire.class);
        }
        return mQuestionnaireDao;
    }

    @Override
    public CreateOrUpdateStatus createOrUpdate(Questionnaire data) throws SQLException {
        if (data == null) {
            return new CreateOrUpdateStatus(false, false, 0);
        } else {
            // A row with this primary key already exists, so it is overwritten in place.
            if (idExists(extractId(data))) {
                int i = update(data);
                return new CreateOrUpdateStatus(false, true, i);
            } else {
                // a record for the same patrol detail and questionnaire is updated instead of duplicated
                Questionnaire questionnaire = query(data.getPatrolDetailId(), data.getQuesNaireId());
                // Example: an unsaved record for patrol detail 5 and QuesNaireId 12, while row 7
                // holds that pair. The id becomes 7 and row 7 is updated, so no second row is
                // created.
                if (questionnaire != null) {
                    data.setId(questionnaire.getId());
                    int i = update(data);
                    return new CreateOrUpdateStatus(false, true, i);
                }
                // No row matches by id or by the pair, so a new row is inserted.
                int i = create(data);
                return new CreateOrUpdateStatus(true, false, i);
            }
        }
    }

    /**
     * Deletes every questionnaire row with this patrol_detail_id. Only this table is changed here;
     * rows read through QuestionDao are left as they are.
     */
    public void delete(int patrolDetailId) throws SQLException {
        DeleteBuilder<Questionnaire, Integer> deleteBuilder = deleteBuilder();
        Where<Questionnaire, Integer> where = deleteBuilder.where();
        where.eq("patrol_detail_id", patrolDetailId);
        deleteBuilder.delete();
    }

    /**
     * Returns all questionnaires of the patrol detail whatever their QuesNaireId or save_status,
     * each with its questions attached. An empty result skips the question lookups.
     */
    public List<Questionnaire> queryByPatrolDetailId(int patrolDetailId) throws SQLException {
        QueryBuilder<Questionnaire, Integer> questionnaireQueryBuilder = queryBuilder();
        List<Questionnaire> questionnaires = questionnaireQueryBuilder.where().eq("patrol_detail_id", patrolDetailId).query();
        QuestionDao questionDao = QuestionDao.getDao();
        for (Questionnaire questionnaire : questionnaires) {
            List<Question> questions = questionDao.queryByQuestionnaireId(questionnaire.getId());
            questionnaire.setQuestionList(questions);
        }
        return questionnaires;
    }

    /**
     * The ne-0 clause makes a QuesNaireId of 0 match nothing. query(5, 0) therefore returns null,
     * and createOrUpdate inserts a new row rather than merging. If several rows match, only the
     * first is returned.
     */
    private Questionnaire query(int patrolDetailId, int quesnaireId) throws SQLException {
        QueryBuilder<Questionnaire, Integer> queryBuilder = queryBuilder();
        Where<Questionnaire, Integer> where = queryBuilder.where();
        Questionnaire questionnaires = where
                .eq("patrol_detail_id", patrolDetailId)
                .and()
                .ne("QuesNaireId", 0)
                .and()
                .eq("QuesNaireId", quesnaireId)
                .queryForFirst();
        return questionnaires;
    }

    /**
     * Like queryByPatrolDetailId, but keeps only rows whose save_status column is true.
     */
    public List<Questionnaire> queryBySave(int patrolDetailId) throws SQLException {
        QueryBuilder<Questionnaire, Integer> questionnaireQueryBuilder = queryBuilder();
        List<Questionnaire> questionnaires = questionnaireQueryBuilder.where()
                .eq("patrol_detail_id", patrolDetailId)
                .and()
                .eq("save_status", true)
                .query();
        QuestionDao questionDao = QuestionDao.getDao();
        for (Questionnaire questionnaire : questionnaires) {
            List<Question> questions = questionDao.queryByQuestionnaireId(questionnaire.getId());
            questionnaire.setQuestionList(questions);
        }
        return questionnaires;
    }

    /**
     * Keeps rows of the patrol detail whose QuesNaireId is not 0, with no check on save_status.
     */
    public List<Questionnaire> querySubmitted(int patrolDetailId) throws SQLException {
        QueryBuilder<Questionnaire, Integer> queryBuilder = queryBuilder();
        Where<Questionnaire, Integer> where = queryBuilder.where();
        List<Questionnaire> questionnaires = where
                .eq("patrol_detail_id", patrolDetailId)
                .and()
                .ne("QuesNaireId", 0)
                .query();
        QuestionDao questionDao = QuestionDao.getDao();
        for (Questionnaire questionnaire : questionnaires) {
            List<Question> questions = questionDao.queryByQuestionnaireId(questionnaire.getId());
            questionnaire.setQuestionList(questions);
        }
        return questionnaires;
    }
}
