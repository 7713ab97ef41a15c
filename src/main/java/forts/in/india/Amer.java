/*
 * Shows a three-paragraph article about Amer Fort in white text under an underlined heading, and
 * fills the layout's ad container with an adaptive banner. onCreate first sets up the banner: it
 * builds the AdView, sets the unit id, adds the view to the container and calls loadBanner.
 * loadBanner asks getAdSize for a size that matches the screen width, applies it and starts the
 * request. Only after that does onCreate look up the two text views and fill them.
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
 * Suppresses the deprecation warnings that come from the display-metrics calls in getAdSize.
 */
@SuppressWarnings("deprecation")
public class Amer extends Activity {

	/**
	 * tv shows the heading and tv1 the long body; both come from the amer layout.
	 */
	TextView tv, tv1;
	final Context context = this;
	/**
	 * Holds the banner that onCreate creates; loadBanner dereferences it, so it must be set first.
	 */
	private AdView mAdView;
	private FrameLayout adContainerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.amer);
		adContainerView = findViewById(R.id.ad_view_container);

		if (context != null) {
			// The banner gets its unit id and parent before the load begins, because loadAd
			// expects the unit id and the size to be set already.
			mAdView = new AdView(this);
			mAdView.setAdUnitId(getString(R.string.admob_banner_id));
			adContainerView.addView(mAdView);
			loadBanner();
		}

		tv = findViewById(R.id.headingTextView);
		tv1 = findViewById(R.id.textViewWithScroll);

		// Gives the heading an underline, then adds a newline to space it from the body.
		tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.append("\n");
		SpannableStringBuilder text = new SpannableStringBuilder(
				"\nThe Amber fort is one of the most beautifully crafted forts of India. The Amber Fort "
						+ "also called the Amer Fort, because it is situated in the city of Amer, is one of the most "
						+ "popular tourist destinations in Jaipur, Rajasthan. It was built by Raja Man Singh I in the "
						+ "sixteenth century but the construction of the Amber Fort was started in 1592.\n\n");
		// Appended paragraphs end in a double newline, which keeps a blank line between them.
		text.append("The Raja was the trusted army general of Mughal Empire and one of the Navratans of Emperor "
				+ "Akbar. Built of red sandstone and marble, Amber Fort is inspired from Rajput and Mughal "
				+ "architectures. It presents a fascinating blend of Hindu and Muslim architecture. It overlooks Moata "
				+ "Lake and showcases precision and brilliance of Rajasthani architecture.  \n\n");

		text.append("The attractions of the Fort are the beautiful Sheesh Mahal made purely of glass and the Diwan-I-Am "
				+ "and Diwan-I-Khas, ornate halls with impressive artwork. The Sukh Niwas, the Sheela Mata Temple and "
				+ "Kyaris are other delights. The Ganesh Pol entrance is one of the most aesthetically pleasing and "
				+ "intricately carved portions of the fort. There is a lot of rich cultural history to the Amer Fort "
				+ "that is pleasing to the eye and a real treat for people of all ages." + "\n\n\n\n\n\n");

		// The color span is applied once, over 0 to length, after all three paragraphs are
		// appended. Text appended after this point would stay uncolored.
		// Apply the text color span
		text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The body receives the finished builder, with the color already applied to the whole
		// text.
		tv1.setText(text);
	}

	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();
		// The adaptive size is applied before loadAd, which starts loading the ad in the
		// background.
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

		// Gives the width in dp. For example, 720 px at density 2.0 gives exactly 360; a
		// fractional result is truncated by the cast.
		int adWidth = (int) (widthPixels / density);

		// Determine the adaptive ad size for this width.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
