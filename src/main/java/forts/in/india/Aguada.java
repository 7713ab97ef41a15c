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
 * Shows the Fort Aguada text alongside an adaptive banner ad. The deprecation warnings come from
 * the Display metrics calls in getAdSize.
 */
@SuppressWarnings("deprecation")
public class Aguada extends Activity {

	TextView tv, tv1;
	final Context context = this;
	private AdView mAdView;
	private FrameLayout adContainerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Must run before the findViewById calls, which return null if the layout lacks those ids.
		setContentView(R.layout.aguada);
		adContainerView = findViewById(R.id.ad_view_container);

		if (context != null) {
			mAdView = new AdView(this);
			mAdView.setAdUnitId(getString(R.string.admob_banner_id));
			// The ad unit id is set before loadAd, since the ads library rejects a load without
			// one.
			adContainerView.addView(mAdView);
			loadBanner();
		}

		tv = findViewById(R.id.headingTextView);
		tv1 = findViewById(R.id.textViewWithScroll);

		tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.append("\n");
		SpannableStringBuilder text = new SpannableStringBuilder(
				"\nFort Aguada and its lighthouse is a well-preserved Portuguese fort standing in Goa, India, on "
						+ "Sinquerim Beach. Built in 1612, it was once the grandstand of 79 cannons. Aguada, which means water, "
						+ "gets its name from a freshwater spring within the fort, which was the source of water that was supplied "
						+ "to halting ships. It has the capacity of storing 2,376,000 gallons of water, one of the biggest freshwater "
						+ "storages of the time in whole of Asia. \n\n");
		text.append("It was constructed with an aim to protect Goa from the attacks of neighbouring kingdoms to "
				+ "guard against the Dutch and the Marathas. The fort is a fine example of colonial architecture. "
				+ "It also has a secret escape passage to use during time of war and emergency. The lighthouse was "
				+ "abandoned in 1976. Fort Aguada was the most prized and crucial fort of Portuguese. It is one of the "
				+ "most popular tourist places in Goa. " + "\n\n\n\n\n\n");

		// Coloring happens after both appends so the span covers the whole text. Text appended
		// later would fall outside an exclusive-exclusive span.
		// Apply the text color span
		text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		tv1.setText(text);
	}

	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		// The size must be set before loadAd and is taken from the current window width.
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

		// Float division, then truncation: 720 px at density 2.0 gives exactly 360 dp.
		int adWidth = (int) (widthPixels / density);

		// Determine the adaptive ad size for this width.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
