/*
 * Copies each outgoing request with extra headers and passes the copy down the chain. Subclasses
 * choose the headers through getHeaders.
 */
package library.common.framework.logic.net;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the headers of getHeaders, asked anew for each request, to every request.
 */
public abstract class BasicParamsInterceptor implements Interceptor {

    public abstract Map<String, String> getHeaders();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        for (Map.Entry<String, String> header : getHeaders().entrySet()) {
            // header() replaces any value of that name the request already carries, so these
            // values override the caller's.
            builder.header(header.getKey(), header.getValue());
        }
        return chain.proceed(builder.build());
    }
}
