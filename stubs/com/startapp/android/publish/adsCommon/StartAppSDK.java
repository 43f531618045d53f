/* Plain stand-in for the StartApp SDK (an ad service, not rebuilt): it remembers its init. */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppSDK {
    public static String appId;

    /**
     * Only stores the id; StartApp's init starts its SDK.
     */
    public static void init(Context context, String id) {
        appId = id;
    }
}
