/*
 * A value for a stream segment with int start and end bounds and a live flag. Equality and the
 * hash use only start. Two segments with the same start but different ends or live flags are
 * therefore equal and count as one key in hash sets and maps.
 */
package g.n.a.b.c.c.t.expanded;

import androidx.annotation.Nullable;

public final class StreamSegment {

    public final int start;
    public final int end;
    public final boolean isLive;

    public StreamSegment(int start, int end, boolean isLive) {
        this.start = start;
        this.end = end;
        this.isLive = isLive;
    }

    @Override
    public final boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StreamSegment)) {
            return false;
        }
        StreamSegment streamSegment = (StreamSegment) object;
        return start == streamSegment.start;
    }

    @Override
    public final int hashCode() {
        return Integer.valueOf(start).hashCode();
    }
}
