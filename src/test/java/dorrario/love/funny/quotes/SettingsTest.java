/*
 * Drives the settings activity and the privacy-policy web activity under Robolectric, clicking
 * list rows by position and reading both the default shared preferences and the intents the
 * activity starts. The rows are assumed to be in this order: checkbox, contact, rate, policy. The
 * banner check reads a destroyed flag that only the stubbed AdView carries.
 */
package dorrario.love.funny.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings screen and the privacy-policy page. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Read through the application context, so values the preference screen writes show up here
     * and values put here reach the screen.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    private MudgalSettingActivity open() {
        // setup runs create, start, postCreate, resume and visible, so the preference list exists
        // before any row is clicked.
        return Robolectric.buildActivity(MudgalSettingActivity.class).setup().get();
    }

    @Test
    public void firstVisitUnchecksTheCheckboxWhichWritesDisableLinkAsItsInverse() {
        // Seeds true so that the unchecked assert below proves the activity resets the box on
        // opening instead of showing the stored value.
        prefs.edit().putBoolean("checkbox_preference", true).commit();
        MudgalSettingActivity activity = open();
        assertNotNull(activity.findViewById(R.id.ad));
        CheckBoxPreference checkbox = (CheckBoxPreference) activity.findPreference("checkbox_preference");
        assertFalse(checkbox.isChecked());

        ListView list = activity.getListView();
        // Row 0 is the checkbox: each click toggles it, and disableLink is written as the inverse,
        // so checked gives false and unchecked gives true.
        shadowOf(list).performItemClick(0);
        assertTrue(checkbox.isChecked());
        assertFalse(prefs.getBoolean("disableLink", true));
        shadowOf(list).performItemClick(0);
        assertTrue(prefs.getBoolean("disableLink", false));

        // A third click leaves the box checked, and reopening must still show it checked, so the
        // reset happens on the first visit only.
        shadowOf(list).performItemClick(0);
        activity = open();
        assertTrue(((CheckBoxPreference) activity.findPreference("checkbox_preference")).isChecked());
    }

    @Test
    public void contactRateAndPolicyOpenMailTheMarketAndThePolicyPage() {
        MudgalSettingActivity activity = open();
        ListView list = activity.getListView();

        shadowOf(list).performItemClick(1);
        // The mail intent arrives wrapped in a chooser, so it is read from EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        shadowOf(list).performItemClick(2);
        assertEquals("market://details?id=dorrario.love.funny.quotes", shadowOf(activity).getNextStartedActivity().getDataString());
        shadowOf(list).performItemClick(3);
        assertEquals(WebActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void closingSettingsReleasesItsBanner() {
        // destroy runs after setup, so the banner must be released by the activity's teardown.
        MudgalSettingActivity activity = Robolectric.buildActivity(MudgalSettingActivity.class).setup().destroy().get();
        assertTrue(((AdView) activity.findViewById(R.id.ad)).destroyed);
    }

    @Test
    public void policyPageLoadsThePolicyAndKeepsLinksInside() {
        WebActivity activity = Robolectric.buildActivity(WebActivity.class).setup().get();
        WebView webView = (WebView) activity.findViewById(R.id.webView1);
        assertEquals("http://apps.example/2017/03/privacy-policy.html", shadowOf(webView).getLastLoadedUrl());

        // true tells the WebView not to handle the URL itself; the client loads it in the same
        // view instead, which shows up as the new last loaded URL.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://apps.example/terms.html"));
        assertEquals("http://apps.example/terms.html", shadowOf(webView).getLastLoadedUrl());
    }
}
