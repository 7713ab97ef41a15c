/*
 * Shows a text page on the Palakkad Fort with an adaptive banner ad. onCreate creates the AdView,
 * places it in ad_view_container and loads it through loadBanner, which takes its size from
 * getAdSize. It then underlines the heading and sets two white paragraphs in the scrolling body.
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

public class Palakkad extends Activity {

    private FrameLayout adContainerView;
    private AdView mAdView;
    final Context context = this;
    TextView headingTextView, bodyTextView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.palakkad);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The AdView is created here rather than inflated; it gets its unit id and parent
            // before loadBanner sizes and loads it.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);

            loadBanner();
        }

        headingTextView = findViewById(R.id.headingTextView);
        bodyTextView = findViewById(R.id.textViewWithScroll);

        // The underline replaces any other paint flags on the heading, and the newline adds a gap
        // beneath it.
        headingTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        headingTextView.append("\n");


        // Two paragraphs go into one builder so a single color span can cover both.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String str1 = "\nPalakkad Fort is also known as Tipu's Fort, is a beautifully maintained edifice in Palakkad which was an important military base in the past. One of the well-preserved forts in India. It is nestled in the foothills of Western Ghats' Sahyadri Range, and is enveloped by thick forests with river streams. It is said that the fort has been around since ancient times, but recorded history says it was rebuilt by Hyder Ali in the 18th century. \n\n";
        builder.append(str1);

        // The trailing newlines keep empty space under the last paragraph at the end of the
        // scroll.
        String str2 = "It was under the Mysore rulers until the British took control of the place. The emperor of Mysore province, supposedly to facilitate communication between both sides of the Western Ghats. It would then be used for providing government services during this era. Named after Hyder's son Tipu Sultan, it is an important historical destination today. It is among the best preserved forts in South India.\n\n\n\n\n\n";
        builder.append(str2);

        int length = builder.length();
        // The span runs from 0 to the full length and is added after both appends, so all of the
        // text is white.
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        bodyTextView.setText(builder);

    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size and set
        AdSize adSize = getAdSize();
        // The ad size has to be on the view before loadAd runs.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Turns the pixel width of the screen into dp and asks for an anchored adaptive banner that
     * wide in the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating cast: 1080 pixels at density 3.0 gives 360 dp, and 1200 pixels at density
        // 2.625 gives 457.1, passed as 457.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
