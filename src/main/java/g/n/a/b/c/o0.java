/*
 * Declares an empty final class with no fields or methods.
 */
package g.n.a.b.c;

public final class o0 {}
