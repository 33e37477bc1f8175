package com.app.News;

import android.content.Context;
import android.util.Log;

import androidx.loader.content.AsyncTaskLoader;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Loads the RSS feed at a URL in the background and turns each of its items into a NewsModel
 * labelled with the section it was given.
 */
public class NewsLoader extends AsyncTaskLoader<List<NewsModel>> {
    private static final String LOG_TAG = NewsLoader.class.getName();
    private final String mUrl;
    private final String mSection;

    public NewsLoader(Context context, String url, String section) {
        super(context);
        mUrl = url;
        mSection = section;
    }

    @Override
    protected void onStartLoading() {
        forceLoad();
    }

    /**
     * A failed fetch or an unreadable feed gives an empty list, so the screen shows no_news.
     */
    @Override
    public List<NewsModel> loadInBackground() {
        List<NewsModel> news = new ArrayList<>();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(mUrl).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            try (InputStream stream = connection.getInputStream()) {
                NodeList items = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(stream).getElementsByTagName("item");
                for (int i = 0; i < items.getLength(); i++) {
                    Element item = (Element) items.item(i);
                    news.add(new NewsModel(text(item, "title"), mSection, text(item, "pubDate")));
                }
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "Could not load the feed " + mUrl, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return news;
    }

    /**
     * The text of the item's first child with this tag, or "" when it has none.
     */
    private static String text(Element item, String tag) {
        NodeList nodes = item.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? "" : nodes.item(0).getTextContent().trim();
    }
}
