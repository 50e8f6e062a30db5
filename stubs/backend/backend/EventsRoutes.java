package backend;

/** The backend's routes for the events area's jobs, joined by BackendServer. */
final class EventsRoutes {
    private EventsRoutes() {
    }

    static void register(BackendServer server) {
    }
}
