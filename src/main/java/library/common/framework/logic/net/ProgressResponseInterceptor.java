/*
 * OkHttp interceptor that replaces every response body with a ProgressResponseBody, so downloads
 * can report progress. Callers register a listener under the exact request URL with addListener
 * before the request and remove it with removeListener afterwards. The static map is shared by all
 * clients that use this interceptor.
 */
package library.common.framework.logic.net;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class ProgressResponseInterceptor implements Interceptor {

    /**
     * Keys are the full URL string, including the query, so they must match
     * request.url().toString() exactly. Values are weak, so a listener can be collected while its
     * entry remains.
     */
    public static final Map<String, WeakReference<IProgress>> LISTENER_MAP = new HashMap<>();

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        final Response response = chain.proceed(request);
        // The URL is the one seen at this point in the chain, which is the key
        // ProgressResponseBody looks up.
        String url = request.url().toString();
        ResponseBody oldBody = response.body();
        Response.Builder newBuilder = response.newBuilder();
        newBuilder.body(new ProgressResponseBody(url, oldBody));
        return newBuilder.build();
    }

    public static void addListener(String url, IProgress listener) {
        // A second listener for the same URL replaces the first.
        LISTENER_MAP.put(url, new WeakReference<IProgress>(listener));
    }

    public static void removeListener(String url) {
        // Entries are not removed automatically, even once their listener has been collected.
        LISTENER_MAP.remove(url);
    }

}
