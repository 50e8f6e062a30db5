/*
 * Exposes one shared SchemaFactory object through its INSTANCE constant.
 */
package app.cast.internal;

public final class SecondarySchemaFactory implements SchemaFactory {
    public static final SchemaFactory INSTANCE = new SecondarySchemaFactory();
}
