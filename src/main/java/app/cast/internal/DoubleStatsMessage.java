/*
 * Holds five numeric statistic fields plus a presence bit field; the static block builds one
 * default instance, makes it immutable and registers it in ProtoMessage.defaultInstanceMap for
 * lookup by class.
 */
package app.cast.internal;

public final class DoubleStatsMessage extends ProtoMessage implements MessageSpec {

    public DoubleStatsMessage() {
    }

    public int bitField0_;
    public double minimum_;
    public double maximum_;
    public double total_;
    public int count_;
    public double average_;

    public static final DoubleStatsMessage DEFAULT_INSTANCE;

    static {
        DoubleStatsMessage defaultInstance = new DoubleStatsMessage();
        DEFAULT_INSTANCE = defaultInstance;
        DEFAULT_INSTANCE.makeImmutable();
        ProtoMessage.defaultInstanceMap.put(DoubleStatsMessage.class, defaultInstance);
    }

    @Override
    public final Object dispatchMethod(
            int mode,
            Object arg0,
            Object arg1) {

        // The mode is shifted down by one before matching: mode 1 returns the byte 1, mode 3 a
        // RawMessageInfo over DEFAULT_INSTANCE, mode 4 a fresh message, mode 5 a new builder and
        // mode 6 the shared default; any other mode returns null.
        switch (mode - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {
                        "", "", "", "", "", ""
                };
                return new RawMessageInfo(DEFAULT_INSTANCE,
                        "",
                        objects);
            case 3:
                return new DoubleStatsMessage();
            case 4:
                return new DoubleStatsMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
        return null;
    }
}
