package app.cast.internal;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class AbstractMessage<T, U> {
    public static java.util.Map<Class<?>, AbstractMessage> defaultInstanceMap = new java.util.concurrent.ConcurrentHashMap<>();
    public Object dynamicMethod(int a0, Object a1, Object a2) { return null; }
    public int getSerializedSize() { return 0; }
    public boolean isMutable() { return false; }
    public void markImmutable() {}
    public AbstractMessage newMutableInstance() { return null; }
    public void writeTo(CodedOutput output) throws java.io.IOException {}
}
