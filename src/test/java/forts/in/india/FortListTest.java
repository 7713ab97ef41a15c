/*
 * Robolectric tests of the fort list screen, secondmenu: each test opens it fresh and lets posted
 * main-looper work run, then checks its rows, the page each row starts, the banner in
 * ad_view_container and the two interstitial schedules. The InterstitialAd and MaxInterstitialAd
 * shown here load by posting to the main looper and show with no screen, so idling the looper is
 * what makes an ad ready. Private ad state is read by reflection through MainActivityTest.field,
 * so renaming interstitial, interstitialAd or listener breaks these tests.
 */
package forts.in.india;

import static forts.in.india.MainActivityTest.field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runs these on the JVM with the app's manifest and resources, so findViewById and
 * getIdentifier see the real layouts and drawables.
 */
@RunWith(RobolectricTestRunner.class)
public class FortListTest {
    /** The page that each row opens, in row order. */
    private static final Class<?>[] PAGES = {
            Mehran.class, Red.class, Gwalior.class, Golconda.class, Jaisalmer.class, Agra.class,
            Kangra.class, Chittorgarh.class, Panhala.class, Srirangapatnam.class, Jhansi.class,
            Junagarh.class, Ranthambore.class, Chitradurga.class, Amer.class, Kumbhalgarh.class,
            Daulatabad.class, Jaigarh.class, Taragarh.class, Chapora.class, Palakkad.class,
            Warangal.class, Aguada.class, Rajmachi.class, Bekal.class, Raigad.class, Madan.class,
            Murud.class, Sindhudurg.class, Bellary.class};

    /**
     * Both are set afresh by open before every test.
     */
    private secondmenu list;
    private ListView rows;

    @Before
    public void open() {
        list = Robolectric.buildActivity(secondmenu.class).setup().get();
        // Idling runs the ad loads that were posted to the main looper, which is why the tests
        // below find interstitials already loaded before the first tap.
        shadowOf(Looper.getMainLooper()).idle();
        rows = list.findViewById(R.id.listV_main);
    }

    private String tap(int row) {
        // Fires the list's item click listener with the row as both position and id; the view is
        // null, so the listener must not rely on it.
        rows.performItemClick(null, row, row);
        // getNextStartedActivity consumes the recorded intent, so each start is read once; if
        // nothing started it returns null and this line throws.
        return shadowOf(list).getNextStartedActivity().getComponent().getClassName();
    }

    private static View bannerOf(Activity activity) {
        // getChildAt returns null when the container is empty, and the instanceof checks then
        // fail.
        return ((ViewGroup) activity.findViewById(R.id.ad_view_container)).getChildAt(0);
    }

    @Test
    public void listsThirtyFortsWithTheirOwnImagesAndABanner() {
        ListAdapter adapter = rows.getAdapter();
        assertEquals(30, adapter.getCount());
        assertEquals("Mehrangarh Fort in Jodhpur, Rajasthan", nameOf(0));
        assertEquals("Bellary Fort, Ballari, Karnataka", nameOf(29));
        for (int i = 0; i < 30; i++) {
            ImageView image = adapter.getView(i, null, rows).findViewById(android.R.id.icon);
            // getIdentifier turns fortN into its resource id, so row i must show fort(i + 1): row
            // 0 fort1, row 29 fort30, which with the adapter's n - 1 indexing means row i holds
            // image number i + 1.
            assertEquals(list.getResources().getIdentifier("fort" + (i + 1), "drawable", list.getPackageName()),
                    shadowOf(image.getDrawable()).getCreatedFromResId());
        }
        assertTrue(bannerOf(list) instanceof AdView);
    }

    private String nameOf(int row) {
        // With no view to recycle a fresh row is inflated, so the text read belongs to this row
        // alone.
        View view = rows.getAdapter().getView(row, null, rows);
        return ((TextView) view.findViewById(android.R.id.text1)).getText().toString();
    }

