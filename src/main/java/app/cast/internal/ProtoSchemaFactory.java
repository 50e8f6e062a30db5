package app.cast.internal;

public final class ProtoSchemaFactory implements SchemaFactory {
    public static final SchemaFactory INSTANCE = new ProtoSchemaFactory();
}
