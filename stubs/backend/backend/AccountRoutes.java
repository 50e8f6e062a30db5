package backend;

/** The backend's routes for the account area's jobs, joined by BackendServer. */
final class AccountRoutes {
    private AccountRoutes() {
    }

    static void register(BackendServer server) {
    }
}
