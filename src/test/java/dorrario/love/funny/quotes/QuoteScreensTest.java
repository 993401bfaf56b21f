/*
 * Covers the quote list opened for one category and the pager it launches. For the list: its
 * title, row count and the extras it passes on, and its banner's pause and release across the
 * activity lifecycle. For the pager: its starting page, cube rotation, share and copy buttons, and
 * its first-exit interstitial rule, driven by the same show_interstitial preference as the
 * category screen.
 */
package dorrario.love.funny.quotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import dorrario.love.funny.quotes.lib.JazzyViewPager;

/** A category's quote list and the quote pager. */
@RunWith(RobolectricTestRunner.class)
public class QuoteScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private MudgalFragmentActivity openPager(int type, String message) {
        Intent intent = new Intent(context, MudgalFragmentActivity.class)
            .putExtra("position", 2).putExtra("type", type).putExtra("message", message);
        return Robolectric.buildActivity(MudgalFragmentActivity.class, intent).setup().get();
    }

    @Test
    public void quoteListShowsTheCategoryAndATapOpensThePagerWithItsIndex() {
        Intent intent = new Intent(context, MudgalListActivity.class)
            .putExtra("position", 10).putExtra("categoryMessage", "Inspirational");
        MudgalListActivity activity = Robolectric.buildActivity(MudgalListActivity.class, intent).setup().get();

        assertEquals("Inspirational", activity.getSupportActionBar().getTitle());
        ListView list = (ListView) activity.findViewById(R.id.listView_card);
        assertEquals(QuoteCategories.inspirational.length, list.getAdapter().getCount());
        shadowOf(list).performItemClick(2);

        Intent pager = shadowOf(activity).getNextStartedActivity();
        assertEquals(MudgalFragmentActivity.class.getName(), pager.getComponent().getClassName());
        assertEquals(2, pager.getIntExtra("position", -1));
        // The list's own position extra becomes the pager's type, while the tapped row index
        // becomes the pager's position.
        assertEquals(10, pager.getIntExtra("type", -1));
        assertEquals(QuoteCategories.inspirational[2], pager.getStringExtra("message"));

        // Unlike the category list, the quote list finishes on the very first home press.
        CategoryListTest.pressHome(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void quoteListPausesItsBannerWhileAwayAndReleasesItWhenClosed() {
        ActivityController<MudgalListActivity> controller = Robolectric.buildActivity(MudgalListActivity.class,
            new Intent(context, MudgalListActivity.class).putExtra("categoryMessage", "Love")).setup();
        // paused and destroyed are flags read off the banner view. Pausing and resuming the
        // activity must pause and resume the banner, and destroying the activity must release it.
        AdView adView = (AdView) controller.get().findViewById(R.id.adView);
        controller.pause();
        assertTrue(adView.paused);
        controller.resume();
        assertFalse(adView.paused);
        controller.pause().stop().destroy();
        assertTrue(adView.destroyed);
    }

    @Test
    public void pagerOpensAtTheTappedQuoteAndSharesAndCopiesIt() {
        MudgalFragmentActivity activity = openPager(10, QuoteCategories.eleventhCategory[1]);
        JazzyViewPager pager = (JazzyViewPager) activity.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(QuoteCategories.inspirational[1], ((TextView) pager.getViewForPosition(1)).getText().toString());
        assertEquals(0f, pager.getViewForPosition(1).getRotationY(), 0f);
        // CubeOut leaves the current page unrotated, turns the page at 0 to a negative angle and
        // the page at 2 to a positive one. The rotation is 90 degrees times the signed offset.
        assertTrue(pager.getViewForPosition(0).getRotationY() < 0 && pager.getViewForPosition(2).getRotationY() > 0);

        activity.findViewById(R.id.Btnshare).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(QuoteCategories.inspirational[1], share.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.Btncoppy).performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(QuoteCategories.inspirational[1], clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Text Copied!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerFirstBackOrHomeTriesAnInterstitialAndTheNextLeaves() {
        MudgalFragmentActivity activity = openPager(0, QuoteCategories.friendship[0]);
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // The first exit press on a fresh pager does not finish and flips show_interstitial from
        // absent to true. The second press finishes, whether it is back or home.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_interstitial", false));
        CategoryListTest.pressHome(activity);
        assertTrue(activity.isFinishing());

        activity = openPager(0, QuoteCategories.friendship[0]);
        CategoryListTest.pressHome(activity);
        assertFalse(activity.isFinishing());
        // The preference survives into the second pager, so its first exit flips true back to
        // false. This time the leaving press is back.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("show_interstitial", true));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
