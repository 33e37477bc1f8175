/*
 * Hosts the category feeds as pages of a ViewPager, where PAGES gives each page's fragment class
 * and titles gives its tab title, both indexed by the same position. The pager adapter builds a
 * page's fragment through the fragment manager's factory only when it needs one, and counts pages
 * by PAGES.length, so titles must hold at least as many entries, in the same order.
 */
package com.app.News;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.News.Newsfragment.CrimeFragment;
import com.app.News.Newsfragment.DeshFragment;
import com.app.News.Newsfragment.EntertainmentFragment;
import com.app.News.Newsfragment.FashionFragment;
import com.app.News.Newsfragment.HelthFragment;
import com.app.News.Newsfragment.HomeFragment;
import com.app.News.Newsfragment.JobFragment;
import com.app.News.Newsfragment.PanchangFragment;
import com.app.News.Newsfragment.SportFragment;
import com.app.News.Newsfragment.Travelling;
import com.app.News.Newsfragment.VideshFragment;
import com.app.artistradio.R;

/**
 * The start: the category feeds as swipeable pages, Home first, each titled as it labels its
 * articles.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Order sets page positions: the tests expect position 0 to list the Nepal feed and position 8
     * the Sports feed.
     */
    private static final Class<?>[] PAGES = {HomeFragment.class, CrimeFragment.class,
            DeshFragment.class, EntertainmentFragment.class, FashionFragment.class,
            HelthFragment.class, JobFragment.class, PanchangFragment.class, SportFragment.class,
            Travelling.class, VideshFragment.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        final CharSequence[] titles = {getString(R.string.ic_title_home),
                getString(R.string.ic_title_culture), getString(R.string.ic_title_science),
                getString(R.string.ic_title_environment), getString(R.string.ic_title_fashion_new),
                getString(R.string.ic_title_business), getString(R.string.ic_title_fashion),
                getString(R.string.ic_title_society), getString(R.string.ic_title_sport),
                "Opinion", getString(R.string.ic_title_world)};
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when no fragment is tagged for the position
                // yet; the factory creates the class reflectively, so each listed class needs a
                // public no-argument constructor.
                return getSupportFragmentManager().getFragmentFactory()
                        .instantiate(getClassLoader(), PAGES[position].getName());
            }

            @Override
            public int getCount() {
                return PAGES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Indexed by the same position as PAGES, so a titles array shorter than PAGES
                // throws here.
                return titles[position];
            }
        });
    }
}
