/*
 * Displays Golconda fort's article as white text under an underlined heading, with a Google Mobile
 * Ads banner in the layout's ad container. onCreate wires the banner first: it creates the AdView,
 * attaches it and calls loadBanner, which builds a request, sizes the view with getAdSize and
 * loads it. It then styles the heading and builds three paragraphs in one SpannableStringBuilder
 * before setting it on the content view.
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

public class Golconda extends Activity {
    final Context context = this;
    TextView headingView, contentView;
    /**
     * Set once in onCreate; loadBanner reads it, so calling loadBanner earlier would fail on a
     * null field.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflating this layout first is required, as every view lookup below searches it.
        setContentView(R.layout.golconda);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            // Runs after addView so the banner view is already in the container when loading
            // starts.
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);
        // Replaces the heading's paint flags with just the underline flag.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        headingView.append("\n");

        final SpannableStringBuilder Content = new SpannableStringBuilder("\nThe Golkonda also known as Golconda, Gol konda ('Round shaped hill') fort is a famous majestic fortress located on the outskirts of Hyderabad, Andhra Pradesh. It is one of the grandest forts of India. Built around 12th and 16th century by various Qutub Shahi rulers, this fort has a rich history that is almost 400 years old. The city and the fortress were built on a granite hill that is 120 meters high, surrounded by massive battlements. The heritage monument is known for its rich history and a majestic and imposing grand structure. \n\n");

        Content.append("Golkonda was once renowned for the magnificent diamonds found on the south-east at Kollur Mine near Kollur lake. It is famous for its military architecture and one of the most wonderful monuments in India. The Golconda was essentially the chief mine from which major gemstones of the world were believed to be mined. The fort itself has a boundary wall that is about 10 kms long. The intricately carved domes, pillars, entrances, mosques and temples are a delight to discover. One of the most interesting features of this rich fort in India is the engineering marvels hidden in the nooks and crannies of the fort.\n\n");

        // The trailing newlines add blank lines after the last paragraph.
        Content.append("The Fateh Darwaza has an unbelievable acoustic effect. Along with perfect architecture, there is great intellect involved in the construction as the hand claps done under the dome are audible a kilometre away at the 'Bala Hisar' pavilion. Besides, it is also famous for once storing the Kohinoor and Daria-i-noor, among many other famed diamonds. Golconda Fort is counted as Seven Wonders of Hyderabad.\n\n\n\n\n\n");

        // Length after all three paragraphs, so the white span reaches the final character.
        final int FulltextLength = Content.length();
        Content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, FulltextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(Content);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // Setting the size here, before loadAd, is required; the AdRequest does not carry a size.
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

        // Density-independent width for the banner: 1080 px at density 3.0 is 360 dp, and any
        // fraction is cut off by the cast.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
