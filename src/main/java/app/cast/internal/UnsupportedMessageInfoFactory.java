/*
 * FieldInfoProvider that supports no class; callers must check isSupported first, because
 * getFieldInfo always throws IllegalStateException.
 */
package app.cast.internal;

public final class UnsupportedMessageInfoFactory implements FieldInfoProvider {
    @Override
    public final boolean isSupported(Class cls) {
        return false;
    }

    @Override
    public final ProtoFieldInfo getFieldInfo(Class cls) {
        throw new IllegalStateException("This should never be called.");
    }
}
