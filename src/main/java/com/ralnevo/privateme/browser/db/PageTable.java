/*
 * Shared base of the page tables. A subclass supplies the table name, an ORDER BY clause and
 * newPage. In return it gets the CREATE statement, a read of every row as objects, and a delete of
 * every row.
 */
package com.ralnevo.privateme.browser.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ralnevo.privateme.business.db.BaseTable;

import java.util.ArrayList;
import java.util.List;

/**
 * A table of web pages, a title and a url a row, read back in the table's own order.
 */
public abstract class PageTable<T> extends BaseTable {
    private final String name;

    /**
     * Passed unchanged as the ORDER BY clause, for example "_id DESC".
     */
    private final String order;

    PageTable(String authority, String name, String order) {
        super(authority);
        this.name = name;
        this.order = order;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + name
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT)");
    }

    public final List<T> query(SQLiteDatabase db) {
        List<T> pages = new ArrayList<T>();
        // Reads only title and url from every row, with no selection or grouping.
        Cursor cursor = db.query(name, new String[] {"title", "url"}, null, null, null, null, order);
        // The finally block closes the cursor even if newPage throws.
        try {
            while (cursor.moveToNext()) {
                pages.add(newPage(cursor.getString(0), cursor.getString(1)));
            }
        } finally {
            cursor.close();
        }
        // An empty table gives an empty list, never null.
        return pages;
    }

    public final void clear(SQLiteDatabase db) {
        // A null where clause deletes every row but keeps the table.
        db.delete(name, null, null);
    }

    abstract T newPage(String title, String url);
}
