/*
 * Creates the host_stat table: one row per host, with a count that starts at 0.
 */
package com.ralnevo.privateme.browser.db;

import android.database.sqlite.SQLiteDatabase;

import com.ralnevo.privateme.business.db.BaseTable;

/**
 * How often each host was visited.
 */
public class HostStatTable extends BaseTable {
    public HostStatTable(String authority) {
        super(authority);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because host is UNIQUE, a second row for the same host is rejected.
        db.execSQL("CREATE TABLE host_stat (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " host TEXT UNIQUE, count INTEGER NOT NULL DEFAULT 0)");
    }
}
