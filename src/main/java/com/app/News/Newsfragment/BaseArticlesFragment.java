package com.app.News.Newsfragment;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.News.EmptyRecyclerView;
import com.app.News.NewsAdapter;
import com.app.News.NewsLoader;
import com.app.News.NewsModel;
import com.app.UtilityClass.SharedPreferenceUtils;
import com.app.UtilityClass.Utility;
import com.app.artistradio.R;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * List screen for one news feed. The loader only fetches articles; the ad callbacks below put them
 * into the adapter. Subclasses change only onCreateLoader.
 */
public class BaseArticlesFragment extends Fragment implements LoaderManager.LoaderCallbacks<List<NewsModel>>, NativeAdsManager.Listener {
    /**
     * The same ID is used in initLoader and restartLoader, so a refresh replaces the loader
     * created on first display.
     */
    private static final int NEWS_LOADER_ID = 1;

    private NativeAdsManager mNativeAdsManager;
    /**
     * Tag for the log messages
     */
    private static final String LOG_TAG = BaseArticlesFragment.class.getName();
    /**
     * Adapter for the list of news
     */
    private NewsAdapter mAdapter;
    /**
     * TextView that is displayed when the list is empty
     */
    private TextView mEmptyStateTextView;

    /**
     * Pull-to-refresh container around the list.
     */
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Loading indicator that is displayed before real data is ready.
     */
    private View mLoadingIndicator;
    private SharedPreferenceUtils sharedPreferenceUtils;
    private Utility utility;
    List<NewsModel> articles;
    @Override
    @NonNull
    public Loader<List<NewsModel>> onCreateLoader(int id, Bundle args) {
        // Default feed; subclasses override this method to load another category.
        return new NewsLoader(getActivity(), "https://thehimalayantimes.com/category/nepal/feed/",getActivity().getString(R.string.ic_title_home));
    }
    /**
     * Keeps the loaded articles and either requests Facebook native ads or falls back
     * to AdMob, depending on the date stored under "FACEBOOK".
     */
    @Override
    public void onLoadFinished(@NonNull Loader<List<NewsModel>> loader, List<NewsModel> news) {
        // Kept in a field because the list is filled only later, in onAdError or onAdsLoaded.
        articles = news;
        try {
            Date dateToday = Calendar.getInstance().getTime();
            // The day has two digits and the month one or two, so day 5 of month 3 formats as
            // "05-3-" plus the four-digit year.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-M-yyyy");
            String todays = dateFormat.format(dateToday);
            // Facebook ads are requested only when a date is stored and printDifference of that
            // date and today is positive. Otherwise today is stored and the AdMob path runs, so a
            // first launch never asks Facebook.
            if (!sharedPreferenceUtils.getStringValue("FACEBOOK", "").isEmpty()
                    && utility.printDifference(dateFormat.parse(sharedPreferenceUtils.getStringValue("FACEBOOK", "")), dateFormat.parse(todays)) > 0) {
                mNativeAdsManager.loadAds();
            } else {
                sharedPreferenceUtils.setValue("FACEBOOK",todays);
                onAdError(null);
            }

        } catch (Exception e) {
            // Parse or preference failures also take the AdMob path, so the articles still reach
            // the list.
            onAdError(null);
        }

    }
    private boolean isConnected(){
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * This is called when a previously created loader is being reset, thus making its data unavailable.
     * The application should at this point remove any references it has to the Loader's data.
     */
    @Override
    public void onLoaderReset(@NonNull Loader<List<NewsModel>> loader) {
        // Loader reset, so we can clear out our existing data.
        mAdapter.clearAll();
    }

    /**
     * Inflate the layout for the list of news.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
         // Created before initializeLoader because the loader and ad callbacks read these fields.
         sharedPreferenceUtils = new SharedPreferenceUtils(getActivity());
        utility = new Utility(getActivity());
        // Requests up to 2 native ads; the result arrives in onAdsLoaded or onAdError on this
        // fragment.
        mNativeAdsManager = new NativeAdsManager(getActivity(), "YOUR_FACEBOOK_NATIVE_PLACEMENT_ID", 2);
        mNativeAdsManager.setListener(this);
        // Find a reference to the {@link EmptyRecyclerView} in the layout
        EmptyRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));



        mSwipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh);
        mSwipeRefreshLayout.setColorSchemeColors(
                getResources().getColor(R.color.swipe_color_1),
                getResources().getColor(R.color.swipe_color_2),
                getResources().getColor(R.color.swipe_color_3),
                getResources().getColor(R.color.swipe_color_4));


        // The toast appears as soon as a reload starts, not when new data arrives.
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            Log.i(LOG_TAG, "onRefresh called from SwipeRefreshLayout");
            initiateRefresh();
            Toast.makeText(getActivity(),getString(R.string.updated_just_now),Toast.LENGTH_SHORT).show();
        });


        mLoadingIndicator = rootView.findViewById(R.id.loading_indicator);
        mEmptyStateTextView = rootView.findViewById(R.id.empty_view);
        recyclerView.setEmptyView(mEmptyStateTextView);

        // Set the adapter on the {@link EmptyRecyclerView}
        // so the list can be populated in the user interface
        mAdapter = new NewsAdapter(getActivity(),new ArrayList<>(),mNativeAdsManager);
        recyclerView.setAdapter(mAdapter);

        initializeLoader(isConnected());

        return rootView;
    }

    private void initializeLoader(boolean isConnected) {
        if (isConnected) {
            // initLoader reuses an existing loader with this ID and its last result instead of
            // fetching again.
            getLoaderManager().initLoader(NEWS_LOADER_ID, null, this);

        } else {
            // Hide loading indicator, because the list is empty.
            mLoadingIndicator.setVisibility(View.GONE);
            // Update empty state with no internet connection error message
            mEmptyStateTextView.setText(R.string.no_internet_connection);
            mEmptyStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_network_check, 0, 0);
        }
    }
    private void initiateRefresh( ) {
        restartLoader(isConnected());
    }
    private void restartLoader(boolean isConnected) {
        if (isConnected) {
            // restartLoader drops the current loader's data and starts a new fetch.
            getLoaderManager().restartLoader(NEWS_LOADER_ID, null, this);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);

        } else {
            // Hide loading indicator, because the list is empty.
            mLoadingIndicator.setVisibility(View.GONE);
            // Update empty state with no internet connection error message
            mEmptyStateTextView.setText(R.string.no_internet_connection);
            mEmptyStateTextView.setCompoundDrawablesWithIntrinsicBounds(0,
                    R.drawable.ic_network_check, 0, 0);
            // Unlike initializeLoader, this offline branch also hides the whole list container
            // until the next restart online.
            mSwipeRefreshLayout.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onAdError(AdError adError) {
        mLoadingIndicator.setVisibility(View.GONE);
        // Update empty state with the no news message
        mEmptyStateTextView.setText(R.string.no_news);
        // Cleared first so that repeated loads do not duplicate articles.
        mAdapter.clearAll();
        // Set before addAll; onAdsLoaded leaves the ads type unchanged.
        mAdapter.setAdsType("ADMOB");
        if (articles != null && !articles.isEmpty()) {
            mAdapter.addAll(articles);
        }
        // Ends the pull-to-refresh spinner once the list is rebuilt.
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onAdsLoaded() {
        mLoadingIndicator.setVisibility(View.GONE);
        // Update empty state with the no news message
        mEmptyStateTextView.setText(R.string.no_news);
        mAdapter.clearAll();
        if (articles != null && !articles.isEmpty()) {
            mAdapter.addAll(articles);
        }
        mSwipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. On first display this follows initLoader from onCreateView, so
        // the fetch starts again.
        restartLoader(isConnected());
    }
}
