/*
 * Subclass of g.n.a.b.c.a.c whose g() calls handleCallback on the TaskOwner given at construction.
 */
package app.cast.internal;

public final class StartupCallbackTask extends g.n.a.b.c.a.c {
    public final TaskOwner owner;

    public StartupCallbackTask(TaskOwner taskOwner) {
        this.owner = taskOwner;
    }

    @Override
    public final void g() {
        this.owner.handleCallback();
    }
}
