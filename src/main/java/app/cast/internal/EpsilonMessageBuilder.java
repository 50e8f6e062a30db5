/*
 * Builder for EpsilonMessage, started from its immutable default instance.
 */
package app.cast.internal;

public final class EpsilonMessageBuilder extends ProtoBuilder implements MessageSpec {
    public EpsilonMessageBuilder() {
        super(EpsilonMessage.DEFAULT_INSTANCE);
    }
}
