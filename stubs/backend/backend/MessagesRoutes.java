package backend;

/** The backend's routes for the messages area's jobs, joined by BackendServer. */
final class MessagesRoutes {
    private MessagesRoutes() {
    }

    static void register(BackendServer server) {
    }
}
