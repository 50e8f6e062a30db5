/*
 * Message carrying two long times, int flags, a String label and an EpsilonMessage payload. Its
 * default instance is created, made immutable and registered in defaultInstanceMap once, when the
 * class loads.
 */
package app.cast.internal;

public final class MediaEventMessage extends AbstractMessage implements MessageSpec {
    public static final MediaEventMessage DEFAULT_INSTANCE;
    public long endTime_;
    public int flags_;
    public String label_ = "";
    public EpsilonMessage payload_;
    public long startTime_;

    static {
        MediaEventMessage mediaEventMessage = new MediaEventMessage();
        DEFAULT_INSTANCE = mediaEventMessage;
        mediaEventMessage.markImmutable();
        AbstractMessage.defaultInstanceMap.put(MediaEventMessage.class, mediaEventMessage);
    }

    @Override
    public final Object dynamicMethod(int op, Object a, Object b) {
        // Ops are shifted by one. Op 1 yields 1, so ProtoBuilder.build returns at once. Op 4 gives
        // a new message, op 5 a MediaEventMessageBuilder and op 6 the default. Op 2 and unknown
        // ops give null.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", ""});
            case 3:
                return new MediaEventMessage();
            case 4:
                return new MediaEventMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public MediaEventMessage() {
    }
}
