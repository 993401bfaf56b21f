/*
 * Lists the quote categories, with a short description for each, and opens MudgalListActivity for
 * the tapped category. It also manages several ad networks. There is a banner, this screen's own
 * interstitial that is shown on the first back or Up after visiting a category, and a rotation run
 * in onCreate. That rotation alternates, through the show_interstitial preference, between an
 * AppLovin-first and a shared-helper-first choice of interstitial. The rotation is skipped once
 * when startAppAdShown is set, and that flag is cleared on every create.
 */
package dorrario.love.funny.quotes;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;
import com.startapp.android.publish.adsCommon.StartAppAd;

import dorrario.love.funny.quotes.adapter.CategoryListAdapter;

public class MudgalStatusCategoryListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
    OnDismissCallback {

    /**
     * The text each row passes as categoryMessage must equal one of these names, because
     * MudgalListActivity finds its quotes by exact match against the same list.
     */
    private static final String[] categories = {"Friendship","Love","Romantic","Cute Status","Anniversary","Breakup","Emotional",
        "Funny","Goodday","Sorry","Inspirational"};
    /**
     * Paired by index with categories; both arrays hold 11 entries.
     */
    private static final String[] descriptions = {"\t\tYour friend is the man who knows all about you ","\t\tIt doesn't mean you should","\t\tI will always love you.","\t\tWhos hot... Its U",
        "\t\tyou never get anything back. ","      she win's one's mind.","      some people can stay in my heart but not in my life","       Ldke ne coment pas kiya.",
        "         At a good time on a good day....","       the same wrong over and over again", "       zindgi kabhi itni rangeen na hoti"};

    ListView listView;
    CategoryListAdapter categoryAdapter;
    private AdView adView;

    private Toolbar toolbar;
    private boolean adPending = false;

    private SharedPreferences preferences;
    private StartAppAd startAppAd;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friendship_activity_category_list);
        setupToolbar();
        startAppAd = new StartAppAd(this);

        listView = (ListView) findViewById(R.id.listView2);

        categoryAdapter = new CategoryListAdapter(this,categories,descriptions );

        SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
            new SwipeDismissAdapter(categoryAdapter,this));
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);

        // A list view keeps one item-click listener, so the anonymous listener set next replaces
        // this one.
        listView.setOnItemClickListener(this);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                String message = view.findViewById(R.id.textView1).getTag().toString();

                Intent intent = new Intent(MudgalStatusCategoryListActivity.this, MudgalListActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("categoryMessage",message);
                startActivity(intent);
                // Arms the back and Up handlers, so the first back or Up after visiting a category
                // tries this screen's interstitial.
                adPending = true;
            }
        });

        // This interstitial belongs to this activity and is separate from the one held by
        // InterstitialAdHelper.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));

        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // The ad must be created and given its unit id above before it can be loaded.
        loadInterstitialAd();

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A true value means the rotation is skipped for this create; a missing key counts as
        // false.
        boolean startAppAdShownReversed = preferences.getBoolean("startAppAdShown", false);
        if (!startAppAdShownReversed) {
            // toggle the status
            boolean showInterstitial = preferences.getBoolean("show_interstitial", false);
            if (showInterstitial) {       // Means status is true
                // put false to 'showInterstitial'
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("show_interstitial", false);
                editor.commit();

                // After showing the shared helper ad, a new one is requested at once, because show
                // drops the old ad.
                if (InterstitialAdHelper.isLoaded()) {
                    InterstitialAdHelper.show();
                    InterstitialAdHelper.load(this);
                } else {
                    // The StartApp ad is only loaded and shown when it already reports ready;
                    // otherwise no interstitial appears on this pass.
                    if (startAppAd.isReady()) {
                        startAppAd.loadAd();
                        startAppAd.showAd();
                    }
                }
            } else {
                // put true to 'showInterstitial'
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("show_interstitial", true);
                editor.commit();

                // In this branch the order is AppLovin first, then the shared helper ad, then
                // StartApp, and the first one that is ready wins.
                if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {
                    AppLovinInterstitialAd.show(this);
                } else {
                    if (InterstitialAdHelper.isLoaded()) {
                        InterstitialAdHelper.show();
                        InterstitialAdHelper.load(this);
                    } else {
                        if (startAppAd.isReady()) {
                            startAppAd.loadAd();
                            startAppAd.showAd();
                        }
                    }
                }
            }
        }

        // Cleared on every create, so only the create right after the launcher's StartApp ad
        // skips the rotation.
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("startAppAdShown", false);
        editor.commit();

        // The SDK is initialised only after the rotation has run its readiness checks.
        AppLovinSdk.initializeSdk(this);
    }

    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreateSupportNavigateUpTaskStack(TaskStackBuilder builder) {
        super.onCreateSupportNavigateUpTaskStack(builder);
    }

    @Override
    public MenuInflater getMenuInflater() {
        return super.getMenuInflater();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }


    @Override
    public void onBackPressed() {
        // The first back press after a category visit is consumed. It shows the interstitial if
        // one is loaded, and it clears the flag even if none is, so the next press leaves
        // normally.
        if (adPending) {
            showInterstitialAd();
            adPending = false;
        } else {
            super.onBackPressed();
        }
    }

    public void loadInterstitialAd(){
        AdRequest adRequest = new AdRequest.Builder()
            .build();

        interstitialAd.loadAd(adRequest);
    }

    /**
     * When nothing is loaded, this does nothing and no further request is made.
     */
    public void showInterstitialAd(){
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            // show() uses the ad up, so the next one is requested right away.
            loadInterstitialAd();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up follows the same rule as back: one press is spent on the ad attempt, and only
                // the following press finishes.
                if (adPending) {
                    showInterstitialAd();
                    adPending = false;
                } else {
                    finish();
                }
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onDismiss(ViewGroup viewGroup, int[] ints) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null checks keep these lifecycle calls from failing if onCreate stopped before the
        // banner was found.
        if (adView != null) {
            adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (adView != null) {
            adView.pause();
        }
        // Sets the transition animation that runs as this screen leaves the foreground.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();

    }
}
