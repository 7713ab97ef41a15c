/*
 * Shows one fort's write-up as a screen with a banner ad. onCreate inflates the layout, builds an
 * adaptive banner inside the ad container, underlines the heading and fills the scrolling text
 * view with two white paragraphs. The ad path runs from onCreate to loadBanner to getAdSize, which
 * turns the screen width into density-independent pixels for the banner. mAdView is assigned in
 * onCreate before loadBanner reads it, and that order has to stay.
 */
package forts.in.india;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Jaigarh extends Activity {

    TextView headingView, contentView;
    /**
     * Holds the activity itself as a Context; it is assigned when the instance is constructed.
     */
    final Context context = this;

    /**
     * Created in onCreate and then used by loadBanner; it stays null until onCreate reaches the ad
     * block.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Must run before any findViewById, because the lookups search this inflated layout. An id
        // missing from it yields null and a NullPointerException at its first use.
        setContentView(R.layout.jaigarh);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // The banner is built in code with this activity as its context and then placed in the
            // container, rather than being declared in the layout.
            mAdView = new AdView(this);

            // The unit ID comes from a string resource. The ads SDK needs it set before loadAd,
            // and it can be set only once per AdView.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // Called after mAdView is assigned and attached, because loadBanner dereferences the
            // field.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // setPaintFlags replaces the whole flag set, so the heading keeps only the underline flag
        // and loses any other paint flags it had.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Adds a line break after the heading text that comes from the layout, leaving an empty
        // line under it.
        headingView.append("\n");

        // The leading newline puts a blank line above the first paragraph, and the closing pair of
        // newlines separates it from the next one.
        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nThis amazing Jaigarh fort was built by Raja Jai Singh II in 1726 using red sandstones " +
                        "and situated on a hill of the Aravalli range called the Cheel ka Teela (Hill of Eagle). The magnificent Jaigarh fort is " +
                        "located near Jaipur. Jaigarh fort or the fort of victory stands in the middle of thorn and scrub hills, which impart it a " +
                        "stout look. This was once the fort, which is responsible for the safety and security of both Jaipur and Amer from rivals. " +
                        "Jaigarh Fort and Amber Fort both are connected by an underground passage which was used by the royal family for hidden " +
                        "exits from one fort to another during the time of the attack. \n\n");
        // The six trailing newlines leave blank lines under the last paragraph inside the
        // scrolling view.
        spanText1.append("During the rule of Rajputs and Mughals the desert state was a major center of artillery production. The royal structure reflects " +
                "the medieval construction style and is filled with various marvelous exquisite interiors. The gigantic canon Jaivana is the " +
                "major attraction of the fort along with its exceptional military architecture and other attractions. Being a military campus this fort " +
                "holds an armory which presents the swords, and other essential things mostly used in wars.  Also the majestic fort has the complexes to " +
                "store the huge weapons, cannons and other arms along with places like warriors assembly. The museum displays the puppets, artifacts, " +
                "photographs and the war utilities of the Rajput rulers.\n\n\n\n\n\n");
        // The length is read after the last append so the span covers every paragraph. Text
        // appended after this point would not be colored.
        int end = spanText1.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE colors exactly the range from 0 to end. Text inserted later at
        // either boundary does not take the white color.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * Builds a default request, sizes the banner to the screen, then starts the load. The size
     * must be set first, since the SDK requires both size and unit ID before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // getMetrics fills outMetrics in place. widthPixels is in physical pixels, and density is
        // the factor that converts dp to px.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Dividing pixels by density gives the width in dp, which the adaptive API expects; the
        // cast truncates. For example, 1080 px at density 2.625 gives 411.43, which becomes 411
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // Returns a banner size with the given dp width and a height the SDK picks for the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
