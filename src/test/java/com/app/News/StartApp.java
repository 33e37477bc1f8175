package com.app.News;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.artistradio.R;

import feedsite.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The start: runs MainActivity under Robolectric, with stubs/feedsite serving the folder given as
 * -Dfeeds, and prints each page's title and the rows it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class StartApp {
    @Test
    public void run() throws Exception {
        FeedServer server = new FeedServer(Paths.get(System.getProperty("feeds", "stubs/feeds")));
        try {
            MainActivity activity = start();
            ViewPager pager = activity.findViewById(R.id.viewpager);
            for (int position = 0; position < pager.getAdapter().getCount(); position++) {
                System.out.println("== " + pager.getAdapter().getPageTitle(position));
                for (String row : rows(page(activity, position))) {
                    System.out.println("   " + row);
                }
            }
        } finally {
            server.stop();
        }
    }

    /** Starts MainActivity as the launcher does. */
    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Shows the page at this position and waits until its feed is loaded. */
    static View page(MainActivity activity, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        pager.setCurrentItem(position, false);
        View page = activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + position).getView();
        await(() -> page.findViewById(R.id.loading_indicator).getVisibility() == View.GONE);
        return page;
    }

    /** The rows that the page shows: its list's, or else its empty view's text. */
    static List<String> rows(View page) {
        List<String> rows = new ArrayList<>();
        TextView empty = page.findViewById(R.id.empty_view);
        if (empty.getVisibility() == View.VISIBLE) {
            rows.add(empty.getText().toString());
            return rows;
        }
        RecyclerView list = page.findViewById(R.id.recycler_view);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.add(row instanceof ViewGroup ? text(row, R.id.title) + " | " + text(row, R.id.section)
                    + " | " + text(row, R.id.date) : row.getClass().getSimpleName());
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** Runs the main looper until the condition holds: loaders answer from another thread. */
    static void await(BooleanSupplier condition) {
        for (int i = 0; i < 300; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError("timed out");
    }
}
