package com.calbenex.app.http;

import android.os.Handler;
import android.os.Looper;

import com.calbenex.app.App;
import com.calbenex.app.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services on the base-URL setting and runs their calls: off the main thread,
 * with the result handed back on the main thread.
 */
public class BaseApi {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Retrofit retrofit;

    public interface IResponseListener<T> {
        void onSuccess(T t) throws Exception;

        void onFail();
    }

    /**
     * The system property base_url when set (tests, the start command), else R.string.base_url.
     */
    public static String baseUrl() {
        return System.getProperty("base_url", App.getContext().getString(R.string.base_url));
    }

    public static synchronized <T> T createApi(Class<T> service) {
        String baseUrl = baseUrl();
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }

    /**
     * onSuccess with the body, or onFail on an HTTP error, an I/O failure, or an exception thrown
     * by onSuccess.
     */
    public static <T> void request(Call<T> call, IResponseListener<T> listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                MAIN.post(() -> {
                    if (!response.isSuccessful()) {
                        listener.onFail();
                        return;
                    }
                    try {
                        listener.onSuccess(response.body());
                    } catch (Exception e) {
                        listener.onFail();
                    }
                });
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                MAIN.post(listener::onFail);
            }
        });
    }
}
