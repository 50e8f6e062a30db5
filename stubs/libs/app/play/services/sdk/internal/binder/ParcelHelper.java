package app.play.services.sdk.internal.binder;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ParcelHelper {
    public static void checkFullyRead(Object a0) {}
    public static Object readTypedObject(Object a0, Object a1) { return null; }
    public static void writeBinder(Object a0, Object a1) {}
    public static void writeStrongInterface(android.os.Parcel parcel, android.os.IInterface value) {}
    public static void writeTypedObject(Object a0, Object a1) {}
}
