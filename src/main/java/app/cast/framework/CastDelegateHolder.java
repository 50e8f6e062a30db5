/*
 * Holds one Session, fixed at construction, in a SessionProxyBase subclass.
 */
package app.cast.framework;

public final class CastDelegateHolder extends SessionProxyBase {
	public final Session delegate;

	public CastDelegateHolder(Session session) {
		this.delegate = session;
	}
}
