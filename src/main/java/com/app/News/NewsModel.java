package com.app.News;

/**
 * One article of a feed: its title, the title label of the page that loaded it, and its
 * publication date as the feed gives it.
 */
public class NewsModel {
    private final String mTitle;
    private final String mSection;
    private final String mDate;

    public NewsModel(String title, String section, String date) {
        mTitle = title;
        mSection = section;
        mDate = date;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getSection() {
        return mSection;
    }

    public String getDate() {
        return mDate;
    }
}
