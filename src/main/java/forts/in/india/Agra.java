/*
 * Shows a scrolling article about Agra Fort under an underlined heading, with an adaptive banner
 * ad placed in a container from the same layout. onCreate inflates the layout, creates and
 * attaches the AdView, and calls loadBanner, which gets a width-fitted size from getAdSize before
 * it starts the load. After that, onCreate assembles the article as one white-colored spannable
 * and hands it to the body view. mAdView is the shared state: onCreate assigns it and loadBanner
 * reads it, so loadBanner can only run after that assignment.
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
 * Silences the deprecation warnings raised by the getDefaultDisplay and getMetrics calls that
 * measure the screen in getAdSize.
 */
@SuppressWarnings("deprecation")
public class Agra extends Activity {

	
	/**
	 * tv holds the heading and tv1 the scrolling body; both are found after setContentView and are
	 * null before it.
	 */
	TextView tv,tv1;
	final Context context = this;
	/**
	 * Assigned in onCreate and used by loadBanner, so it is null until onCreate reaches the banner
	 * block.
	 */
	private AdView mAdView;
	private FrameLayout adContainerView;
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.agra);
		adContainerView = findViewById(R.id.ad_view_container);

		if (context != null) {
			// The unit id is set and the view is attached before loadBanner runs, because AdMob
			// needs the unit id and the size in place before loadAd.
			mAdView = new AdView(this);
			mAdView.setAdUnitId(getString(R.string.admob_banner_id));
			adContainerView.addView(mAdView);
			loadBanner();
		}

		tv = findViewById(R.id.headingTextView);
		tv1 = findViewById(R.id.textViewWithScroll);

		// Underlines the heading text that the layout supplies, and the appended newline adds a
		// blank line below it.
		tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.append("\n");
		// The article is built paragraph by paragraph, and each paragraph ends with a blank line
		// so the paragraphs stay separated in the view.
		SpannableStringBuilder text = new SpannableStringBuilder(
				"\nAgra Fort is a historical fort, which remained the main residence of the Mughal "
						+ "emperors till 1638. The majestic Agra fort was built by the great Mughal emperor, Akbar in 1565-75. "
						+ "It is situated on the west bank of the Yamuna River, about 2km upstream from the Taj Mahal. "
						+ "The Agra Fort is more appropriately referred to as a walled city, than as a fort because of its "
						+ "area, spread over 94 acres. \n\n");
		text.append("It contains numerous impressive structures like the Jahangir Mahal, Khas Mahal, Diwan-i-Khass, "
				+ "Diwan-i-Am, Machchhi Bhawan and Moti Masjid. The Agra fort is enclosed by a double battlemented "
				+ "massive wall of red sandstone. It is one of the finest Mughal forts in India. Agra Fort while undoubtedly "
				+ "overshadowed by the Taj Mahal.  It was originally a brick fort that was held by a clan of Rajputs. The fort "
				+ "was originally built by Lodis, Mughals renewed it and did everything they could to erase Lodi's name from its "
				+ "history altogether. \n\n");

		// The six trailing newlines leave empty lines after the last paragraph at the bottom of
		// the scroll.
		text.append("This fort in India has a rich history. It was seized by the Mughal ruler Babur and he was a victor "
				+ "in the first battle of Panipat. Babur's successor Humayun was crowned here and defeated and the fort was "
				+ "captured again. Three of the most aesthetically designed complexes in the fort are the Khas Mahal, the Shish "
				+ "Mahal, and the octagonal tower of Muhammam Burj. ShahJahan is said to have died in the magnificent marble "
				+ "balcony of the Musamman Burj, overlooking the Taj Mahal, during the time he was held captive by his son "
				+ "Aurangzeb. " + "\n\n\n\n\n\n");

		// The span is added after the last append because an exclusive-exclusive span does not
		// grow to cover text appended later.
		// Apply the text color span
		text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// Called after setSpan, so the view receives text that is already colored.
		tv1.setText(text);
	}

	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// The size has to be set before loadAd; the request itself is built with only the builder
		// defaults.
		AdSize adSize = getAdSize();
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

		// Converts pixels to dp. For example, a width of 1080 px at density 2.625 gives 411.43,
		// and the int cast truncates this to 411.
		int adWidth = (int) (widthPixels / density);

		// Determine the adaptive ad size for this width.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
