package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ProtoMessage implements MessageSchema {
    public static java.util.Map<Class<?>, ProtoMessage> defaultInstanceMap = new java.util.concurrent.ConcurrentHashMap<>();
    public Object dispatch(int i, Object obj, Object obj2) { return null; }
    public Object dispatchMethod(int mode, Object arg0, Object arg1) { return null; }
    public static Object invokeMethod(java.lang.reflect.Method a0, app.cast.internal.MessageSchema a1) { return null; }
    public void makeImmutable() {}
}
