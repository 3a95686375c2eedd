/*
 * Immutable title and url of one collection row, built by CollectionTable.
 */
package com.ralnevo.privateme.browser.model;

public class CollectionInfo {
    public final String title;

    public final String url;

    public CollectionInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
