/*
 * Shows one category of quotes as swipeable pages, opened at the quote that was passed in, with
 * share and copy buttons and ads. The launching intent's "type" extra picks one of eleven
 * QuoteCategories arrays and its "message" extra picks the first page shown. The quotes array is
 * then read by the pager adapter and by both button listeners, always indexed by the pager's
 * current item. Banner and StartApp ads follow the activity lifecycle in onPause, onResume and
 * onDestroy. Leaving takes two presses of back or the toolbar home button: the first goes to
 * showInterstitialAd and a later one closes the screen.
 */
package dorrario.love.funny.quotes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.Arrays;

import dorrario.love.funny.quotes.lib.JazzyViewPager;
import dorrario.love.funny.quotes.lib.OutlineContainer;

public class MudgalFragmentActivity extends AppCompatActivity {

    JazzyViewPager pager;
    String[] quotes;
    private Toolbar toolbar;
    private AdView adView;
    private StartAppAd startAppAd = new StartAppAd(this);
    /**
     * Counts back and home presses together for the life of this instance and is never reset, so
     * after the first press of either one, any later press of either closes the activity.
     */
    private int exitPressCount;

    @Override
    public void onAttachFragment(Fragment frag) {
        super.onAttachFragment(frag);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.friendship_fragment_activity);

        setupToolbar();

        loadBannerAd();

        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        // Falls back to 0 when the extra is absent, which selects firstCategory.
        int activity = intent.getIntExtra("type", 0);
        String message = intent.getStringExtra("message");

        // Types 0 through 10 map one-to-one onto the eleven category arrays, in order.
        if (activity == 0) {
            quotes = QuoteCategories.firstCategory;
        } else if (activity == 1) {
            quotes = QuoteCategories.secondCategory;
        } else if (activity == 2) {
            quotes = QuoteCategories.thirdCategory;
        } else if (activity == 3) {
            quotes = QuoteCategories.fourthCategory;
        } else if (activity == 4) {
            quotes = QuoteCategories.fifthCategory;
        } else if (activity == 5) {
            quotes = QuoteCategories.sixthCategory;
        } else if (activity == 6) {
            quotes = QuoteCategories.seventhCategory;
        } else if (activity == 7) {
            quotes = QuoteCategories.eighthCategory;
        } else if (activity == 8) {
            quotes = QuoteCategories.ninthCategory;
        } else if (activity == 9) {
            quotes = QuoteCategories.tenthCategory;
        } else if (activity == 10) {
            quotes = QuoteCategories.eleventhCategory;
        }

        // getPosition
        int position = Arrays.asList(quotes).indexOf(message);

