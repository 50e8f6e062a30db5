package backend;

/** The backend's routes for the home area's jobs, joined by BackendServer. */
final class HomeRoutes {
    private HomeRoutes() {
    }

    static void register(BackendServer server) {
    }
}
