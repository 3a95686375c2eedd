/*
 * Builds the browser home as a single RecyclerView whose HomeAdapter gets three lists, read once
 * from browser.db in onCreate. Banner data follows only when ads exist. The big banner comes at
 * once from DefaultAdProvider. The small banner reaches the adapter only from the image loader's
 * callback, so it can arrive after the lists. bindBigBannerAd dereferences bigBannerAd, so it may
 * only be called after onCreate has found a big banner ad.
 */
package com.ralnevo.privateme.browser.component;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.ralnevo.privateme.ad.AdConfig;
import com.ralnevo.privateme.ad.AdManager;
import com.ralnevo.privateme.ad.DefaultAd;
import com.ralnevo.privateme.ad.DefaultAdProvider;
import com.ralnevo.privateme.ad.NativeAd;
import com.ralnevo.privateme.browser.db.BrowserDatabase;
import com.ralnevo.privateme.browser.db.CollectionTable;
import com.ralnevo.privateme.browser.db.HistoryTable;
import com.ralnevo.privateme.browser.db.WebsiteTabTable;
import com.ralnevo.privateme.browser.home.HomeAdapter;

/**
 * The private browser's home: the websites, collections and history of browser.db, and the
 * browser's banners when there are ads for them.
 */
public class BrowserHomeActivity extends Activity {

    /**
     * Created before any data is set, and also used by the small banner's image callback.
     */
    private HomeAdapter adapter;

    /**
     * Null when DefaultAdProvider has no big banner, and then no big banner data reaches the
     * adapter.
     */
    private DefaultAd bigBannerAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built in code with no layout file and set as the whole content view, which is how
        // StartApp finds it as the first child of android.R.id.content.
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeAdapter(this);
        list.setAdapter(adapter);
        setContentView(list);

        BrowserDatabase database = new BrowserDatabase(this);
        // One readable handle serves all three reads and is closed before any banner work.
        SQLiteDatabase db = database.getReadableDatabase();
        // Each table is looked up by its SQL table name, and the explicit type argument picks the
        // class that getTable casts the result to.
        adapter.setWebsites(database.<WebsiteTabTable>getTable("website_tab").query(db));
        adapter.setCollections(database.<CollectionTable>getTable("webpage_collection").query(db));
        // History arrives newest first because of HistoryTable's descending order.
        adapter.setHistory(database.<HistoryTable>getTable("webpage_history").query(db));
        // query has already copied every row into a list of objects, so closing the database
        // leaves the adapter's data intact.
        database.close();

        bigBannerAd = DefaultAdProvider.getDefaultAd(AdConfig.AdType.BROWSER_BIG_BANNER);
        // Without a house ad the adapter gets no big banner data at all.
        if (bigBannerAd != null) {
            HomeAdapter.BigBannerData banner = new HomeAdapter.BigBannerData();
            banner.ad = bigBannerAd;
            adapter.setBigBannerData(banner);
        }
        // The small banner shows once its image has loaded.
        final NativeAd smallBannerAd =
                AdManager.getInstance().getNativeAd(AdConfig.AdType.BROWSER_SMALL_BANNER);
        // A null ad means no small banner. If the load fails, SimpleImageLoadingListener's other
        // callbacks do nothing, so the banner never reaches the adapter.
        if (smallBannerAd != null) {
            ImageLoader.getInstance().loadImage(smallBannerAd.getBannerUrl(),
                    new SimpleImageLoadingListener() {
                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap image) {
                            // Each completed load builds a new BannerData pairing the ad with the
                            // bitmap that was just loaded.
                            HomeAdapter.BannerData banner = new HomeAdapter.BannerData();
                            banner.ad = smallBannerAd;
                            banner.bitmap = image;
                            adapter.setSmallBannerData(banner);
                        }
                    });
        }
    }

    /**
     * A tap on the view opens the big banner's house ad; callback decides whether reportShown is
     * called.
     */
    public void bindBigBannerAd(View view, boolean callback) {
        // Setting a listener replaces any earlier one on this view, so rebinding the same view
        // still opens one ad per tap.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity is passed as the context for whatever the ad opens.
                bigBannerAd.performClick(new DefaultAd.ClickContext(BrowserHomeActivity.this));
            }
        });
        // With callback false the click is bound but no impression is reported.
        if (callback) {
            bigBannerAd.reportShown();
        }
    }

    public void bindSmallBannerAd(View view) {
        // No click listener is set here, so the small banner's clicks depend on AdManager's
        // registration of the view.
        AdManager.getInstance().registerAdView(AdConfig.AdType.BROWSER_SMALL_BANNER, view);
    }
}
