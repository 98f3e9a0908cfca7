/*
 * Wraps a greenDAO session over material.db and exposes insert, query and delete operations on
 * Material rows. getInstance lazily builds one shared controller under a class lock. The
 * constructor opens a writable database through DevOpenHelper, builds a DaoMaster and a session
 * from it, and caches the MaterialDao that every public method delegates to.
 */
package com.valtefen.zztx.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.valtefen.zztx.entity.DaoMaster;
import com.valtefen.zztx.entity.DaoSession;
import com.valtefen.zztx.entity.Material;
import com.valtefen.zztx.entity.MaterialDao;

import java.util.List;

public class DbController {

    private static DbController mDbController;
    private Context context;

    private DaoSession mDaoSession;
    private DaoMaster mDaoMaster;
    private SQLiteDatabase db;
    private MaterialDao materialDao;
    private DaoMaster.DevOpenHelper mHelper;
    private static final String DB_NAME = "material.db";

    /**
     * The Context from the first call is kept for the life of the instance; contexts passed later
     * are ignored.
     */
    public static DbController getInstance(Context context){
        if (mDbController==null){
            synchronized (DbController.class){
                if (mDbController == null){
                    mDbController = new DbController(context);
                }
            }
        }
        return mDbController;
    }

    /**
     * Each step needs the one before it: helper, then writable database, then master, then
     * session, then DAO.
     */
    public DbController(Context context) {
        this.context = context;
        mHelper = new DaoMaster.DevOpenHelper(context,DB_NAME,null);
        mDaoMaster = new DaoMaster(getWritableDatabase());
        mDaoSession = mDaoMaster.newSession();
        materialDao = mDaoSession.getMaterialDao();
    }

    private SQLiteDatabase getReadableDatabase(){
        if (mHelper == null){
            mHelper = new DaoMaster.DevOpenHelper(context,DB_NAME,null);
        }
        return mHelper.getReadableDatabase();
    }

    /**
     * Rebuilds the helper only when it is null; in the constructor it has already been set.
     */
    private SQLiteDatabase getWritableDatabase(){
        if (mHelper==null){
            mHelper = new DaoMaster.DevOpenHelper(context,DB_NAME,null);
        }
        return mHelper.getWritableDatabase();
    }

    /**
     * A row with the same key is replaced rather than causing a failure.
     */
    public void insertOrReplace(Material material){
        materialDao.insertOrReplace(material);
    }

    public long insert(Material material){
        return materialDao.insert(material);
    }

    /**
     * All rows of the list are inserted in one transaction.
     */
    public void insertList(List<Material> list){
        materialDao.insertInTx(list);
    }

    /**
     * Returns only rows whose MasterName equals the argument exactly.
     */
    public List<Material> searchByWhere(String masterName){
        return materialDao.queryBuilder()
                .where(MaterialDao.Properties.MasterName.eq(masterName))
                .build()
                .list();
    }

    public List<Material> searchAll(){
        return materialDao.queryBuilder().list();
    }

    public void deleteAll(){
        materialDao.deleteAll();
    }

    /**
     * Deletes rows by MaterialId with a single delete query, without removing matching entities
     * already cached in the session.
     */
    public void delete(String materialId){
        materialDao.queryBuilder()
                .where(MaterialDao.Properties.MaterialId.eq(materialId))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }

}
