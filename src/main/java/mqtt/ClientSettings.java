/*
 * Copies the five connection values from the production or the debug config into one process-wide
 * object that is made lazily. Companion.getInstance always asks for production, so the debug
 * values are reached only by calling the constructor directly with false.
 */
package mqtt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ClientSettings {
    /**
     * Volatile so that double-checked locking in getInstance gives other threads a fully built
     * object rather than a partly set one.
     */
    public static volatile ClientSettings instance;
    public static final Companion COMPANION = new Companion(null);

    public final String clientId;
    public final String serverUri;
    public final String username;
    public final int keepAliveSeconds;
    public final int connectionTimeoutSeconds;

    public ClientSettings(boolean useProduction, DefaultConstructorMarker marker) {
        ClientConfig config;
        if (useProduction) {
            config = ClientConfig.ProductionConfig.INSTANCE;
        } else {
            config = ClientConfig.DebugConfig.INSTANCE;
        }
        clientId = config.clientId;
        serverUri = config.serverUri;
        username = config.username;
        keepAliveSeconds = config.keepAliveSeconds;
        connectionTimeoutSeconds = config.connectionTimeoutSeconds;
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        /**
         * Made once, on first use, from the production config.
         */
        public ClientSettings getInstance() {
            if (instance == null) {
                // Locks on the Companion object; the second null check stops a thread that waited
                // here from building a second instance after another thread has already set it.
                synchronized (this) {
                    if (instance == null) {
                        instance = new ClientSettings(true, null);
                    }
                }
            }
            return instance;
        }
    }
}
