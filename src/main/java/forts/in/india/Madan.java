/*
 * Gives one fort's description its own screen with an adaptive banner ad. onCreate inflates the
 * layout, builds and attaches an AdView and calls loadBanner, which sets a width-based size from
 * getAdSize before requesting an ad. It then underlines the heading and shows a two-paragraph body
 * in white via a single span. loadBanner depends on mAdView being assigned earlier in onCreate.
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

public class Madan extends Activity {

    TextView headingView, contentView;
    /**
     * Refers to the activity as a Context and is initialized at construction.
     */
    final Context context = this;

    /**
     * Only onCreate assigns it, and loadBanner assumes it is already set.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Needed before findViewById, which looks only in this layout; a missing id yields null.
        setContentView(R.layout.madan);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // The banner is built in code with the activity as its context.
            mAdView = new AdView(this);

            // The unit ID must be in place before loadAd and can be assigned only once.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // Runs after the AdView is stored in mAdView and added to its container.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // setPaintFlags drops every other paint flag, so the heading keeps only underline.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Adds a newline after the heading text that the layout supplies.
        headingView.append("\n");

        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nThe Madan Mahal Fort is a popular ancient fort of Jabalpur city, Madhya Pradesh. It was " +
                        "built by the Raja Madan Singh. It lies at 515m above the ground and its location made it being " +
                        "used as a watch tower for the attackers and defenders during the Gondwana rule. It stands " +
                        "as testimony to the lives of the rulers who ruled Jabalpur for a good number of years in the " +
                        "11th century AD. \n\n");
        // The last paragraph; its six newlines leave empty lines at the bottom of the scrolling
        // text.
        spanText1.append("This fort narrates the tales of Rani Durgavati, who was considered as Indian martyr and died fighting the " +
                        "Mughals. It was a pleasure palace of tenth Gond King, Madan Singh who was also the son of Rani " +
                        "Durgawati. During of Madan Mahal fort visit, we can see the structure having rooms, stables, " +
                        "secret passages, ancient scripts, corridors etc. It is a historical monument in Jabalpur city and " +
                        "important place to visit.\n\n\n\n\n\n");
        // Taken after the final append so all text lies inside the span.
        int end = spanText1.length();
        // The exclusive bounds color exactly the range from 0 to end, and later edits at either
        // edge stay uncolored.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * A default request is created, the adaptive size is set, then loading starts; the size has to
     * precede loadAd.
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
        // Writes the width in pixels and the density factor into outMetrics.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Pixel width over density gives dp, truncated. For example, 1440 px at density 4.0 gives
        // exactly 360.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK chooses a height for this width that suits the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
