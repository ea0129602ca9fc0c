/*
 * Maps Turntable_Item01 entities to the three-column TURNTABLE__ITEM01 table (_id, TITLE, NUM) for
 * greenDAO. createTable and dropTable manage the schema, and bindValues writes an entity into an
 * insert or update statement. readEntity rebuilds an entity from a cursor row, and
 * updateKeyAfterInsert stores the row id SQLite assigned. The column order in the schema, the
 * Properties ordinals, the bind indexes (ordinal + 1) and the cursor offsets must all agree.
 */
package com.example.turntable.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.turntable.Enity.Turntable_Item01;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// DAO for table "TURNTABLE__ITEM01".
public class Turntable_Item01Dao extends AbstractDao<Turntable_Item01, Long> {

    public static final String TABLENAME = "TURNTABLE__ITEM01";

    /**
     * Ordinals are cursor column positions relative to the row offset, and each columnName must
     * match the name used in createTable.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Num = new Property(2, String.class, "num", false, "NUM");
    }

    public Turntable_Item01Dao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TURNTABLE__ITEM01\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"TITLE\" TEXT,\"NUM\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURNTABLE__ITEM01\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Turntable_Item01 entity) {
        // The statement is reused, so bindings are cleared first: a field that is null now is left
        // unbound and written as NULL, instead of keeping the previous entity's value.
        stmt.clearBindings();
        // A null id leaves _id unbound, so on insert AUTOINCREMENT picks the key. For example, an
        // entity with title "A", num null and no id binds only index 2 and receives the next row
        // id.
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getNum() != null) stmt.bindString(3, entity.getNum());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Turntable_Item01 entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Turntable_Item01 readEntity(Cursor cursor, int offset) {
        Turntable_Item01 entity = new Turntable_Item01();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Turntable_Item01 entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setNum(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Turntable_Item01 entity, long rowId) {
        // Writes the new key back into the entity, so getKey and hasKey see it once the insert is
        // done.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Turntable_Item01 entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Turntable_Item01 entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
