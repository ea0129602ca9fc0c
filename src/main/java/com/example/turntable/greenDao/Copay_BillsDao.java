/*
 * Stores Copay_Bills in the table COPAY__BILLS through greenDAO's AbstractDao, with fields mapped
 * to _id, PATH, TIME and TITLE in that order. bindValues fills statement slots 1 to 4, and
 * readEntity reads cursor columns offset to offset + 3. Inserting an entity with a null id lets
 * SQLite assign the row id, and updateKeyAfterInsert stores it back so later updates and deletes
 * find the row.
 */
package com.example.turntable.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.turntable.Enity.Copay_Bills;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// DAO for table "COPAY__BILLS".
public class Copay_BillsDao extends AbstractDao<Copay_Bills, Long> {

    public static final String TABLENAME = "COPAY__BILLS";

    public static class Properties {
        /**
         * Each entry gives the property ordinal, the Java field name, the primary-key flag and the
         * column name; the ordinals must stay in step with the bind slots and cursor offsets
         * below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Path = new Property(1, String.class, "path", false, "PATH");
        public final static Property Time = new Property(2, String.class, "time", false, "TIME");
        public final static Property Title = new Property(3, String.class, "title", false, "TITLE");
    }

    public Copay_BillsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COPAY__BILLS\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"PATH\" TEXT,\"TIME\" TEXT,\"TITLE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a missing table does not fail.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COPAY__BILLS\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Copay_Bills entity) {
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getPath() != null) stmt.bindString(2, entity.getPath());
        // Null fields are skipped and stay NULL after clearBindings.
        if (entity.getTime() != null) stmt.bindString(3, entity.getTime());
        if (entity.getTitle() != null) stmt.bindString(4, entity.getTitle());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Copay_Bills entity) {
        // Wraps the platform statement so both overloads share one binding routine.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Copay_Bills readEntity(Cursor cursor, int offset) {
        Copay_Bills entity = new Copay_Bills();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Copay_Bills entity, int offset) {
        entity.setId(readKey(cursor, offset));
        // Example with offset 0: the row (7, '/a.jpg', t, 'x') gives id 7, path '/a.jpg', time t
        // and title 'x'; NULL columns become null fields.
        entity.setPath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(Copay_Bills entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Copay_Bills entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Copay_Bills entity) {
        // greenDAO's save uses this to choose between insert and update: an entity with no id is
        // treated as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
