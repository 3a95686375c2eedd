/*
 * Checks that the browser home screen builds its list from the browser database and the ad
 * providers. Helpers write rows straight into the database, start a fresh activity, and read the
 * adapter's view types in order once the main looper is idle. The ad providers keep their ads in
 * static state, so each test sets the ads it needs and tearDown clears them again.
 */
package com.ralnevo.privateme.browser.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralnevo.privateme.R;
import com.ralnevo.privateme.ad.AdConfig.AdType;
import com.ralnevo.privateme.ad.AdManager;
import com.ralnevo.privateme.ad.DefaultAd;
import com.ralnevo.privateme.ad.DefaultAdProvider;
import com.ralnevo.privateme.ad.NativeAd;
import com.ralnevo.privateme.browser.component.BrowserHomeActivity;
import com.ralnevo.privateme.browser.db.BrowserDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BrowserHomeTest {
    private BrowserHomeActivity activity;

    private RecyclerView list;

    @After
    public void tearDown() {
        // Both maps outlive a test, so an ad left here would add banner rows to later tests.
        DefaultAdProvider.setDefaultAd(AdType.BROWSER_BIG_BANNER, null);
        AdManager.getInstance().setNativeAd(AdType.BROWSER_SMALL_BANNER, null);
    }

    private static BrowserDatabase database() {
        return new BrowserDatabase(RuntimeEnvironment.getApplication());
    }

    private static void insert(String table, String title) {
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", "https://" + title);
        BrowserDatabase database = database();
        database.getWritableDatabase().insert(table, null, values);
        database.close();
    }

    /**
     * A new activity is built on every call, which lets a test see rows inserted after an earlier
     * start.
     */
    private List<Integer> start() {
        activity = Robolectric.buildActivity(BrowserHomeActivity.class).setup().get();
        // The RecyclerView is taken to be the first child of the content view.
        list = (RecyclerView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        return types();
    }

    private List<Integer> types() {
        // Runs pending main-thread work first, so the counted rows reflect any loads or removals
        // just posted.
        shadowOf(Looper.getMainLooper()).idle();
        List<Integer> types = new ArrayList<Integer>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            types.add(list.getAdapter().getItemViewType(i));
        }
        return types;
    }

    private HomeViewHolder holder(int position) {
        return (HomeViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void creatingTheDatabaseMakesItsFourTables() {
        // queryNumEntries on a table that is absent would fail, so an empty count for each table
        // proves it was created.
        SQLiteDatabase db = database().getReadableDatabase();
        for (String table : List.of("website_tab", "webpage_collection", "webpage_history",
                "host_stat")) {
            assertEquals(0, DatabaseUtils.queryNumEntries(db, table));
        }
    }

    @Test
    public void homeShowsTheRowsOfBrowserDb() {
        insert("website_tab", "wiki");
        insert("webpage_history", "old");
        insert("webpage_history", "new");
        // One tab gives rows 0 and 1, and two history rows give a header 3 and then one 4 each,
        // with no 2 since there are no collections.
        assertEquals(List.of(0, 1, 3, 4, 4), start());
        assertEquals("wiki", text((TextView) holder(1).websiteGrid.getChildAt(0)));
        // With no collection row before it, the history header gets a top padding of 21.
        assertEquals(21, holder(2).itemView.getPaddingTop());
        // The history row inserted last, "new", comes first.
        assertEquals("new", text(holder(3).itemView.findViewById(R.id.br_history_title)));
        assertEquals("https://old", text(holder(4).itemView.findViewById(R.id.br_history_url)));
    }

    @Test
    public void rowsFollowWhatTheDatabaseHolds() {
        // An empty database still yields rows 0 and 1.
        assertEquals(List.of(0, 1), start());
        insert("webpage_collection", "saved");
        assertEquals(List.of(0, 1, 2), start());
        assertEquals("saved", text(holder(2).itemView.findViewById(R.id.br_collection_titles)));
        insert("webpage_history", "seen");
        assertEquals(List.of(0, 1, 2, 3, 4), start());
        // With a collection row above it, the history header's top padding drops to 0.
        assertEquals(0, holder(3).itemView.getPaddingTop());
    }

    @Test
    public void bannersShowTheBrowserAds() throws InterruptedException {
        DefaultAdProvider.setDefaultAd(AdType.BROWSER_BIG_BANNER,
                new DefaultAd("Big", "Big text", null, 0, "https://example.com/big"));
        AdManager.getInstance().setNativeAd(AdType.BROWSER_SMALL_BANNER, new NativeAd("Small",
                "Small text", "Get", "drawable://" + R.mipmap.br_header_banner));
        // The loop waits at most 250 × 20 ms, about 5 seconds.
        List<Integer> types = start();
        // The small banner shows once its image has loaded on the loader's thread.
        for (int i = 0; i < 250 && !types.contains(6); i++) {
            Thread.sleep(20);
            types = types();
        }
        // The big banner sits before the history header and the small banner after it.
        assertEquals(List.of(0, 1, 5, 3, 6), types);
        HomeViewHolder big = holder(2);
        assertEquals(List.of("Big", "Big text", "Have a look"), List.of(text(big.bigBannerTitle),
                text(big.bigBannerDescription), text(big.bigBannerAction)));
        // With an activity at hand, the click opens the ad's link from it, so the shadow records
        // that intent.
        big.itemView.performClick();
        assertEquals("https://example.com/big",
                shadowOf(activity).getNextStartedActivity().getDataString());
        HomeViewHolder small = holder(4);
        assertEquals(List.of("Small", "Small text", "Get"), List.of(text(small.smallBannerTitle),
                text(small.smallBannerDescription), text(small.smallBannerAction)));
        assertNotNull(small.smallBannerImage.getDrawable());
        assertEquals("registerAdView BROWSER_SMALL_BANNER",
                ShadowLog.getLogsForTag("AdManager").get(0).msg);
    }

    @Test
    public void removeBigBannerTakesItsRowAway() {
        DefaultAdProvider.setDefaultAd(AdType.BROWSER_BIG_BANNER,
                new DefaultAd("Big", "Big text", null, 0, "https://example.com/big"));
        assertEquals(List.of(0, 1, 5), start());
        ((HomeAdapter) list.getAdapter()).removeBigBanner();
        assertEquals(List.of(0, 1), types());
    }

    @Test
    public void tapOnHistoryHeaderClearsTheHistory() {
        insert("webpage_history", "seen");
        assertEquals(List.of(0, 1, 3, 4), start());
        // Position 2 is the history header, and a click there empties the table as well as
        // removing rows 3 and 4.
        holder(2).itemView.performClick();
        assertEquals(List.of(0, 1), types());
        assertEquals(0, DatabaseUtils.queryNumEntries(database().getReadableDatabase(),
                "webpage_history"));
    }
}
