/*
 * Robolectric tests for house ads. With promoted apps in AdState, the share screen's native slot
 * and banner show house-ad views, and a tap opens a store page. With no apps, neither those views
 * nor the house interstitial appear. The interstitial shows the first app's name, rating,
 * downloads and a logo fetched over local HTTP.
 */
package com.ixbevia.photocutoutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

import unnamed.AdConstants;
import unnamed.AdState;
import unnamed.AppInfo;
import unnamed.InterstitialAdDialog;

/** House ads where the ad networks (stand-ins) don't fill, and the house interstitial. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    @Before
    public void clearApps() {
        AdState.allAppList.clear();
        AdState.interstitialAppList.clear();
        AdState.nativeAppList.clear();
        AdState.nativeBannerAppList.clear();
        AdConstants.interstitial = null;
    }

    static AppInfo app(String name, String logoUrl) {
        // Only the name and logo URL vary; the interstitial test relies on the fixed "4.5" rating
        // and "1M+" downloads set here.
        return new AppInfo("1", "com.example." + name, logoUrl, name, "", name + " does it", "1M+", "Free", "4.5", "");
    }

    static void waitForMainLooper(long millis) throws InterruptedException {
        // Runs for the full wall-clock span rather than until a condition holds: each 50ms sleep
        // lets other threads progress, and idle() then runs what they posted to the main looper.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static ShareActivity shareScreen() {
        // The path names no real file; these tests look only at the ad slots.
        Intent intent = new Intent().putExtra("path", "/nowhere.png").putExtra("shareOnly", true);
        return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
    }

    @Test
    public void nativeAndBannerFallBackToHouseAdsAfterBothNetworksFail() throws Exception {
        AdState.allAppList.add(app("Other", ""));
        // Each slot takes its own list's first app, so "Other" in allAppList is expected to stay
        // unused.
        AdState.nativeAppList.add(app("Collage", ""));
        AdState.nativeBannerAppList.add(app("Frames", ""));
        ShareActivity share = shareScreen();
        waitForMainLooper(300);

        ViewGroup container = share.findViewById(R.id.MainContainer);
        assertEquals(1, container.getChildCount());
        assertEquals("Collage", ((TextView) container.findViewById(R.id.house_name)).getText().toString());
        ViewGroup banner = share.findViewById(R.id.banner_container);
        assertEquals("Frames", ((TextView) banner.findViewById(R.id.house_name)).getText().toString());
        container.getChildAt(0).performClick();
        // The tap opens the store details page for the app's package name.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.Collage"),
                shadowOf(share).getNextStartedActivity().getData());
    }

    @Test
    public void withNoPromotedAppsNoAdShows() throws Exception {
        ShareActivity share = shareScreen();
        waitForMainLooper(300);
        ViewGroup container = share.findViewById(R.id.MainContainer);
        // With no apps, the container keeps its image view and holds no house_name view.
        assertTrue(container.getChildAt(0) instanceof CustomSquareImageView);
        assertTrue(container.findViewById(R.id.house_name) == null);
        AdConstants.showAds(share);
        // Every dialog shown so far is checked, because showAds must not open the interstitial at
        // all.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog instanceof InterstitialAdDialog);
        }
    }

    @Test
    public void interstitialShowsTheFirstAppWithItsLogoAndOpensItsStorePage() throws Exception {
        // A solid red 4x4 PNG served locally lets the test tell the downloaded logo apart from any
        // placeholder.
        Bitmap red = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = LocalServer.serve(Collections.singletonMap("/logo.png", png.toByteArray()), 200);
        AdState.interstitialAppList.add(app("Stickers", LocalServer.url("/logo.png")));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        AdConstants.showAds(activity);
        // The dialog is taken right after showAds; the 1s wait then lets the logo arrive before
        // the server stops.
        InterstitialAdDialog dialog = (InterstitialAdDialog) ShadowDialog.getLatestDialog();
        waitForMainLooper(1000);
        server.stop(0);

        assertTrue(dialog.isShowing());
        assertEquals("Stickers", dialog.appName.getText().toString());
        assertEquals("4.5", dialog.rateText.getText().toString());
        assertEquals("1M+", dialog.downloadsText.getText().toString());
        Bitmap logo = ((BitmapDrawable) ((ImageView) dialog.appLogo).getDrawable()).getBitmap();
        // A red pixel at (1,1) proves the served bytes were decoded into the logo.
        assertEquals(Color.RED, logo.getPixel(1, 1));
        dialog.findViewById(R.id.LL_MainAddArea1).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.example.Stickers", store.getData().getQueryParameter("id"));
        dialog.closeButton.performClick();
        assertFalse(dialog.isShowing());
    }
}
