package library.common;

import android.app.Application;
import android.content.Context;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Holds the Application for library code and sets up its networking.
 */
public class App {

    private static final App INSTANCE = new App();

    public Application application;
    public List<Interceptor> interceptors;
    public List<Interceptor> networkInterceptors;

    public static App getInstance() {
        return INSTANCE;
    }

    /**
     * Stores the application, and the interceptors and network interceptors (either may be null)
     * that RetrofitManager gives every Retrofit made afterwards.
     */
    public static void init(Application application, List<Interceptor> interceptors, List<Interceptor> networkInterceptors) {
        // A later call replaces all three values; until the first call, each is null.
        INSTANCE.application = application;
        INSTANCE.interceptors = interceptors;
        INSTANCE.networkInterceptors = networkInterceptors;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * The Application is itself a Context, so this returns the same object; it is null before
     * init.
     */
    public Context getApplicationContext() {
        return application;
    }
}
