/*
 * Static lists of promoted apps, shared with no locking; they start empty, and AdConstants builds
 * no interstitial while both the interstitial list and the full list are empty.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The promoted apps that FirebaseDownloadService loads: every whole item, and by AdsDataType.
 */
public class AdState {
    public static ArrayList<AppInfo> allAppList = new ArrayList<>();
    public static ArrayList<AppInfo> interstitialAppList = new ArrayList<>();
    public static ArrayList<AppInfo> nativeAppList = new ArrayList<>();
    public static ArrayList<AppInfo> nativeBannerAppList = new ArrayList<>();
}
