// Stand-in for the AdMob SDK's banner view, which is not rebuilt here: a plain placeholder that
// shows a word and reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    public AdView(Context context) {
        super(context);
        setText("AdMob banner");
        setTextColor(Color.BLACK);
        setBackgroundColor(Color.LTGRAY);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /**
     * Needs no size or unit id first; AdMob's throws.
     */
    public void loadAd(AdRequest adRequest) {
    }
}
