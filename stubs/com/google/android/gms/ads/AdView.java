package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for the ad banner: no ad service here, so it only notes that an ad was asked for. */
public class AdView extends View {

    public boolean adRequested;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows nothing here, whereas the real banner fetches and displays an ad.
     */
    public void loadAd() {
        adRequested = true;
    }
}
