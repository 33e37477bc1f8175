/*
 * Uses BaseArticlesFragment unchanged, including its default nepal category feed loader.
 */
package com.app.News.Newsfragment;

public class HomeFragment extends BaseArticlesFragment {
    public static final String LOG_TAG = HomeFragment.class.getName();

}
