/*
 * Clears the history in a set order. It first deletes every webpage_history row through a new
 * BrowserDatabase, then gives the adapter an empty list, so the rows disappear without a reload.
 */
package com.ralnevo.privateme.browser.home;

import android.view.View;

import com.ralnevo.privateme.PrivateApp;
import com.ralnevo.privateme.browser.db.BrowserDatabase;
import com.ralnevo.privateme.browser.db.HistoryTable;
import com.ralnevo.privateme.browser.model.HistoryInfo;

import java.util.ArrayList;

/**
 * A tap on the history header clears the history, from browser.db and from the list.
 */
final class HistoryHeaderClickListener implements View.OnClickListener {

    final HomeAdapter host;

    HistoryHeaderClickListener(HomeAdapter host) {
        this.host = host;
    }

    @Override
    public final void onClick(View v) {
        // Built from the context that PrivateApp stores, so PrivateApp.onCreate must already have
        // run.
        BrowserDatabase database = new BrowserDatabase(PrivateApp.getAppContext());
        database.<HistoryTable>getTable("webpage_history").clear(database.getWritableDatabase());
        database.close();
        host.setHistory(new ArrayList<HistoryInfo>());
    }

}
