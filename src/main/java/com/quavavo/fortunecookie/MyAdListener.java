package com.quavavo.fortunecookie;

/**
 * Implemented by the Activity that hosts DrawView, which calls it on every frame.
 */
interface MyAdListener {
    void showBannerAd();
}
