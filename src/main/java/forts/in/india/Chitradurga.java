/*
 * Shows the Chitradurga fort article: an underlined heading over white body text, plus an anchored
 * adaptive banner ad. The ad is set up first in onCreate; loadBanner reads the mAdView field and
 * calls getAdSize, which turns the display width into dp for the banner. The four paragraphs are
 * appended in order to one SpannableStringBuilder, and the span is applied only once they are all
 * present.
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

public class Chitradurga extends Activity {
    final Context context = this;
    TextView headingView, contentView;
    /**
     * Shared between onCreate, which creates and attaches it, and loadBanner, which sizes and
     * loads it.
     */
    private AdView mAdView;
    private FrameLayout adContainerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Supplies every view looked up below, including the ad container, so it precedes all
        // findViewById calls.
        setContentView(R.layout.chitradurga);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            // Adding the view to the container before loading puts the banner in place when the
            // request completes.
            adContainerView.addView(mAdView);
            loadBanner();
        }

        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);
        // setPaintFlags replaces the paint flags with the underline flag alone rather than adding
        // to them.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);

        headingView.append("\n");

        final SpannableStringBuilder Content = new SpannableStringBuilder("\nChitradurga Fort in Karnataka has a rich heritage and is associated with the legendary Onake Obavva. It was built in the 17th century, which derives its name from the Kannada word Chitrakala Durga, means 'picturesque'. Along with citadels and mosques, Chitradurga Fort has 18 temples. This fort was built and expanded by different rulers such as Chalukyas, Rashtrakutas and Hoysalas but the golden era of this fort was between 14th to 18th centuries.\n\n");

        Content.append("In this period the fort was under the 'Nayakas' or 'Paleygars' as a feudatory of the Vijaynagar Empire. When Vijaynagar Empire ends in 1565, the Nayakas of Chitradurga took independent control of this fort and the region too. In 1779 AD,  Hyder Ali (father of Tipu Sultan) has defeated the Nayakas and included this region to Mysore Dynasty.\n\n");

        Content.append("During this war between Hyder Ali and Nayakas, there was a soldier protecting the secret entrance of Chitradurga Fort but he went for the lunch in the afternoon. He left his wife to guard the place on his behalf. When he came back he was stunned to see blood dead bodies of some ten soldiers. He asked his wife about those dead soldiers and then he got to know the full story.\n\n");

        Content.append("After he left for the lunch, soldiers of Hyder Ali's army attacked on that gate and his wife 'Onake Obawa' killed those soldiers by a wood. Since then she became a legend and symbol of women's power in this region. It witnessed history from the period of Chalukyas empire and famous for the legend of Onake Obawa.\n\n\n\n\n\n");

        // Total length after every append; it is used as the span's end so the white colour runs
        // to the final newline.
        final int FulltextLength = Content.length();
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from taking in text inserted exactly at its
        // start or end.
        Content.setSpan(new ForegroundColorSpan(Color.WHITE), 0, FulltextLength, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(Content);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // getAdSize runs each time a banner is loaded, so the width follows the display metrics at
        // that moment.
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

        // Example: a 720 px wide display at density 2.0 gives 360 dp; fractions are dropped by the
        // int cast.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
