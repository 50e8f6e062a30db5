package app.cast.internal;

/**
 * Marker interface combining Cloneable with MessageSpec, adding no methods.
 */
public interface CloneableMessage extends Cloneable, MessageSpec {
}
