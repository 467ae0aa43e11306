// Stand-in for the StartApp SDK's StartAppAd, which is not rebuilt here: it reaches no ad network;
// showAd() only writes a log line.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
    public StartAppAd(Context context) {
    }

    public void showAd() {
        Log.i("StartAppAd", "StartApp interstitial shown");
    }
}
