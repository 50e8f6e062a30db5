/*
 * Builder for ConfigMessage, seeded with ConfigMessage's shared default instance.
 */
package app.cast.internal;

public final class ConfigMessageBuilder
        extends ProtoBuilder
        implements MessageSpec {
    public ConfigMessageBuilder() {
        super(ConfigMessage.DEFAULT_INSTANCE);
    }
}
