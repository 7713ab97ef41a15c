/*
 * Displays a two-paragraph write-up on Bekal Fort below an underlined heading, with an adaptive
 * banner ad in the layout's ad container. onCreate wires up the banner first: it creates the
 * AdView, gives it the unit id, attaches it and calls loadBanner. loadBanner sizes the banner
 * through getAdSize, which converts the screen width to dp, and then starts the load. The body
 * text is then built in one builder and colored white in a single span.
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

/**
 * Covers the deprecated display and metrics calls used to read the screen width.
 */
@SuppressWarnings("deprecation")
public class Bekal extends Activity {

	/**
	 * The heading and body views; both are looked up after the bekal layout is set.
	 */
	TextView tv, tv1;
	final Context context = this;
	/**
	 * Shared between onCreate, which creates it, and loadBanner, which sizes and loads it.
	 */
	private AdView mAdView;
	private FrameLayout adContainerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bekal);
		adContainerView = findViewById(R.id.ad_view_container);

		if (context != null) {
			mAdView = new AdView(this);
			mAdView.setAdUnitId(getString(R.string.admob_banner_id));
			// The view is attached before loadBanner, so the banner already sits in the container
			// when loading starts.
			adContainerView.addView(mAdView);
			loadBanner();
		}

		tv = findViewById(R.id.headingTextView);
		tv1 = findViewById(R.id.textViewWithScroll);

		// Underlines the heading and adds a newline below it, which spaces the heading from the
		// body.
		tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.append("\n");
		SpannableStringBuilder text = new SpannableStringBuilder(
				"\nBekal Fort in Kasaragod is one of the largest and best-preserved forts in Kerala, "
						+ "bordered by a magnificent beach. It is a 300-year-old marine fort. This "
						+ "keyhole-shaped structure was built for defense purposes back in 1650, by Shivappa Nayaka. "
						+ "This historic monument offers a superb view of the Arabian Sea from its tall observation "
						+ "towers, which were occupied by gigantic cannons till a few centuries ago. \n\n");
		// The second paragraph ends with six newlines, which leave blank space at the end of the
		// scroll.
		text.append("Near the Fort is an old Mosque that is said to have been built by Tipu Sultan of Mysore. "
				+ "Originally constructed by the rulers of the ancient Kadampa Dynasty, the Fort changed hands "
				+ "over the years to the Kolathiri Rajas, the Vijayanagara Empire, Tipu Sultan and finally, the "
				+ "British East India Company. Today, Bekal Fort is a preferred shooting spot for the film-makers."
				+ "\n\n\n\n\n\n");

		// Applied only after the second append, so the whole body is white.
		// Apply the text color span
		text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv1.setText(text);
	}

	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();
		// Setting the size before loadAd is required; the request uses only the builder defaults.
		mAdView.setAdSize(adSize);

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
	}

	/** Determine the adaptive ad size from the current context and window size. */
	private AdSize getAdSize() {
		// Determine the screen width in dp.
		Display display = getWindowManager().getDefaultDisplay();
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Truncating cast: for example, 1440 px at density 3.5 gives 411.43, so the width used is
		// 411 dp.
		int adWidth = (int) (widthPixels / density);

		// Determine the adaptive ad size for this width.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
