/*
 * Shows a text page on the Panhala Fort with an adaptive banner ad. onCreate builds the AdView,
 * adds it to ad_view_container and loads it via loadBanner, which sizes it from getAdSize. The
 * heading is then underlined, and two paragraphs are shown white in the scrolling body.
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

public class Panhala extends Activity {

    private FrameLayout adContainerView;
    private AdView mAdView;
    final Context context = this;
    TextView headingTextView, bodyTextView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.panhala);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // Built in code: the unit id and parent are set here, and size and request follow in
            // loadBanner.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);

            loadBanner();
        }

        headingTextView = findViewById(R.id.headingTextView);
        bodyTextView = findViewById(R.id.textViewWithScroll);

        // Leaves the underline as the heading's only paint flag; the appended newline spaces it
        // from the body.
        headingTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        headingTextView.append("\n");

        // Both paragraphs share one builder so one span can color them together.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String str1 = "\nPanhala fort, which carries a rich heritage, is the largest of all the Deccan forts. It is situated at an elevation of 2772 feet above sea level and was constructed in the 12th century in the Bijapuri style of architecture. The fort was ruled by various dynasties like Bhoja, Devgiri Yadavas, Bahamanis, later comes under the Shivaji Maharaj.\n\n";
        builder.append(str1);

        // This paragraph ends in extra newlines that pad the bottom of the scroll.
        String str2 = "This is the only fort where the great ruler, Chhatrapati Shivaji Maharaj is believed to have spent more than 500 days. Raja Bhoja founded Panhala fort in the late 12th century. It has connection with God Parashurama as well. Sajja Kothi - where Sambhaji was imprisoned, Ambabaji Temple - where Shivaji used to seek blessings before venturing on expeditions, Pavankhind - where Baji Prabhu laid down his life to cover Shivaji's escape. It became Maratha state capital under Tarabai upto 1782, and then British conquered it in 1827.\n\n\n\n\n\n";
        builder.append(str2);

        int length = builder.length();
        // Added after both appends, the span from 0 to the full length makes the whole text white.
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        bodyTextView.setText(builder);
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size and set
        AdSize adSize = getAdSize();
        // loadAd needs the size already set, so it is applied here first.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Converts the screen's pixel width into dp and requests an anchored adaptive banner of that
     * width for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // The cast drops the fraction: 1440 pixels at density 4.0 gives 360 dp, and 1080 pixels at
        // density 2.625 gives 411.4, passed as 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
