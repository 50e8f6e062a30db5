/*
 * Stateless ValueVerifier implementation, reached through its single shared INSTANCE.
 */
package app.cast.internal;

public final class ProtoSchemaFactoryB implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new ProtoSchemaFactoryB();
}
