package app.cast.framework;

/**
 * Abstract work unit whose subclasses implement a no-argument, no-result execute method.
 */
public abstract class CastTask {
	public abstract void execute();
}
