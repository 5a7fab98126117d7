package backend;

/**
 * Version check.
 */
class MainApi {

    static void register(StubServer server) {
    }
}
