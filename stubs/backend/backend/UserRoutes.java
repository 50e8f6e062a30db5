package backend;

/** The backend's routes for the user area's jobs, joined by BackendServer. */
final class UserRoutes {
    private UserRoutes() {
    }

    static void register(BackendServer server) {
    }
}
