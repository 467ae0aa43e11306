// Stand-in for the AdMob SDK's AdListener, which is not rebuilt here: only the callbacks App overrides.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
