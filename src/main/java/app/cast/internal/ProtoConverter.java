/*
 * Converter that casts its argument to ExtendableMessageBase and reads its registry.
 */
package app.cast.internal;

public final class ProtoConverter extends Converter {
    @Override
    public final ExtensionRegistry convert(Object obj) {
        ExtensionRegistry extensionRegistry = ((ExtendableMessageBase) obj).registry;
        throw null;
    }
}
