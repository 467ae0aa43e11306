/*
 * Application subclass that owns the app's ad objects and a network check that activities share.
 * onCreate builds one AdMob interstitial and starts loading it, and its listener requests a new ad
 * whenever one is closed or fails to load. showInterstitial and loadAd each make a fresh random
 * choice between AdMob and StartApp, so the ad network can differ from call to call. The
 * interstitial field is set only in onCreate, so showInterstitial relies on the application having
 * been created first.
 */
package com.brirevo.howtodraw.sonic;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Random;

public class App extends Application {

    private InterstitialAd interstitialAd;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public void onCreate() {
        super.onCreate();
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_publisher_interstitial_id));
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Each close or failed load requests another ad, so a later showInterstitial can find
        // isLoaded true.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
    }

    /**
     * Each call builds a new AdView and appends it to layAd, so calling it twice leaves two
     * banners in the layout.
     */
    public void BannerAdmob(LinearLayout layAd) {
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.admob_publisher_id));
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        if (adView.getParent() != null)
        {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        layAd.addView(adView);
    }

    public void showInterstitial() {
        // When true, AdMob is shown if its ad has finished loading, and StartApp stands in
        // otherwise; when false, StartApp is used directly.
        if (getRandomBoolean()) {
            if (interstitialAd.isLoaded()) {
                interstitialAd.show();
            } else {
                startAppAd.showAd();
            }
        } else {
            startAppAd.showAd();
        }
    }

    public void BannerStartApp(LinearLayout layAd) {

        Banner startAppBanner = new Banner(this);

        RelativeLayout.LayoutParams bannerParameters =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
        bannerParameters.addRule(RelativeLayout.CENTER_HORIZONTAL);
        bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        layAd.addView(startAppBanner, bannerParameters);
    }

    public void loadAd(LinearLayout layAd) {

        if (getRandomBoolean()) {
            BannerAdmob(layAd);
        } else {
            BannerStartApp(layAd);
        }
    }

    /**
     * Makes a new Random on each call, so each result is an independent true or false.
     */
    private boolean getRandomBoolean() {
        Random random = new Random();
        return random.nextBoolean();
    }

    public boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        // False when there is no active network, since the info is null; true while the network is
        // connected or still connecting.
        return (netInfo != null && netInfo.isConnectedOrConnecting());
    }
}
