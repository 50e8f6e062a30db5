package backend;

/** The backend's routes for the store area's jobs, joined by BackendServer. */
final class StoreRoutes {
    private StoreRoutes() {
    }

    static void register(BackendServer server) {
    }
}
