/*
 * Message of three int fields. Its default instance is built once, made immutable and put into
 * AbstractMessage.defaultInstanceMap at class load, and BetaMessageBuilder is its builder.
 */
package app.cast.internal;

public final class TripleIntMessage extends AbstractMessage implements MessageSpec {
    public static final TripleIntMessage DEFAULT_INSTANCE;
    public int cols_;
    public int depth_;
    public int rows_;

    static {
        TripleIntMessage tripleIntMessage = new TripleIntMessage();
        DEFAULT_INSTANCE = tripleIntMessage;
        tripleIntMessage.markImmutable();
        AbstractMessage.defaultInstanceMap.put(TripleIntMessage.class, tripleIntMessage);
    }

    @Override
    public final Object dynamicMethod(int op, Object a, Object b) {
        // Op codes are shifted by one. Op 4 gives a fresh TripleIntMessage, op 5 a
        // BetaMessageBuilder as ProtoBuilder.clone expects, and op 6 DEFAULT_INSTANCE.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", TripleIntVerifier.INSTANCE, ""});
            case 3:
                return new TripleIntMessage();
            case 4:
                return new BetaMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public TripleIntMessage() {
    }
}
