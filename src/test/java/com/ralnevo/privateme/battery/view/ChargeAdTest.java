/*
 * Tests ChargeAd, which shows either a house ad from DefaultAdProvider or a native ad from
 * AdManager. Each test starts from a plain Activity with a CHARGE_BANNER house ad set. tearDown
 * clears both ad sources and the image loader's memory cache, so no state carries over between
 * tests. Results are checked through ChargeAd's fields and through the log lines of DefaultAd,
 * AdManager and Analytics, read back with ShadowLog.
 */
package com.ralnevo.privateme.battery.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnevo.privateme.R;
import com.ralnevo.privateme.ad.AdConfig.AdType;
import com.ralnevo.privateme.ad.AdManager;
import com.ralnevo.privateme.ad.DefaultAd;
import com.ralnevo.privateme.ad.DefaultAdProvider;
import com.ralnevo.privateme.ad.NativeAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChargeAdTest {
    private static final String IMAGE = "drawable://" + R.mipmap.br_header_banner;

    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The default house ad for every test; a test that needs another one replaces it before
        // inflating.
        DefaultAdProvider.setDefaultAd(AdType.CHARGE_BANNER, new DefaultAd("Charge faster", "Desc",
                null, R.mipmap.br_header_banner, "https://example.com/charge"));
    }

    @After
    public void tearDown() {
        // Ad sources are static and outlive the test, so both are reset here.
        DefaultAdProvider.setDefaultAd(AdType.CHARGE_BANNER, null);
        AdManager.getInstance().setNativeAd(AdType.CHARGE_BANNER, null);
        // Each test loads its image anew.
        ImageLoader.getInstance().clearMemoryCache();
    }

    /**
     * Stands in for inflation by calling onFinishInflate directly, then sets the host activity
     * that the tap test uses to start the ad's page.
     */
    private ChargeAd inflate() {
        ChargeAd chargeAd = new ChargeAd(activity);
        chargeAd.onFinishInflate();
        chargeAd.setHostActivity(activity);
        return chargeAd;
    }

    private static List<String> logs(String tag) {
        // Only the messages for one tag, in the order they were logged.
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).toList();
    }

    /** Runs the main thread until the ad view is registered, for the given time at most. */
    private static void idleUntilRegistered(long millis) throws InterruptedException {
        // Idles again and again, 20 ms apart in real time, so that work reaching the main looper
        // later still runs. The loop ends at the deadline or as soon as AdManager has logged
        // anything.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end
                && logs("AdManager").isEmpty(); Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private ChargeAd loadNativeAd() {
        AdManager.getInstance().setNativeAd(AdType.CHARGE_BANNER,
                new NativeAd("Clean up", "Free space", "Install", IMAGE));
        // The native ad is set first so that loadAd finds it.
        ChargeAd chargeAd = inflate();
        chargeAd.loadAd();
        return chargeAd;
    }

    @Test
    public void inflationShowsTheHouseAd() {
        ChargeAd chargeAd = inflate();
        // Inflating alone shows the house ad from its resource, hides the description and logs one
        // impression through DefaultAd.
        assertEquals(R.mipmap.br_header_banner,
                shadowOf(chargeAd.mAdImage.getDrawable()).getCreatedFromResId());
        assertEquals("Charge faster", chargeAd.mAdTitle.getText().toString());
        assertEquals(View.INVISIBLE, chargeAd.mAdDes.getVisibility());
        assertEquals(List.of("reportShown Charge faster"), logs("DefaultAd"));
    }

    @Test
    public void houseAdBitmapWinsEmptyTitleHidesAndNoAdChangesNothing() {
        Bitmap banner = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        // This house ad has a bitmap and an empty title. The bitmap is shown instead of the
        // resource, and the title is hidden.
        DefaultAdProvider.setDefaultAd(AdType.CHARGE_BANNER, new DefaultAd("", "", banner,
                R.mipmap.br_header_banner, "https://example.com/charge"));
        ChargeAd chargeAd = inflate();
        assertSame(banner, ((BitmapDrawable) chargeAd.mAdImage.getDrawable()).getBitmap());
        assertEquals(View.INVISIBLE, chargeAd.mAdTitle.getVisibility());

        // With neither a house ad nor a native ad, loadAd leaves the image empty, keeps the
        // description visible and sets no click listener.
        DefaultAdProvider.setDefaultAd(AdType.CHARGE_BANNER, null);
        chargeAd = inflate();
        chargeAd.loadAd();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(chargeAd.mAdImage.getDrawable());
        assertEquals(View.VISIBLE, chargeAd.mAdDes.getVisibility());
        assertFalse(chargeAd.mAdContainer.hasOnClickListeners());
    }

    @Test
    public void tapOpensTheHouseAdFromTheHostActivity() {
        // The tap starts an activity whose data is the house ad's url, through the host activity
        // set in inflate.
        inflate().mAdContainer.performClick();
        assertEquals("https://example.com/charge",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void nativeAdShowsItsTextThenItsImage() throws InterruptedException {
        ChargeAd chargeAd = loadNativeAd();
        // The native ad's text is in place once posted work has run, before its image arrives.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Clean up", chargeAd.mAdTitle.getText().toString());
        assertEquals("Free space", chargeAd.mAdDes.getText().toString());
        assertEquals("Install", chargeAd.mAdAction.getText().toString());
        assertEquals(View.VISIBLE, chargeAd.mAdDes.getVisibility());
        // Registration is logged only once the image has arrived, together with a single Analytics
        // line.
        idleUntilRegistered(5000);
        assertEquals(List.of("registerAdView CHARGE_BANNER"), logs("AdManager"));
        assertEquals(List.of("adclick screen_adshow"), logs("Analytics"));
        assertTrue(chargeAd.mAdImage.getDrawable() instanceof BitmapDrawable);
        // No click listener is set, so the native ad's clicks depend on AdManager's registration
        // of the view.
        assertFalse(chargeAd.mAdContainer.hasOnClickListeners());
    }

    @Test
    public void imageLoadedAfterReleaseIsNeitherShownNorRegistered() throws InterruptedException {
        ChargeAd chargeAd = loadNativeAd();
        // Released before the image can arrive, so the later load must neither replace the house
        // ad image nor register the view.
        chargeAd.releaseAd();
        idleUntilRegistered(1000);
        // Only the release is logged, with no registerAdView line after it.
        assertEquals(List.of("releaseAd CHARGE_BANNER"), logs("AdManager"));
        // The house ad's resource image is still the one shown.
        assertEquals(R.mipmap.br_header_banner,
                shadowOf(chargeAd.mAdImage.getDrawable()).getCreatedFromResId());
    }
}
