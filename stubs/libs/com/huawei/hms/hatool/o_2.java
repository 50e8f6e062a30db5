// Stand-in for a class of Huawei's HiAnalytics tool com.huawei.hms.hatool (no reachable registry serves it):
// no app id or version, B0 does nothing, and a(...) sends nothing and answers -1.
package com.huawei.hms.hatool;

import java.util.Map;

public final class o_2 {
    private o_2() {}

    /** The result of a post: a is the HTTP status, -1 when nothing was sent. */
    public static final class Response {
        public final int a;

        public Response(int a) { this.a = a; }
    }

    public static void B0(Object value) {}

    public static String G() { return ""; }

    public static String H() { return ""; }

    public static Response a(String url, byte[] payload, Map<String, String> headers) {
        return new Response(-1);
    }
}
