/*
 * Pairs a SessionManagerListener with a Class, both fixed at construction, in a ListenerProxyBase
 * subclass.
 */
package app.cast.framework;

import org.checkerframework.checker.initialization.qual.NotOnlyInitialized;

public final class CastRouteHolder extends ListenerProxyBase {
	/**
	 * The Checker Framework lets this field hold an owner that is not yet fully initialized.
	 */
	@NotOnlyInitialized
	public final SessionManagerListener owner;
	public final Class castSessionClass;

	public CastRouteHolder(SessionManagerListener owner, Class targetClass) {
		this.owner = owner;
		this.castSessionClass = targetClass;
	}
}
