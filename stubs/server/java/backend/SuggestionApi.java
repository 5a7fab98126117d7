package backend;

/**
 * Suggestions.
 */
class SuggestionApi {

    static void register(StubServer server) {
    }
}
