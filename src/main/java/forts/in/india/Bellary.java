/*
 * Presents a five-paragraph history of Bellary Fort as white text in a scrolling view under an
 * underlined heading, and places an adaptive banner ad in the layout's ad container. onCreate runs
 * the banner setup before it builds any text: it creates the AdView, sets the unit id, adds the
 * view to the container and calls loadBanner. loadBanner relies on getAdSize, which turns the
 * display width into dp and asks AdMob for an anchored adaptive size for the current orientation.
 * The five paragraphs are then appended to one builder, colored with a single span and set on the
 * body view.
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
 * Keeps the compiler quiet about the deprecated getDefaultDisplay and getMetrics calls in
 * getAdSize.
 */
@SuppressWarnings("deprecation")
public class Bellary extends Activity {

	/**
	 * tv is the heading and tv1 the body; both stay null until the lookups that follow
	 * setContentView.
	 */
	TextView tv, tv1;
	final Context context = this;
	/**
	 * Written once in onCreate and read in loadBanner; calling loadBanner before that assignment
	 * would fail on a null view.
	 */
	private AdView mAdView;
	private FrameLayout adContainerView;

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.bellary);
		adContainerView = findViewById(R.id.ad_view_container);

		if (context != null) {
			// Unit id, parent and then load, in that order: AdMob needs the unit id and the size
			// set before loadAd is called.
			mAdView = new AdView(this);
			mAdView.setAdUnitId(getString(R.string.admob_banner_id));
			adContainerView.addView(mAdView);
			loadBanner();
		}

		tv = findViewById(R.id.headingTextView);
		tv1 = findViewById(R.id.textViewWithScroll);

		// The heading gets an underline and a trailing newline, which separates it from the body
		// below.
		tv.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.append("\n");
		// The first paragraph starts the builder, and each later paragraph is appended after it
		// with a blank line between paragraphs.
		SpannableStringBuilder text = new SpannableStringBuilder(
				"\nBellary Fort is one of the most ancient and historic places of the country which "
						+ "goes back to about 3000 years old. It is situated at the hilltop of the Ballari Gudda is located in Bellary"
						+ " District of Karnataka State. Hanumappa Nayaka constructed it during Vijayanagar Empire. It was controlled "
						+ "by Mauryas, Satavahanas, Kadambas, Chalukyas of Kalyana, Kalachuryas, Sevunas and Hoysalas. This fort is a "
						+ "wonderful monumental architecture which has a great look from almost all the places in the city. It was built"
						+ " on top of a hill called the 'Ballari Gudda' or the Fort Hill. One of the main reasons for its attraction is the "
						+ "fort being built on a monolithic rock.\n\n");
		text.append("In 1769, Hyder Ali captured the fort and revamped it with the help of a French engineer. "
				+ "He renovated the higher fort also. After the fort was finished, Hyder Ali found that the fort was built "
				+ "at a lower height, concerning an opposite hill called the 'Kumbara Gudda'. As a consequence, Hyder Ali "
				+ "was annoyed with this drift and it is believed that he ordered the hanging of the French engineer at the "
				+ "east gate of the fort. The French engineer's grave, dated 1769, is situated at the east gate of the fort "
				+ "and has been conserved due to the efforts of local Muslims who also argue that the tomb was belonged to "
				+ "a Muslim saint. After Hyder Ali it was Tipu Sultan who ruled Bellary Fort.\n\n");

		// Third paragraph: it covers the Upper and Lower Fort, which the next two paragraphs then
		// describe in turn.
		text.append("This Fort were built in two parts in different times and by different Kings namely, the "
				+ "Upper Fort and the Lower Fort. The Upper Fort was constructed by Hanumappa Nayaka, "
				+ "a feudatory of Vijayanagara Empire, and was also known as the Fort Hill. The Lower Fort "
				+ "was built by Hyder Ali in about eighteenth century and it was also known as the Face Hill, "
				+ "since a portion of the rocks in looked like the human face.    \n\n");

		text.append("The Upper fort is a polygonal walled building, with only one entrance. This part of "
				+ "the fort consists of a citadel (1976ft), reservoir, temple, several pools and cells. "
				+ "A seven-colour water body has currently evaporated. The tunnel here is also said to link "
				+ "the cities of Mysore and Sriragapatna. A single rock-strewn way will lead the travellers "
				+ "to the top of Bellary Fort. \n\n");

		// The last paragraph closes with six newlines, which leave empty lines at the bottom of
		// the scroll.
		text.append("The Lower fort has two entrances facing the eastern and the western directions. "
				+ "Outside the eastern gate the tourists will come across a temple of Lord Hanuman. "
				+ "Apart from a rich history, the place also has rich mineral resources that include "
				+ "both metallic and non-metallic." + "\n\n\n\n\n\n");

		// White is applied as one span over the full builder after the fifth append. An
		// exclusive-exclusive span does not stretch to cover text added at its end.
		// Apply the text color span
		text.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		// The text view receives the builder only after it is fully built and colored.
		tv1.setText(text);
	}

	private void loadBanner() {
		// Create an ad request.
		AdRequest adRequest = new AdRequest.Builder().build();
		AdSize adSize = getAdSize();
		// The size must be applied before loadAd, which loads the ad in the background.
		mAdView.setAdSize(adSize);

		// Start loading the ad in the background.
		mAdView.loadAd(adRequest);
	}

	/** Determine the adaptive ad size from the current context and window size. */
	private AdSize getAdSize() {
		// Determine the screen width in dp.
		Display display = getWindowManager().getDefaultDisplay();
		// getMetrics fills this object in place with the default display's width and density.
		DisplayMetrics outMetrics = new DisplayMetrics();
		display.getMetrics(outMetrics);
		float widthPixels = outMetrics.widthPixels;
		float density = outMetrics.density;

		// Pixels divided by density gives dp. For example, 1080 px at density 3.0 gives exactly
		// 360, while 1080 at 2.625 gives 411.43, which the cast truncates to 411.
		int adWidth = (int) (widthPixels / density);

		// Determine the adaptive ad size for this width.
		return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
	}
}
