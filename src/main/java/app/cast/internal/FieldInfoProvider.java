/*
 * Interface mapping a class to its ProtoFieldInfo, with a separate boolean check per class.
 */
package app.cast.internal;

public interface FieldInfoProvider {
    ProtoFieldInfo getFieldInfo(Class cls);

    boolean isSupported(Class cls);
}
