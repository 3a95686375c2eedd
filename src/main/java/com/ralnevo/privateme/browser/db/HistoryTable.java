/*
 * History table whose rows become HistoryInfo objects, read in descending _id order so the latest
 * insert comes first.
 */
package com.ralnevo.privateme.browser.db;

import com.ralnevo.privateme.browser.model.HistoryInfo;

public class HistoryTable extends PageTable<HistoryInfo> {
    public HistoryTable(String authority) {
        // Newest first.
        super(authority, "webpage_history", "_id DESC");
    }

    @Override
    HistoryInfo newPage(String title, String url) {
        return new HistoryInfo(title, url);
    }
}