        pager = (JazzyViewPager) findViewById(R.id.pager);
        pager.setTransitionEffect(JazzyViewPager.TransitionEffect.CubeOut);
        // The adapter is set before setCurrentItem so the page count is known when the start page
        // is selected.
        pager.setAdapter(new QuotePagerAdapter());
        pager.setPageMargin(30);
        pager.setCurrentItem(position);
        ImageView Btnshare = (ImageView) findViewById(R.id.Btnshare);
        Btnshare.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The page index is also the array index, because the adapter builds page n from
                // quotes[n].
                int currentPager = pager.getCurrentItem();
                String msg = quotes[currentPager];
                shareQuote(msg);
            }
        });

        ImageView btncoppy = (ImageView) findViewById(R.id.Btncoppy);
        btncoppy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                int currentPager = pager.getCurrentItem();
                String msg = quotes[currentPager];
                // The toast only appears when copyQuote reports success; a failed copy shows
                // nothing.
                boolean isCopied = copyQuote(getApplicationContext(), msg);
                if (isCopied) {
                    Toast.makeText(MudgalFragmentActivity.this, "Text Copied!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        return super.getSupportFragmentManager();
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        super.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        return super.onPreparePanel(featureId, view, menu);
    }

    private void shareQuote(String str) {
        // Opens a chooser over apps that accept plain text, passing the quote as the text and a
        // subject naming the app.
        Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_STREAM, str);
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Awesome Quotes created using " + getString(R.string.app_name));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, str);
        startActivity(Intent.createChooser(sharingIntent, "Choose"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in setupToolbar, acts like back: the first press
            // shows an interstitial and a later one finishes. result stays true so the press
            // counts as handled.
            case android.R.id.home:
                exitPressCount++;
                if (exitPressCount == 1)
                    showInterstitialAd();
                else
                    finish();
                break;

            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    /**
     * Starts preloading the StartApp interstitial that showInterstitialAd may show later, then
     * requests a banner for the adView.
     */
    private void loadBannerAd() {
        startAppAd.loadAd();
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause(); // Pause the AdView.
        super.onPause();
        startAppAd.onPause();
        // Sets the transition animation for the activity change that is pausing this one.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);
    }

    @Override
    public void onResume() {
        super.onResume();

        if (adView != null)
            adView.resume(); // Resume the AdView.

        startAppAd.onResume();
    }

    /**
     * Alternates between two ad orders by flipping the persisted "show_interstitial" flag on each
     * call. The flag defaults to false, so the first call ever sets it to true and tries AppLovin,
     * then StartApp, then InterstitialAdHelper; the next call sets it back and tries
     * InterstitialAdHelper, then StartApp. If nothing is ready, no ad shows but the flag still
     * flips. Because the flag lives in default shared preferences, the alternation carries over
     * between screens and launches.
     */
    public void showInterstitialAd() {
        AppLovinSdk.initializeSdk(this);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (sharedPreferences.getBoolean("show_interstitial", false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_interstitial", false);
            editor.commit();
            if (InterstitialAdHelper.isLoaded()) {
                InterstitialAdHelper.show();
                // Loads a new ad right after showing, so the helper can have one ready for a later
                // call.
                InterstitialAdHelper.load(this);
            } else if (startAppAd.isReady()) {
                startAppAd.loadAd();
                startAppAd.showAd();
            }
        } else {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("show_interstitial", true);
            editor.commit();
            if (AppLovinInterstitialAd.isAdReadyToDisplay(this)) {

                AppLovinInterstitialAd.show(this);

            } else if (startAppAd.isReady()) {
                startAppAd.loadAd();
                startAppAd.showAd();
            } else if (InterstitialAdHelper.isLoaded()) {
                InterstitialAdHelper.show();
                InterstitialAdHelper.load(this);
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    /**
     * Builds each page as a plain TextView and registers it with the pager, so destroyItem can
     * find the same view again by position.
     */
    private class QuotePagerAdapter extends PagerAdapter {

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            TextView txt = new TextView(MudgalFragmentActivity.this);
            txt.setMovementMethod(new ScrollingMovementMethod());
            txt.setMaxLines(8);
            txt.setGravity(Gravity.CENTER);
            txt.setTextSize(30f);
            txt.setTextColor(Color.WHITE);
            txt.setText(quotes[position]);
            txt.setPadding(30, 30, 30, 30);

            // Math.random() is in [0, 1), so each channel is floor of a value in [64, 192), giving
            // 64 to 191; for example, 0.5 gives 128. A color is drawn each time a page is built,
            // so a page rebuilt after scrolling away can get a new background.
            int rand1 = (int) Math.floor((Math.random() * 128) + 64);
            int rand2 = (int) Math.floor((Math.random() * 128) + 64);
            int rand3 = (int) Math.floor((Math.random() * 128) + 64);
            int color = Color.rgb(rand1, rand2, rand3);
            txt.setBackgroundColor(color);

            container.addView(txt, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            pager.setObjectForPosition(txt, position);
            return txt;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view the pager has registered for this position, not the object
            // argument.
            container.removeView(pager.getViewForPosition(position));
        }

        @Override
        public int getCount() {
            return quotes.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // When the page sits inside an OutlineContainer, the TextView is that container's
            // first child, so the child is compared with the object.
            if (view instanceof OutlineContainer) {
                return ((OutlineContainer) view).getChildAt(0) == obj;
            } else {
                return view == obj;
            }
        }

    }

    /**
     * Before Honeycomb the older text clipboard is used; from Honeycomb on, the text goes in as a
     * plain-text ClipData with an empty label. Any exception along the way returns false.
     */
    @SuppressLint("NewApi")
    public boolean copyQuote(Context context, String str) {
        boolean isCopied;
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.HONEYCOMB) {
                android.text.ClipboardManager clipboard = (android.text.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setText(str);
            } else {
                android.content.ClipboardManager clipboard = (android.content.ClipboardManager) context
                        .getSystemService(Context.CLIPBOARD_SERVICE);
                android.content.ClipData clip = android.content.ClipData.newPlainText("", str);
                clipboard.setPrimaryClip(clip);
            }
            isCopied = true;
        } catch (Exception e) {
            isCopied = false;
        }
        return isCopied;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return super.onRetainCustomNonConfigurationInstance();
    }

    /**
     * Must run after setContentView, since it looks up tool_bar in the layout. The up arrow it
     * enables reaches onOptionsItemSelected as android.R.id.home.
     */
    private void setupToolbar() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Shares exitPressCount with the home button, so the first press of either shows an
     * interstitial and the next one leaves.
     */
    @Override
    public void onBackPressed() {
        exitPressCount++;
        if (exitPressCount == 1) {
            showInterstitialAd();
        }
        else super.onBackPressed();
    }
}
