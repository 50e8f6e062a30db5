/*
 * Holds the MQTT client connection settings: client id, server URI, username, keep-alive and
 * connection timeout. The constructor uses a bit mask to choose between the passed numbers and
 * fixed defaults. Two nested subclasses each build one shared instance, which ClientSettings
 * copies from.
 */
package mqtt;

public abstract class ClientConfig {
    public final String clientId;
    public final String serverUri;
    public final String username;
    public final int keepAliveSeconds;
    public final int connectionTimeoutSeconds;

    public ClientConfig(String clientId, String serverUri, String username, int keepAliveSeconds,
                        int connectionTimeoutSeconds, int defaultsMask) {
        // 掩码位8/16表示使用默认的keepAlive(10)与超时时间(20)
        int actualKeepAlive = (defaultsMask & 8) != 0 ? 10 : keepAliveSeconds;
        int actualTimeout = (defaultsMask & 0x10) != 0 ? 20 : connectionTimeoutSeconds;
        this.clientId = clientId;
        this.serverUri = serverUri;
        this.username = username;
        this.keepAliveSeconds = actualKeepAlive;
        this.connectionTimeoutSeconds = actualTimeout;
    }

    public static final class ProductionConfig extends ClientConfig {
        public static final ProductionConfig INSTANCE = new ProductionConfig();

        public ProductionConfig() {
            // Mask 24 is 8 + 16, so both default bits are set; the two zeros passed here are
            // replaced, giving keep-alive 10 and timeout 20.
            super(i.a.a.a.a(-977017795L), i.a.a.a.a(-112646167491L), i.a.a.a.a(-138415971267L), 0, 0, 24);
        }
    }

    public static final class DebugConfig extends ClientConfig {
        public static final DebugConfig INSTANCE = new DebugConfig();

        public DebugConfig() {
            // Uses the same mask 24, so it also ends with keep-alive 10 and timeout 20; only the
            // three string arguments differ from the production config.
            super(i.a.a.a.a(-185660611523L), i.a.a.a.a(-280149892035L), i.a.a.a.a(-305919695811L), 0, 0, 24);
        }
    }
}
