/*
 * Lets greenDAO keep any Gson-serializable object in a two-column table. bindValues writes the key
 * from the subclass's getKey and the whole object as JSON, and readEntity parses the JSON column
 * back into the stored class. Subclasses supply only getKey, TABLENAME and their Properties. Each
 * row is written whole, and refreshing an object in place is refused.
 */
package com.norvarix.candy.diary.model.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.google.gson.Gson;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A greenDAO table of two columns: the entity's key (ID) and the entity itself as Gson JSON (JSON).
 * Values reach SQLite only as bound statement parameters.
 */
abstract class JsonDao<T, K> extends AbstractDao<T, K> {
    /**
     * Both id properties sit at ordinal 0 and are the primary key; each subclass picks TEXT_ID or
     * LONG_ID to match its key type.
     */
    static final Property TEXT_ID = new Property(0, String.class, "id", true, "ID");
    static final Property LONG_ID = new Property(0, Long.class, "id", true, "ID");
    static final Property JSON = new Property(1, String.class, "json", false, "JSON");
    private static final Gson GSON = new Gson();
    private final Class<T> type;

    JsonDao(DaoConfig config, DaoSession session, Class<T> type) {
        super(config, session);
        this.type = type;
    }

    static void createTable(Database db, String table, String keyType) {
        db.execSQL("CREATE TABLE IF NOT EXISTS \"" + table + "\" (\"ID\" " + keyType + " PRIMARY KEY, \"JSON\" TEXT)");
    }

    /**
     * Builds a fresh object from the JSON column at offset+1 alone, so the ID column plays no part
     * in what gets loaded.
     */
    @Override
    protected T readEntity(Cursor cursor, int offset) {
        return GSON.fromJson(cursor.getString(offset + 1), type);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected K readKey(Cursor cursor, int offset) {
        // A numeric key comes back as a Long and any other key as a String; for example, a
        // CONFIG_DTO row with ID 7 yields 7L.
        if (cursor.isNull(offset)) {
            return null;
        }
        return (K) (config.keyIsNumeric ? (Object) cursor.getLong(offset) : cursor.getString(offset));
    }

    /**
     * Filling an existing object in place is refused, so any refresh through this DAO throws this
     * exception.
     */
    @Override
    protected void readEntity(Cursor cursor, T entity, int offset) {
        throw new UnsupportedOperationException("refresh is not supported");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, T entity) {
        stmt.clearBindings();
        Object key = getKey(entity);
        // A null key binds SQL NULL, a Long key binds as an integer, and any other key binds as
        // its toString text.
        if (key == null) {
            stmt.bindNull(1);
        } else if (key instanceof Long) {
            stmt.bindLong(1, (Long) key);
        } else {
            stmt.bindString(1, key.toString());
        }
        // Serializes the whole entity, so every field Gson includes ends up in the JSON column.
        stmt.bindString(2, GSON.toJson(entity));
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, T entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * The key comes from the entity and not from the SQLite row id, so an insert never assigns or
     * changes a key.
     */
    @Override
    protected K updateKeyAfterInsert(T entity, long rowId) {
        return getKey(entity);
    }

    @Override
    protected boolean hasKey(T entity) {
        return getKey(entity) != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
}
