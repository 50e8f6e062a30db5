/*
 * Builder for ValueWrapperMessage, started from its immutable default instance.
 */
package app.cast.internal;

public final class AlphaMessageBuilder extends ProtoBuilder implements MessageSpec {
    public AlphaMessageBuilder() {
        super(ValueWrapperMessage.DEFAULT_INSTANCE);
    }
}
