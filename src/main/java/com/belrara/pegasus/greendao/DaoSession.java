/*
 * Builds one greenDAO session over a SQLite database that owns a StockDao and an OptionalDao. Each
 * DAO gets its own copy of the shared config and an identity scope of the requested type. The
 * constructor registers both DAOs with the base session under their entity classes, and clear
 * empties both identity caches.
 */
package com.belrara.pegasus.greendao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import java.util.Map;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig stockDaoConfig;
    private final DaoConfig optionalDaoConfig;

    private final StockDao stockDao;
    private final OptionalDao optionalDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from the config held in the map, which
        // other sessions may clone too. A missing map entry makes get return null, so clone throws
        // NullPointerException here.
        stockDaoConfig = daoConfigMap.get(StockDao.class).clone();
        stockDaoConfig.initIdentityScope(type);

        optionalDaoConfig = daoConfigMap.get(OptionalDao.class).clone();
        optionalDaoConfig.initIdentityScope(type);

        stockDao = new StockDao(stockDaoConfig, this);
        optionalDao = new OptionalDao(optionalDaoConfig, this);

        registerDao(Stock.class, stockDao);
        registerDao(Optional.class, optionalDao);
    }
    
    public void clear() {
        stockDaoConfig.getIdentityScope().clear();
        optionalDaoConfig.getIdentityScope().clear();
    }

    public StockDao getStockDao() {
        return stockDao;
    }

    public OptionalDao getOptionalDao() {
        return optionalDao;
    }

}
