/*
 * Abstract message base that adds an ExtensionRegistry field on top of AbstractMessage.
 */
package app.cast.internal;

public abstract class ExtendableMessageBase extends AbstractMessage implements MessageSpec {
    public ExtensionRegistry registry;

    public ExtendableMessageBase() {
        ExtensionRegistry.emptyRegistry();
        throw null;
    }
}
