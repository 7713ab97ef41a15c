// Stand-in for the AppLovin MAX SDK, which no registry here serves: what an ad reports to the app.
package com.applovin.mediation;

public interface MaxAdListener {
    void onAdLoaded(MaxAd maxAd);

    void onAdLoadFailed(String adUnitId, MaxError error);

    void onAdDisplayFailed(MaxAd maxAd, MaxError error);

    void onAdDisplayed(MaxAd maxAd);

    void onAdClicked(MaxAd maxAd);

    void onAdHidden(MaxAd maxAd);
}
