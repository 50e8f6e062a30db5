/*
 * Message type with two int fields and a shared immutable default instance. The static block
 * freezes that default and registers it under this class in ProtoMessage.defaultInstanceMap.
 * dispatch answers numbered requests with the matching object.
 */
package app.cast.internal;

public final class ProtoMessageLite extends ProtoMessage implements MessageSpec {
    public static final ProtoMessageLite DEFAULT_INSTANCE = new ProtoMessageLite();
    public int zzd;
    public int zze;

    static {
        // Frozen before registration so the shared default can never be changed through the map.
        DEFAULT_INSTANCE.makeImmutable();
        ProtoMessage.defaultInstanceMap.put(ProtoMessageLite.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        // Request codes start at 1; for example, i = 4 maps to case 3 and returns a fresh mutable
        // instance, and i = 6 maps to case 5 and returns the shared default.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The verifier in the info array checks values of a field during parsing.
                Object[] objects = {"", "", ProtoMessageLiteFieldVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoMessageLite();
            case 4:
                return new ProtoMessageLiteBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
            case 7:
                return null;
            default:
                return null;
        }
    }
}
