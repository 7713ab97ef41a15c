/*
 * Shows a help screen as an expandable list of eight numbered steps, each with one line of
 * description, plus a banner ad. onCreate loads the help layout, sets up and loads the AdView
 * through loadBanner and getAdSize, finds the list view, then calls setItems to build and attach
 * the data. setItems keeps the group titles in an ordered list and maps each title to its child
 * lines, and both are passed to MonthAdapter.
 */
package forts.in.india;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ExpandableListActivity extends Activity {
    private AdView mAdView;
    private FrameLayout adContainerView;
    final Context context = this;
    private static List<Month> Months;
    /**
     * Built in setItems from the titles and their map; the list view is given it as its adapter.
     */
    private MonthAdapter adapter;

    private ExpandableListView expandableListView;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help);

        adContainerView = findViewById(R.id.ad_view_container);

        // Create an AdView and set the ad unit ID on it.
        if (context != null){
            mAdView = new AdView(this);
            mAdView.setAdUnitId(getString(R.string.admob_banner_id));
            adContainerView.addView(mAdView);
            loadBanner();
        }

        // Must be found before setItems runs, because setItems sets the adapter on it.
        expandableListView = findViewById(R.id.expandableListView);

        // This keeps the groups from having the indicator
        expandableListView.setGroupIndicator(null);

        setItems();
        setListener();
    }

    void setItems() {
        // Array list for header
        ArrayList<String> header = new ArrayList<String>();

        // Each list holds the child lines of one group; every step here gets exactly one line.
        List<String> stepOne = new ArrayList<String>();
        List<String> stepTwo = new ArrayList<String>();
        List<String> stepThree = new ArrayList<String>();
        List<String> stepFour = new ArrayList<String>();
        List<String> stepFive = new ArrayList<String>();
        List<String> stepSix = new ArrayList<String>();
        List<String> stepSeven = new ArrayList<String>();
        List<String> stepEight = new ArrayList<String>();

        // Keys are the exact title strings from header; the eight titles all differ, so no put
        // overwrites another.
        HashMap<String, List<String>> monthWise = new HashMap<String, List<String>>();

        // Adding header data
        for(int i=1; i<9; i++){
            // The loop runs for i from 1 to 8, giving "Step 1:" through "Step 8:" at indexes 0 to
            // 7.
            header.add("Step "+i+":");
        }

        // Step descriptions
        stepOne.add("Splash screen will appear for few moments.");
        stepTwo.add("Welcome page will come with options such as Popular Forts in India, Help & Support, Terms & Conditions, Share, Rate and Exit Application.");
        stepThree.add("On tapping [Popular Forts in India] option, user will be navigated to the page, where he or she will be able to know all the curious and mysterious information about the most popular as well as must visited forts in India, which are immensely popular in the world as well.");
        stepFour.add("Help & Support option will describe briefly about the application functionality.");
        stepFive.add("Terms & Conditions option will provide privacy policy details and the support information of this company.");
        stepSix.add("Share option will help the user to share this application with friends, families, relatives, colleagues and etc..");
        stepSeven.add("Rate option will help the user to provide their valuable comments or feedback for this application.");
        stepEight.add("Exit Application will help the user to close this application.");

        // Pairs header index n with step list n+1, e.g. index 0, "Step 1:", with stepOne.
        monthWise.put(header.get(0), stepOne);
        monthWise.put(header.get(1), stepTwo);
        monthWise.put(header.get(2), stepThree);
        monthWise.put(header.get(3), stepFour);
        monthWise.put(header.get(4), stepFive);
        monthWise.put(header.get(5), stepSix);
        monthWise.put(header.get(6), stepSeven);
        monthWise.put(header.get(7), stepEight);

        // Created only after all eight puts, so the map it receives already holds every group.
        adapter = new MonthAdapter(this, header, monthWise);

        expandableListView.setAdapter(adapter);

    }

    private void loadBanner() {
        AdRequest adRequest = new AdRequest.Builder().build();

        // The size is set before loadAd; the request built above carries no size itself.
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        mAdView.setAdSize(adSize);

        // Start loading the ad in the background.
        mAdView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in dp for the adaptive banner: a 1600 px landscape width at density 2.0 gives 800.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }

    void setListener() {

    }
}
