package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for Google Mobile Ads' MobileAds. There is no ad server, so there is nothing to set up. */
public final class MobileAds {

    public static void initialize(Context context, String appId) {
    }
}
