package backend;

/**
 * Forgot password and the terms of service.
 */
class ReceptionApi {

    static void register(StubServer server) {
    }
}
