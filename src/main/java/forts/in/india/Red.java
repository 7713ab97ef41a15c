/*
 * Shows a page of white text about the Red Fort under an underlined heading, with an adaptive
 * banner ad in a container from the layout. onCreate inflates the red layout, builds the AdView,
 * adds it to the container and calls loadBanner. loadBanner sets a size from getAdSize, which
 * converts the screen width to dp, and then requests the ad. The body text is built in one
 * SpannableStringBuilder, colored white throughout and set on the scrolling text view.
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

public class Red extends Activity {
    /**
     * Made in onCreate; loadBanner needs it to exist with its unit ID already set.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Holds this activity, set when the object is built.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad

    /**
     * The layout must be set before the view lookups, which search the inflated red layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.red);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // Created in code, so it is inserted into the container explicitly.
            mAdView = new AdView(this);
            // The unit ID is a string resource and must be set before loading.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // The ad starts loading after the view is in the container.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Replaces the heading's paint flags with only the underline flag.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Appends a line break after the heading text from the layout.
        headingView.append("\n");

        SpannableStringBuilder ssb = new SpannableStringBuilder("\nThe Red Fort in Chandini Chowk is the most important historical buildings in Delhi, India." +
                " It is one of the massive forts in India and is a witness to the heyday of the Mughal Empire. This most famous monuments generally known as Lal Quila, built in the 17th century" +
                " during 1638 by Mughal Emperor of India ShahJahan on the banks of river Yamuna. Due to the thick red sandstone walls this largest monuments is called as Red Fort.\n\n");
        // The closing six newlines leave blank space under the last paragraph.
        ssb.append("Important buildings and other structures inside the forts are mosque known as Moti Masjid, Diwan-i-Aam etc. The architecture of the fort projects a mesh of Islamic, Persian, and Timurid styles." +
                " There is an archaeological museum and an Indian war memorial museum within the fort. It is most powerful symbol of India's sovereignty, The Prime Minister of India addresses the nation and raises " +
                "the flag of India on Independence and holds patriotic significance as it serves as official venue of Republic Day celebration.\n\n\n\n\n\n");
        // Comes after every append, because the span ends at the length read here; every character
        // is white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd so the request uses it.
        AdSize adSize = getAdSize();
        // Set the adSize for the AdView.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    //For banner ad
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        // getMetrics fills in pixel width and density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        // Dividing by density and truncating gives dp: 720 px at density 2.0 is 360 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
