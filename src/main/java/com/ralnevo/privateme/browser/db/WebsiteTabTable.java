/*
 * Website table whose rows are read in _id order, oldest insert first, as WebsiteInfo objects.
 */
package com.ralnevo.privateme.browser.db;

import com.ralnevo.privateme.browser.model.WebsiteInfo;

public class WebsiteTabTable extends PageTable<WebsiteInfo> {
    public WebsiteTabTable(String authority) {
        super(authority, "website_tab", "_id");
    }

    @Override
    WebsiteInfo newPage(String title, String url) {
        return new WebsiteInfo(title, url);
    }
}
