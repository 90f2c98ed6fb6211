package com.calbenex.app;

import android.app.Application;
import android.content.Context;

import com.bumptech.glide.request.RequestOptions;

/**
 * Keeps the application context for the helpers that have none of their own.
 */
public class App extends Application {

    private static App app;

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
    }

    public static Context getContext() {
        return app;
    }

    /**
     * Poster options: the placeholder shows while loading and when the load fails.
     */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions().placeholder(R.drawable.tupian).error(R.drawable.tupian);
    }
}
