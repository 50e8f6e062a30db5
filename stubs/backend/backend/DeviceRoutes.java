package backend;

/** The backend's routes for the device area's jobs, joined by BackendServer. */
final class DeviceRoutes {
    private DeviceRoutes() {
    }

    static void register(BackendServer server) {
    }
}
