/*
 * Collections table whose rows are read in _id order, oldest insert first, as CollectionInfo
 * objects.
 */
package com.ralnevo.privateme.browser.db;

import com.ralnevo.privateme.browser.model.CollectionInfo;

public class CollectionTable extends PageTable<CollectionInfo> {
    public CollectionTable(String authority) {
        super(authority, "webpage_collection", "_id");
    }

    @Override
    CollectionInfo newPage(String title, String url) {
        return new CollectionInfo(title, url);
    }
}
