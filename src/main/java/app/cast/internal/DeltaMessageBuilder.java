/*
 * Builder for DeltaMessage, started from its immutable default instance.
 */
package app.cast.internal;

public final class DeltaMessageBuilder extends ProtoBuilder implements MessageSpec {
    public DeltaMessageBuilder() {
        super(DeltaMessage.DEFAULT_INSTANCE);
    }
}
