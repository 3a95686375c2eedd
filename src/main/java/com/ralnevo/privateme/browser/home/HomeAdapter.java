/*
 * Builds the browser home page as one RecyclerView list: a header, a website grid, an optional big
 * banner, collections, a history header, an optional small banner and history rows. Each setter
 * stores its input and calls rebuildItems, which regenerates the flat items list and asks for a
 * full refresh. getItemViewType maps each row to a type code from 0 to 6, and onCreateViewHolder
 * and onBindViewHolder switch on that code. The two banner views are inflated once, bound to their
 * ads through the host activity, and reused.
 */
package com.ralnevo.privateme.browser.home;

import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ralnevo.privateme.PrivateApp;
import com.ralnevo.privateme.R;
import com.ralnevo.privateme.ad.DefaultAd;
import com.ralnevo.privateme.ad.NativeAd;
import com.ralnevo.privateme.browser.component.BrowserHomeActivity;
import com.ralnevo.privateme.browser.model.CollectionInfo;
import com.ralnevo.privateme.browser.model.HistoryInfo;
import com.ralnevo.privateme.browser.model.WebsiteInfo;
import com.ralnevo.privateme.business.util.DisplayUtils;
import com.ralnevo.privateme.business.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class HomeAdapter extends RecyclerView.Adapter {

    /**
     * Provides the ad binding for the banner views and is never null after construction.
     */
    private BrowserHomeActivity hostActivity;

    /**
     * The adapter keeps its own lists and refills them in the setters, so later changes to the
     * caller's list are not seen until that setter is called again.
     */
    private List<WebsiteInfo> websites = new ArrayList<WebsiteInfo>();

    private List<HistoryInfo> history = new ArrayList<HistoryInfo>();

    private List<CollectionInfo> collections = new ArrayList<CollectionInfo>();

    /**
     * Flat row model rebuilt by rebuildItems. Each RecyclerView position indexes into it.
     */
    private List<ListItem> items = new ArrayList<ListItem>();

    /**
     * Inflated on the first type-5 holder and reused by every later one. Its ad is bound only at
     * that first inflation.
     */
    private View bigBannerView;

    private BigBannerData bigBannerData;

    /**
     * Inflated and bound on the first type-6 holder and reused afterwards, like bigBannerView.
     */
    private View smallBannerView;

    private BannerData smallBannerData;

    public HomeAdapter(BrowserHomeActivity hostActivity) {
        this.hostActivity = hostActivity;
    }

    /**
     * Passing null throws NullPointerException from addAll after the old list has already been
     * cleared.
     */
    public final void setWebsites(List<WebsiteInfo> websites) {
        this.websites.clear();
        this.websites.addAll(websites);
        rebuildItems();
    }

    public final void setHistory(List<HistoryInfo> history) {
        this.history.clear();
        this.history.addAll(history);
        rebuildItems();
    }

    public final void setCollections(List<CollectionInfo> collections) {
        this.collections.clear();
        this.collections.addAll(collections);
        rebuildItems();
    }

    /**
     * Passing null removes the big banner row at the next rebuild.
     */
    public final void setBigBannerData(BigBannerData bigBannerData) {
        this.bigBannerData = bigBannerData;
        rebuildItems();
    }

    public final void setSmallBannerData(BannerData smallBannerData) {
        this.smallBannerData = smallBannerData;
        rebuildItems();
    }

    /**
     * Scans every row and removes the last big banner it finds. Only items changes: bigBannerData
     * stays set, so the next call to any setter adds the banner back.
     */
    public final void removeBigBanner() {
        ListItem removed = null;
        for (int i = 0; i < items.size(); i++) {
            ListItem item = items.get(i);
            if (item.isBigBanner) {
                removed = item;
            }
        }
        if (removed != null) {
            items.remove(removed);
            notifyDataSetChanged();
        }
    }

    /**
     * For example, with 3 websites, no banner data, 2 collections and 4 history entries, items
     * becomes header, grid, collections, history header and then the 4 history rows, for 8 rows in
     * total.
     */
    private void rebuildItems() {
        items.clear();

        // The header and the website grid are always the first two rows, even when websites is
        // empty.
        items.add(headerItem("header"));

        ListItem websiteItem = new ListItem();
        websiteItem.value = websites;
        websiteItem.isWebsiteGrid = true;
        items.add(websiteItem);

        if (bigBannerData != null) {
            ListItem bannerItem = new ListItem();
            bannerItem.value = bigBannerData;
            bannerItem.isBigBanner = true;
            items.add(bannerItem);
        }

        if (!collections.isEmpty()) {
            ListItem collectionItem = new ListItem();
            collectionItem.value = collections;
            collectionItem.isCollection = true;
            items.add(collectionItem);
        }

        // The history header appears when there is history or a small banner, so a small banner
        // alone still gets a header above it.
        if (!history.isEmpty() || smallBannerData != null) {
            items.add(headerItem("header_history"));
        }
        if (smallBannerData != null) {
            ListItem bannerItem = new ListItem();
            bannerItem.value = smallBannerData;
            bannerItem.isSmallBanner = true;
            items.add(bannerItem);
        }

        for (HistoryInfo entry : history) {
            ListItem historyItem = new ListItem();
            historyItem.value = entry;
            historyItem.isHistory = true;
            items.add(historyItem);
        }

        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ListItem item = items.get(position);
        int type;
        // Header rows carry only a string and no flags, so the string test must come before the
        // flag tests. Any other string falls to type 4.
        if (item.value instanceof String) {
            if ("header".equals(item.value)) {
                type = 0;
            } else if ("header_history".equals(item.value)) {
                type = 3;
            } else {
                type = 4;
            }
        } else if (item.isWebsiteGrid) {
            type = 1;
        } else if (item.isCollection) {
            type = 2;
        } else if (item.isBigBanner) {
            type = 5;
        } else if (item.isSmallBanner) {
            type = 6;
        } else {
            // Type 4 is also the fallback for rows with no flag set.
            type = 4;
        }
        return type;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        HomeViewHolder viewHolder = (HomeViewHolder) holder;
        // The type is recomputed from items, so bind always matches the current rows.
        int type = getItemViewType(position);
        if (type == 1) {
            if (viewHolder.websiteGrid != null) {
                // The grid always gets the adapter's full websites list rather than the row's
                // value, although both hold the same list.
                viewHolder.websiteGrid.setWebsiteList(websites);
            }
        } else if (type == 2) {
            viewHolder.bindCollections(collections);
        } else if (type == 4) {
            ListItem listItem = items.get(position);
            if (listItem != null && listItem.isHistory) {
                viewHolder.bindHistory((HistoryInfo) listItem.value);
            }
        } else if (type == 3) {
            // With no collections, the history header sits directly under the grid or big banner
            // and gets 21dp of top padding. Otherwise its top padding is 0. Left, right and bottom
            // padding are kept.
            if (collections.isEmpty()) {
                viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(),
                        DisplayUtils.dpToPx(PrivateApp.getAppContext(), 21f),
                        viewHolder.itemView.getPaddingRight(),
                        viewHolder.itemView.getPaddingBottom());
            } else {
                viewHolder.itemView.setPadding(viewHolder.itemView.getPaddingLeft(),
                        0,
                        viewHolder.itemView.getPaddingRight(),
                        viewHolder.itemView.getPaddingBottom());
            }
            // A new click listener is set on each bind of the history header.
            viewHolder.itemView.setOnClickListener(new HistoryHeaderClickListener(this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
            int viewType) {
        // Inflating with a null parent means the layout params on each item layout's root are not
        // applied.
        LayoutInflater inflater = LayoutInflater.from(PrivateApp.getAppContext());
        View itemView = null;
        if (viewType == 0) {
            itemView = inflater.inflate(R.layout.br_home_header, null);
            View empty = itemView.findViewById(R.id.br_header_empty);
            ViewUtils.setDrawable(empty, R.mipmap.br_header_banner);
        } else if (viewType == 1) {
            itemView = inflater.inflate(R.layout.br_browser_website_grig, null);
        } else if (viewType == 2) {
            itemView = inflater.inflate(R.layout.br_home_item_collection, null);
        } else if (viewType == 3) {
            itemView = inflater.inflate(R.layout.br_home_history_header, null);
        } else if (viewType == 5) {
            // The first type-5 holder inflates the view and binds the ad with false. Every later
            // type-5 holder gets the same View object.
            if (bigBannerView == null) {
                bigBannerView = inflater.inflate(R.layout.br_home_big_banner, null);
                hostActivity.bindBigBannerAd(bigBannerView, false);
            }
            itemView = bigBannerView;
        } else if (viewType == 6) {
            if (smallBannerView == null) {
                smallBannerView = inflater.inflate(R.layout.br_home_small_banner, null);
                hostActivity.bindSmallBannerAd(smallBannerView);
            }
            itemView = smallBannerView;
        } else {
            itemView = inflater.inflate(R.layout.br_home_history_item, null);
        }
        HomeViewHolder holder = new HomeViewHolder(itemView, viewType);
        // Banner text and images are set only when the holder is created, because onBindViewHolder
        // has no branch for types 5 and 6. New banner data therefore reaches the screen only
        // through a newly created holder.
        if (viewType == 5) {
            // A type-5 row exists only when rebuildItems saw a non-null bigBannerData.
            final BigBannerData banner = bigBannerData;
            holder.bigBannerTitle.setText(banner.title());
            holder.bigBannerDescription.setText(banner.description());
            holder.bigBannerImage.setImageBitmap(banner.image());
            holder.bigBannerIcon.setImageBitmap(banner.icon());
            holder.bigBannerAction.setText(banner.actionText());
        } else if (viewType == 6) {
            // A type-6 row exists only when smallBannerData is non-null, but its ad field must
            // also be set, or the getTitle call throws NullPointerException.
            final BannerData banner = smallBannerData;
            holder.smallBannerTitle.setText(banner.ad.getTitle());
            holder.smallBannerDescription.setText(banner.ad.getDescription());
            holder.smallBannerAction.setText(banner.ad.getCallToAction());
            holder.smallBannerImage.setImageBitmap(banner.bitmap);
        }
        return holder;
    }

    /**
     * Header rows set only value, so every flag stays false.
     */
    private static ListItem headerItem(String value) {
        ListItem item = new ListItem();
        item.value = value;
        return item;
    }

    /**
     * One row of the list. value holds a header string, the websites list, the collections list,
     * banner data or one HistoryInfo. rebuildItems sets at most one flag per row.
     */
    static final class ListItem {
        public Object value;

        public boolean isHistory;

        public boolean isWebsiteGrid;

        public boolean isCollection;

        public boolean isBigBanner;

        public boolean isSmallBanner;
    }

    /**
     * Big banner content with a fallback order: each text comes from nativeAd when present,
     * otherwise from the default ad, otherwise an empty string.
     */
    public static final class BigBannerData {
        public DefaultAd ad;

        private NativeAd nativeAd;

        private Bitmap icon;

        private Bitmap image;

        public final String title() {
            return nativeAd != null ? nativeAd.getTitle() : (ad != null ? ad.getTitle() : "");
        }

        public final String description() {
            return nativeAd != null ? nativeAd.getDescription() : (ad != null ? ad.getDescription() : "");
        }

        /**
         * With only a default ad, the button shows the have_a_look string resource rather than
         * text from the ad.
         */
        public final String actionText() {
            return nativeAd != null ? nativeAd.getCallToAction() : (ad != null ? PrivateApp.getAppContext()
                    .getString(R.string.have_a_look) : "");
        }

        public final Bitmap icon() {
            return icon;
        }

        public final Bitmap image() {
            return image;
        }
    }

    /**
     * Small banner content: the native ad supplies the title, description and call-to-action, and
     * bitmap fills the image view.
     */
    public static final class BannerData {
        public NativeAd ad;

        public Bitmap bitmap;
    }

}
