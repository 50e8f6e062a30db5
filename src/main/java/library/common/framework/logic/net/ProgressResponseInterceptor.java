package library.common.framework.logic.net;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import o.a0;
import o.f0;
import o.h0;
import o.i0;
import o.k0.h.f_2;

public class ProgressResponseInterceptor implements a0 {

    /**
     * Plain HashMap with no locking; entries stay until removeListener, even after their listener
     * is collected.
     */
    public static final Map<String, WeakReference<IProgress>> LISTENER_MAP = new HashMap<>();

    @Override
    public h0 intercept(a0.a chain) throws IOException {
        f0 request = ((f_2) chain).e;
        // Progress covers only the response download, wrapped after the request is sent.
        final h0 response = ((f_2) chain).a(request);
        String url = request.a_4.i;
        i0 oldBody = response.g_3;
        h0.a newBuilder = new h0.a(response);
        newBuilder.g_3 = new ProgressResponseBody(url, oldBody);
        return newBuilder.a();
    }

    public static void addListener(String url, IProgress listener) {
        LISTENER_MAP.put(url, new WeakReference<IProgress>(listener));
    }

    public static void removeListener(String url) {
        LISTENER_MAP.remove(url);
    }

}
