/*
 * Maps Turntable_Item entities to the TURNTABLE__ITEM table for greenDAO: an _id key plus six TEXT
 * columns (ALIAS_NAME, DATA, DATA01, LEVEL, TIME, TYPE). The schema methods create or drop the
 * table, and bindValues turns an entity into statement arguments for insert and update. readEntity
 * fills an entity from a cursor row starting at a given offset, and the key methods read, set and
 * test the Long id. Every value except the key is stored and read as a string, so LEVEL and TIME
 * hold whatever text the entity carries.
 */
package com.example.turntable.greenDao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.example.turntable.Enity.Turntable_Item;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

// DAO for table "TURNTABLE__ITEM".
public class Turntable_ItemDao extends AbstractDao<Turntable_Item, Long> {

    public static final String TABLENAME = "TURNTABLE__ITEM";

    /**
     * Ordinal n is column n after the row's offset in a cursor and bind index n + 1 in a
     * statement. TIME is ordinal 5, so it is read at offset + 5 and bound at index 6.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Alias_name = new Property(1, String.class, "alias_name", false, "ALIAS_NAME");
        public final static Property Data = new Property(2, String.class, "data", false, "DATA");
        public final static Property Data01 = new Property(3, String.class, "data01", false, "DATA01");
        public final static Property Level = new Property(4, String.class, "level", false, "LEVEL");
        public final static Property Time = new Property(5, String.class, "time", false, "TIME");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
    }

    public Turntable_ItemDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists the statement gains IF NOT EXISTS, so calling it on an existing table
        // does nothing instead of failing.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"TURNTABLE__ITEM\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ,\"ALIAS_NAME\" TEXT,\"DATA\" TEXT," +
                "\"DATA01\" TEXT,\"LEVEL\" TEXT,\"TIME\" TEXT,\"TYPE\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TURNTABLE__ITEM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Turntable_Item entity) {
        // One statement is reused across entities, so bindings are cleared first; a null field
        // then stays unbound and is stored as NULL.
        stmt.clearBindings();
        if (entity.getId() != null) stmt.bindLong(1, entity.getId());
        if (entity.getAlias_name() != null) stmt.bindString(2, entity.getAlias_name());
        if (entity.getData() != null) stmt.bindString(3, entity.getData());
        if (entity.getData01() != null) stmt.bindString(4, entity.getData01());
        if (entity.getLevel() != null) stmt.bindString(5, entity.getLevel());
        if (entity.getTime() != null) stmt.bindString(6, entity.getTime());
        if (entity.getType() != null) stmt.bindString(7, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Turntable_Item entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL key column yields null, not the 0 that getLong would return.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Turntable_Item readEntity(Cursor cursor, int offset) {
        Turntable_Item entity = new Turntable_Item();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Turntable_Item entity, int offset) {
        // offset lets this entity's columns start anywhere in a wider cursor; each field is read
        // at offset plus its Properties ordinal.
        entity.setId(readKey(cursor, offset));
        entity.setAlias_name(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setData(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData01(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLevel(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Turntable_Item entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Turntable_Item entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Turntable_Item entity) {
        // hasKey expects a non-null entity, unlike getKey, which returns null for a null one.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
