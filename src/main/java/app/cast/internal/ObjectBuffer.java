/*
 * Holds an Object array, a used-slot count and a SchemaHolder; data starts with twice
 * initialCapacity slots.
 */
package app.cast.internal;

public final class ObjectBuffer {
    public Object[] data;
    public int size;
    public SchemaHolder schema;
    public ObjectBuffer(int initialCapacity) {
        data = new Object[initialCapacity + initialCapacity];
        this.size = 0;
    }
}
