/*
 * Starts the launcher activity under Robolectric with the run counter preset in default
 * preferences, then checks what each run shows. That covers the first-run views, the repeating
 * reminder alarm and the storage request, the rate and more-apps dialogs with their three buttons
 * and stored flags, and the two buttons that open the category list and settings. Dialog clicks
 * are each followed by idling the main looper before their effect is read.
 */
package dorrario.love.funny.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dorrario.love.funny.quotes.util.MyApplication;

/** The launcher, its prompts, its buttons and the application class. */
@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private MudgalLauncherActivity launch() {
        return Robolectric.buildActivity(MudgalLauncherActivity.class).setup().get();
    }

    private MudgalLauncherActivity launchOnRun(int run) {
        // Launching adds one to appRunCounter, so storing run - 1 makes this launch count as run.
        // With the key absent, the first launch counts 1, as the first test checks.
        prefs.edit().putInt("appRunCounter", run - 1).commit();
        return launch();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE));
    }

    private Button button(MudgalLauncherActivity activity, int index) {
        // Buttons are found by position inside the ad view's parent, the first at child index 2.
        // Moving views in that layout changes which button each index reaches.
        return (Button) ((ViewGroup) activity.findViewById(R.id.adView).getParent()).getChildAt(2 + index);
    }

    @Test
    public void firstLaunchShowsTheScreenCountsTheRunSchedulesTheAlarmAndAsksForStorage() {
        MudgalLauncherActivity activity = launch();

        assertTrue(activity.getApplication() instanceof MyApplication);
        for (int id : new int[]{R.id.moPub_Rounded_Icon, R.id.moPub_Rounded_Icon1, R.id.moPub_Rounded_Icon2, R.id.adView, R.id.plus_one_button}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertEquals(1, prefs.getInt("appRunCounter", 0));
        assertNull(ShadowDialog.getLatestDialog());

        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getNextScheduledAlarm();
        // 72 hours in milliseconds: 72 × 3,600,000 = 259,200,000, the interval of a repeating
        // alarm.
        assertEquals(72L * 60 * 60 * 1000, alarm.getIntervalMs());
        assertEquals(MudgalStatusAlarmReceiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1, request.requestCode);
        // Storage is the second of at least two permissions asked under request code 1. Denying
        // all of them must produce the not-granted toast.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[1]);
        activity.onRequestPermissionsResult(1, request.requestedPermissions,
            new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertEquals(activity.getString(R.string.permission_not_granted_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void closingTheLauncherReleasesAllThreeIconAds() {
        MudgalLauncherActivity activity = Robolectric.buildActivity(MudgalLauncherActivity.class).setup().destroy().get();
        for (int id : new int[]{R.id.moPub_Rounded_Icon, R.id.moPub_Rounded_Icon1, R.id.moPub_Rounded_Icon2}) {
            assertTrue(((MoPubView) activity.findViewById(id)).destroyed);
        }
    }

    @Test
    public void laterLaunchesScheduleNoAlarmAndGrantedStorageIsNotAskedFor() {
        launch();
        // getNextScheduledAlarm takes the first launch's alarm off the shadow's list, so the
        // emptiness check below sees only what the second launch scheduled.
        alarms().getNextScheduledAlarm();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        MudgalLauncherActivity activity = launch();

        assertEquals(2, prefs.getInt("appRunCounter", 0));
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // An empty grant array also counts as not granted and shows the same toast.
        activity.onRequestPermissionsResult(1, new String[0], new int[0]);
        assertEquals(activity.getString(R.string.permission_not_granted_msg), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdRunRatePromptLoveItSetsRatedAndOpensTheMarket() {
        MudgalLauncherActivity activity = launchOnRun(3);
        AlertDialog dialog = latestDialog();
        assertEquals("Love it!", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(prefs.getBoolean("rated", false));
        assertEquals("market://details?id=dorrario.love.funny.quotes", shadowOf(activity).getNextStartedActivity().getDataString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void ratePromptNeedsWorkMailsAndLaterCloses() {
        // The rate prompt shows again on runs 6 and 9 while rated stays false. Its neutral button
        // opens a chooser wrapped around a message/rfc822 intent.
        MudgalLauncherActivity activity = launchOnRun(6);
        AlertDialog dialog = latestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("message/rfc822", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        launchOnRun(9);
        dialog = latestDialog();
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(prefs.getBoolean("rated", false));
    }

    @Test
    public void fourthRunMoreAppsPromptLetsTryOpensTheLinkAndNeverStopsIt() {
        MudgalLauncherActivity activity = launchOnRun(4);
        AlertDialog dialog = latestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://more.example/", shadowOf(activity).getNextStartedActivity().getDataString());

        launchOnRun(8);
        latestDialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(prefs.getBoolean("never", false));

        // Reset clears the last dialog Robolectric remembered. A null on run 16 therefore proves
        // that run opened no dialog, rather than leaving a stale reference from run 8.
        ShadowDialog.reset();
        launchOnRun(16);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void ratedStopsTheRatePromptSoTheTwelfthRunOffersMoreApps() {
        prefs.edit().putBoolean("rated", true).commit();
        // With rated set, run 12 must show the dialog whose positive button is Let's Try, not the
        // rate prompt's Love it!.
        launchOnRun(12);
        AlertDialog dialog = latestDialog();
        assertEquals("Let's Try", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    }

    @Test
    public void quotesButtonOpensTheCategoriesShowingTheReadyStartAppAdAndSettingsButtonOpensSettings() {
        MudgalLauncherActivity activity = launch();

        button(activity, 0).performClick();
        Intent categories = shadowOf(activity).getNextStartedActivity();
        assertEquals(MudgalStatusCategoryListActivity.class.getName(), categories.getComponent().getClassName());
        assertTrue(prefs.getBoolean("startAppAdShown", false));

        prefs.edit().putBoolean("startAppAdShown", false).commit();
        button(activity, 0).performClick();
        // A second click after clearing startAppAdShown leaves it false, so within one launch only
        // the first click sets it.
        assertFalse(prefs.getBoolean("startAppAdShown", false));

        button(activity, 1).performClick();
        assertEquals(MudgalSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
