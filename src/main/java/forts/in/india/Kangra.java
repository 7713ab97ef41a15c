/*
 * Shows a fort's description with an adaptive banner ad. onCreate sets the layout, makes an
 * AdView, attaches it to the ad container and calls loadBanner, which applies the size from
 * getAdSize and then requests an ad. The heading is underlined, and a two-paragraph text is set in
 * the scrolling view in white. The order matters: mAdView has to exist before loadBanner touches
 * it.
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

public class Kangra extends Activity {

    TextView headingView, contentView;
    /**
     * Refers to the activity itself and is initialized as the instance is built.
     */
    final Context context = this;

    /**
     * Created in onCreate; loadBanner sets its size and loads an ad into it.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Has to precede the lookups, which search only this layout; any absent id gives null and
        // a crash at first use.
        setContentView(R.layout.kangra);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // The AdView is constructed in code with this activity as its context.
            mAdView = new AdView(this);

            // Unit ID from resources; the SDK needs it before loadAd and permits setting it only
            // once.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // Called after attachment, when mAdView is assigned and in the view tree.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // This overwrites all existing paint flags, leaving only the underline set on the heading.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Appends a line break to the heading's existing layout text.
        headingView.append("\n");

        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nKangra Fort is one of the most beautiful forts in India. Its location in the hills and near the " +
                        "valley Dharamshala, Himachal Pradesh, India. It was built by Katoch Dynasty and it is considered to be the oldest " +
                        "fort in the country. As you enter through the gate, a small courtyard will greet you. It has massive seven doors " +
                        "with a cobbled and narrow path that leads to the fort and some of the entrance gates to this fort namely, Ahani " +
                        "Darwaza, Amiri Darwaza, Jehangiri Darwaza and Darsani Darwaza. \n\n");
        // Second paragraph; it ends in six newlines, which add blank lines after the text in the
        // scroll view.
        spanText1.append("From the inside, you can glance at the Banganga and Manjhi river streams meandering through the verdant hills. In " +
                "Akbar's siege in 1615, Kangra Fort was able to withstand the attacks, but in 1620 his son took control of the " +
                "fort. And so, with the passing time it went under rules of many kings, including British rulers, until it was " +
                "destroyed by an earthquake in 1905. Many statues and shrines of Goddess Ganga, Yamuna and Lakshmi are present. " +
                "Near the entrance gate is a museum where artefacts related to the history of Kangra Fort are present.\n\n\n\n\n\n");
        // Read after the final append so the whole text falls inside the color span.
        int end = spanText1.length();
        // White is applied to the range from 0 to end with exclusive bounds, so later inserts at
        // either end would not be white.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * Makes a default request, gives the banner its adaptive size and starts the load; the size
     * must be set before loadAd.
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
        // Fills outMetrics with the current display metrics: width in pixels plus the density
        // factor.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts to dp and truncates. For example, 800 px at density 1.5 gives 533.33, which
        // becomes 533.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK derives the banner height from this dp width and the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
