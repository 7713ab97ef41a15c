/*
 * Shows a page of white text about Rajmachi Fort under an underlined heading, with an adaptive
 * banner ad in a container from the layout. onCreate inflates the rajmachi layout, creates the
 * AdView, adds it to the container and calls loadBanner. loadBanner gets the ad size from
 * getAdSize, which turns the screen width into dp, and then starts the load. The body text is
 * built in a single SpannableStringBuilder, colored white as a whole and set on the scrolling text
 * view.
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

public class Rajmachi extends Activity {
    /**
     * Created in onCreate and used by loadBanner; it needs its ad unit ID before loadBanner is
     * called.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Refers to this activity and is set at construction.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad
    /**
     * Views are looked up only after setContentView, since they belong to the inflated rajmachi
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.rajmachi);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The ad view is made in code, so it is added to the layout container explicitly.
            mAdView = new AdView(this);
            // The ad unit ID comes from a string resource and must be set before any ad is loaded.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // Runs after the view is added to the container, so the ad loads into a view already
            // placed in the layout.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Replaces the heading's paint flags with the underline flag, which draws the heading
        // underlined.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Puts a line break after the heading text defined in the layout.
        headingView.append("\n");

        // The leading newline spaces the text away from the heading; each paragraph closes with a
        // blank line.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\nRajmachi fort is one of the most popular forts around the Lonavala region. " +
                "It is located mid-way between Khandala and Lonavala. It offers an amazing view of the " +
                "sahyadri mountains and the backwater of Shirota dam.  This fort was originally constructed " +
                "by the Satavahanas. In 1657 CE, Shivaji Maharaj captured this fort along with other neighbouring " +
                "forts from the Adilshahi ruler of Bijapur. In 1704 CE, the Mughal Emperor Aurangzeb captured the fort from " +
                "the Marathas. However, the Marathas regained its control in 1705 CE. In 1713 CE, Shahu Maharaj handed over Rajmachi fort to Kanhoji Angre. " +
                "Eventually in 1818 CE with the downfall of the Marathas, the British took over the Rajmachi Fort.\n\n");
        ssb.append("This famous fort in Maharashtra lies at an height of 2710 feet from the sea level. " +
                "It consists of two citadels namely Shrivardhan and Manaranjan Forts. Ancient Buddhist caves " +
                "known as Kondhane caves are situated on the western side of the Rajmachi plateau. There are 8 " +
                "Buddhist caves of the Hinayana Buddhist tradition. The Kondhane caves enclose sculptures, vihara " +
                "and stupas of ancient Buddhist architecture. This is a protected monument and is among the most popular historical places to visit.\n\n");
        // The last paragraph ends with six newlines, leaving blank space at the bottom of the
        // text.
        ssb.append("The fort complex consists of huge ramparts, strong walls, massive gateways, " +
                "residential units, water reservoirs, administrative centers and secret gates for exit. " +
                "Kal Bhairav temple is situated in the gorge between Shrivardhan and Manaranjan forts. In rainy " +
                "season this region is more beautiful with several waterfalls, streams and lush green forests and meadows.\n\n\n\n\n\n");
        // Must come after all appends: the span's end is ssb.length() as read here, so 0 to length
        // colors the full text white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is applied before loadAd because the request is built for a view that already
        // has a size.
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
        // getMetrics fills this with the width in pixels and the density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Density converts dp to pixels; a 480 dpi screen has density 3.0.
        float density = outMetrics.density;

        // Width divided by density gives dp, truncated by the int cast: 1080 px at density 3.0
        // gives 360 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
