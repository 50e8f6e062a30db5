package app.cast.internal;

/**
 * Stateless SchemaFactory exposed only through a single shared instance.
 */
public final class NullSchemaFactory implements SchemaFactory {
    public static final SchemaFactory INSTANCE = new NullSchemaFactory();
}
