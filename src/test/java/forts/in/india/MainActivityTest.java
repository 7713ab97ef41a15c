package forts.in.india;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void launch() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("forts.in.india");
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** DrawerLayout settles while it draws, so the test lets the animation's time pass and settles it. */
    private void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        drawer.computeScroll();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void select(int id) {
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        navigationView.getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void launchShowsTheOpenDrawerTitleAndStartsAds() throws Exception {
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("Forts in India", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        Spanned communicate = (Spanned) navigationView.getMenu().findItem(R.id.communicate).getTitle();
        assertEquals("Communicate", communicate.toString());
        assertEquals(1, communicate.getSpans(0, communicate.length(), TextAppearanceSpan.class).length);
        assertTrue(((java.util.concurrent.atomic.AtomicBoolean) field(activity, "isMobileAdsInitializeCalled")).get());
        assertNotNull(field(activity, "interstitial"));
    }

    @Test
    public void drawerButtonClosesAndOpensTheDrawer() {
        activity.findViewById(R.id.drawer_button).performClick();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        activity.findViewById(R.id.drawer_button).performClick();
        settle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
    }

    @Test
    public void backClosesTheDrawerThenAsksToQuit() {
        activity.onBackPressed();
        settle();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertNull(ShadowDialog.getLatestDialog());

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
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
        select(R.id.nav_fort);
        assertEquals(secondmenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // shown and dismissed, so the slot is empty again
        assertNull(field(activity, "interstitial"));

        select(R.id.nav_fort);
        assertEquals(secondmenu.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(field(activity, "interstitial"));
    }

    @Test
    public void shareOffersTheStoreLink() {
        select(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share via", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("Forts in India - Android App", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=forts.in.india"));
    }

    @Test
    public void rateOpensTheStoreOrElseItsWebPage() {
        select(R.id.nav_send);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals(Uri.parse("market://details?id=forts.in.india"), market.getData());

        // no store app: only a browser takes the link
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=forts.in.india");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.nav_send);
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }
}
