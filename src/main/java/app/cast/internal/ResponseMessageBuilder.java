/*
 * Builder for ResponseMessage, seeded with ResponseMessage's shared default instance.
 */
package app.cast.internal;

public final class ResponseMessageBuilder
        extends ProtoBuilder
        implements MessageSpec {
    public ResponseMessageBuilder() {
        super(ResponseMessage.DEFAULT_INSTANCE);
    }
}
