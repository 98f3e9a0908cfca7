/*
 * Sets up a greenDAO session that owns one MaterialDao over the given database and registers it
 * for the Material entity; clear() empties that DAO's identity cache.
 */
package com.valtefen.zztx.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final MaterialDao materialDao;

    private final DaoConfig materialDaoConfig;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The shared config is cloned so this session gets its own identity scope of the requested
        // type rather than one shared with other sessions.
        materialDaoConfig = daoConfigMap.get(MaterialDao.class).clone();
        materialDaoConfig.initIdentityScope(type);

        materialDao = new MaterialDao(materialDaoConfig, this);

        registerDao(Material.class, materialDao);
    }
    
    public void clear() {
        materialDaoConfig.clearIdentityScope();
    }

    public MaterialDao getMaterialDao() {
        return materialDao;
    }

}
