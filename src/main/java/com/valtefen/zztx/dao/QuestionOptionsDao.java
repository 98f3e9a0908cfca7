/*
 * Stores the answer options of questions in the user database. insertOrUpdate merges an incoming
 * option with a stored one of the same question and a nonzero OptionsId. delete clears options by
 * patrol detail id, and queryByQuestionId supplies QuestionDao when questions are loaded.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.QuestionOptions;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class QuestionOptionsDao extends BaseDaoImpl<QuestionOptions,Integer> {

    private static QuestionOptionsDao mOptionsDao ;

    protected QuestionOptionsDao(Class<QuestionOptions> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static QuestionOptionsDao getDao()throws SQLException {
        if (mOptionsDao == null){
            mOptionsDao = new QuestionOptionsDao(QuestionOptions.class);
        }
        return mOptionsDao;
    }

	/**
	 * A null option is ignored. If the option's own id is stored, that row is updated. Otherwise a
	 * stored option with the same question id and OptionsId gives its id and is updated. Only when
	 * neither exists is a new row created.
	 */
	public void insertOrUpdate(QuestionOptions options) throws SQLException {
		if (options != null) {
			if (idExists(extractId(options))) {
				update(options);
			} else {
				QuestionOptions stored = query(options.getQuestionId(), options.getOptionsId());
				if (stored != null) {
					options.setId(stored.getId());
					update(options);
					return;
				}
				create(options);
			}
		}

	}

	private QuestionOptions query(int questionId, int optionsId) throws SQLException {
		// An OptionsId of 0 never matches, so options without one are never merged by this key.
		return queryBuilder().where().eq("question_id", questionId).and().ne("OptionsId", 0).and().eq("OptionsId", optionsId).queryForFirst();
	}

    /**
     * 删除某个巡检表的所有选项
     *
     * @param patrolDetailId
     * @throws SQLException
     */
    public void delete(int patrolDetailId) throws SQLException {
        DeleteBuilder<QuestionOptions, Integer> deleteBuilder = deleteBuilder();
        deleteBuilder.where().eq("patrol_detail_id", patrolDetailId);
        // The deleted row count is dropped here, unlike in QuestionDao.delete.
        deleteBuilder.delete();
    }

    public List<QuestionOptions> queryByQuestionId(int questionId)throws SQLException{
        Where<QuestionOptions, Integer> where = queryBuilder().where();
        // Returns all options of the question in whatever order the query yields, or an empty list
        // when it has none.
        return where.eq("question_id",questionId).query();
    }

}
