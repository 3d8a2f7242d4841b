/*
 * Stand-in for the Mobile Ads SDK, whose versions with this API no registry here serves; see
 * MobileAds.
 */
package com.google.android.gms.ads;

public class AdError {
}
