/*
 * Tracks whether a pooled object has been released. The pool sets the flag on release and clears
 * it on acquire, and throwIfReleased throws while the flag is set.
 */
package pools;

public abstract class StateVerifier {
    StateVerifier() {
    }

    public abstract void throwIfReleased();

    public static class DefaultStateVerifier extends StateVerifier {
        /**
         * Volatile so that a flag written by release on one thread is seen by throwIfReleased on
         * another.
         */
        public volatile boolean isReleased;

        @Override
        public void throwIfReleased() {
            if (isReleased) {
                throw new IllegalStateException("Already released");
            }
        }
    }
}