    /** Each row opens its page, which shows that fort's name underlined, its text in white and a banner. */
    @Test
    public void eachRowOpensItsFortPage() {
        for (int i = 0; i < 30; i++) {
            rows.performItemClick(null, i, i);
            // This intent is also used to build the page below, so the page gets any extras the
            // list put on it.
            Intent intent = shadowOf(list).getNextStartedActivity();
            assertEquals(PAGES[i].getName(), intent.getComponent().getClassName());

            // asSubclass checks at runtime that the PAGES entry is an Activity before Robolectric
            // builds and resumes it.
            Activity page = Robolectric.buildActivity(PAGES[i].asSubclass(Activity.class), intent).setup().get();
            TextView heading = page.findViewById(R.id.headingTextView);
            String fort = heading.getText().toString().trim();
            // Example: a heading of Mehrangarh Fort ends with Fort and begins row 0's name,
            // Mehrangarh Fort in Jodhpur, Rajasthan. Trimming first keeps padding spaces from
            // failing this; the heading is the failure message.
            assertTrue(fort, fort.endsWith("Fort") && nameOf(i).startsWith(fort));
            assertTrue((heading.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
            Spanned body = (Spanned) ((TextView) page.findViewById(R.id.textViewWithScroll)).getText();
            // Only the heading's first word has to appear in the body, e.g. Mehrangarh.
            assertTrue(body.toString().contains(fort.split(" ")[0]));
            ForegroundColorSpan[] colour = body.getSpans(0, body.length(), ForegroundColorSpan.class);
            // Only the first ForegroundColorSpan is checked, and it must run from 0 to the body's
            // length; a body with no such span throws here.
            assertEquals(Color.WHITE, colour[0].getForegroundColor());
            assertEquals(0, body.getSpanStart(colour[0]));
            assertEquals(body.length(), body.getSpanEnd(colour[0]));
            assertTrue(bannerOf(page) instanceof AdView);
        }
    }

    /** Rows 2, 9, 18 and 27 show a loaded AdMob interstitial, or else request one. */
    @Test
    public void adMobRowsShowTheLoadedInterstitialElseRequestOne() throws Exception {
        // Each round: the first tap shows the ad loaded earlier, whose show reports shown then
        // dismissed at once and clears the field; the second tap finds none, still opens the page
        // and requests one.
        for (int row : new int[] {2, 9, 18, 27}) {
            assertNotNull(field(list, "interstitial"));
            assertEquals(PAGES[row].getName(), tap(row));
            assertNull("shown and dismissed", field(list, "interstitial"));

            assertEquals(PAGES[row].getName(), tap(row));
            // Lets the requested load land, so the next row in the loop again finds an ad ready.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(field(list, "interstitial"));
    }

    /** Rows 5, 14 and 22 show the MAX interstitial when it is ready; a shown one is reloaded. */
    @Test
    public void maxRowsShowTheReadyInterstitialAndReloadIt() throws Exception {
        // Read once, so the activity must reload this same object rather than replace it.
        MaxInterstitialAd max = (MaxInterstitialAd) field(list, "interstitialAd");
        for (int row : new int[] {5, 14, 22}) {
            assertTrue(max.isReady());
            assertEquals(PAGES[row].getName(), tap(row));
            // The showAd shown here clears its ad before reporting displayed and hidden, so
            // isReady is false straight after the tap; any reload only lands when the looper
            // idles.
            assertFalse("shown", max.isReady());

            // Not ready now, so this tap only opens the page.
            assertEquals(PAGES[row].getName(), tap(row));
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(max.isReady());
    }

    /** A failed MAX load is retried after 2, 4, 8, 16, 32 and then 64 seconds at the most. */
    @Test
    public void failedMaxLoadsAreRetriedWithCappedBackoff() throws Exception {
        // Reaches, by reflection, the listener the activity set on its MaxInterstitialAd, so
        // failures can be reported directly.
        MaxAdListener listener = (MaxAdListener) field(field(list, "interstitialAd"), "listener");
        // Failure k waits 2^k seconds: 2, 4, 8, 16, 32, then 64, and the seventh failure also
        // waits 64 because the wait is capped.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            listener.onAdLoadFailed("unit", new MaxError());
            // The earliest task queued on the main looper must fall due exactly that many seconds
            // from now.
            assertEquals(SystemClock.uptimeMillis() + seconds * 1000,
                    shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis());
            // Advancing the clock runs the retry; idle then runs the load it posted, before the
            // next failure is reported.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(seconds));
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
