/*
 * Runs the home screen: a navigation drawer that opens on launch, a consent check that gates ads,
 * and an interstitial ad shown when the user opens the fort list. onCreate starts the consent
 * update, then the AppLovin SDK, then an interstitial load, and only after that wires the toolbar,
 * drawer and menu. Both consent paths reach initializeMobileAdsSdk, whose atomic flag lets the
 * Mobile Ads SDK initialize at most once per activity instance. The interstitial field links
 * loadAd's callbacks to onNavigationItemSelected, which either shows a ready ad or requests one.
 * Back press and the exit item build the same quit dialog.
 */
package forts.in.india;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * The activity itself, held as a Context; onCreate passes it to both AppLovin calls and checks
     * it before loading the interstitial.
     */
    @SuppressLint("StaticFieldLeak")
    final Context context = this;
    private static final String TAG = "Oscillator";
    DrawerLayout drawer;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * Holds a loaded interstitial that has not yet been shown; loadAd's callbacks set and clear
     * it, and the fort menu item reads it.
     */
    private InterstitialAd interstitial;
    /**
     * Assigned in requestConsentForm and read by loadAd, so requestConsentForm has to run before
     * the first loadAd call, as onCreate orders them.
     */
    private ConsentInformation consentInformation;
    /**
     * Starts false; the first initializeMobileAdsSdk call flips it, and every later call, from
     * either consent path, sees true and returns.
     */
    private final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    @SuppressLint("WrongThread")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The consent update is asynchronous, so the SDK setup and ad load below run without
        // waiting for its result; loadAd requests an ad only once consent allows it.
        requestConsentForm();

        // The mediation provider is set before initializeSdk is called; the completion listener
        // ignores the returned configuration, so nothing waits on it.
        AppLovinSdk.getInstance(context).setMediationProvider( "max" );
        AppLovinSdk.initializeSdk( context, new AppLovinSdk.SdkInitializationListener()
        {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration)
            {
            }
        } );

        if (context != null) {
            loadAd();
        }

        // The toolbar's title is copied into the custom toolbar_title view and the built-in title
        // is then hidden, so the text shows only once.
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView tv = toolbar.findViewById(R.id.toolbar_title);
        setSupportActionBar(toolbar);
        tv.setText(toolbar.getTitle());
        // requireNonNull throws only if there is no action bar; setSupportActionBar, two lines
        // above, installs one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        drawer = findViewById(R.id.drawer_layout);
        // Opening the drawer here makes the menu the first thing seen each time the activity is
        // created.
        drawer.openDrawer(GravityCompat.START);

        // The custom drawer_button toggles the start drawer: it closes the drawer when it is open
        // and opens it otherwise.
        findViewById(R.id.drawer_button).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (drawer.isDrawerOpen(GravityCompat.START)){
                    drawer.closeDrawer(GravityCompat.START);
                } else {
                    drawer.openDrawer(GravityCompat.START);
                }
            }
        });

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        // With the indicator off, the toggle draws no hamburger icon and only keeps the drawer
        // state in sync; drawer_button handles taps instead.
        toggle.setDrawerIndicatorEnabled(false);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        //Apply a custom text style to the "communicate" menu item

        MenuItem item = navigationView.getMenu().findItem(R.id.communicate);
        // The span covers the whole title, from 0 to its length, with no flags.
        SpannableString spanString = new SpannableString(item.getTitle());
        spanString.setSpan(new TextAppearanceSpan(this, R.style.CommunicateTextStyle), 0, spanString.length(), 0);
        item.setTitle(spanString);

        // Taps on drawer items go to onNavigationItemSelected below.
        navigationView.setNavigationItemSelectedListener(this);

    }


    /**
     * Asks for a fresh consent status. On success, the form is shown if the SDK requires one. When
     * that finishes, with or without an error, ads are initialized if consent now allows them. A
     * failed update is only logged, so ads then depend on the stored-consent check at the end.
     */
    private void requestConsentForm(){
        // Set tag for under age of consent. false means users are not under age of consent.
        ConsentRequestParameters params = new ConsentRequestParameters
                .Builder()
                .setTagForUnderAgeOfConsent(false)
                .build();
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The callback's error is null when no form was needed or when the form
                    // completed.
                    UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                            this, loadAndShowError -> {
                                // Consent gathering failed.
                                if (loadAndShowError != null) {
                                    // The failure is only logged; canRequestAds is still checked
                                    // below, since consent stored earlier may still allow ads.
                                    Log.w(TAG, String.format("%s: %s",
                                            loadAndShowError.getErrorCode(),
                                            loadAndShowError.getMessage()));
                                }
                                // Consent has been gathered.
                                if (consentInformation.canRequestAds()) {
                                    initializeMobileAdsSdk();
                                }
                            }
                    );
                },
                requestConsentError -> {
                    // Consent gathering failed.
                    Log.w(TAG, String.format("%s: %s",
                            requestConsentError.getErrorCode(),
                            requestConsentError.getMessage()));
                });
        // Check if you can initialize the Google Mobile Ads SDK in parallel
        // while checking for new consent information. Consent obtained in
        // the previous session can be used to request ads.
        if (consentInformation.canRequestAds()) {
            initializeMobileAdsSdk();
        }
    }

    private void initializeMobileAdsSdk() {
        // getAndSet returns the old value, so the first caller gets false and goes on, and any
        // later caller gets true and returns.
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return;
        }
        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this);
    }


    /**
     * Requests one interstitial, unless consent does not yet allow ads to be requested. The field
     * holds an ad only while it is loaded and not yet shown.
     * Dismissal, show failure and load failure all set it back to null, and callers treat null as
     * "no ad ready".
     */
    public void loadAd() {
        // Without consent to request ads, nothing is loaded and the interstitial field keeps
        // whatever it held.
        if (!consentInformation.canRequestAds()) {
            return;
        }
        // The load is asynchronous; the field stays unchanged until one of the callbacks below
        // runs.
        InterstitialAd.load(this, AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        // The full-screen callback is attached before the ad can be shown, so a
                        // dismissal or a show failure clears the field.
                        interstitial = ad;
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Clearing the field here means the next fort tap finds null and
                                // calls loadAd, so each loaded ad is shown once.
                                interstitial = null;
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                interstitial = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // A failed load leaves the field null, so the next fort tap retries
                        // through loadAd.
                        interstitial = null;
                    }
                });
    }

    /**
     * Back closes an open drawer first. Only with the drawer closed does it show the quit dialog.
     * The superclass handler is not called here, so back alone never leaves this screen.
     */
    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }else{
            //dialog for quit program
            final Dialog dialog = new Dialog(this);
            // requestWindowFeature has to come before setContentView, or the platform throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogscreen);

            //do modification for dialog
            Button cancel = dialog.findViewById(R.id.btn_dialog_back);
            // The back button only closes the dialog and leaves the activity as it was.
            cancel.setOnClickListener(view -> dialog.cancel());

            Button ok = dialog.findViewById(R.id.btn_dialog_exit);
            // The exit button ends the whole process with status 0.
            ok.setOnClickListener(view -> {
                System.exit(0);
                dialog.cancel();

            });
            // With cancel disabled, the back key and outside taps do not close the dialog; only
            // its two buttons do.
            dialog.setCancelable(false);
            // The window is transparent, so only the dialog layout's own background shows.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
        }
    }

    /**
     * Dispatches on the tapped item's id. Every path then closes the drawer and returns true so
     * the item shows as selected. Ids that match no branch fall through to that step with no other
     * effect.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_fort) {
            if (interstitial != null) {
                // The fort list is started first and the ad is shown after it, with this activity
                // as the host.
                startActivity(new Intent(this, secondmenu.class));
                interstitial.show(MainActivity.this);

            } else {
                loadAd(); // no ad ready yet, request one for next time
                startActivity(new Intent(this, secondmenu.class));
            }

        } else if (id == R.id.nav_help) {
            startActivity(new Intent(this,ExpandableListActivity.class));

        } else if (id == R.id.nav_terms) {
            startActivity(new Intent(this, Terms.class));

        } else if (id == R.id.nav_exit) {
            // Same quit dialog as in onBackPressed, built from the dialogscreen layout with its
            // back and exit buttons.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialogscreen);

            //do modification for dialog
            Button cancel = dialog.findViewById(R.id.btn_dialog_back);
            cancel.setOnClickListener(view -> dialog.cancel());

            Button ok = dialog.findViewById(R.id.btn_dialog_exit);
            ok.setOnClickListener(view -> {
                System.exit(0);
                dialog.cancel();

            });
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();

        } else if (id == R.id.nav_share) {
            // Sends plain text through the system chooser: a fixed subject, and a message that
            // ends in a store link built from the literal package id.
            Intent sharingIntent = new Intent(Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            String Ssub= "Forts in India - Android App";
            sharingIntent.putExtra(Intent.EXTRA_SUBJECT, Ssub);
            String Ssh = "\nHey, I like this app and I am sharing with you the following app link. Try it out...\n\n";
            Ssh = Ssh + "https://play.google.com/store/apps/details?id=" + "forts.in.india";
            sharingIntent.putExtra(Intent.EXTRA_TEXT,Ssh);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));

        } else if (id == R.id.nav_send) {
            // The market scheme opens a store app directly on this package's page.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store page out of the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate task.
            myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                    Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
            try {
                startActivity(myAppLinkToMarket);
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        }

        //Close the drawer when item is clicked!
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        return true;
    }
}
