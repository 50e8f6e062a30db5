/*
 * A Runnable that sets a.a.E to 3 and then, while holding the lock on D, calls c with its stored
 * int on each c1 in the list.
 */
package g.n.a.b.c;

import java.util.Iterator;
import java.util.List;

public final class z implements Runnable {
	public final int b;
	public final c0 a;

	@Override
	public final void run() {
		a.a.E = 3;
		synchronized (a.a.D) {
			Iterator iterator = ((List) a.a.D).iterator();
			while(iterator.hasNext()) {
				c1 l = (c1) iterator.next();
				l.c(b);
			}
		}
	}

	public z(c0 owner, int state) {
		this.a = owner;
		this.b = state;
	}
}
