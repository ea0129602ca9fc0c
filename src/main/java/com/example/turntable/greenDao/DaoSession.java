/*
 * Builds one greenDAO session over a database. For each of the four entity tables it clones the
 * shared DaoConfig and gives the copy an identity scope of the requested type. It then creates the
 * DAO on that copy and registers the DAO under its entity class, so the session's class-based
 * calls reach it. All four DAOs share this session and its database.
 */
package com.example.turntable.greenDao;

import com.example.turntable.Enity.Copay_Bills;
import com.example.turntable.Enity.Copay_Bills01;
import com.example.turntable.Enity.Turntable_Item;
import com.example.turntable.Enity.Turntable_Item01;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

// Holds one DAO per entity, each with its own identity scope.
public class DaoSession extends AbstractDaoSession {
    private final Copay_BillsDao copay_BillsDao;
    private final Copay_Bills01Dao copay_Bills01Dao;
    private final Turntable_ItemDao turntable_ItemDao;
    private final Turntable_Item01Dao turntable_Item01Dao;

    /**
     * daoConfigMap must hold a config for every DAO class built here, because config()
     * dereferences the lookup and a missing entry throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        copay_BillsDao = new Copay_BillsDao(config(daoConfigMap, Copay_BillsDao.class, type), this);
        copay_Bills01Dao = new Copay_Bills01Dao(config(daoConfigMap, Copay_Bills01Dao.class, type), this);
        turntable_ItemDao = new Turntable_ItemDao(config(daoConfigMap, Turntable_ItemDao.class, type), this);
        turntable_Item01Dao = new Turntable_Item01Dao(config(daoConfigMap, Turntable_Item01Dao.class, type), this);
        // Registration binds each entity class to its DAO; without it, the session's class-based
        // calls would find no DAO for that entity.
        registerDao(Copay_Bills.class, copay_BillsDao);
        registerDao(Copay_Bills01.class, copay_Bills01Dao);
        registerDao(Turntable_Item.class, turntable_ItemDao);
        registerDao(Turntable_Item01.class, turntable_Item01Dao);
    }

    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<?> daoClass, IdentityScopeType type) {
        // Cloning leaves the map's config untouched, so two sessions built from the same map get
        // separate identity scopes instead of sharing cached entities.
        DaoConfig config = map.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public Copay_Bills01Dao getCopay_Bills01Dao() { return copay_Bills01Dao; }
    public Turntable_ItemDao getTurntable_ItemDao() { return turntable_ItemDao; }
    public Turntable_Item01Dao getTurntable_Item01Dao() { return turntable_Item01Dao; }
}
