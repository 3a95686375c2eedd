package com.ralnevo.privateme.business.db;

import android.database.sqlite.SQLiteDatabase;

/**
 * One table of a BaseDatabase, which creates it with the database.
 */
public abstract class BaseTable {
    /**
     * The authority that the table's rows are served under.
     */
    protected final String authority;

    protected BaseTable(String authority) {
        this.authority = authority;
    }

    public abstract void onCreate(SQLiteDatabase db);
}
