/*
 * Runs the start screen. Each launch sets up banner, icon and interstitial ads, counts runs to
 * decide whether to show a rating or a more-apps dialog, and asks for storage permission if it is
 * missing. A repeating reminder alarm is scheduled only on the first launch. The run count and the
 * "rated", "never" and "alarmset" flags live in default shared preferences, so these choices carry
 * across launches. Methods taking a View open the settings and category screens, and the lifecycle
 * methods pause, resume and destroy the ad views.
 */
package dorrario.love.funny.quotes;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.plus.PlusOneButton;
import com.mopub.mobileads.MoPubView;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.util.Calendar;

public class MudgalLauncherActivity extends Activity {


    /**
     * Request code sent with the permission request and matched again in
     * onRequestPermissionsResult.
     */
    private final static int REQUEST_CODE_STORAGE_PERM = 1;
    private static String[] storagePermissions = new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private MoPubView mopubIcon;
    private AdView adView;
    private InterstitialAd interstitialAd;
    private PlusOneButton plusOneButton;
    private SharedPreferences appRunPrefs, settingsPrefs;
    private boolean initialized = false;
    String cachedText = null;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    public SharedPreferences getPreferences(int mode) {
        return super.getPreferences(mode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friendship_activity_main);
        // Starts loading the shared helper's interstitial, which MudgalFragmentActivity may show
        // later.
        InterstitialAdHelper.load(this);

        // The SDK is initialized here, before the splash is disabled and a StartApp ad is
        // preloaded for tap.
        StartAppSDK.init(this, getResources().getString(R.string.startapp_dev_id), getResources().getString(R.string.startapp_app_id), false);
        startAppAd.disableSplash();
        startAppAd.loadAd();


        setupFirstMoPubIcon();
        setupSecondMoPubIcon();
        setupThirdMoPubIcon();

        settingsPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        appRunPrefs = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // The count goes up before showPromptIfDue reads it, so the first launch reads 1 and shows
        // neither dialog, while the third launch reads 3.
        incrementRunCounter();
        showPromptIfDue();

        plusOneButton = (PlusOneButton) findViewById(R.id.plus_one_button);

        // Load the adView
        adView = (AdView) this.findViewById(R.id.adView);
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);

