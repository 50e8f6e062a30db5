package app.play.services.sdk.internal.binder;

/** Stands in for a class of the Cast/GMS SDK (play-services-cast-framework and the GMS/datatransport libraries it brings), which no reachable registry serves: only the members the Cast copies call, doing nothing. */
public class ParcelHelper {
    public static void checkFullyRead(android.os.Parcel a0) {}
    public static Object readTypedObject(android.os.Parcel a0, android.os.Parcelable.Creator a1) { return null; }
    public static void writeBinder(android.os.Parcel a0, app.play.services.sdk.wrapper.RemoteObject a1) {}
    public static void writeStrongInterface(android.os.Parcel parcel, android.os.IInterface value) {}
    public static void writeTypedObject(android.os.Parcel a0, com.google.android.gms.common.images.WebImage a1) {}
}
