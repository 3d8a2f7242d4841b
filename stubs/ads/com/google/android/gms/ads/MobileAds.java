/*
 * Stand-in for the Mobile Ads SDK, whose versions with this API no registry here serves: only the
 * members that the app calls. No ad network is asked: every ad loads at once, a banner shows a
 * plain placeholder, a shown interstitial reports closed, and a shown rewarded ad reports opened,
 * reward earned and closed.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context) {
    }
}
