/*
 * Settings screen built from the preference XML, with a banner ad shown below it. On the very
 * first launch it unchecks checkbox_preference and records firsttimestatus so this happens only
 * once. Clicks on the checkbox, contact, rate and policy preferences all reach onPreferenceClick.
 * That method dispatches on the preference key to update disableLink, send feedback mail, open the
 * store listing or open WebActivity.
 */
package dorrario.love.funny.quotes;

import android.app.Fragment;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Setting activity
 */
public class MudgalSettingActivity extends PreferenceActivity implements  Preference.OnPreferenceClickListener {


    private SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences are added first, and then the content view is replaced with the ad
        // layout that hosts them.
        addPreferencesFromResource(R.xml.preference);
        setContentView(R.layout.ad_layout);

        AdView adView = (AdView)findViewById(R.id.ad);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        preferences = PreferenceManager.getDefaultSharedPreferences(this);

        // A missing key reads as false, so only a fresh install, or one with cleared data, enters
        // this branch.
        boolean firstTimeStatus = preferences.getBoolean("firsttimestatus",false);
        if (!firstTimeStatus)
        {
            SharedPreferences.Editor editor = preferences.edit();
            editor.putBoolean("firsttimestatus",true);
            // commit writes synchronously, so the flag is stored before the checkbox is changed.
            editor.commit();

            CheckBoxPreference pref = (CheckBoxPreference) findPreference("checkbox_preference");
            pref.setChecked(false);

        }

        // Each of these keys must exist in R.xml.preference, because findPreference returns null
        // for an unknown key and the next call would then fail.
        CheckBoxPreference pref = (CheckBoxPreference) findPreference("checkbox_preference");
        pref.setOnPreferenceClickListener(this);

        Preference contactUs = (Preference) findPreference("prefcontactus");
        contactUs.setOnPreferenceClickListener(this);

        Preference rateUs = (Preference) findPreference("prefrateus");
        rateUs.setOnPreferenceClickListener(this);

        Preference privacyPolicy = (Preference) findPreference("prefpolicy");
        privacyPolicy.setOnPreferenceClickListener(this);
    }

    @Override
    public Header onGetNewHeader() {
        return super.onGetNewHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The banner is looked up again by id because onCreate keeps it only in a local variable.
     */
    @Override
    protected void onDestroy() {
        ((AdView) findViewById(R.id.ad)).destroy();
        super.onDestroy();
    }

    @Override
    public void startWithFragment(String fragmentName, Bundle args, Fragment resultTo, int resultRequestCode) {
        super.startWithFragment(fragmentName, args, resultTo, resultRequestCode);
    }

    /**
     * Handles the four registered keys. Returning false leaves the click unconsumed, so the
     * preference's default click handling still runs.
     */
    @Override
    public boolean onPreferenceClick(Preference preference) {
        String key = preference.getKey();

        // By the time this listener runs, the checkbox has already stored its new value.
        // disableLink is always the inverse: checked gives false, unchecked gives true.
        if(key.equals("checkbox_preference")) {

            // handle the new state as per requirement
            if(preferences.getBoolean("checkbox_preference", false)) { // false is default value
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("disableLink", false);
                editor.commit();

            } else {
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("disableLink", true);
                editor.commit();
            }

        }  else if(key.equals("prefcontactus")) {
            sendFeedbackEmail();
        } else if(key.equals("prefrateus")) {
            // Without an app that handles market: links, the store's web page opens instead.
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName())));
            } catch (ActivityNotFoundException e) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        } else if(key.equals("prefpolicy")) {
            startActivity(new Intent(this,WebActivity.class));
        }


        return false;
    }

    /**
     * The message/rfc822 type narrows the chooser to apps that handle email. The subject is built
     * from the app name and the body is left empty.
     */
    private void sendFeedbackEmail() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@apps.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback for " + getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, "");
        startActivity(Intent.createChooser(intent, "Choose"));
    }
}
