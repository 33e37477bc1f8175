/*
 * Points the inherited list screen at the entertainment category feed, with the title from
 * R.string.ic_title_environment. Loading, refresh, offline handling and ads all stay in
 * BaseArticlesFragment.
 */
package com.app.News.Newsfragment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.app.News.NewsLoader;
import com.app.News.NewsModel;
import com.app.artistradio.R;

import java.util.List;

public class EntertainmentFragment extends BaseArticlesFragment {
    private static final String LOG_TAG = EntertainmentFragment.class.getName();
    @NonNull
    @Override
    public Loader<List<NewsModel>> onCreateLoader(int id, Bundle args) {
        // Runs whenever the base class creates or restarts the loader, including every onResume,
        // so the feed URL is logged each time.
        Log.e(LOG_TAG,"https://thehimalayantimes.com/category/entertainment/feed/");
        return new NewsLoader(getActivity(), "https://thehimalayantimes.com/category/entertainment/feed/",getActivity().getString(R.string.ic_title_environment));
    }
}
