/*
 * Hosts the app's one screen: a FrameLayout holding a DrawView, with an AdView banner stacked over
 * its bottom edge. The banner's ad is requested at creation, while it is still invisible, and
 * DrawView reveals it later through showBannerAd.
 */
package com.quavavo.fortunecookie;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends Activity implements MyAdListener {
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout layout = new FrameLayout(this);
        // Added first so that it lies beneath the banner in the frame's stacking order.
        layout.addView(new DrawView(this));

        // The banner sits at the bottom edge and stays hidden until DrawView asks for it.
        adView = new AdView(this);
        adView.setVisibility(View.INVISIBLE);
        layout.addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        adView.loadAd(new AdRequest.Builder().build());

        setContentView(layout);
    }

    @Override
    public void showBannerAd() {
        adView.setVisibility(View.VISIBLE);
    }
}
