package backend;

/** The backend's routes for the serve area's jobs, joined by BackendServer. */
final class ServeRoutes {
    private ServeRoutes() {
    }

    static void register(BackendServer server) {
    }
}
