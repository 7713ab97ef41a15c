/*
 * Shows a text page on the Mehrangarh Fort with an adaptive banner ad. onCreate first builds the
 * AdView in code, adds it to ad_view_container and loads it through loadBanner, which sizes it
 * with getAdSize. Then it underlines the heading and fills the scrolling body with white text.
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

public class Mehran extends Activity {

    private FrameLayout adContainerView;
    private AdView mAdView;
    final Context context = this;
    TextView headingTextView, bodyTextView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mehran);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The AdView is made in code rather than in the layout, and its unit id is set before
            // it is added and loaded.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            loadBanner();
        }

        headingTextView = findViewById(R.id.headingTextView);
        bodyTextView = findViewById(R.id.textViewWithScroll);

        // setPaintFlags replaces the heading's paint flags with the underline flag alone; the
        // appended newline adds space below the heading.
        headingTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        headingTextView.append("\n");

        // Paragraphs are appended in order, each ending in blank lines, and a single span is
        // applied afterwards over the whole text.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String str1 = "\nThe Mehrangarh Fort of Jodhpur is considered to be one of the largest forts in India. " +
                "Its known for its beautiful architecture, formidable walls, and cultural heritage. " +
                "It is one of the most magnificent forts in Rajasthan. The unique thing about the fort is that it" +
                " is situated at an elevated platform of and very thick walls as boundaries, thus making the fort look very imposing." +
                " The fort has 7 distinct gates, one of which still has cannonball imprints so as to signify the wars of the past." +
                " A gate named Jayapol built by Maharaja Man Singh.\n\n";
        builder.append(str1);

        // The run of trailing newlines leaves empty space after the last paragraph at the bottom
        // of the scroll.
        String str2 = "It is more then 500 years old and the fort is situated 400 feet above the city and is encased by infringing thick walls which is founded by Rao Jodha. Inside its verges, there are some castles known for their complicated carvings and far reaching yards. Inside the fort, several brilliantly crafted and decorated palaces are found like Moti Mahal, Sheesha Mahal etc. The Chamunda Devi temple and museum is situated inside of the Mehrangarh Fort. The museum in the Mehrangarh fort is one amongst the most generally supplied display centers in Rajasthan.\n\n\n\n\n\n";
        builder.append(str2);

        int length = builder.length();
        // One span from 0 to the full length colors every paragraph white; EXCLUSIVE_EXCLUSIVE
        // keeps text inserted at either end outside it.
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        bodyTextView.setText(builder);

    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size and set
        AdSize adSize = getAdSize();
        // The size has to be set before loadAd is called, so getAdSize runs first.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen width from pixels to density-independent pixels and asks for an anchored
     * adaptive banner of that width in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast truncates: 1080 pixels at density 2.75 gives 392.7, so the width passed is 392
        // dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
