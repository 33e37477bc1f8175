/*
 * Drives the whole app under Robolectric against locally served feeds. Each test writes RSS files
 * into a fresh temporary folder that a FeedServer serves, starts MainActivity, and reads what a
 * page shows through StartApp's page and rows helpers. Pages load on a loader thread, so every
 * check after a load goes through await, which pumps the main looper until a condition holds.
 * Other tests call NewsLoader, Utility and SharedPreferenceUtils directly.
 */
package com.app.News;

import static com.app.News.StartApp.await;
import static com.app.News.StartApp.page;
import static com.app.News.StartApp.rows;
import static com.app.News.StartApp.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.UtilityClass.SharedPreferenceUtils;
import com.app.UtilityClass.Utility;
import com.app.artistradio.R;

import feedsite.FeedServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * A 2000dp-tall screen lets the RecyclerView lay out every row, since rows reads only the children
 * it has laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class MainActivityTest {
    @Rule
    public final TemporaryFolder feeds = new TemporaryFolder();
    private FeedServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startSite() throws Exception {
        // Each test's server binds the same fixed local port, so stopSite must release it before
        // the next test starts its own.
        server = new FeedServer(feeds.getRoot().toPath());
    }

    @After
    public void stopSite() {
        server.stop();
    }

    /** Writes what /category/NAME/feed/ serves. */
    private void write(String name, String rss) throws Exception {
        // NAME.xml in the folder is what the server returns for /category/NAME/feed/; a feed never
        // written gets a 404.
        Files.writeString(feeds.getRoot().toPath().resolve(name + ".xml"), rss);
    }

    /** A feed of one item a title, each dated 16 Dec. */
    private void feed(String name, String... titles) throws Exception {
        StringBuilder rss = new StringBuilder("<rss><channel>");
        for (String title : titles) {
            rss.append("<item><title>").append(title).append("</title><pubDate>16 Dec</pubDate></item>");
        }
        write(name, rss + "</channel></rss>");
    }

    private static View home() {
        return page(start(), 0);
    }

    private static String message(View page) {
        return ((TextView) page.findViewById(R.id.empty_view)).getText().toString();
    }

    @Test
    public void eachPageListsItsOwnFeedUnderItsTitle() throws Exception {
        feed("nepal", "Budget passed", "Snow in Jumla");
        feed("sports", "Cup won");
        MainActivity activity = start();
        // Each row reads title | section | date, the section being the label the page gave its
        // loader.
        assertEquals(Arrays.asList("Budget passed | Nepal | 16 Dec", "Snow in Jumla | Nepal | 16 Dec"),
                rows(page(activity, 0)));
        assertEquals(Arrays.asList("Cup won | Sports | 16 Dec"), rows(page(activity, 8)));
    }

    /** Real drawing, so that the spinner's animation ends and calls the refresh listener. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pullToRefreshLoadsTheChangedFeed() throws Exception {
        ShadowView.setUseRealDrawTraversals(true);
        feed("nepal", "First");
        View page = home();
        feed("nepal", "First", "Second");
        SwipeRefreshLayout swipe = page.findViewById(R.id.swipe_refresh);
        // Sixty-one events make a 600-pixel pull from y 50 to 650: DOWN at the first, UP at the
        // last, MOVE in between.
        for (int y = 50; y <= 650; y += 10) {
            int action = y == 50 ? MotionEvent.ACTION_DOWN : y == 650 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            swipe.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100, y, 0));
        }
        await(() -> rows(page).size() == 2 && !swipe.isRefreshing());
        assertEquals("Second | Nepal | 16 Dec", rows(page).get(1));
        assertEquals(context.getString(R.string.updated_just_now), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsNoInternetConnectionAndHidesTheListUntilOnline() {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = network.getActiveNetworkInfo();
        // The current network info is saved before going offline so that it can be restored to
        // bring the app back online.
        shadowOf(network).setActiveNetworkInfo(null);
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        View page = page(app.get(), 0);
        assertEquals(context.getString(R.string.no_internet_connection), message(page));
        // Index 1 of the compound drawables is the top one, so the message must carry an icon
        // above its text.
        assertNotNull(((TextView) page.findViewById(R.id.empty_view)).getCompoundDrawables()[1]);
        assertEquals(View.GONE, page.findViewById(R.id.swipe_refresh).getVisibility());
        shadowOf(network).setActiveNetworkInfo(online);
        // The test expects a pause and resume alone, with no new activity, to bring the list back.
        app.pause().resume();
        await(() -> page.findViewById(R.id.swipe_refresh).getVisibility() == View.VISIBLE);
    }

    @Test
    public void missingOrBrokenFeedShowsNoNews() throws Exception {
        // A truncated document fails to parse and a feed never written answers 404; the loader
        // turns both into an empty list, so both checked pages show no_news.
        write("business", "<rss><channel><item><title>Cut");
        MainActivity activity = start();
        for (int position : new int[] {0, 1}) {
            View page = page(activity, position);
            assertEquals(context.getString(R.string.no_news), message(page));
            assertEquals(View.GONE, page.findViewById(R.id.recycler_view).getVisibility());
        }
    }

    @Test
    public void itemWithoutPubDateIsListedUndated() throws Exception {
        write("world", "<rss><channel><item><title>Undated</title></item></channel></rss>");
        // Called directly, the loader runs on the test thread, and the site's host name reaches
        // the local server.
        List<NewsModel> news = new NewsLoader(context,
                "https://thehimalayantimes.com/category/world/feed/", "World").loadInBackground();
        assertEquals(1, news.size());
        assertEquals("Undated", news.get(0).getTitle());
        assertEquals("", news.get(0).getDate());
    }

    @Test
    public void printDifferenceCountsWholeDaysAcrossMonthsAndYears() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("dd-M-yyyy");
        Utility utility = new Utility(context);
        // Whole days across a year end count 3, and one day backwards over a non-leap February end
        // counts -1.
        assertEquals(3, utility.printDifference(format.parse("30-12-2025"), format.parse("02-1-2026")));
        assertEquals(-1, utility.printDifference(format.parse("01-3-2026"), format.parse("28-2-2026")));
    }

    @Test
    public void adMobRowFollowsTheFifthArticleWhetherOrNotFacebookIsAsked() throws Exception {
        // Six articles make 6 + 6 / 5 = 7 rows, with the ad row at index 5.
        feed("nepal", "1", "2", "3", "4", "5", "6");
        SharedPreferenceUtils preferences = new SharedPreferenceUtils(context);
        SimpleDateFormat format = new SimpleDateFormat("dd-M-yyyy");
        Calendar day = Calendar.getInstance();
        for (int i = 0; i < 2; i++) {
            // Nothing is stored, so today is; then yesterday is, so Facebook is asked and refuses.
            if (i == 1) {
                day.add(Calendar.DATE, -1);
                preferences.setValue("FACEBOOK", format.format(day.getTime()));
            }
            List<String> rows = rows(home());
            assertEquals(7, rows.size());
            // The banner is not a ViewGroup, so rows reports it by its class name.
            assertEquals(Arrays.asList("5 | Nepal | 16 Dec", "AdView", "6 | Nepal | 16 Dec"), rows.subList(4, 7));
            // The test expects today's date to be stored on the first pass, and yesterday's stored
            // value to survive Facebook's refusal on the second.
            assertEquals(format.format(day.getTime()), preferences.getStringValue("FACEBOOK", ""));
        }
    }
}
