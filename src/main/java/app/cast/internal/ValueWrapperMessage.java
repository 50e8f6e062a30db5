/*
 * Message with int kind and type fields, a long timestamp and an Object value. Its frozen default
 * instance is registered in defaultInstanceMap when the class loads.
 */
package app.cast.internal;

public final class ValueWrapperMessage extends AbstractMessage implements MessageSpec {
    public static final ValueWrapperMessage DEFAULT_INSTANCE;
    public int kind_;
    public long timestamp_;
    public int type_ = 0;
    public Object value_;

    static {
        ValueWrapperMessage valueWrapperMessage = new ValueWrapperMessage();
        DEFAULT_INSTANCE = valueWrapperMessage;
        valueWrapperMessage.markImmutable();
        AbstractMessage.defaultInstanceMap.put(ValueWrapperMessage.class, valueWrapperMessage);
    }

    @Override
    public final Object dynamicMethod(int op, Object a, Object b) {
        // Op 3 returns a RawMessageInfo over the default instance and op 5 an AlphaMessageBuilder.
        // Op 1 returns 1, which lets ProtoBuilder.build skip the schema check.
        switch (op - 1) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                return null;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueWrapperMessage();
            case 4:
                return new AlphaMessageBuilder();
            case 5:
                return DEFAULT_INSTANCE;
        }
    }

    public ValueWrapperMessage() {
    }
}
