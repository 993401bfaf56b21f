/*
 * Shows the quotes of one category as an animated list and opens the detail screen for a tapped
 * quote. onCreate sets up the layout, toolbar and banner ad. It then turns the categoryMessage
 * extra into an index into categories, which picks both the QuoteCategories array and the toolbar
 * title. The list adapter is wrapped for swipe-dismiss and swing-in animation. A tap sends the row
 * position, the category index and the row's text tag to MudgalFragmentActivity. The banner ad
 * follows the activity's resume, pause and destroy, and most of the other overrides only call
 * super.
 */
package dorrario.love.funny.quotes;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.nhaarman.listviewanimations.appearance.simple.SwingBottomInAnimationAdapter;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.OnDismissCallback;
import com.nhaarman.listviewanimations.itemmanipulation.swipedismiss.SwipeDismissAdapter;

import java.util.Arrays;

import dorrario.love.funny.quotes.adapter.QuoteListAdapter;

public class MudgalListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener,
    OnDismissCallback {

    /**
     * Filled from the position extra, but the click listener uses its own position parameter
     * instead.
     */
    private int position;
    private String[] quotes;
    private AdView adView;
    private Toolbar toolbar;
    private ListView listView;
    /**
     * The order matters: each name's index selects the matching QuoteCategories array below and is
     * sent on as the type extra.
     */
    private String[] categories = {"Friendship","Love","Romantic","Cute Status","Anniversary","Breakup","Emotional","Funny","Goodday","Sorry","Inspirational"};
    private int categoryIndex;
    QuoteListAdapter adapter;
    private String categoryName = null;

    @Override
    public Intent getSupportParentActivityIntent() {
        return super.getSupportParentActivityIntent();
    }

    @Override
    public View onCreatePanelView(int featureId) {
        return super.onCreatePanelView(featureId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.friendship_activity_listditeal);
        setupToolbar();
        adView = (AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Intent i = getIntent();
        position = i.getIntExtra("position", 0);
        String message = i.getStringExtra("categoryMessage");

        // The match is exact and case-sensitive, so an absent, null or unknown message gives -1,
        // and then quotes and categoryName both stay null. For example, "Love" gives 1, which
        // picks QuoteCategories.love.
        categoryIndex = Arrays.asList(categories).indexOf(message);

        if(categoryIndex == 0) {
            quotes = QuoteCategories.friendship; categoryName = categories[0];
        } else if(categoryIndex == 1) {
            quotes = QuoteCategories.love; categoryName = categories[1];
        } else if(categoryIndex == 2) {
            quotes = QuoteCategories.romantic; categoryName = categories[2];
        } else if(categoryIndex == 3) {
            quotes = QuoteCategories.cuteStatus; categoryName = categories[3];
        } else if(categoryIndex == 4) {
            quotes = QuoteCategories.anniversary; categoryName = categories[4];
        } else if(categoryIndex == 5) {
            quotes = QuoteCategories.breakup; categoryName = categories[5];
        } else if(categoryIndex == 6) {
            quotes = QuoteCategories.emotional; categoryName = categories[6];
        } else if(categoryIndex == 7) {
            quotes = QuoteCategories.funny; categoryName = categories[7];
        } else if(categoryIndex == 8) {
            quotes = QuoteCategories.goodday; categoryName = categories[8];
        } else if(categoryIndex == 9) {
            quotes = QuoteCategories.sorry; categoryName = categories[9];
        } else if(categoryIndex == 10) {
            quotes = QuoteCategories.inspirational; categoryName = categories[10];
        }


        // getSupportActionBar is not null here because setupToolbar has already installed the
        // toolbar as the action bar.
        getSupportActionBar().setTitle(categoryName);
        listView = (ListView) findViewById(R.id.listView_card);
        adapter = new QuoteListAdapter(this, quotes,null );

        // The quote adapter sits inside the swipe-dismiss adapter, which reports dismissals to
        // this activity's onDismiss. The swing-in adapter wraps both and needs the list view
        // attached before it becomes the list's adapter.
        SwingBottomInAnimationAdapter animationAdapter = new SwingBottomInAnimationAdapter(
            new SwipeDismissAdapter(adapter, this));
        animationAdapter.setAbsListView(listView);
        listView.setAdapter(animationAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Each row's textView1 must carry a tag; its string form is passed on as the
                // message extra.
                String messgaeImage = view.findViewById(R.id.textView1).getTag().toString();

                Intent intent = new Intent(getApplicationContext(), MudgalFragmentActivity.class);
                // This is the tapped row's index, not the position field read from the launching
                // intent.
                intent.putExtra("position", position);
                // Sends the same index that chose the quotes array, so the next screen can pick
                // the same category.
                intent.putExtra("type", categoryIndex);
                intent.putExtra("message",messgaeImage);
                startActivity(intent);

            }

            @Override
            public boolean equals(Object o) {
                return super.equals(o);
            }

            @Override
            public String toString() {
                return super.toString();
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }
        });

    }

    @Override
    public MenuInflater getMenuInflater() {
        return super.getMenuInflater();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
    }

    /**
     * Must run after setContentView, because it looks up tool_bar in the inflated layout. It also
     * shows the Up arrow, which onOptionsItemSelected handles.
     */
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
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Up simply finishes this screen, returning to whatever activity lies below it in the back
     * stack.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Ad callbacks are resumed after super and paused and destroyed before super, so the
        // banner runs only while the activity is in the foreground.
        adView.resume();
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        adView.destroy();
        super.onDestroy();
    }

    /**
     * Required by the interface; the list uses the anonymous listener set in onCreate instead.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * Dismissed rows are reported here, but nothing is done with their positions.
     */
    @Override
    public void onDismiss(ViewGroup viewGroup, int[] ints) {

    }
}
