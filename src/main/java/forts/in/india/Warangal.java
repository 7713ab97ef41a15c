/*
 * Shows one screen about Warangal Fort. onCreate inflates the layout, adds an adaptive Google
 * Mobile Ads banner to a container and fills a scrolling text view with a white article.
 * loadBanner relies on getAdSize to size the banner from the current screen width before the
 * request is sent. onDestroy tears the banner down when the screen closes.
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

public class Warangal extends Activity
{
    TextView headingView;
    TextView contentView;
    /**
     * Holds the activity itself, so the banner block in onCreate runs whenever onCreate does.
     */
    final Context context = this;
    private FrameLayout adContainerView;
    /**
     * Created in onCreate and released in onDestroy; the banner lives only as long as this screen.
     */
    private AdView mAdView;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.warangal);

//media part start
        adContainerView = findViewById(R.id.ad_view_container);

        if (context != null) {
            // The unit ID has to be set before the view is added and loaded, because the ad
            // library reads it when the request is made.
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            loadBanner();
        }
//media part end
        headingView = findViewById(R.id.headingTextView);
        contentView = findViewById(R.id.textViewWithScroll);

        // Underlines the heading text that the layout supplies; the newline appended next leaves a
        // gap before the article.
        headingView.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG);
        headingView.append("\n");
        // The leading newline puts one blank line between the heading and the article body.
        SpannableStringBuilder longtextwithscroll = new SpannableStringBuilder("\nWarangal Fort is among the important forts of India because of its ornate arch, known as Kakatiya Kala Thoranam, which is adopted as official emblem of Telangana state. It appears to have existed since at least the 12th century to 14th century when it was the capital of the Kakatiya dynasty. This Fort was built in the reign of king Ganapatideva, who shifted the capital from Hanamkonda to Warangal.\n\n");

        // The six trailing newlines add empty space below the last paragraph, so it can scroll
        // clear of whatever sits under the text view.
        longtextwithscroll.append("There are some remains of ancient temples and sculptures which date back to the ancient Kakatiya period. There are 45 towers in the fort and pillars which are spread over an area of 19 kms. There is a temple of Mother Earth called 'Swayambhudevi Alayam'. The fort is 750 years old but still a lot of travelers visit Warangal to get their eye on this marvelous beauty of ancient time.\n\n\n\n\n\n");
        // end is the full text length, so the span covers every character, including the
        // trailing blank lines.
        int end = longtextwithscroll.length();
        // With SPAN_EXCLUSIVE_EXCLUSIVE, text inserted later at either end would not turn white,
        // but nothing is appended after this point.
        longtextwithscroll.setSpan(new ForegroundColorSpan(Color.WHITE), 0, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(longtextwithscroll);

    }
    @Override
    protected void onDestroy() {
        // The banner is destroyed before super.onDestroy so its resources are freed while the
        // activity is still valid.
        mAdView.destroy();
        super.onDestroy();
    }
    /**
     * The size must be set on the AdView before loadAd, because the request uses that size.
     */
    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        mAdView.setAdSize(adSize);
        mAdView.loadAd(adRequest);
    }
    private AdSize getAdSize() {
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts the width from pixels to dp, e.g. 1080 px at density 2.75 gives 392.7,
        // truncated to 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this,
                adWidth);
    }
}
