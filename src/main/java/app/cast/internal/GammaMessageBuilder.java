/*
 * Builder for GammaMessage. Both constructors, with or without ParserArgs, begin from
 * GammaMessage's default instance.
 */
package app.cast.internal;

public final class GammaMessageBuilder extends ProtoBuilder implements MessageSpec {
    public GammaMessageBuilder() {
        super(GammaMessage.DEFAULT_INSTANCE);
    }

    public GammaMessageBuilder(ParserArgs args) {
        super(GammaMessage.DEFAULT_INSTANCE);
    }
}
