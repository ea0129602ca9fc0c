/*
 * greenDAO mapping between Copay_Bills01 and the table COPAY__BILLS01. Properties lists the
 * columns by ordinal, and createTable and dropTable manage the schema. bindValues writes an entity
 * into a statement's 1-based slots, and readEntity reads one back from 0-based cursor offsets. The
 * key is the _id row id, which updateKeyAfterInsert copies into the entity once SQLite assigns it.
 */
package com.example.turntable.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.turntable.Enity.Copay_Bills01;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// DAO for table "COPAY__BILLS01".
public class Copay_Bills01Dao extends AbstractDao<Copay_Bills01, Long> {

    public static final String TABLENAME = "COPAY__BILLS01";

    public static class Properties {
        /**
         * Ordinals 0 to 2 follow the column order in createTable: the bind slot is the ordinal +
         * 1, and the cursor index is the offset + the ordinal.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Num = new Property(2, String.class, "num", false, "NUM");
    }

    public Copay_Bills01Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists adds IF NOT EXISTS, which makes the call a no-op when the table already
        // exists.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"COPAY__BILLS01\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TITLE\" TEXT,\"NUM\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COPAY__BILLS01\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Copay_Bills01 entity) {
        // Clears the slots left by the previous entity, so a null field binds as SQL NULL and not
        // as an old value.
        stmt.clearBindings();
        // A null id leaves _id NULL, so AUTOINCREMENT picks the next row id.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getNum() != null) stmt.bindString(3, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Copay_Bills01 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Copay_Bills01 readEntity(Cursor cursor, int offset) {
        Copay_Bills01 entity = new Copay_Bills01();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Copay_Bills01 entity, int offset) {
        // offset is where this entity's columns start in the row, so several entities can be read
        // from one cursor row.
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Copay_Bills01 entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Copay_Bills01 entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Copay_Bills01 entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
