/*
 * Builds the rows for a feed page, inserting one ad row after every fifth article once ads are
 * enabled. getItemCount, getItemViewType and onBindViewHolder share one layout rule driven by
 * hasAds and ARTICLES_PER_AD, so all three must change together. Articles live in the caller's
 * list, which addAll and clearAll change in place before a full notification.
 */
package com.app.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.artistradio.R;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdsManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.List;

/**
 * Rows of articles, with one ad row after every fifth article: an AdMob banner when the ads type
 * is "ADMOB", else a Facebook native ad while the manager holds some.
 */
public class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ARTICLES_PER_AD = 5;
    private static final int TYPE_ARTICLE = 0;
    private static final int TYPE_NATIVE_AD = 1;
    private static final int TYPE_ADMOB = 2;

    private final Context mContext;
    private final List<NewsModel> mNews;
    private final NativeAdsManager mNativeAdsManager;
    /**
     * Any value other than ADMOB means Facebook native ads, which count only once the manager
     * reports them loaded.
     */
    private String mAdsType = "FACEBOOK";

    public NewsAdapter(Context context, List<NewsModel> news, NativeAdsManager nativeAdsManager) {
        mContext = context;
        mNews = news;
        mNativeAdsManager = nativeAdsManager;
    }

    public void setAdsType(String adsType) {
        mAdsType = adsType;
    }

    public void addAll(List<NewsModel> news) {
        mNews.addAll(news);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mNews.clear();
        notifyDataSetChanged();
    }

    private boolean hasAds() {
        return "ADMOB".equals(mAdsType) || mNativeAdsManager.isLoaded();
    }

    @Override
    public int getItemCount() {
        // One ad per full group of five articles: 6 articles give 6 + 1 = 7 rows, while 4 articles
        // give 4 rows and no ad.
        return mNews.size() + (hasAds() ? mNews.size() / ARTICLES_PER_AD : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The cycle is six rows, so positions 5, 11, 17 and so on are ads, and each ad follows a
        // fifth article.
        if (!hasAds() || (position + 1) % (ARTICLES_PER_AD + 1) != 0) {
            return TYPE_ARTICLE;
        }
        return "ADMOB".equals(mAdsType) ? TYPE_ADMOB : TYPE_NATIVE_AD;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADMOB) {
            AdView adView = new AdView(mContext);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
            adView.loadAd(new AdRequest.Builder().build());
            // ViewHolder is abstract, hence the empty anonymous subclass; the banner requests its
            // ad once, at creation, which is why binding skips it.
            return new RecyclerView.ViewHolder(adView) {
            };
        }
        return new NewsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Native ad rows reuse the article layout, since onCreateViewHolder builds a separate view
        // only for ADMOB.
        int viewType = holder.getItemViewType();
        if (viewType == TYPE_ADMOB) {
            return;
        }
        NewsViewHolder row = (NewsViewHolder) holder;
        if (viewType == TYPE_NATIVE_AD) {
            NativeAd ad = mNativeAdsManager.nextNativeAd();
            row.mTitle.setText(ad.getAdHeadline());
            row.mSection.setText(ad.getAdBodyText());
            row.mDate.setText("");
            return;
        }
        // Subtracts the ad rows before this position: position 6 has 6 / 6 = 1 ad before it, so it
        // shows article index 5.
        NewsModel news = mNews.get(hasAds() ? position - position / (ARTICLES_PER_AD + 1) : position);
        row.mTitle.setText(news.getTitle());
        row.mSection.setText(news.getSection());
        row.mDate.setText(news.getDate());
    }

    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        final TextView mTitle;
        final TextView mSection;
        final TextView mDate;

        NewsViewHolder(View view) {
            super(view);
            mTitle = view.findViewById(R.id.title);
            mSection = view.findViewById(R.id.section);
            mDate = view.findViewById(R.id.date);
        }
    }
}
