// Stand-in for the StartApp SDK's StartAppAd, which is not rebuilt here: it reaches no ad network;
// showAd() only writes a log line. Built before the Application has a context, so it only keeps it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    private final Context context;

    public StartAppAd(Context context) {
        this.context = context;
    }

    public void showAd() {
        Log.i("StartAppAd", "StartApp interstitial shown");
    }
}
