/*
 * Shows a page of white text about Srirangapatna Fort under an underlined heading, with an
 * adaptive banner ad in a container from the layout. onCreate inflates the srirangapatnam layout,
 * creates the AdView, puts it in the container and calls loadBanner. loadBanner gets the size from
 * getAdSize, based on the screen width in dp, and then requests the ad. The text is built in one
 * SpannableStringBuilder, colored white in full and set on the scrolling text view.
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

public class Srirangapatnam extends Activity {
    /**
     * Created in onCreate; loadBanner relies on it having its unit ID set.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Holds this activity from construction onward.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad

    /**
     * setContentView runs first so the view lookups find views in the srirangapatnam layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.srirangapatnam);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // Made in code, so it must be added to the container by hand.
            mAdView = new AdView(this);
            // The unit ID comes from string resources and is required before loadAd.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // The load starts once the view sits in the container.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Replaces the heading's paint flags with the underline flag so the heading is underlined.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Adds a line break after the heading text supplied by the layout.
        headingView.append("\n");

        // The opening newline separates the text from the heading; paragraphs end in blank lines.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\nSrirangapatna Fort is situated in the town of Srirangapatna which " +
                "was the capital of the Mysore state under the legendary king Tipu Sultan. " +
                "It is one of the prime attractions in Mysore, Karnataka. It was built in the year 1537 by Kempe Gowda. " +
                "This Fort has four main entrances and has a double wall defense system, which is what makes it one of the " +
                "toughest forts, and this magnificent fort is considered to be the second toughest fort of India.\n\n");
        ssb.append("The Fort houses several influential buildings like Daria Daulat Palace, " +
                "Masjid-e-Ala, Ranganathaswamy Temple, Gumbaz, etc. Most of the fort was demolished " +
                "by British during Fourth Mysore War in 1799. There is a monument in the fort in the " +
                "place where Tipu Sultan was killed. The architectural style of the fort is supposed to " +
                "be Indo-Islamic and there is a Persian inscription on the gateway that announces its " +
                "date of construction. \n\n");
        // Six newlines at the end leave empty space after the last paragraph.
        ssb.append("There are two dungeons in the lower chambers of the fort that were used to imprison " +
                "captured British officers. Tipu's residence was also housed within the Fort.\n\n\n\n\n\n");
        // Set after the final append, since the span end is ssb.length() as read now; all text
        // becomes white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size must be on the view before loadAd creates the request.
        AdSize adSize = getAdSize();
        // Set the adSize for the AdView.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    //For banner ad
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills in the width in pixels and the density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Divided by density and cut to an int, this gives dp: 1080 px at density 2.625 is 411.4,
        // so 411 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
