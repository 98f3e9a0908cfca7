/*
 * Queries CheckQuestion rows in the user database through one instance that is created on the
 * first getDao call and then reused. Only queryBySubmitted reaches another DAO: it fills the
 * loaded record's questionnaire list from QuestionnaireDao, keyed by the check question id.
 */
package com.valtefen.zztx.dao;

import com.valtefen.zztx.db.UserSQLOpenHelper;
import com.valtefen.zztx.entity.CheckQuestion;
import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

public class CheckQuestionDao extends BaseDaoImpl<CheckQuestion,Integer> {

    private static CheckQuestionDao mDao ;

    protected CheckQuestionDao(Class<CheckQuestion> dataClass) throws SQLException {
        super(UserSQLOpenHelper.getDBConnectionSource(), dataClass);
    }

    public static CheckQuestionDao getDao() throws SQLException {
        if (mDao == null){
            mDao = new CheckQuestionDao(CheckQuestion.class);
        }
        return mDao;
    }

    /**
     * 按类型查询某个客户的附加巡检表
     * @param customerId
     * @return
     * @throws SQLException
     */
    public List<CheckQuestion> queryAdded(int customerId,String type)throws SQLException{
        // Both conditions must hold: Type equals the given string and customer_id equals the
        // customer.
        Where<CheckQuestion, Integer> where = queryBuilder().where();
        return where.eq("Type",type).and().eq("customer_id",customerId).query();
    }

    public CheckQuestion queryByRecordMainId(long recordMainId)throws SQLException{
        // Returns only the first matching row, or null when no row matches.
        return queryBuilder().where().eq("RecordMainId",recordMainId).queryForFirst();
    }

    public List<CheckQuestion> queryBySaveAndSubmit()throws SQLException{
        Where<CheckQuestion, Integer> where = queryBuilder().where();
        // Returns every record, across all customers, that is both submitted and saved.
        return where.eq("submit_status",true).and().eq("save_status",true).query();
    }

    /**
     * When no row has this id, it returns null and does not call QuestionnaireDao.
     */
    public CheckQuestion queryBySubmitted(int checkQuestionId)throws SQLException{
        CheckQuestion checkQuestion = queryBuilder().where().eq("id", checkQuestionId).queryForFirst();
        if (checkQuestion != null) {
            checkQuestion.setQuesNaireList(QuestionnaireDao.getDao().querySubmitted(checkQuestionId));
        }
        return checkQuestion;
    }
}
