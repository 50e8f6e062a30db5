/*
 * Holds parallel tag and value arrays with a count and a mutability flag. EMPTY is immutable with
 * zero capacity, while the no-argument constructor gives a mutable set with room for 8 entries.
 */
package app.cast.internal;

public final class UnknownFieldSet {
    public static final UnknownFieldSet EMPTY = new UnknownFieldSet(new int[0], new Object[0], false);
    public int count = 0;
    public boolean mutable;
    public int memoizedSize = -1;
    public int[] tags;
    public Object[] values;

    public UnknownFieldSet() {
        this(new int[8], new Object[8], true);
    }

    public UnknownFieldSet(int[] tags, Object[] values, boolean mutable) {
        this.tags = tags;
        this.values = values;
        this.mutable = mutable;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any two instances compare equal whatever their contents, which matches the constant
        // hashCode.
        if (this == obj) {
            return true;
        }
        return obj != null && (obj instanceof UnknownFieldSet);
    }

    @Override
    public final int hashCode() {
        return 506991;
    }
}
