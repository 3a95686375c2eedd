/*
 * A grid whose cells are plain TextViews built in code, one per website, showing the title and not
 * the url.
 */
package com.ralnevo.privateme.browser.home;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridLayout;
import android.widget.TextView;

import com.ralnevo.privateme.browser.model.WebsiteInfo;

import java.util.List;

/**
 * The website grid: one cell a website, showing its title.
 */
public class WebsiteGridView extends GridLayout {

    public WebsiteGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setWebsiteList(List<WebsiteInfo> websites) {
        // Each call rebuilds every cell, so the grid matches the latest list, and an empty list
        // leaves it blank.
        removeAllViews();
        for (WebsiteInfo website : websites) {
            TextView cell = new TextView(getContext());
            cell.setText(website.title);
            addView(cell);
        }
    }
}
