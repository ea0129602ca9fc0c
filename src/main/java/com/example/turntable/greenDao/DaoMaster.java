/*
 * Entry point to the greenDAO schema at version 1. It registers the four DAO classes so their
 * configs go into daoConfigMap, and it hands that map to each DaoSession it opens. Its static
 * helpers create or drop the four tables together. OpenHelper creates the tables on a new
 * database; on upgrade, DevOpenHelper drops them and creates them again.
 */
package com.example.turntable.greenDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

// Master of DAO (schema version 1): knows all DAOs.
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        Copay_BillsDao.createTable(db, ifNotExists);
        Copay_Bills01Dao.createTable(db, ifNotExists);
        Turntable_ItemDao.createTable(db, ifNotExists);
        Turntable_Item01Dao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        Copay_BillsDao.dropTable(db, ifExists);
        Copay_Bills01Dao.dropTable(db, ifExists);
        Turntable_ItemDao.dropTable(db, ifExists);
        Turntable_Item01Dao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the platform database so both constructors share one setup path.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(Copay_BillsDao.class);
        registerDaoClass(Copay_Bills01Dao.class);
        registerDaoClass(Turntable_ItemDao.class);
        registerDaoClass(Turntable_Item01Dao.class);
    }

    public DaoSession newSession() {
        // Session scope keeps one object per primary key within the session, so loading the same
        // row twice returns the same instance.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    // Calls createAllTables in onCreate
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION becomes the database version, so raising it runs onUpgrade on
            // existing databases.
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // false: on a brand-new database the tables cannot exist yet.
            createAllTables(db, false);
        }
    }

    // WARNING: Drops all tables on upgrade! Use only during development.
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
