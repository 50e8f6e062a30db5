/*
 * Stateless ValueVerifier implementation exposed through one shared INSTANCE constant.
 */
package app.cast.internal;

public final class ProtoSchemaFactoryA implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new ProtoSchemaFactoryA();
}