        // Prepare an InterstitialAd
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interestial_id));

        // Load the interstitial ad
        loadInterstitialAd();

        // "alarmset" is committed before scheduling, so only the first launch schedules the alarm
        // and later launches skip it.
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (!sharedPreferences.getBoolean("alarmset", false)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("alarmset", true);
            editor.commit();
            scheduleRepeatingAlarm();
        }
        // Asks on every launch until the write permission is granted.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission(this);
        }

    }

    /**
     * The first trigger is 20:15 on the current day by the device clock. The interval is 1000 * 60
     * * 60 * 72 = 259,200,000 ms, which still fits in an int. With setInexactRepeating, the system
     * may shift when each alarm is delivered.
     */
    public void scheduleRepeatingAlarm() {
        // Set the alarm to start at 20:15
        Intent intent = new Intent(this, MudgalStatusAlarmReceiver.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent, 0);

        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());

        calendar.set(Calendar.HOUR_OF_DAY, 20);
        calendar.set(Calendar.MINUTE, 15);

        int interval_72hours = 1000 * 60 * 60 * 72;
        alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), interval_72hours, pendingIntent);
    }

    // Requests storage permission if it has not been granted yet.
    private void requestStoragePermission(Activity activity) {

        if (ActivityCompat.checkSelfPermission(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, storagePermissions, REQUEST_CODE_STORAGE_PERM);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the storage request code is handled; any other code is ignored.
        switch (requestCode) {
            case REQUEST_CODE_STORAGE_PERM:

                // grantResults[0] matches the first entry of storagePermissions, the read
                // permission. An empty result array counts as denied and shows the toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // We have permission to access the SD card...
                } else {
                    // We don't have permissions to access the SD card
                    // Display Toast to the user.
                    Toast.makeText(this, getString(R.string.permission_not_granted_msg), Toast.LENGTH_SHORT).show();
                }

                break;
        }
    }

    /**
     * Loads the icon ad in the first slot. The three setup methods differ only in view id and ad
     * unit id string, and each one overwrites mopubIcon.
     */
    private void setupFirstMoPubIcon() {
        mopubIcon = (MoPubView) findViewById(R.id.moPub_Rounded_Icon);
        mopubIcon.setAdUnitId(getResources().getString(R.string.mopub_roundedIcon_id));
        mopubIcon.loadAd();
    }

    private void setupSecondMoPubIcon() {
        mopubIcon = (MoPubView) findViewById(R.id.moPub_Rounded_Icon1);
        mopubIcon.setAdUnitId(getResources().getString(R.string.mopub_roundedIcon_id1));
        mopubIcon.loadAd();
    }

    private void setupThirdMoPubIcon() {
        mopubIcon = (MoPubView) findViewById(R.id.moPub_Rounded_Icon2);
        mopubIcon.setAdUnitId(getResources().getString(R.string.mopub_roundedIcon_id2));
        mopubIcon.loadAd();
    }

    /**
     * Takes a View, the signature a layout's onClick handler needs; it opens the settings screen.
     */
    public void setting_Button(View v) {
        Intent intent = new Intent(this, MudgalSettingActivity.class);
        startActivity(intent);
    }

    /**
     * Builds a fresh AdRequest on each call.
     */
    public void loadInterstitialAd() {

        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public PendingIntent createPendingResult(int requestCode, Intent intent, int flags) {
        return super.createPendingResult(requestCode, intent, flags);
    }


    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {

        return super.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public void onPause() {
        if (adView != null)
            adView.pause(); // Pause the AdView.

        // Set before super.onPause, so the animation applies to the transition that is pausing
        // this screen.
        overridePendingTransition(R.anim.activity_open_scale, R.anim.activity_close_translate);

        super.onPause();
        startAppAd.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume(); // Resume the AdView.

        startAppAd.onResume();

        // Points the +1 button at this package's store page, with request code 0, on every resume.
        plusOneButton.initialize("https://play.google.com/store/apps/details?id=" + getPackageName(),
                0);
    }


    @Override
    public void onDestroy() {
        if (adView != null)
            adView.destroy();
        // The mopubIcon field holds only the third icon, so each is found by its id.
        ((MoPubView) findViewById(R.id.moPub_Rounded_Icon)).destroy();
        ((MoPubView) findViewById(R.id.moPub_Rounded_Icon1)).destroy();
        ((MoPubView) findViewById(R.id.moPub_Rounded_Icon2)).destroy();
        super.onDestroy();
    }

    /**
     * Worked cases: on run 3 the rate dialog shows unless "rated" is set; on run 4 the more-apps
     * dialog shows unless "never" is set. On run 12 the rate dialog wins, and more-apps shows only
     * if the user has already rated.
     */
    private void showPromptIfDue() {
        int appRunCounter = appRunPrefs.getInt("appRunCounter", 0);

        if (appRunCounter % 3 == 0 && !settingsPrefs.getBoolean("rated", false)) {
            showRateDialog();
        } else if (appRunCounter % 4 == 0 && !settingsPrefs.getBoolean("never", false)) {
            showMoreAppsDialog();
        }
    }

    /**
     * Reads and writes the default preferences and commits synchronously, so showPromptIfDue then
     * reads the new count.
     */
    private void incrementRunCounter() {
        appRunPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        int appRunCounter = appRunPrefs.getInt("appRunCounter", 0);
        SharedPreferences.Editor editor = appRunPrefs.edit();
        editor.putInt("appRunCounter", appRunCounter + 1);
        editor.commit();
    }

    /**
     * Opens the category list with request code 500. If a StartApp ad is ready, it is shown over
     * the list and "startAppAdShown" is recorded as true.
     */
    public void tap(View v) {
        Intent intent = new Intent(this, MudgalStatusCategoryListActivity.class);
        startActivityForResult(intent, 500);
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        if (startAppAd.isReady()) {

            startAppAd.loadAd();
            startAppAd.showAd();
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("startAppAdShown", true);
            editor.commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores the result and data; it only sets the return animation.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);


    }

    /**
     * Uses the AppCompat dialog style from Honeycomb on. "Not Now" only closes the dialog, so it
     * can come back on a later run divisible by 4; "Never" sets the flag that showPromptIfDue
     * checks.
     */
    private void showMoreAppsDialog() {

        AlertDialog.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
        } else {
            builder = new AlertDialog.Builder(this);
        }

        String link = "http://more.example/";
        builder.setMessage("I'm sure, you would love these free apps, Give it a try!");
        builder.setPositiveButton("Let's Try", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
                    }
                }
        );
        builder.setNegativeButton("Not Now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }
        );

        builder.setNeutralButton("Never", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        SharedPreferences.Editor editor = settingsPrefs.edit();
                        editor.putBoolean("never", true);
                        editor.commit();
                    }
                }
        );

        builder.create().show();
    }

    /**
     * The dialog is not cancelable, so the user must pick a button. Only "Love it!" sets "rated";
     * "Later" and "Needs Work" leave it unset, so the dialog returns every third run. Any
     * exception while building or showing it is swallowed, and then no dialog appears.
     */
    private void showRateDialog() {

        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);

            builder.setIcon(R.drawable.icon);
            builder.setTitle(getResources().getString(R.string.app_name));

            builder.setMessage("We are constantly working to improve this app for you. \nIf you enjoy using " + getString(R.string.app_name)
                    + ", please take a moment to rate it. Thank You!").setCancelable(false).setNegativeButton("Later",

                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    }).setNeutralButton("Needs Work", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {


                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    // The message/rfc822 type limits the chooser to email apps, with the recipient
                    // and subject filled in.
                    sharingIntent.setType("message/rfc822");
                    sharingIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@quotes.example"});
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Feedback for " + getResources().getString(R.string.app_name));
                    startActivity(Intent.createChooser(sharingIntent, "Choose"));

                    dialog.cancel();
                }
            }).setPositiveButton("Love it!", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    SharedPreferences.Editor editor = settingsPrefs.edit();
                    editor.putBoolean("rated", true);
                    editor.commit();
                    // Without an app that handles market: links, the store's web page opens instead.
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=" + getPackageName())));
                    } catch (ActivityNotFoundException e) {
                        startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName())));
                    }

                    dialog.cancel();
                }
            });

            builder.create().show();
        } catch (Exception e) {

        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
    }

}
