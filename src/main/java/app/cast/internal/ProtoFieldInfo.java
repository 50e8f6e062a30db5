/*
 * Interface exposing a field number, a LiteMessage schema and a required flag.
 */
package app.cast.internal;

public interface ProtoFieldInfo {
    int getFieldNumber();

    LiteMessage getSchema();

    boolean isRequired();
}
