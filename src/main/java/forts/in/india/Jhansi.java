/*
 * Renders a fort's history as a page with an adaptive banner ad in its own container. In onCreate
 * the layout is inflated, the AdView is created, attached and loaded through loadBanner, which
 * asks getAdSize for a width-based size. The heading is underlined, and the body is two paragraphs
 * in one spannable string painted white. loadBanner depends on mAdView having been assigned first
 * in onCreate.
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

public class Jhansi extends Activity {

    TextView headingView, contentView;
    /**
     * Points at this activity as a Context and is initialized at construction.
     */
    final Context context = this;

    /**
     * Set in onCreate and used by loadBanner, so it is null until that block runs.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // findViewById below searches this layout, so it has to be set first; a missing id leads
        // to a NullPointerException.
        setContentView(R.layout.jhansi);

        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null){
            // The banner view is created in code, using this activity as the context.
            mAdView = new AdView(this);

            // The SDK expects the unit ID to be set exactly once and before any load.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));

            adContainerView.addView(mAdView);

            // The banner is attached and configured by this point, so the request can start.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Replaces the heading's flags entirely with UNDERLINE_TEXT_FLAG, so other flags on it are
        // cleared.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        // A newline after the layout-supplied heading text adds an empty line beneath it.
        headingView.append("\n");

        SpannableStringBuilder spanText1 =
                new SpannableStringBuilder("\nJhansi Fort located in Uttar Pradesh is often remembered because of Lakshmi Bai and her bravery acts. It is among " +
                        "the really old forts in India. This hilltop fort was strongly ruled by the Chandela Kings from 11th – 17th century. It is more than 400 " +
                        "years old, and flaunts an architectural mesh of Bundela and Maratha styles. After many poor reigns, it was ruled by Raja Gangadhar Rao and " +
                        "Rani Lakshmi Bai. Lakshmi Bai lived here after the death of her husband and led the forces against East India Company.\n\n");
        // Second paragraph; its six closing newlines leave blank space at the bottom of the
        // scrolling text.
        spanText1.append("The walls of the fort were made up of granite which are 15-20 feet thick. There are many entrance gateways namely, Chand Gate, " +
                "Khanderao gate, Sainyar Gate, Datia Darwaza, Orchha Gate, Unnao Gate, Sagar Gate, Jharna Gate and Laxmi Gate. The main attraction of the " +
                "fort is the Dargah of Ghulam Gaus Khan, Rani Jhansi Garden, Moti Bai, Shiva Temple, Ganesh Temple, and the Khuda Baksh. Later Rani Mahal " +
                "was built which is now used as a museum.\n\n\n\n\n\n");
        // Measured after the last append so the span below spans the whole body.
        int end = spanText1.length();
        // The exclusive bounds mean the white span covers exactly the range from 0 to end and does
        // not extend to text inserted at either end afterwards.
        spanText1.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(spanText1);

    }
    /**
     * A default request is built, the adaptive size is set, and the load starts; the SDK requires
     * the size before loadAd.
     */
    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        AdSize adSize = getAdSize();
        // Set the adaptive ad size to the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        // outMetrics is filled in place with the display's pixel width and its dp-to-px density.
        display.getMetrics(outMetrics);

        float density  = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        // Pixel width divided by density gives dp, and the cast drops the fraction. For example,
        // 1440 px at density 3.5 gives 411.43, which becomes 411.
        int adWidth = (int) (adWidthPixels / density);

        // Yields a banner size for that dp width, with a height chosen by the SDK for the current
        // orientation.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
