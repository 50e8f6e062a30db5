/*
 * Message with three int fields. Its single immutable DEFAULT_INSTANCE is registered in
 * AbstractMessage.defaultInstanceMap when the class loads. dynamicMethod dispatches on an op code
 * and returns a marker byte, message info, a new instance, a CounterMessageBuilder or the default
 * instance.
 */
package app.cast.internal;

public final class CounterMessage extends AbstractMessage implements MessageSpec {
    public static final CounterMessage DEFAULT_INSTANCE;
    public int count_;
    public int index_;
    public int total_;

    static {
        CounterMessage counterMessage = new CounterMessage();
        DEFAULT_INSTANCE = counterMessage;
        // It is marked immutable before it is registered, because the ProtoBuilder constructor
        // rejects a mutable default instance.
        counterMessage.markImmutable();
        AbstractMessage.defaultInstanceMap.put(CounterMessage.class, counterMessage);
    }

    @Override
    public final Object dynamicMethod(int op, Object a, Object b) {
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EmptyValues.INSTANCE, "", EmptyValues.INSTANCE});
            case 3:
                return new CounterMessage();
            case 4:
                return new CounterMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public CounterMessage() {
    }
}
