/*
 * Builds the category screen under Robolectric and checks several things: its list and the intent
 * a tapped row sends, the rule that the first back or home press after a row tap stays and the
 * next finishes, how each creation rewrites the show_interstitial preference, and the interstitial
 * helper's loaded flag. Preferences persist across create calls inside one test, so each later
 * step starts from the state the earlier ones left.
 */
package dorrario.love.funny.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The category list, its back and home rule, the interstitial rotation and helper. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /** Clicks the toolbar's up arrow, as a person presses home. */
    static void pressHome(Activity activity) {
        // Clicks every ImageButton among the toolbar's direct children, relying on the up arrow
        // being the only one. The quote screen tests reuse this helper.
        ViewGroup toolbar = (ViewGroup) activity.findViewById(R.id.tool_bar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private MudgalStatusCategoryListActivity create() {
        return Robolectric.buildActivity(MudgalStatusCategoryListActivity.class).setup().get();
    }

    @Test
    public void listsTheCategoriesAndATapOpensTheQuoteListOfThatRow() {
        MudgalStatusCategoryListActivity activity = create();
        ListView list = (ListView) activity.findViewById(R.id.listView2);
        assertEquals(11, list.getAdapter().getCount());
        // Row 3 is read as a laid-out child after setup. The position extra below carries the same
        // index 3, the place of cuteStatus as fourthCategory.
        TextView name = (TextView) list.getChildAt(3).findViewById(R.id.textView1);
        assertEquals("Cute Status", name.getText().toString());
        assertEquals("\t\tWhos hot... Its U", ((TextView) list.getChildAt(3).findViewById(R.id.textView2)).getText().toString());

        shadowOf(list).performItemClick(3);

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(MudgalListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(3, intent.getIntExtra("position", -1));
        assertEquals("Cute Status", intent.getStringExtra("categoryMessage"));
    }

    @Test
    public void afterAVisitTheFirstBackOrHomeStaysAndTheNextLeaves() {
        MudgalStatusCategoryListActivity activity = create();
        ListView list = (ListView) activity.findViewById(R.id.listView2);
        shadowOf(list).performItemClick(0);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        activity = create();
        shadowOf((ListView) activity.findViewById(R.id.listView2)).performItemClick(0);
        pressHome(activity);
        assertFalse(activity.isFinishing());
        pressHome(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachCreateFlipsShowInterstitialButTheOneRightAfterTheLaunchersStartAppAd() {
        create();
        // Trace: the key starts absent, so the first create stores true and the second stores
        // false. With startAppAdShown set, the third create leaves false in place and clears
        // startAppAdShown. Only the fourth flips the key again, to true.
        assertTrue(prefs.getBoolean("show_interstitial", false));
        create();
        assertFalse(prefs.getBoolean("show_interstitial", false));

        prefs.edit().putBoolean("startAppAdShown", true).commit();
        create();
        assertFalse(prefs.getBoolean("show_interstitial", false));
        assertFalse(prefs.getBoolean("startAppAdShown", true));
        create();
        assertTrue(prefs.getBoolean("show_interstitial", false));
    }

    @Test
    public void theInterstitialHelperIsLoadedUntilShown() {
        // Calling show first puts the static helper in the not-loaded state whatever an earlier
        // test left, so the sequence starts from a known point.
        InterstitialAdHelper.show();
        assertFalse(InterstitialAdHelper.isLoaded());
        InterstitialAdHelper.load(RuntimeEnvironment.getApplication());
        assertTrue(InterstitialAdHelper.isLoaded());
        InterstitialAdHelper.show();
        assertFalse(InterstitialAdHelper.isLoaded());
    }
}
