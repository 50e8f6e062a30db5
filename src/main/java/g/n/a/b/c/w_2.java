/*
 * A Runnable that later passes its stored int code to a.a.C.b.
 */
package g.n.a.b.c;

public final class w_2 implements Runnable {
	public final int b;
	public final c0 a;

	@Override
	public final void run() {
		a.a.C.b(b);
	}

	public w_2(c0 owner, int code) {
		this.a = owner;
		this.b = code;
	}
}
