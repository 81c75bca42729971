// Stand-in for the Google Mobile Ads SDK, which is not served here: no network, no ads.
// loadAd shows a grey placeholder strip naming the app id and the state the banner is in.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    private final TextView strip;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strip = new TextView(context);
        strip.setGravity(Gravity.CENTER);
        strip.setBackgroundColor(Color.LTGRAY);
    }

    /**
     * The request is ignored here, while the real SDK uses it to fetch an ad.
     */
    public void loadAd(AdRequest request) {
        addView(strip);
        show("loaded");
    }

    public void pause() {
        show("paused");
    }

    public void resume() {
        show("resumed");
    }

    public void destroy() {
        show("destroyed");
    }

    private void show(String state) {
        strip.setText("Ad " + MobileAds.appId + " " + state);
    }
}
