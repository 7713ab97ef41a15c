/*
 * Displays an article about Chapora fort as white text under an underlined heading, with an
 * adaptive banner ad in the layout's ad container. onCreate inflates the layout, attaches a new
 * AdView and calls loadBanner, which gets its width from getAdSize before starting the load. The
 * article is built in one SpannableStringBuilder, coloured white by a single span and handed to
 * the content TextView.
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

public class Chapora extends Activity {
    final Context context = this;
    TextView headingView, contentView;
    /**
     * Assigned in onCreate and used by loadBanner, so loadBanner may only run after this is set.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must come first: the lookups below search this layout and find nothing before it is set.
        setContentView(R.layout.chapora);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Adds a line break after the heading text from the layout.
        headingView.append("\n");

        final SpannableStringBuilder Content = new SpannableStringBuilder("\nChapora fort is one of the historically important forts in northern Goa and is named after river Chapora. This fort is also known as Shahpura, which means 'town of Shah', was intended as a border watch post to oversee various Hindu raiders during the 17th century, before finally being deserted by the Portuguese in 1892. \n\n");

        Content.append("The present fort was built in 1717, replacing the older fortifications. The fort changed hands several times after Portuguese acquired Bardez. Walls of the fort are built using Red-laterite stones. Trying to end the Portuguese rule in Goa, Prince Akbar joined his father's enemies, the Marathas in 1683 and made this place his base camp. It became the northern outpost of the Old Conquests. \n\n");

        Content.append("After the Portuguese recovered from an encounter with the Marathas, they strengthened their northern defences and provided shelter to the people there. It is a pleasant place to wander that offers fantastic views north across the Chapora river to Pernem, south over Vagator and also far out to the Arabian Sea in the West.\n\n\n\n\n\n");

        // Taken after the last append so the span covers the whole article; text added later would
        // lie outside it, because an exclusive-exclusive span does not grow at its ends.
        final int FulltextLength = Content.length();
        Content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, FulltextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(Content);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size and unit ID both have to be on the AdView before loadAd runs.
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

        // Dividing pixels by density gives dp, truncated by the cast: 1080 px at density 2.75 is
        // 392.7, so 392 dp.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
