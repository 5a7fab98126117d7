package backend;

/**
 * Merchants, places and sectors.
 */
class ExploreApi {

    static void register(StubServer server) {
    }
}
