/*
 * Banner view for the charge screen that first shows a default ad and can then swap in a native ad
 * from AdManager. Inflation ends in initUI, which finds the views, shows the default ad and sets
 * up the image loader, so loadAd must run after inflation. The banner bitmap loads through the
 * image loader with an ImageBannerListener. BannerImageUpdater and BannerTextUpdater then apply
 * the results on the UI thread through the package-private fields. releaseAd sets a flag that
 * makes later image callbacks do nothing.
 */
package com.ralnevo.privateme.battery.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnevo.privateme.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.ralnevo.privateme.ad.AdConfig;
import com.ralnevo.privateme.ad.AdManager;
import com.ralnevo.privateme.ad.DefaultAd;
import com.ralnevo.privateme.ad.DefaultAdProvider;
import com.ralnevo.privateme.ad.NativeAd;
import com.ralnevo.privateme.business.ThreadUtils;
import com.ralnevo.privateme.business.util.StringUtils;
import com.ralnevo.privateme.business.util.ViewUtils;

public class ChargeAd extends RelativeLayout {

    private static final String TAG = "ChargeAd";

    /**
     * Set to CHARGE_BANNER in the constructor. It selects the default ad, the native ad lookup,
     * the view registration and the release.
     */
    AdConfig.AdType mAdType;

    /**
     * ImageBannerListener reads this flag in its callback. Only the constructor sets it false, so
     * once releaseAd sets it true it stays true.
     */
    boolean mAdReleased;

    private Context mContext;

    private ViewGroup mContentView;

    /**
     * The container and the four child views are package-private so the updater and listener
     * classes can reach them. All of them are null until initUI runs.
     */
    ViewGroup mAdContainer;

    ImageView mAdImage;

    TextView mAdTitle;

    TextView mAdDes;

    TextView mAdAction;

    private ImageLoader imageLoader;

    private ImageSize adIconSize;

    private DisplayImageOptions options;

    /**
     * Null when the provider has no default ad for this type. AdClickListener and displayDefaultAd
     * both check for null.
     */
    DefaultAd mCurrentDefaultAd;

    /**
     * Used only as the click context in AdClickListener. It stays null unless setHostActivity is
     * called.
     */
    Activity mHostActivity;

    public void setHostActivity(Activity hostActivity) {
        this.mHostActivity = hostActivity;
    }

    public ChargeAd(Context context) {
        this(context, null);
    }

    /**
     * Only fields are set here. Views and the loader are created later in onFinishInflate.
     */
    public ChargeAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAdType = AdConfig.AdType.CHARGE_BANNER;
        mAdReleased = false;
        mContext = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initUI();
    }

    private void initUI() {
        // The layout is inflated with this view as its root, so its children are attached here and
        // the returned mContentView is this ChargeAd itself.
        mContentView = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.charge_ad_layout,
                this);
        mAdContainer = mContentView.findViewById(R.id.ad_container);
        mAdImage = mAdContainer.findViewById(R.id.contentad_image);
        mAdTitle = mAdContainer.findViewById(R.id.contentad_headline);
        mAdDes = mAdContainer.findViewById(R.id.contentad_des);
        mAdAction = mAdContainer.findViewById(R.id.contentad_action);

        AdManager.getInstance();
        mCurrentDefaultAd = DefaultAdProvider.getDefaultAd(mAdType);
        // Passing true makes displayDefaultAd call reportShown. This is the only call to
        // displayDefaultAd.
        displayDefaultAd(true);
        // Caches banners in memory and on disk, decodes them as RGB_565 (2 bytes per pixel instead
        // of 4) and fades them in over 500 ms.
        options = new DisplayImageOptions.Builder().cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(500))
                .build();
        imageLoader = ImageLoader.getInstance();
        // Square icon size in pixels, read from the ad_logo_size dimension.
        int size = getResources().getDimensionPixelSize(R.dimen.ad_logo_size);
        adIconSize = new ImageSize(size, size);
    }

    /**
     * Call this only after inflation, because imageLoader is null before initUI runs. If AdManager
     * returns no native ad, the default ad stays in place.
     */
    public void loadAd() {
        loadIconAndBanner(AdManager.getInstance().getNativeAd(mAdType));
    }

    private void loadIconAndBanner(final NativeAd ad) {
        if (ad != null) {
            final String bannerUrl = ad.getBannerUrl();
            // The loader sets mAdImage itself and then calls ImageBannerListener, which reposts
            // the bitmap through showImageBannerUiThread unless the ad was released.
            imageLoader.displayImage(bannerUrl, mAdImage, options, new ImageBannerListener(this));
            // The text is posted without waiting for the image, so it can appear before the banner
            // bitmap.
            ThreadUtils.runOnUiThread(new BannerTextUpdater(this, ad));
        }
    }

    final void showImageBannerUiThread(final Bitmap banner) {
        ThreadUtils.runOnUiThread(new BannerImageUpdater(this, banner));
    }

    /**
     * Sets mAdReleased after the release and cancels a banner image still loading, so image
     * callbacks that come later are ignored and the image is not drawn.
     */
    public void releaseAd() {
        AdManager.getInstance().releaseAd(mAdType);
        mAdReleased = true;
        // imageLoader is null if releaseAd runs before inflation, so the cancel is skipped.
        if (imageLoader != null) {
            imageLoader.cancelDisplayTask(mAdImage);
        }
    }

    /**
     * callback controls only whether reportShown is sent at the end.
     */
    private void displayDefaultAd(boolean callback) {
        if (mCurrentDefaultAd != null) {
            // A ready bitmap takes priority over the banner resource id.
            Bitmap banner = mCurrentDefaultAd.getBannerBitmap();
            if (banner != null) {
                mAdImage.setImageBitmap(banner);
            } else {
                ViewUtils.setDrawable(mAdImage, mCurrentDefaultAd.getBannerResId());
            }
            // Until BannerImageUpdater clears this listener, clicks on the container go to the
            // default ad.
            mAdContainer.setOnClickListener(new AdClickListener(this));

            String adTitle = mCurrentDefaultAd.getTitle();
            // An empty title hides the view with INVISIBLE, so it still takes its space in the
            // layout.
            if (StringUtils.isEmpty(adTitle)) {
                mAdTitle.setVisibility(View.INVISIBLE);
            } else {
                mAdTitle.setText(adTitle);
                mAdTitle.setVisibility(View.VISIBLE);
            }
            // The description is hidden for the default ad, and BannerTextUpdater shows it again
            // for a native ad.
            mAdDes.setVisibility(View.INVISIBLE);
            if (callback)
                mCurrentDefaultAd.reportShown();
        }
    }

}
