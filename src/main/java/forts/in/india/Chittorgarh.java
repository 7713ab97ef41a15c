/*
 * Presents Chittorgarh fort's article in a TextView below an underlined heading, with a banner ad
 * loaded into a container from the same layout. Ad setup runs before the text is built: onCreate
 * creates the AdView, adds it to the container and calls loadBanner, which sizes it through
 * getAdSize and starts the request. The text is two paragraphs in one SpannableStringBuilder, made
 * white by a span over its full length.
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

public class Chittorgarh extends Activity {
    final Context context = this;
    TextView headingView, contentView;
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflates the chittorgarh layout; the ad container, heading and content views are all
        // looked up in it afterwards.
        setContentView(R.layout.chittorgarh);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            // The AdView must be in the container, and mAdView assigned, before loadBanner touches
            // it.
            adContainerView.addView(mAdView);
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);
        // Underlines the heading by making the underline flag its only paint flag.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        headingView.append("\n");

        // The leading newline starts the text with an empty line above the first paragraph.
        final SpannableStringBuilder Content = new SpannableStringBuilder("\nChittorgarh Fort is regarded as the greatest fort in Rajasthan and is also reportedly the largest one in India. It is situated 175 km to the east of Udaipur and is named after Chitrangad Maurya. It was built in the 7th century by Mauryan rulers. Spanning over 700 acres of area, and housing 22 water bodies inside it, Chittorgarh fort is perched upon a hill that's 180 meters high. The fort was at its full glory under the rule of famous rulers like Bahadur Shah and Maharana Udai Singh.\n\n");

        Content.append("The fort houses about 4 memorial sites, 4 palaces, 20 main temples and more than 20 water bodies. There are a total of seven entrance gates, namely Ram Pol, Padan Pol, Laxman Pol, Bhairon Pol, Jodla Pol, Hanuman Pol and Ganesh Pol. There are two tall magnificent towers called Vijay Stambh and Kirti Stambh. Rana Kumbha Palace, Fateh Prakash Palace, Gaumukh Reservoir, Padmini's Palace, Meera Temple, Kalika Mata Temple, Tulja Bhavani Temple are some of the many awe inspiring sites. In the pages of history Chittorgarh holds a proud place and regarded as the symbol of Rajput chivalry, resistance and bravery.\n\n\n\n\n\n");

        // Read only after both paragraphs are in, so the span from 0 to this length covers all of
        // them.
        final int FulltextLength = Content.length();
        Content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, FulltextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(Content);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The width is needed first, since the anchored adaptive size depends on it and is set
        // before the load.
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

        // Turns pixels into dp for the ad API: 1440 px at density 3.5 gives 411.4, truncated to
        // 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
