/*
 * A Runnable that resets a group of fields on a.a, tells every c1 in D the stored state, and then
 * calls i and g(j).
 */
package g.n.a.b.c;

import java.util.Iterator;
import java.util.List;

public final class y implements Runnable {
	public final c0 a;
	public final int b;

	@Override
	public final void run() {
		int state = this.b;
		a.a.w = -1;
		a.a.x = -1;
		a.a.s = null;
		a.a.t = null;
		a.a.u = 0.0;
		a.a.n();
		a.a.v = false;
		a.a.y = null;
		a.a.E = 1;
		// The fields are reset before this loop, so listeners see the reset values. Locking D
		// guards the iteration against code that changes the list while synchronized on D.
		synchronized (a.a.D) {
			Iterator iterator = ((List) a.a.D).iterator();
			while(iterator.hasNext()) {
				c1 l = (c1) iterator.next();
				l.d(state);
			}
		}
		a.a.i();
		a.a.g(a.a.j);
	}

	public y(c0 owner, int state) {
		this.a = owner;
		this.b = state;
	}
}
