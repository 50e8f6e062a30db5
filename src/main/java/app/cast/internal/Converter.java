/*
 * Abstract hook that turns an arbitrary object into an ExtensionRegistry.
 */
package app.cast.internal;

public abstract class Converter {
    public abstract ExtensionRegistry convert(Object obj);
}
