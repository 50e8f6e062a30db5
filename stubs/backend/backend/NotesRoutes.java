package backend;

/** The backend's routes for the notes area's jobs, joined by BackendServer. */
final class NotesRoutes {
    private NotesRoutes() {
    }

    static void register(BackendServer server) {
    }
}
