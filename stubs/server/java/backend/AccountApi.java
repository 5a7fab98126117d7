package backend;

/**
 * The user's account: balances, cards, transactions, details and notifications.
 */
class AccountApi {

    static void register(StubServer server) {
    }
}
