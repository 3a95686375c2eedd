/*
 * Immutable title and url of one website row, built by WebsiteTabTable.
 */
package com.ralnevo.privateme.browser.model;

public class WebsiteInfo {
    public final String title;

    public final String url;

    public WebsiteInfo(String title, String url) {
        this.title = title;
        this.url = url;
    }
}
