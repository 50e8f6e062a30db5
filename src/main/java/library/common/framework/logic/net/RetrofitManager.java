/*
 * Builds a new Retrofit, with its own OkHttpClient, on every call to getRetrofit. The shared
 * instance itself holds no state.
 */
package library.common.framework.logic.net;

import library.common.App;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Makes the Retrofit of a base URL, with the interceptors given to App.init and the app's Gson
 * converter.
 */
public class RetrofitManager {

    private static final RetrofitManager INSTANCE = new RetrofitManager();

    public static RetrofitManager getInstance() {
        return INSTANCE;
    }

    public Retrofit getRetrofit(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Application interceptors run once per call, and network interceptors run once per
        // network request. Either list may be left out.
        if (App.getInstance().interceptors != null) {
            client.interceptors().addAll(App.getInstance().interceptors);
        }
        if (App.getInstance().networkInterceptors != null) {
            client.networkInterceptors().addAll(App.getInstance().networkInterceptors);
        }
        // Retrofit.Builder throws IllegalArgumentException unless the base URL's path ends in a
        // slash.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactoryPlus.create())
                .build();
    }
}
