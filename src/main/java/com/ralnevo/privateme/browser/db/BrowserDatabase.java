/*
 * Defines the browser.db database at schema version 1. It registers four table objects by name in
 * the inherited tables map, and each is built with the same string argument.
 */
package com.ralnevo.privateme.browser.db;

import android.content.Context;

import com.ralnevo.privateme.business.db.BaseDatabase;

public final class BrowserDatabase extends BaseDatabase {

    public BrowserDatabase(Context context) {
        super(context, "browser.db", null, 1);

        // The map keys are the table names, and each key is paired with its matching table class.
        this.tables.put("website_tab", new WebsiteTabTable("com.star.hider.fg.browser"));
        this.tables.put("webpage_collection", new CollectionTable("com.star.hider.fg.browser"));
        this.tables.put("webpage_history", new HistoryTable("com.star.hider.fg.browser"));
        this.tables.put("host_stat", new HostStatTable("com.star.hider.fg.browser"));
    }
}
