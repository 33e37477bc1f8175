/*
 * Points the inherited list screen at the science-technology category feed. Loading, refresh,
 * offline handling and ads all stay in BaseArticlesFragment.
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

public class FashionFragment extends BaseArticlesFragment {
    private static final String LOG_TAG = FashionFragment.class.getName();
    @NonNull
    @Override
    public Loader<List<NewsModel>> onCreateLoader(int id, Bundle args) {
        Log.e(LOG_TAG,"https://thehimalayantimes.com/category/science-technology/feed/");
        // The title is read with the fragment's own getString rather than through getActivity(),
        // so the fragment must be attached when the loader is created.
        return new NewsLoader(getActivity(), "https://thehimalayantimes.com/category/science-technology/feed/",getString(R.string.ic_title_fashion_new));
    }
}
