/*
 * Shows an article on Gwalior fort: an underlined heading, white body text and an adaptive banner
 * ad. The banner is built in onCreate and handed to loadBanner, which takes the width from
 * getAdSize, sets the size and starts the request. After that the heading is styled and three
 * paragraphs are appended to one SpannableStringBuilder, which gets one colour span and goes to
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

public class Gwalior extends Activity {
    final Context context = this;
    TextView headingView, contentView;
    /**
     * Created and attached in onCreate, then sized and loaded by loadBanner through this field.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All findViewById calls below depend on this layout being set first.
        setContentView(R.layout.gwalior);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // Ad loading starts before the text is set up, once the view is in its container.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Appends a newline to whatever text the layout gave the heading.
        headingView.append("\n");

        final SpannableStringBuilder Content = new SpannableStringBuilder("\nGwalior Fort is an hill fort near Gwalior, Madhya Pradesh, central India. This 8th-century beautiful historical monument hill fort built by Rana Man Singh Tomar. This magnificent monument holds a specimen of the wonderful ancient Indian architecture as it is one of the grandest forts in the focal Indian state of Madhya Pradesh. The Gwalior fort spreads out over an area of 3 square km, surrounded by concrete walls of sandstone. \n\n");

        Content.append("The Gwalior fort encloses three temples, six palaces and numerous water tanks. The fort consists of a defensive structure and two main palaces, Gujari Mahal and Man Mandir, built by Man Singh Tomar. The fort has been controlled by a number of different rulers in its history. The Gujari Mahal palace was built for Queen Mrignayani and is now an archaeological museum. The oldest record of 'zero' in the world was found in a small temple, which is located on the way to the top. \n\n");

        Content.append("The inscription is around 1500 years old. The majestic monument is one of the biggest forts in India and a postage stamp has been issued to remember the importance of this fort. Madhya Pradesh the Heartland of India ranks among the most popular tourist attractions in India for its wonderful ancient Indian architecture. At a point of time Gwalior fort was regarded as North and Central India's most invincible fortress.\n\n\n\n\n\n");

        // Captured after the final append; the span's end uses it, so the colour covers the full
        // text.
        final int FulltextLength = Content.length();
        // One white span from 0 to the end colours the whole article; exclusive-exclusive means
        // text added later at either edge stays uncoloured.
        Content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, FulltextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(Content);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The anchored adaptive size must be on the AdView before loadAd is called.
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

        // Divides pixels by density to get dp and truncates: 1080 px at density 2.75 gives 392.7,
        // so 392.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
