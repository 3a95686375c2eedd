/*
 * Immutable title and url of one history row, built by HistoryTable.
 */
package com.ralnevo.privateme.browser.model;

public class HistoryInfo {
    public final String title;

    public final String url;

    public HistoryInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
