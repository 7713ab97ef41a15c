/*
 * Shows a page of white text about Ranthambore Fort beneath an underlined heading, plus an
 * adaptive banner ad in a layout container. onCreate inflates the ranthambore layout, builds the
 * AdView, adds it to the container and calls loadBanner, which sizes the ad from the screen width
 * via getAdSize and starts loading. The body text is assembled in one SpannableStringBuilder,
 * colored white and set on the scrolling text view.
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

public class Ranthambore extends Activity {
    /**
     * Created in onCreate; it must have its ad unit ID before loadBanner sets its size and loads.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Points at this activity from construction onward.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad

    /**
     * setContentView comes first so that every later findViewById finds its view in the
     * ranthambore layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ranthambore);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The ad view is created in code and placed into the container by hand.
            mAdView = new AdView(this);
            // The unit ID comes from resources and is needed before loadAd.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // The view is already in the container when the load starts.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // The heading's paint flags become the underline flag alone, so the heading is underlined.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Adds a newline after the layout's heading text.
        headingView.append("\n");

        SpannableStringBuilder ssb = new SpannableStringBuilder("\nRanthambore Fort is an ancient heritage fort located in Sawai Madhopur, Ranthambore. It lies within the Ranthambore National Park. It was built in the 10th century by Nagil Jats, these are the oldest remnants of the royalty of Rajasthan. Built on two hills, the fort is mainly in ruins. Witnessing attacks of Mughals, British and ravages of time, few structures remain standing. \n\n");
        // This paragraph ends with six newlines, adding blank space after the text.
        ssb.append("Adventure is the attraction of the fort. Now it is a free sanctuary of animals " +
                "which was previously hunting grounds of the Royalty. Attractions to check out are Hammir's " +
                "Court, Badal Mahal, Dhula Mahal, Ganesha temple, Jogi Mahal, Shiva Temple, Ramlalji Temple " +
                "and temple of Lord Sumatinath and Lord Sambhavanath. The roar of the Royal Bengal Tigers " +
                "and the call of wild animals can be frequently heard. \n\n\n\n\n\n");
        // Placed after the final append, since the end index is ssb.length() at this point; the
        // whole text turns white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Setting the size before loadAd lets the request use it.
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
        // getMetrics fills this in with width and density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // This width divided by density, then cut to an int, is the dp width: 1440 px at density
        // 3.5 gives 411.4, so 411 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
