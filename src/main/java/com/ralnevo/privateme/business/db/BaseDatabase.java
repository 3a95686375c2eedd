package com.ralnevo.privateme.business.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A database of the tables that a subclass registers by name; creating it creates each of them in
 * the order they were registered.
 */
public abstract class BaseDatabase extends SQLiteOpenHelper {
    protected final Map<String, BaseTable> tables = new LinkedHashMap<String, BaseTable>();

    public BaseDatabase(Context context, String name, SQLiteDatabase.CursorFactory factory,
            int version) {
        super(context, name, factory, version);
    }

    @SuppressWarnings("unchecked")
    public final <T extends BaseTable> T getTable(String name) {
        return (T) tables.get(name);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (BaseTable table : tables.values()) {
            table.onCreate(db);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
