// Stand-in for the StartApp SDK's banner view, which is not rebuilt here: a plain placeholder that
// shows a word and reaches no ad network.
package com.startapp.android.publish.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class Banner extends TextView {
    public Banner(Context context) {
        super(context);
        setText("StartApp banner");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.DKGRAY);
    }
}
