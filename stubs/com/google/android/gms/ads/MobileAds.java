// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ads.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    static String appId;

    /**
     * Only records the id; the real SDK also starts itself.
     */
    public static void initialize(Context context, String applicationCode) {
        appId = applicationCode;
    }
}
