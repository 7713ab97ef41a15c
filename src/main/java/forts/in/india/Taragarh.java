/*
 * Shows a page of white text about Taragarh Fort under an underlined heading, together with an
 * adaptive banner ad in a container from the layout. onCreate inflates the taragarh layout, builds
 * the AdView, attaches it to the container and calls loadBanner. loadBanner fetches a size from
 * getAdSize, which converts the screen width to dp, and then starts the ad load. The three
 * paragraphs are gathered in one SpannableStringBuilder, colored white as a whole and shown in the
 * scrolling text view.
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

public class Taragarh extends Activity {
    /**
     * Created in onCreate; it must hold its ad unit ID before loadBanner sets the size and loads.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Refers to this activity and is set at construction.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad

    /**
     * Views are found only after setContentView, because they come from the inflated taragarh
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.taragarh);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The AdView is created in code, not in XML, so it is placed into the container
            // manually.
            mAdView = new AdView(this);
            // The unit ID is read from string resources and must be set before loadAd is called.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // Called after addView, so the ad loads into a view already inside the container.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // The heading's paint flags are set to the underline flag alone, drawing the heading
        // underlined.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Adds a line break after the heading text given in the layout.
        headingView.append("\n");

        // The first newline keeps the text apart from the heading; each paragraph ends with a
        // blank line.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\nTaragarh Fort is a renowned fort which stands out for its own identity " +
                "in Bundi, Rajasthan. It is one of the most impressive structures in the city of Ajmer. " +
                "This huge fort built in 1354 during the peak of Rajput rulers. The state of Bundi was " +
                "founded in this year by Rao Deva, and this was when the construction of this massive square " +
                "began. This unique fort is accessible by a sharp road connecting up the hillside towards its " +
                "entrance, which is decorated with wild elephants.  \n\n");
        ssb.append("This Fort was the only place to an important generous state when it comes to the Rajput " +
                        "charm and grandeur. The entrance to the fort is marked by three gateways, followed by tunnels " +
                        "and many battlements along with ramparts. These exhibits are also of great interest to the tourists, " +
                        "such as the famous Grand Canyon or the 'Garbha Gunjan'. The Rani Mahal, which was built exclusively " +
                        "for the wives and concubines of the rulers of those times and is located in the same area, " +
                        "is also a great and famous attraction. \n\n");
        // Ends with six newlines, leaving blank space below the last paragraph.
        ssb.append("The fort consists of huge pools etched out of hard rock and its Bhim Burj, " +
                        "which is the leading of the walls. The place is at its peak of beauty when the sun sets, " +
                        "and the entire city is immersed in the fading light of the setting sun. The attraction is located " +
                        "on a steep hill and offers a panoramic and breathtaking view of the entire city of Bundi situated " +
                        "in the Nagpahari of Aravalli ranges. \n\n\n\n\n\n");
        // Placed after the final append because the span end comes from ssb.length() at this
        // point; spanning 0 to length colors all three paragraphs white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd so the request is built for it.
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
        // getMetrics fills this with the display width in pixels and its density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Density is dpi over 160; a 320 dpi screen has density 2.0.
        float density = outMetrics.density;

        // Width divided by density, truncated to an int, is the dp width: 1080 px at density 2.0
        // gives 540 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
