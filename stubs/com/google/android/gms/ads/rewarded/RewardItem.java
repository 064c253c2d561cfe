/* Stand-in for the Google Mobile Ads SDK, which no registry here serves: every load succeeds. */
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
}
