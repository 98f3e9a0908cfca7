/*
 * Stores the questions of patrol questionnaires in the user database. insertOrUpdate merges an
 * incoming question with a stored one that has the same questionnaire and a nonzero QuesID. The
 * query methods return questions with their options attached from QuestionOptionsDao, and
 * queryByQuestionnaireId also attaches pending pictures from PatrolPictureDao.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.BasePicture;
import com.valtefen.zztx.entity.Question;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class QuestionDao extends BaseDaoImpl<Question, Integer>{

    private static QuestionDao mDao;

    protected QuestionDao(Class<Question> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static QuestionDao getDao()throws SQLException{
        if (mDao == null){
            mDao = new QuestionDao(Question.class);
        }
        return mDao;
    }

	/**
	 * A null question is ignored. When the question's own id is not stored, a row with the same
	 * questionnaire id and QuesID takes its place: that row's id is copied into the question and
	 * the row is updated instead of a duplicate being created.
	 */
	public void insertOrUpdate(Question question) throws SQLException {
		if (question != null) {
			if (idExists(extractId(question))) {
				update(question);
			} else {
				Question questions = query(question.getQuestionnaireId(), question.getQuesID());
				if (questions != null) {
					question.setId(questions.getId());
					update(question);
					return;
				}
				create(question);
			}
		}
	}

	private Question query(int questionnaireId, int quesID) throws SQLException {
		// The ne on zero keeps a QuesID of 0 from matching anything. For example, a question with
		// quesID 0 in questionnaire 3 whose own id is not stored is always created as a new row.
		return queryBuilder().where().eq("questionnaire_id", questionnaireId).and().ne("QuesID", 0).and().eq("QuesID",quesID).queryForFirst();
	}
    /**
     * 删除某个巡检表的所有问题
     *
     * @param patrolDetailId
     * @return
     * @throws SQLException
     */
    public int delete(int patrolDetailId) throws SQLException {
        // Called by PatrolDetailDao.deleteBySaveStatus with a patrol detail id. Returns the number
        // of rows deleted.
        DeleteBuilder<Question, Integer> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("patrol_detail_id", patrolDetailId);
        return deleteBuilder.delete();
    }


    public List<Question> queryByQuestionnaireId(int questionnaireId) throws SQLException {
        Where<Question, Integer> where = queryBuilder().where();
        List<Question> list = where.eq("questionnaire_id", questionnaireId).query();
        QuestionOptionsDao optionsDao = QuestionOptionsDao.getDao();
        PatrolPictureDao dao = PatrolPictureDao.getDao();
        for (Question question : list) {
        	// A QuesTempID of -1 is replaced with the QuesID before the list is returned. Pictures
        	// are looked up with the question row id as owner and the question picture type, and
        	// only those not yet uploaded are attached.
        	if (question.getQuesTempID() == -1)question.setQuesTempID(question.getQuesID());
            question.setQuestionOptionsList(optionsDao.queryByQuestionId(question.getId()));
            question.setQuestionPicList(dao.queryNotUpload(question.getId(), BasePicture.TYPE_PATROL_QUESTION_PICTURE));
        }
        return list;
    }

	/**
	 * Attaches options only. QuesTempID and the picture list are left as loaded.
	 */
	public List<Question> queryBySubmit(int questionnaireId) throws SQLException {
		Where<Question, Integer> where = queryBuilder().where();
		List<Question> list = where.eq("questionnaire_id", questionnaireId).query();
		QuestionOptionsDao optionsDao = QuestionOptionsDao.getDao();
		for (Question question : list) {
			question.setQuestionOptionsList(optionsDao.queryByQuestionId(question.getId()));
		}
		return list;
	}
}
