/*
 * Presents a write-up of one fort together with a banner ad. onCreate inflates the layout, builds
 * and attaches an AdView, and triggers loadBanner, which sizes the banner from getAdSize before
 * loading. It then underlines the heading and sets a two-paragraph body, colored white by a single
 * span. The shared mAdView field must be assigned in onCreate before loadBanner reads it.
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

public class Junagarh extends Activity {

    TextView headingView, contentView;
    /**
     * This activity as a Context, assigned once when the object is constructed.
     */
    final Context context = this;

    /**
     * The banner view; onCreate creates it and loadBanner configures and loads it.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflating first is required: the findViewById calls that follow look only in this layout
        // and return null for an id it lacks.
        setContentView(R.layout.junagarh);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // Creates the banner in code with this activity as its context.
            mAdView = new AdView(this);

            // Set before loading, because the SDK checks for a unit ID at loadAd and allows
            // setting it only once.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // Runs once the banner is in the container and mAdView is non-null.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // setPaintFlags sets the complete flag set, so after this the heading has only underline
        // among its paint flags.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Adds a newline after the heading text defined in the layout.
        headingView.append("\n");

        // The opening newline puts space above the body, and the ending double newline separates
        // this paragraph from the next.
        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nJunagarh Fort is one of the few major forts in Rajasthan that has not been constructed on a hilltop. It is " +
                        "located in Bikaner and it is one of the most impressive fort complexes in India. It was built by Raja Rai Singh in 1588 AD. This is " +
                        "an important fort for the locals because the city has evolved and grown around the fort. The fort complex consists of palaces, courtyards, " +
                        "pavilions and balconies, which beautifully display the history, culture and traditions of the city. The foundations were laid long back " +
                        "in 1571 A.D. by Maharaja Rao Bika, one of the Rathore clans but the fort has been modified by its various rulers.\n\n");
        // The closing string of six newlines leaves empty lines after the final paragraph in the
        // scroll view.
        spanText1.append("It is enveloped by the Thar Desert with the Aravali Range in the backdrop. The architectural styles, designs and artwork are " +
                "the combination of Mughal and Rajput styles, which make it one of the top forts in Rajasthan. This fort was being rules by as many as " +
                "20 rulers of Bikaner till 1920 AD. As per records, the 16th century fort braved numerous attacks by enemies with just one exception when " +
                "Kamran Mizra, the second son of Babur attacked and took control for one day. The attractions to check out are the Phool Mahal, the Karan " +
                "Mahal, the Anup Mahal, the Chandra Mahal and the massive gates of the fort. \n\n\n\n\n\n");
        // Taken after both paragraphs are in place so the span ends at the last character.
        int end = spanText1.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the white range fixed at 0 to end; text inserted later at
        // either boundary stays uncolored.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * Builds a request, sets the adaptive size, then loads. The size has to come before the load,
     * because loadAd needs both size and unit ID.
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
        // The display metrics are written into outMetrics: widthPixels in pixels, and density as
        // the dp-to-px factor.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Gives the width in dp, truncated. For example, 1080 px at density 3.0 gives exactly 360
        // dp.
        int adWidth = (int) (adWidthPixels / density);

        // Returns an anchored adaptive size whose height the SDK picks for this width in the
        // current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
