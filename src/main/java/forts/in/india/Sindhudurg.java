/*
 * Shows a page of white text about Sindhudurg Fort under an underlined heading, with an adaptive
 * banner ad placed in a container from the layout. onCreate inflates the sindhudurg layout,
 * creates the AdView, attaches it to the container and calls loadBanner. loadBanner obtains the
 * banner size from getAdSize, which works out the screen width in dp, then sends the ad request.
 * The four paragraphs are collected in one SpannableStringBuilder, colored white as a whole and
 * shown in the scrolling text view.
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

public class Sindhudurg extends Activity {
    /**
     * Built in onCreate and used by loadBanner, which expects its ad unit ID to be set already.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Refers to this activity, assigned at construction.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad

    /**
     * setContentView has to precede findViewById, because the views are part of the sindhudurg
     * layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.sindhudurg);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The AdView is constructed in code, so it is added to the container manually.
            mAdView = new AdView(this);
            // The unit ID, read from string resources, must be set before loadAd runs.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // The view is already inside the container when loading begins.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Sets the heading's paint flags to the underline flag, so the heading appears underlined.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Adds a newline after the heading text defined in the layout.
        headingView.append("\n");

        // Starts with a newline so the text sits apart from the heading; each paragraph is closed
        // by a blank line.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\nSindhudurg fort in Maharashtra, " +
                "one among the many forts built by the great Chhatrapati Shivaji Maharaj. " +
                " The construction of the fort was initiated in 1664 and completed in 1667. " +
                "It was the place where the preparation of wars and tactics used to happen. " +
                "It was one of the most important forts of Maratha Navy." +
                " Chhatrapati Shivaji Maharaj himself chosen the site of construction for this fort to counter foreign enemies.\n\n");
        ssb.append("It also has a small temple called the Shre Shivchhatrapati Temple that was built by " +
                "Rajaram in honour of his father Shivaji. The temple has small shrines dedicated to Lord " +
                "Hanuman, Goddess Bhavani and Jarimari. This is the only temple in the world dedicated to " +
                "Chhatrapati Shivaji Maharaj and famous for celebrating festivals like Shivaji Jayanti, Ram " +
                "Navami, Ganesh Chaturthi, Mahashivratri and Janmashtami.\n\n");
        ssb.append("The fort is constructed on a 48-acre rocky island near the seacoast of Malvan. " +
                "The fort was built with huge rocks on Kurte island, which shows the great vision of " +
                "Maharaj. A strong work force of 100 architects and more than 3000 manpower were involved " +
                "in the construction of the fort.  Special Portuguese architects were brought to build the fort.\n\n");
        // This final paragraph ends with six newlines, leaving blank space under the text.
        ssb.append("In the ramparts of the this Fort, there are three sweet water reservoirs that have " +
                "water during the summer season. The fort has a hidden passage that goes under the Malvan " +
                "Island for over 3 km and under the sea for around 12 km. This passage further extends over " +
                "12 km, up to the nearby village. The hidden passage or the tunnel was used by Maratha " +
                "women to escape if the enemy entered this Fort.\n\n\n\n\n\n");
        // Must follow the last append: ssb.length() is read here, so the span runs over all four
        // paragraphs and colors them white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set on the view before loadAd so the request uses it.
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
        // Filled by getMetrics with the display's pixel width and density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Density is the dpi divided by 160; a 400 dpi screen gives 2.5.
        float density = outMetrics.density;

        // Width over density, truncated by the int cast, gives dp: 1080 px at density 2.5 is 432
        // dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
