/*
 * Keeps ad settings as strings in the private SharedPreferences file named AdConfig, one key per
 * setting. Every typed accessor goes through the shared get and set, so values last across
 * launches and all instances on the same context see the same data.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad settings, kept in SharedPreferences. A getter gives "" for a value never set.
 */
public class AdConfig {
    /**
     * Opened once per instance; several instances read and write the same stored file.
     */
    public final SharedPreferences prefs;

    public AdConfig(Context context) {
        prefs = context.getSharedPreferences("AdConfig", Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return prefs.getString(key, "");
    }

    public void set(String key, String value) {
        // apply writes to disk in the background and reports no failure, but a later get on these
        // preferences already returns the new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Each getter and setter pair uses a fixed key string spelled like its name, so changing a key
     * string leaves any value stored under the old key unread.
     */
    public String getAdmobAppId() { return get("AdmobAppId"); }
    public void setAdmobAppId(String id) { set("AdmobAppId", id); }
    public String getAdmobBannerId() { return get("AdmobBannerId"); }
    public void setAdmobBannerId(String id) { set("AdmobBannerId", id); }
    public String getAdmobInterstitialId() { return get("AdmobInterstitialId"); }
    public void setAdmobInterstitialId(String id) { set("AdmobInterstitialId", id); }
    public String getAdmobNativeId() { return get("AdmobNativeId"); }
    public void setAdmobNativeId(String id) { set("AdmobNativeId", id); }
    public String getFacebookBannerId() { return get("FacebookBannerId"); }
    public void setFacebookBannerId(String id) { set("FacebookBannerId", id); }
    public String getFacebookInterstitialId() { return get("FacebookInterstitialId"); }
    public void setFacebookInterstitialId(String id) { set("FacebookInterstitialId", id); }
    public String getFacebookNativeId() { return get("FacebookNativeId"); }
    public void setFacebookNativeId(String id) { set("FacebookNativeId", id); }

    /**
     * These settings have setters only; read them with get and the same key string.
     */
    public void setInterstitialAdsType(String value) { set("InterstitialAdsType", value); }
    public void setStartupAdsShow(String value) { set("StartupAdsShow", value); }
    public void setAlternateCounter(String value) { set("AlternateCounter", value); }
    public void setBackCounter(String value) { set("BackCounter", value); }
    public void setBackSpShow(String value) { set("BackSpShow", value); }
    public void setBgAppId(String value) { set("BgAppId", value); }
}
