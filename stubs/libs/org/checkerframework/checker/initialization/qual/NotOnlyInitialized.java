package org.checkerframework.checker.initialization.qual;

/** Stands in for checker-qual's annotation of that name (no dependency of the app's build); it checks nothing. */
public @interface NotOnlyInitialized {
}
