/*
 * Checks the start path. The splash writes default ad ids without overwriting saved ones, starts
 * FirebaseDownloadService and opens MainActivity after exactly three seconds, and the home button
 * opens the crop screen. The download service parses app-data JSON served by LocalServer. Settings
 * are read back through AdConfig and the parsed apps through AdState's static lists. download() is
 * the shared driver: it serves one JSON body with a chosen status, creates the service and polls
 * until the service stops itself.
 */
package com.ixbevia.photocutoutfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.ixbevia.photocutoutfree.NewAdsCode.FirebaseDownloadService;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Collections;

import unnamed.AdConfig;
import unnamed.AdConstants;
import unnamed.AdState;
import unnamed.AppInfo;

/** Start, the ad settings download, and home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashStoresDefaultIdsStartsTheServiceAndOpensHomeAfterThreeSeconds() {
        // A value saved before the splash runs must survive it, as the assert on the native id
        // checks.
        new AdConfig(RuntimeEnvironment.getApplication()).setFacebookNativeId("saved-before");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        AdConfig config = new AdConfig(splash);
        assertEquals(AdConstants.admobAppId, config.getAdmobAppId());
        assertEquals(AdConstants.admobNativeId, config.getAdmobNativeId());
        // With nothing saved, the splash writes this literal banner id.
        assertEquals("YOUR_FACEBOOK_BANNER_ID", config.getFacebookBannerId());
        assertEquals("saved-before", config.getFacebookNativeId());
        assertEquals(AdConstants.startAppId, StartAppSDK.appId);
        assertTrue(StartAppAd.autoInterstitialDisabled && StartAppAd.splashDisabled);
        assertEquals(FirebaseDownloadService.class.getName(),
                shadowOf(splash).getNextStartedService().getComponent().getClassName());

        // 2900 ms is just short of the three-second delay, so nothing has started; the next 100 ms
        // reaches it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void homeStartButtonOpensTheCropScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btn_start).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CropPhotoActivity.class.getName(), next.getComponent().getClassName());
    }

    /**
     * Every field carries the id, so each parsed AppInfo getter traces back to its JSON key;
     * AdsDataType decides which typed list the app joins.
     */
    static JSONObject app(String id, String type) throws Exception {
        return new JSONObject().put("App_Id", id).put("App_PackageName", "com.example.app" + id)
                .put("App_Logo", "logo" + id).put("App_Name", "App " + id).put("App_Promo", "promo" + id)
                .put("VideoURL", "video" + id).put("App_Desc", "desc" + id).put("Downloads", "1K+")
                .put("Free", "Free").put("Ratings", "4." + id).put("AdsDataType", type);
    }

    /** Creates the service against the local server and runs the looper until it stops or 5 s pass. */
    static FirebaseDownloadService download(String json, int status) throws Exception {
        // A new server for each call; the port property is updated, so the handler already
        // installed reaches it.
        HttpServer server = LocalServer.serve(Collections.singletonMap(
                "/AllAppData/SampleStudio/photocutout.json", json.getBytes("UTF-8")), status);
        try {
            FirebaseDownloadService service = Robolectric.buildService(FirebaseDownloadService.class).create().get();
            long end = System.currentTimeMillis() + 5000;
            // Stops at whichever comes first, isStoppedBySelf or 5 s, and returns the service
            // either way so callers assert on it.
            while (!shadowOf(service).isStoppedBySelf() && System.currentTimeMillis() < end) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return service;
        } finally {
            // The server stops even if creating the service throws.
            server.stop(0);
        }
    }

    @Test
    public void downloadStoresAdSettingsFillsTheAppListsByTypeAndStops() throws Exception {
        // Keys are spelled as the download reads them, including StarupAdsShow and AM_INTERTITIAL;
        // the stored names differ, e.g. StartupAdsShow and BgAppId.
        JSONObject control = new JSONObject().put("InterstitialAdsType", "house").put("StarupAdsShow", "true")
                .put("AlterNetCounter", "2").put("BackCounter", "3").put("BackSPShow", "false")
                .put("AM_AppID", "am-app").put("AM_INTERTITIAL", "am-inter").put("AM_NATIVE_BIG_HOME", "am-native")
                .put("BG_App_ID", "bg-app").put("FB_Intertitial_KEY", "fb-inter").put("FB_Native_Banner", "fb-banner")
                .put("FB_Native_KEY", "fb-native");
        // An entry missing Downloads is dropped and appears in no list.
        JSONObject broken = app("5", "Native");
        broken.remove("Downloads");
        // Type Other joins only the full list.
        JSONArray apps = new JSONArray().put(app("1", "Interstitial")).put(app("2", "Native"))
                .put(app("3", "NativeBanner")).put(app("4", "Other")).put(broken);
        // The typed lists are static, so they are emptied before the download fills them.
        AdState.interstitialAppList.clear();
        AdState.nativeAppList.clear();
        AdState.nativeBannerAppList.clear();
        String json = new JSONObject().put("AdsControl", new JSONArray().put(control)).put("AllAppData", apps).toString();

        FirebaseDownloadService service = download(json, 200);

        assertTrue(shadowOf(service).isStoppedBySelf());
        AdConfig config = new AdConfig(service);
        assertEquals("am-app", config.getAdmobAppId());
        assertEquals("am-inter", config.getAdmobInterstitialId());
        assertEquals("am-native", config.getAdmobNativeId());
        assertEquals("fb-inter", config.getFacebookInterstitialId());
        assertEquals("fb-banner", config.getFacebookBannerId());
        assertEquals("fb-native", config.getFacebookNativeId());
        assertEquals("house", config.get("InterstitialAdsType"));
        assertEquals("true", config.get("StartupAdsShow"));
        assertEquals("bg-app", config.get("BgAppId"));
        assertEquals("[1, 2, 3, 4]", ids(AdState.allAppList));
        assertEquals("[1]", ids(AdState.interstitialAppList));
        assertEquals("[2]", ids(AdState.nativeAppList));
        assertEquals("[3]", ids(AdState.nativeBannerAppList));
        AppInfo first = AdState.allAppList.get(0);
        // App_Logo, App_Promo, App_Name, App_Desc, Ratings and App_PackageName map to these
        // getters in this order.
        assertEquals("logo1 promo1 App 1 desc1 4.1 com.example.app1", first.getLogoUrl() + " " + first.getBannerUrl()
                + " " + first.getName() + " " + first.getShortDescription() + " " + first.getRating() + " " + first.getLink());
    }

    /**
     * Formats ids as "[1, 2]"; the length check leaves out the separator before the first id.
     */
    static String ids(java.util.List<AppInfo> apps) {
        StringBuilder out = new StringBuilder("[");
        for (AppInfo app : apps) {
            out.append(out.length() > 1 ? ", " : "").append(app.id);
        }
        return out.append("]").toString();
    }

    @Test
    public void anErrorAnswerChangesNoSettingAndStops() throws Exception {
        new AdConfig(RuntimeEnvironment.getApplication()).setAdmobAppId("kept");
        // A 500 status with an error body must leave the saved id and the app list untouched, and
        // must still stop the service.
        FirebaseDownloadService service = download("{\"error\":\"down\"}", 500);
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals("kept", new AdConfig(service).getAdmobAppId());
        assertTrue(AdState.allAppList.isEmpty());
    }
}
