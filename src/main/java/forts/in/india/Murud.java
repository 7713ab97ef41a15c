/*
 * Shows a text page on the Murud Janjira Fort with an adaptive banner ad. onCreate builds the
 * AdView in code, puts it in ad_view_container and hands it to loadBanner. loadBanner sizes it
 * from getAdSize before requesting an ad. The heading is then underlined, and five paragraphs are
 * joined in one builder and shown white in the scrolling body.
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

public class Murud extends Activity {

    private FrameLayout adContainerView;
    private AdView mAdView;
    final Context context = this;
    TextView headingTextView, bodyTextView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.murud);

        adContainerView = findViewById(R.id.ad_view_container);

        // The banner is set up before any text is filled in, so the ad request is already under
        // way while the body is built.
        if (context != null) {
            // Unit id first, then the view goes into its container; loadBanner expects mAdView to
            // be set, because it calls setAdSize on it.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            loadBanner();
        }

        headingTextView = findViewById(R.id.headingTextView);
        bodyTextView = findViewById(R.id.textViewWithScroll);

        // Only the underline flag remains after this call, and the appended newline separates the
        // heading from what follows.
        headingTextView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        headingTextView.append("\n");

        // The five strings are appended in reading order; each ends in a blank line, and the last
        // one ends in several to pad the bottom of the scroll.
        SpannableStringBuilder builder = new SpannableStringBuilder();

        String str1 = "\nMurud Janjira Fort is one of the historical places and the the most impressive structures located in the Indian state of Maharashtra. You can site this fort in a small town named Murud. It was built by Malik Ambar during the end of the 17th century, who was an Abssinian minister in the court of the Sultan of Ahmednagar. It reflects the marvel of ancient engineering. \n\n";
        builder.append(str1);

        String str2 = "The fort stands with an impressive height of 40 feet and is bounded by high walls on all sides. It endures the lashes of the sea waves through ages and still stands strong. This 300-year old fort is famous for its fine architecture. It is probably the only of its kind on the 720km Maharashtra coastline.\n\n";
        builder.append(str2);

        String str3 = "The best thing about this fort is that it is surrounded by water on all sides and that is why is also referred to as Island Fort. It is one of the premier attractions of the town. On several occasions, the Fort of Janjira was attacked by various outside forces but none of the enemy forces could conquer it.\n\n";
        builder.append(str3);

        String str4 = "It is very well fortified and survived foreign attacks. The surrounding of the fort is full of coconut and betel nut trees. Over 350 years, the Janjira Fort remained unconquered and survived from the attacks of the great rulers like Shivaji, Sambhaji and the Peshwas.\n\n";
        builder.append(str4);

        String str5 = "This fort had a total of 500 canons previously but now only a few of them exist. Inside the Janjira Fort, you can see the water tanks, beautiful tombs and stone sculptures. At the gate, the sculpture of six elephants by a tiger is very impressive. \n\n\n\n\n\n";
        builder.append(str5);

        int length = builder.length();     // make the whole text white
        // The span is added after every append, so it covers all five paragraphs; text appended
        // later would not take the white color.
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        bodyTextView.setText(builder);
    }

    private void loadBanner() {
        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Get the ad size and set
        AdSize adSize = getAdSize();
        // setAdSize must come before loadAd on an AdView, so the size is fixed here first.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    /**
     * Screen width in pixels divided by density gives the width in dp, which the adaptive banner
     * size is computed from for the current orientation.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Truncating cast: 720 pixels at density 2.0 gives exactly 360 dp, while 1440 pixels at
        // density 3.5 gives 411.4, passed as 411.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

}
