/*
 * Displays a fort description on its own screen, with an adaptive banner ad above or beside it as
 * the layout places it. onCreate inflates the layout, creates the AdView, attaches it to the ad
 * container and calls loadBanner; loadBanner gets its size from getAdSize. The heading is
 * underlined, and three paragraphs are joined into one spannable string colored white. mAdView is
 * shared between onCreate and loadBanner and must be assigned before the load starts.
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

public class Jaisalmer extends Activity {

    TextView headingView, contentView;
    /**
     * The activity referenced as a Context; it is set during construction.
     */
    final Context context = this;

    /**
     * Assigned only in onCreate; loadBanner relies on it being non-null when it runs.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout has to be inflated before the lookups below. Each id they use must exist in
        // it, or the matching view is null and the first call on it throws.
        setContentView(R.layout.jaisalmer);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // Builds the banner programmatically with this activity as context before it is added
            // to the container.
            mAdView = new AdView(this);

            // The SDK accepts the unit ID once per AdView, and it has to be present before loadAd.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // Order matters here: mAdView exists and is in the container before the request is
            // issued.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Overwrites all paint flags with just the underline flag, so flags set elsewhere on the
        // heading are dropped.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Appends to the heading text taken from the layout, adding a line break after it.
        headingView.append("\n");

        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nJaisalmer Fort is one of the largest forts in India and in the world, with the strongest fortifications " +
                        "and massive forts of Rajasthan. It is located in the remote Thar Desert on Trikuta Hill., also known as Sonar Quila or the Golden " +
                        "Fort. It was built in 1156 AD by the Ruler Rawal Jaisal. It dominates the landscape of the city as it sits on a hill which strongly " +
                        "holds as the second oldest in Rajasthan.  \n\n");
        // The second paragraph; the earlier one ended with two newlines, which give a blank line
        // between them.
        spanText1.append("The name comes from the beige color of the fort which complements the sandy Thar Desert. It has witnessed innumerable battles " +
                "of every possible magnitude and has seen quite some bloodshed in its time. A top the hill, it has a lion yellow shade on it, and during " +
                "the sunet, a strong gold haze develops on it, from where it also gets the name of Sonar Kila, or the Golden Fort. Until the British Raj, " +
                "the fort was used as a refuge for the travelers of the Silk Route. \n\n");
        // The last paragraph ends in six newlines, which pad the bottom of the scrollable text
        // with empty lines.
        spanText1.append("In the medieval times, the location of Jaisalmer on the trade route made it a prosperous town. Jaisalmer Fort stands proudly on " +
                "its land and narrates the stories of the valor and chivalry of the Rajput rulers and also for the aesthetic sense represented by its " +
                "palaces and Havelis.\n\n\n\n\n\n");
        // Measured after all three appends so the color range reaches the final character.
        int end = spanText1.length();
        // With exclusive bounds at 0 and end, the white span covers all current text but does not
        // grow onto text inserted at either edge later.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * Creates a plain request, applies the adaptive size, then loads in the background. The size
     * has to be set before the load.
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
        // Writes the display's metrics into outMetrics; widthPixels is raw pixels and density
        // converts dp to px.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Converts the pixel width to dp and truncates it. For example, 720 px at density 2.0
        // gives exactly 360 dp.
        int adWidth = (int) (adWidthPixels / density);

        // The SDK picks a height for this width that suits the orientation the device is in now.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
