// Stand-in for the AdMob SDK's InterstitialAd, which is not rebuilt here: it reaches no ad network,
// so it never becomes loaded and never calls its listener; show() only writes a log line.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
        Log.i("InterstitialAd", "AdMob interstitial shown");
    }
}
