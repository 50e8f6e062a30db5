// Stand-in for AMap's obfuscated error reporter com.amap.api.col.3nsl.jt (the served AMap jars hold no 3nsl package): reports nothing.
package com.amap.api.col._3nsl;

public final class jt {
    private jt() {}

    public static void a(Throwable error, String className, String method) {}
}
