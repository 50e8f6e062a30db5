/*
 * Builder bound to LiteMessage.DEFAULT_INSTANCE as its starting prototype.
 */
package app.cast.internal;

public final class ProtoBuilderLite extends ProtoBuilder implements MessageSpec {
    public ProtoBuilderLite() {
        super(LiteMessage.DEFAULT_INSTANCE);
    }
}
