/*
 * Empty implementation of ProtoMarker with no state or methods.
 */
package app.cast.internal;

public final class ProtoMarkerA implements ProtoMarker {
}
