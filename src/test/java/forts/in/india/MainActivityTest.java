/*
 * Robolectric tests of MainActivity: each test clears consent, starts the activity from the
 * manifest's launch intent and then drives the drawer, the back key, the navigation items and the
 * screens they open. Private state is read by reflection through field, which FortListTest also
 * imports. Consent updates and ad loads are posted to the main looper and run only when a test
 * idles it, so each idle marks where consent arrives or an ad lands.
 */
package forts.in.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.UserMessagingPlatform;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        // a first launch: no consent gathered yet
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication()).reset();
        // Resolves the activity the manifest marks as MAIN and LAUNCHER; the assertion below makes
        // a manifest change that moves the launcher fail here first.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("forts.in.india");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        // setup takes the activity through create, start, resume and visible, with the same intent
        // Android would hand it.
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Runs the consent update posted during start-up, and whatever its success posts in turn.
        shadowOf(Looper.getMainLooper()).idle();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    /**
     * getDeclaredField looks only at owner's own class, so a field inherited from a superclass
     * throws NoSuchFieldException. It is package-private so FortListTest can use it.
     */
    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** DrawerLayout settles while it draws, so the test lets the animation's time pass and settles it. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll steps the drawer's movement, which a real app does while drawing; without
        // it the drawer stays mid-move and isDrawerOpen keeps its old answer.
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // Runs the item's action as a tap would, reaching the activity's navigation item listener
        // with that id.
        navigationView.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void launchShowsTheOpenDrawerTitleAndStartsAdsOnceConsentAllows() throws Exception {
        // The drawer starts open, so the first back press or drawer click in the tests below
        // closes it.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Forts in India", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        Spanned communicate = (Spanned) navigationView.getMenu().findItem(R.id.communicate).getTitle();
        assertEquals("Communicate", communicate.toString());
        // The Communicate title must be a Spanned carrying exactly one TextAppearanceSpan, which
        // the activity applies to restyle it.
        assertEquals(1, communicate.getSpans(0, communicate.length(), TextAppearanceSpan.class).length);
        // By now the consent success posted during launch has run and set this AtomicBoolean.
        assertTrue(((AtomicBoolean) field(activity, "isMobileAdsInitializeCalled")).get());
        // no ad was requested before consent was gathered
        assertNull(field(activity, "interstitial"));

        // a later launch uses the consent gathered before and preloads one
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Consent came in on the first launch and was not reset, so this activity requests an ad
        // as it starts; idling delivers that load.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(again, "interstitial"));
    }

    @Test
    public void drawerButtonClosesAndOpensTheDrawer() {
        // Each click toggles the drawer: open closes, closed opens.
        activity.findViewById(R.id.drawer_button).performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.drawer_button).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerThenAsksToQuit() {
        // With the drawer open, back only closes it; only once it is closed does back open the
        // quit dialog.
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Null means no dialog has been shown so far in this test.
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's back button dismisses it and leaves the activity running.
        dialog.findViewById(R.id.btn_dialog_back).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void exitItemAsksToQuit() {
        select(R.id.nav_exit);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.btn_dialog_exit));
    }

    @Test
    public void popularFortsShowsALoadedInterstitialOverTheList() throws Exception {
        // none ready yet: the list opens and an ad is requested for next time
        select(R.id.nav_fort);
        // No ad is ready yet, so the list opens straight away and a load is requested, which
        // idling then lands.
        assertEquals(secondmenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(activity, "interstitial"));

        // This time an ad is loaded, so it is shown before the list starts.
        select(R.id.nav_fort);
        assertEquals(secondmenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // shown and dismissed, so the slot is empty again
        assertNull(field(activity, "interstitial"));
    }

    @Test
    public void shareOffersTheStoreLink() {
        select(R.id.nav_share);
        // Share wraps an ACTION_SEND intent in a chooser; the inner intent is read back from
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Forts in India - Android App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the end of the text is fixed, so any message may come before the store link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=forts.in.india"));
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        select(R.id.nav_send);
        // The market intent is recorded even with no store app, because activity checking is off
        // by default and starts are not checked for a handler.
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=forts.in.india"), market.getData());

        // no store app: only a browser takes the link
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=forts.in.india");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Registers a handler for the http link only and turns on activity checking, so starting
        // the market intent now throws ActivityNotFoundException and the activity falls back to
        // the web page.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.nav_send);
        // The fallback uses the http form of the link, not https.
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void helpListsTheStepsAndExpandsEachToItsText() {
        select(R.id.nav_help);
        Intent help = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExpandableListActivity.class.getName(), help.getComponent().getClassName());
        ExpandableListActivity screen = Robolectric.buildActivity(ExpandableListActivity.class, help).setup().get();
        ExpandableListView steps = screen.findViewById(R.id.expandableListView);
        // Collapsed, getCount counts only the 8 group rows.
        assertEquals(8, steps.getCount());
        for (int i = 0; i < 8; i++) {
            assertEquals("Step " + (i + 1) + ":", textOf(steps, i));
        }
        steps.expandGroup(2);
        // Expanding group 2 adds its single child right after it, so the count becomes 9:
        // positions 0 to 2 are Steps 1 to 3, position 3 is Step 3's text, and Step 4 moves to
        // position 4.
        assertEquals(9, steps.getCount());
        assertTrue(textOf(steps, 3).startsWith("On tapping [Popular Forts in India] option"));
        assertEquals("Step 4:", textOf(steps, 4));
    }

    private static String textOf(ExpandableListView list, int position) {
        // Positions are flat list positions, counting expanded children; no view is passed, so
        // each call inflates a fresh row.
        return ((TextView) list.getAdapter().getView(position, null, list)).getText().toString();
    }

    @Test
    public void termsHomeButtonReturnsToTheLauncher() {
        select(R.id.nav_terms);
        Intent terms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Terms.class.getName(), terms.getComponent().getClassName());
        Terms screen = Robolectric.buildActivity(Terms.class, terms).setup().get();
        // Found by position: the content frame's first child is the terms layout's root, and its
        // second child must be the Home button, so reordering that layout breaks this test.
        ViewGroup page = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        Button home = (Button) page.getChildAt(1);
        assertEquals("Home", home.getText().toString());
        home.performClick();
        Intent back = shadowOf(screen).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        // Only CLEAR_TOP is checked; other flags may be set as well.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
