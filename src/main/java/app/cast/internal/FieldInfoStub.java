/*
 * ProtoFieldInfo implementation in which every method throws instead of returning, so none of its
 * methods may be called.
 */
package app.cast.internal;

public final class FieldInfoStub implements ProtoFieldInfo {
    @Override
    public final boolean isRequired() {
        throw null;
    }

    @Override
    public final int getFieldNumber() {
        throw null;
    }

    @Override
    public final LiteMessage getSchema() {
        throw null;
    }
}
