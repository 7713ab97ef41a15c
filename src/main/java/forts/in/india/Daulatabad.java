/*
 * Renders an article about Daulatabad fort as white text under an underlined heading, and fills
 * the layout's ad container with an adaptive banner. onCreate handles both in sequence: first the
 * AdView is made, attached and loaded through loadBanner and getAdSize, then the heading is styled
 * and the two-paragraph text is built and set.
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

public class Daulatabad extends Activity {
    final Context context = this;
    TextView headingView, contentView;
    private AdView mAdView;
    /**
     * The FrameLayout from the layout that holds the banner; it is found before the AdView is
     * added to it.
     */
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // findViewById for the container and text views depends on this layout already being set.
        setContentView(R.layout.daulatabad);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // Called only after the AdView exists and is attached, since loadBanner uses mAdView
            // directly.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        headingView.append("\n");

        // The builder starts with a newline, giving an empty first line above the first paragraph.
        final SpannableStringBuilder Content = new SpannableStringBuilder("\nDaulatabad Fort, also known as Devagiri, built in the 14th century. It is located 16km away from main city Aurangabad, and is regarded as one of the Seven Wonders of Maharashtra. This fort is one the most complex and powerful forts of Deccan, and the fort built on a 200 meter high conical hill is mainly known for serving as a capital for Tughlaq Dynasty.  During the period of Tughlaq dynasty, it was further strengthened by the various canons and the strong wall of 5 km was built to protect the mighty edifice. A 30 metre Chand Minar was also built inside the fort during the rule of Tughlaq dynasty.\n\n");

        Content.append("There are several mazes and puzzles built at the entrance of the grand fort as a strategic measure to prevent the entry of unknowns. The defense system consists of moats and three encircling fortification walls with loft gates and bastions at regular intervals. The entire fort complex consists of an area measuring approximately 94.83 hectares, and represents a unique combination of Military Engineering, amazing town planning with unique water management system and architectural marvels with strong political and religious hold.\n\n\n\n\n\n");

        // Measured after the second paragraph is appended; with an exclusive-exclusive span,
        // anything appended later would stay outside the white colour.
        final int FulltextLength = Content.length();
        Content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, FulltextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(Content);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The anchored adaptive size is computed and set before loadAd, which needs both size and
        // unit ID.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // dp width for the banner, truncated: a 1080 px screen at density 2.625 gives 411.4, so
        // 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
