/*
 * Points the inherited list screen at the opinion category feed. Loading, refresh, offline
 * handling and ads all stay in BaseArticlesFragment.
 */
package com.app.News.Newsfragment;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.loader.content.Loader;

import com.app.News.NewsLoader;
import com.app.News.NewsModel;

import java.util.List;

public class Travelling extends BaseArticlesFragment {
    private static final String LOG_TAG = Travelling.class.getName();
    @NonNull
    @Override
    public Loader<List<NewsModel>> onCreateLoader(int id, Bundle args) {
        Log.e(LOG_TAG,"https://thehimalayantimes.com/category/opinion/feed/");
        // The title is the literal "Opinion" instead of a string resource, so it is not localized.
        return new NewsLoader(getActivity(), "https://thehimalayantimes.com/category/opinion/feed/","Opinion");
    }
}
