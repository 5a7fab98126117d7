package backend;

/**
 * The company's centre regions.
 */
class OtherApi {

    static void register(StubServer server) {
    }
}
