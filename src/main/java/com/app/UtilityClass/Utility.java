package com.app.UtilityClass;

import android.content.Context;
import android.util.Log;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class Utility {
    private static final String LOG_TAG = Utility.class.getName();

    public Utility(Context context) {
    }

    /**
     * The whole days from start to end; negative when end comes first.
     */
    public long printDifference(Date startDate, Date endDate) {
        long days = TimeUnit.MILLISECONDS.toDays(endDate.getTime() - startDate.getTime());
        Log.i(LOG_TAG, "Days from " + startDate + " to " + endDate + ": " + days);
        return days;
    }
}
