/*
 * An immutable pair of int bounds. The constructor does not check that start is at most end.
 */
package g.n.a.b.c.c.t.expanded;

public final class Range {

    public final int start;
    public final int end;

    public Range(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
