/*
 * Presents one fort's text with a banner ad loaded at screen width. onCreate inflates the layout,
 * creates the AdView, adds it to the ad container and calls loadBanner, which sizes it through
 * getAdSize and requests an ad. The heading is underlined and the body, two paragraphs in one
 * builder, is colored white. mAdView, set in onCreate, must be in place before loadBanner runs.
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

public class Kumbhalgarh extends Activity {

    TextView headingView, contentView;
    /**
     * This activity as a Context, set when the instance is created.
     */
    final Context context = this;

    /**
     * Assigned in onCreate before loadBanner dereferences it.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Inflation must come first; findViewById searches this layout and returns null for any id
        // it lacks.
        setContentView(R.layout.kumbhalgarh);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // The banner is created in code with this activity as its context.
            mAdView = new AdView(this);

            // The ads SDK needs the unit ID before any load, and an AdView takes it only once.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // mAdView is assigned and attached by now, as loadBanner requires.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Replaces the heading's flag set with underline only, so other paint flags are cleared.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // A trailing newline adds an empty line under the heading text from the layout.
        headingView.append("\n");

        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nKumbhalgarh Fort is the second most important fort of the Mewar Rulers of Rajasthan. It was situated in Rajsamand near Udaipur. " +
                        "Badal Mahal - a palace inside the fort is the birthplace of famous warrior as well as " +
                        "legendary King Maharana Partap. Constructed in the Aravalli Ranges the fort was built in the 15th century " +
                        "by Rana Kumbhal of Mewar. One of the best forts in India, as the fort's thick wall stretches some 36 kms " +
                        "and is wide enough to take eight horses abreast.\n\n");
        // The six final newlines pad the end of the scrollable body with blank lines.
        spanText1.append("Maharana Fateh Singh renovated the fort in the 19th century. Because of its inaccessibility and hostile topography " +
                "the fort had remained un-conquered. The fort fell only once that too to the combined armies of Mughal and of " +
                "Amber for scarcity of drinking water. There is an array of old palaces, ruined temples within the fort and " +
                "Badal Mahal, the highest of all the palaces offering glorious views of the countryside.\n\n\n\n\n\n");
        // Measured after every append so the span reaches the last character.
        int end = spanText1.length();
        // With exclusive bounds the white span covers the range from 0 to end and does not take in
        // text inserted later at either edge.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * Request, then size, then load: the SDK needs the size set before loadAd.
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
        // outMetrics receives the display width in pixels and the dp-to-px density.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts pixels to dp, dropping the fraction. For example, 1200 px at density 2.0 gives
        // exactly 600 dp.
        int adWidth = (int) (adWidthPixels / density);

        // Returns a banner size for this dp width, with a height fitting the current orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
