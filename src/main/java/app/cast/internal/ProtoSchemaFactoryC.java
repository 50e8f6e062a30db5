/*
 * Stateless ValueVerifier whose only member is the shared INSTANCE constant.
 */
package app.cast.internal;

public final class ProtoSchemaFactoryC implements ValueVerifier {
    public static final ValueVerifier INSTANCE = new ProtoSchemaFactoryC();
}
