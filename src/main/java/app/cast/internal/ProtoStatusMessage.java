/*
 * Message type with four int fields and two list fields, plus a frozen default instance registered
 * in ProtoMessage.defaultInstanceMap. dispatch maps request codes from 1 upward to objects such as
 * a new instance, a builder, the default instance or the parsing schema info.
 */
package app.cast.internal;

public final class ProtoStatusMessage extends ProtoMessage implements MessageSpec {
    public static final ProtoStatusMessage DEFAULT_INSTANCE = new ProtoStatusMessage();
    public int zzd;
    public int zze;
    public int zzf;
    public int zzi;
    /**
     * Both lists start as the shared empty ProtoArrayList, so a new message needs no allocation
     * until entries are added.
     */
    public ProtoList zzg = ProtoArrayList.EMPTY;
    public ProtoList zzh = ProtoArrayList.EMPTY;

    static {
        // Freezing must come before the map entry so every lookup receives an immutable default.
        DEFAULT_INSTANCE.makeImmutable();
        ProtoMessage.defaultInstanceMap.put(ProtoStatusMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i, Object obj, Object obj2) {
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The info array pairs three enum verifiers with fields and names StatusEntry as
                // the element class for two message fields.
                Object[] objects = {"", "", StatusTypeVerifier.INSTANCE, "", StatusStateVerifier.INSTANCE, "", StatusEntry.class, "", StatusEntry.class, "", StatusReasonVerifier.INSTANCE};
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProtoStatusMessage();
            case 4:
                // i = 5 reaches this case after the shift by one.
                return new ProtoStatusMessageBuilder();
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
