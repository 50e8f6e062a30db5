package backend;

/** The backend's routes for the map area's jobs, joined by BackendServer. */
final class MapRoutes {
    private MapRoutes() {
    }

    static void register(BackendServer server) {
    }
}
