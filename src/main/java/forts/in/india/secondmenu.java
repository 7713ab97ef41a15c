/*
 * Shows a list of thirty forts and opens each fort's own screen when its row is tapped. onCreate
 * starts loading two kinds of full-screen interstitial ads, one from AppLovin MAX and one from
 * Google Mobile Ads, and adds an adaptive banner. It then builds the list from GetSearchResults
 * and attaches the click listener. Rows 2, 9, 18 and 27 may show the Google interstitial, and rows
 * 5, 14 and 22 may show the MAX one, each after the target screen starts; other rows only start
 * their screen. The two interstitial fields are shared between the load callbacks and the click
 * listener, which reads them to decide whether an ad can be shown.
 */
package forts.in.india;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * A single activity owns the list, the banner and both interstitial loaders. Click handling
 * depends on loadAd and LoadInterstitialAd having run first in onCreate.
 */
public class secondmenu extends Activity {
    /**
     * Holds the activity itself, so the ad block in onCreate runs whenever onCreate does.
     */
    final Context context = this;
    /**
     * Google interstitial, set only by the onAdLoaded callback and cleared after the ad is
     * dismissed, fails to show or fails to load. While it is null, no loaded ad is waiting.
     */
    private InterstitialAd interstitial;
    /**
     * MAX interstitial, created once in LoadInterstitialAd. It is reused for every reload, so the
     * click listener can call isReady on it at any time after onCreate.
     */
    private MaxInterstitialAd interstitialAd;
    /**
     * Count of failed MAX loads that sets the retry delay. The shown code only increments it.
     */
    private int retryAttempt = 0;
    private FrameLayout adContainerView;
    private AdView mAdView;
    /**
     * Google interstitial unit used by loadAd for every request.
     */
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcomemenu);
        adContainerView = findViewById(R.id.ad_view_container);
        // Both interstitial loads start before the list exists, which gives them time to finish
        // before the user taps a row.
        if (context != null) {
            //Applovin Interstitial part
            LoadInterstitialAd();
            //Admob Interstitial part
            loadAd();

            //Admob Banner part start
            mAdView = new AdView(this);
            // The unit ID must be set before the view is added and loaded, because the ad library
            // reads it when the request is made.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            loadBanner();
        }
        //Admob Banner part end

        ArrayList<SecondMenuItemDetails> searchResults = GetSearchResults();

        // Row positions here match the order in GetSearchResults. Position i holds the item whose
        // image number is i + 1, and the click listener below relies on that order.
        final ListView lv1 = findViewById(R.id.listV_main);
        lv1.setAdapter(new SecondMenuItemListBaseAdapter(this, searchResults));

        // Maps the tapped position to a fort screen. A position outside 0 to 29 matches no branch
        // and does nothing. Each block is a separate if, but at most one can match a given i.
        lv1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                       @Override
                                       public void onItemClick(AdapterView<?> a, View v, int i, long id) {
                                           if (i == 0) {
                                               // Position 0 is Mehrangarh, the first item added in
                                               // GetSearchResults.
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Mehran.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 1) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Red.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Position 2 is one of the Google-ad rows. With a
                                           // loaded ad, the fort screen starts and the ad is shown
                                           // on top of it. Without one, a new load is requested so
                                           // a later ad row can use it, and the screen opens with
                                           // no ad.
                                           if (i == 2) {
                                               if (interstitial != null) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Gwalior.class);
                                                   startActivity(ActivityIntent);
                                                   // After this call the field stays set until the
                                                   // dismiss or show-failure callback clears it, so a
                                                   // second tap before then reuses the same ad object.
                                                   interstitial.show(secondmenu.this);
                                               } else {
                                                   // Starts a new request because the field is null
                                                   // only before the first load, after a failed load,
                                                   // or after the last ad was dismissed or failed to
                                                   // show.
                                                   loadAd();
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Gwalior.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 3) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Golconda.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 4) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Jaisalmer.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Position 5 is one of the MAX rows. If no ad is ready,
                                           // the screen simply opens, and reloading is left to the
                                           // listener set in LoadInterstitialAd.
                                           if (i == 5) {
                                               if (interstitialAd.isReady()) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Agra.class);
                                                   startActivity(ActivityIntent);
                                                   // Hiding or failing to display this ad triggers the
                                                   // listener's reload, so the next MAX row can have a
                                                   // fresh ad.
                                                   interstitialAd.showAd();
                                               } else {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Agra.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 6) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Kangra.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 7) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Chittorgarh.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 8) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Panhala.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Same Google-ad pattern as position 2, here for the
                                           // Srirangapatna screen.
                                           if (i == 9) {
                                               if (interstitial != null) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Srirangapatnam.class);
                                                   startActivity(ActivityIntent);
                                                   interstitial.show(secondmenu.this);
                                               } else {
                                                   loadAd();
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Srirangapatnam.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 10) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Jhansi.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 11) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Junagarh.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 12) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Ranthambore.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 13) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Chitradurga.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Same MAX pattern as position 5, for the Amer screen.
                                           if (i == 14) {
                                               if (interstitialAd.isReady()) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Amer.class);
                                                   startActivity(ActivityIntent);
                                                   interstitialAd.showAd();
                                               } else {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Amer.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 15) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Kumbhalgarh.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 16) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Daulatabad.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 17) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Jaigarh.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Same Google-ad pattern as position 2, for the
                                           // Taragarh screen.
                                           if (i == 18) {
                                               if (interstitial != null) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Taragarh.class);
                                                   startActivity(ActivityIntent);
                                                   interstitial.show(secondmenu.this);
                                               } else {
                                                   loadAd();
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Taragarh.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 19) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Chapora.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 20) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Palakkad.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Position 21 opens the Warangal screen, which shows
                                           // its own banner only.
                                           if (i == 21) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Warangal.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Same MAX pattern as position 5, for the Aguada
                                           // screen.
                                           if (i == 22) {
                                               if (interstitialAd.isReady()) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Aguada.class);
                                                   startActivity(ActivityIntent);
                                                   interstitialAd.showAd();
                                               } else {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Aguada.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 23) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Rajmachi.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 24) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Bekal.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 25) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Raigad.class);
                                               startActivity(ActivityIntent);
                                           }
                                           if (i == 26) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Madan.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Same Google-ad pattern as position 2, for the Murud
                                           // screen.
                                           if (i == 27) {
                                               if (interstitial != null) {
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Murud.class);
                                                   startActivity(ActivityIntent);
                                                   interstitial.show(secondmenu.this);
                                               } else {
                                                   loadAd();
                                                   Intent ActivityIntent = new Intent().setClass(secondmenu.this, Murud.class);
                                                   startActivity(ActivityIntent);
                                               }
                                           }
                                           if (i == 28) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Sindhudurg.class);
                                               startActivity(ActivityIntent);
                                           }
                                           // Last row, position 29, matches the thirtieth item in
                                           // GetSearchResults.
                                           if (i == 29) {
                                               Intent ActivityIntent = new Intent().setClass(secondmenu.this, Bellary.class);
                                               startActivity(ActivityIntent);
                                           }
                                       }
                                   }
        );

    }

    /**
     * Requests one Google interstitial asynchronously. The result arrives only through the
     * callbacks, so the field may still be null when the user taps a row soon after this call.
     */
    public void loadAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, AD_UNIT_ID, adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The interstitial reference stays null until
                        // an ad is loaded.
                        interstitial = interstitialAd;
                        // Clearing the field in these callbacks is what makes the next ad-row tap
                        // call loadAd again. Without it, the click listener would keep calling
                        // show on an ad that has already been used.
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitial = null;
                            }

                            // Nothing changes on show; the field is cleared only on dismissal or
                            // failure.
                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                            }
                        });

                    }

                    // On a failed load the field stays null, and no retry is scheduled here. The
                    // next tap on a Google-ad row starts another load.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        interstitial = null;

                    }

                });

    }

    /**
     * Creates the MAX interstitial, sets its listener, then starts the first load. The listener
     * must be set before loadAd so a fast load or failure is not missed. Later reloads come from
     * the listener.
     */
    public void LoadInterstitialAd() {
        interstitialAd = new MaxInterstitialAd(getResources().getString(R.string.applovinInterstitial), this);
        MaxAdListener adListener = new MaxAdListener() {
            // Nothing to record on load; the click listener asks isReady when a row is tapped.
            @Override
            public void onAdLoaded(MaxAd maxAd) {

            }

            // Retries with exponential backoff capped at 2^6 seconds. Attempt 1 waits 2 s and
            // attempt 3 waits 8 s. From attempt 6 onward, e.g. attempt 9 with min(6, 9) = 6, it
            // waits 64 s.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));

                // A Handler built with no arguments posts to the looper of the thread running this
                // callback. The retry reuses the same interstitialAd object and listener.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        interstitialAd.loadAd();
                    }
                }, delayMillis);
            }

            // A failed display uses up this ad, so a new load is started right away, without
            // backoff.
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError error) {
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            // Once the user closes the ad, the next one is loaded so a later MAX row can show it.
            @Override
            public void onAdHidden(MaxAd maxAd) {
                interstitialAd.loadAd();
            }
        };
        interstitialAd.setListener(adListener);
        interstitialAd.loadAd();
    }

    /**
     * Builds the thirty list items in display order. Each image number is one more than the row
     * position, and the click listener maps positions 0 to 29 to the matching fort screens by this
     * same order. Adding, removing or reordering an item here means changing the click listener
     * too.
     */
    private ArrayList<SecondMenuItemDetails> GetSearchResults() {
        ArrayList<SecondMenuItemDetails> results = new ArrayList<SecondMenuItemDetails>();

        // Each item is a new object; reusing one instance would leave every row showing the last
        // name and image set.
        SecondMenuItemDetails item_details = new SecondMenuItemDetails();
        item_details.setName("Mehrangarh Fort in Jodhpur, Rajasthan");
        item_details.setImageNumber(1);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Red Fort in Chandni Chowk, Delhi");
        item_details.setImageNumber(2);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Gwalior Fort in Gwalior, Madhya Pradesh");
        item_details.setImageNumber(3);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Golconda Fort in Hyderabad, Telangana");
        item_details.setImageNumber(4);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Jaisalmer Fort in Jaisalmer, Rajasthan");
        item_details.setImageNumber(5);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Agra Fort or Red Fort in Agra, Uttar Pradesh");
        item_details.setImageNumber(6);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Kangra Fort in Kangra, Himachal Pradesh");
        item_details.setImageNumber(7);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Chittor Fort in Chittorgarh, Rajasthan");
        item_details.setImageNumber(8);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Panhala Fort, Kolhapur, Maharashtra");
        item_details.setImageNumber(9);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Srirangapatna Fort in Srirangapatna, Karnataka");
        item_details.setImageNumber(10);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Jhansi Fort in Jhansi, Uttar Pradesh");
        item_details.setImageNumber(11);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Junagarh Fort in Bikaner, Rajasthan");
        item_details.setImageNumber(12);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Ranthambore Fort, Sawai Madhopur, Rajasthan");
        item_details.setImageNumber(13);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Chitradurga Fort in Chitradurga, Karnataka");
        item_details.setImageNumber(14);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Amer Fort in Jaipur, Rajasthan");
        item_details.setImageNumber(15);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Kumbhalgarh Fort in Udaipur, Rajasthan");
        item_details.setImageNumber(16);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Daulatabad Fort, Aurangabad, Maharashtra");
        item_details.setImageNumber(17);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Jaigarh Fort, Jaipur, Rajasthan");
        item_details.setImageNumber(18);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Taragarh Fort, Bundi, Rajasthan");
        item_details.setImageNumber(19);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Chapora Fort in Bardez, Goa");
        item_details.setImageNumber(20);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Palakkad Fort in Palakkad, Kerala");
        item_details.setImageNumber(21);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Warangal Fort in Warangal, Telangana");
        item_details.setImageNumber(22);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Aguada Fort in Sinquerim, Goa");
        item_details.setImageNumber(23);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Rajmachi Fort in Khandala, Maharashtra");
        item_details.setImageNumber(24);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Bekal Fort in Bekal, Kerala");
        item_details.setImageNumber(25);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Raigad Fort in Raigad, Maharashtra");
        item_details.setImageNumber(26);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Madan Mahal Fort in Jabalpur, Madhya Pradesh");
        item_details.setImageNumber(27);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Murud Janjira Fort in Raigad, Maharashtra");
        item_details.setImageNumber(28);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Sindhudurg Fort in Malvan, Maharashtra");
        item_details.setImageNumber(29);
        results.add(item_details);

        item_details = new SecondMenuItemDetails();
        item_details.setName("Bellary Fort, Ballari, Karnataka");
        // Image number 30 closes the list. Any item added after it would need its own branch in
        // the click listener, or tapping it would do nothing.
        item_details.setImageNumber(30);
        results.add(item_details);


        return results;
    }
    /**
     * The size must be set on the AdView before loadAd, because the request uses that size.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to dp, e.g. 720 px at density 2.0 gives 360.
        int adWidth = (int) (widthPixels / density);

        // Returns a banner height suited to that dp width in the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth);
    }
}
