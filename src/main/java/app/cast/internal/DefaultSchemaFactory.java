/*
 * Exposes one shared SchemaFactory object through the INSTANCE constant.
 */
package app.cast.internal;

public final class DefaultSchemaFactory implements SchemaFactory {
    public static final SchemaFactory INSTANCE = new DefaultSchemaFactory();
}
