/*
 * Shows a page of white text about Raigad Fort under an underlined heading, with an adaptive
 * banner ad placed in a container from the layout. onCreate inflates the raigad layout, creates
 * the AdView, adds it to the container and starts the ad load through loadBanner. loadBanner asks
 * getAdSize for a width-based banner size before the request is sent. The body text is then built
 * in one SpannableStringBuilder, colored white as a whole, and handed to the scrolling text view.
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

public class Raigad extends Activity {
    /**
     * Created in onCreate; it must exist and carry its ad unit ID before loadBanner runs, because
     * loadBanner sets its size and loads into it.
     */
    private AdView mAdView;

    TextView headingView;
    TextView contentView;
    /**
     * Holds the activity itself, assigned when the object is constructed.
     */
    final Context context = this;
    private FrameLayout adContainerView; //For banner ad
    /**
     * setContentView must run before any findViewById, since every view used here comes from the
     * inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.raigad);

        //For banner ad
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The AdView is built in code, not in the layout, so it has to be added to the
            // container by hand.
            mAdView = new AdView(this);
            // The unit ID is read from string resources and must be set before loadAd is called.
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // Called after addView, so the ad loads into a view that is already inside the
            // container.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Sets the heading's paint flags to the underline flag, so the heading is drawn
        // underlined.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        // Adds a line break after the heading text that the layout supplies.
        headingView.append("\n");

        // The text starts with a newline to separate it from the heading, and each paragraph ends
        // with a blank line.
        SpannableStringBuilder ssb = new SpannableStringBuilder("\nRaigad Fort is one of the most important forts in the history of Marathas, being the first capital of independent Marathi kingdom or 'Hindavi Swarajya'. Chhatrapati Shivaji Maharaj built this fort and made it his capital in 1674 when he was crowned as the King of a Maratha Kingdom. It is located 820 metres above sea level, and the views of the mist-laden Sahyadri Range are mesmerizing. \n\n");
        ssb.append("Raigad also known as 'Gibralter of the East' as the well-fortified structure a top a hill that had repeatedly defied attackers. The fort was called by 15 different names by different people at different times – Raigad, Rairi, Islamgad, Nandadeep, Jambudweep, Tanas, Rashivata, Badenur, Raigiri, Rajgiri, Bhivgad, Reddi, Shivlanka, Rahir and Gibraltar of the east. Chit Darwaja, also known as Jit Darwaja is at the foothills near village Pachad.\n\n");
        ssb.append("Khoob Ladha Buruj is a strategically located tower, from where any attacker from both the side could be defended. Maha Darwaja is at a distance of nearly a mile ahead after a difficult climb. This 350 years-old main entrance to the fort stands so majestically. Mena Darwaja is a special entrance for the royal ladies and the queens.\n\n");
        ssb.append("Rani Vasa or Queens' Chambers is to the left of Mena Darwaja. The royal ladies were using these six rooms. In front of the Rani Vasa is the Palkhi Darwaja, special entrance for the convoy of Shivaji Maharaj. There is a row of three dark chambers to the right of Palkhi Darwaja. There is the palace of Shivaji Maharaj to the right of the granaries.\n\n");
        // The six trailing newlines leave empty space below the last paragraph.
        ssb.append("Graded as the most secured and most appropriate location by the King himself, the fort stands proudly showing the strength of the Maratha Empire. It is well surrounded by mountains and was considered secured. The fort is surrounded on its north and east by Kaal River, and Gandhari River flows from its west side.\n\n\n\n\n\n");
        // Applied after the last append because the end index is read from ssb.length() at this
        // moment; covering 0 to the full length makes every paragraph white.
        ssb.setSpan(new ForegroundColorSpan(Color.WHITE), 0, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        contentView.setText(ssb);
    }

    //For banner ad
    private void loadBanner() {

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size has to be set on the AdView before loadAd builds the request.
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
        // Filled in by getMetrics on the next line with the display's pixel width and density.
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        // Density is pixels per dp, the screen dpi divided by 160: a 440 dpi screen gives 2.75.
        float density = outMetrics.density;

        // Dividing this width by density gives the width in dp, and the int cast drops the
        // fraction: 1080 px at density 2.75 is 392.7, so the banner is asked for at 392 dp.
        float adWidthPixels = outMetrics.widthPixels;

        // You can also pass your selected width here in dp
        int adWidth = (int) (adWidthPixels / density);

        // This will return the adaptive banner Advertise size according to orientation
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
