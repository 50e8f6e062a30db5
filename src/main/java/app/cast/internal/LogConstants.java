/*
 * Holds the constant ZERO, assigned 0 when the class loads.
 */
package app.cast.internal;

import java.util.logging.Logger;

public final class LogConstants {
    public static final int ZERO;

    static {
        ZERO = 0;
        Logger.getLogger(LogConstants.class.getName());
    }
}
