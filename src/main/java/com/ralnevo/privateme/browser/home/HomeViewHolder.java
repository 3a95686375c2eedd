/*
 * Holds one row's views for the browser home and looks up only those of the row's view type: 1 is
 * the website grid, 2 the collection titles, 4 one history entry, 5 the big banner and 6 the small
 * banner. Fields for other types stay null, so each bind method may only be called on a holder of
 * its own type. Any other number, such as 3, looks up nothing.
 */
package com.ralnevo.privateme.browser.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralnevo.privateme.R;
import com.ralnevo.privateme.browser.model.CollectionInfo;
import com.ralnevo.privateme.browser.model.HistoryInfo;

import java.util.List;

/**
 * Looks up the views of one row of the browser home; which of them exist depends on the view
 * type that HomeAdapter gives.
 */
public final class HomeViewHolder extends RecyclerView.ViewHolder {

    WebsiteGridView websiteGrid;

    private TextView collectionTitles;

    private TextView historyTitle;

    private TextView historyUrl;

    /**
     * The banner fields are package-visible and no method here fills them, so the banner rows are
     * filled from elsewhere in the package.
     */
    TextView bigBannerTitle;

    TextView bigBannerDescription;

    TextView bigBannerAction;

    ImageView bigBannerImage;

    ImageView bigBannerIcon;

    TextView smallBannerTitle;

    TextView smallBannerDescription;

    TextView smallBannerAction;

    ImageView smallBannerImage;

    public HomeViewHolder(View itemView, int viewType) {
        super(itemView);
        // Types 5 and 6 look up the same view ids, so the two banner layouts share ids but are
        // stored in separate fields.
        if (viewType == 1) {
            websiteGrid = itemView.findViewById(R.id.br_website_grid);
        } else if (viewType == 2) {
            collectionTitles = itemView.findViewById(R.id.br_collection_titles);
        } else if (viewType == 4) {
            historyTitle = itemView.findViewById(R.id.br_history_title);
            historyUrl = itemView.findViewById(R.id.br_history_url);
        } else if (viewType == 5) {
            bigBannerTitle = itemView.findViewById(R.id.banner_title);
            bigBannerDescription = itemView.findViewById(R.id.banner_description);
            bigBannerAction = itemView.findViewById(R.id.banner_action);
            bigBannerImage = itemView.findViewById(R.id.banner_image);
            bigBannerIcon = itemView.findViewById(R.id.banner_icon);
        } else if (viewType == 6) {
            smallBannerTitle = itemView.findViewById(R.id.banner_title);
            smallBannerDescription = itemView.findViewById(R.id.banner_description);
            smallBannerAction = itemView.findViewById(R.id.banner_action);
            smallBannerImage = itemView.findViewById(R.id.banner_image);
        }
    }

    /**
     * One title a line.
     */
    final void bindCollections(List<CollectionInfo> collections) {
        StringBuilder titles = new StringBuilder();
        // An empty list leaves the text empty.
        for (CollectionInfo collection : collections) {
            titles.append(collection.title).append('\n');
        }
        // trim drops the newline after the last title, and also any whitespace around the first
        // and last titles. For the titles A and B the text is "A\nB".
        collectionTitles.setText(titles.toString().trim());
    }

    final void bindHistory(HistoryInfo history) {
        // A null title or url from the table shows as empty text.
        historyTitle.setText(history.title);
        historyUrl.setText(history.url);
    }
}
