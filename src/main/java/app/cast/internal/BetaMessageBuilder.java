/*
 * Builder for TripleIntMessage, started from its immutable default instance.
 */
package app.cast.internal;

public final class BetaMessageBuilder extends ProtoBuilder implements MessageSpec {
    public BetaMessageBuilder() {
        super(TripleIntMessage.DEFAULT_INSTANCE);
    }
}
