package backend;

/**
 * Deposits and saving credit cards.
 */
class CardPaymentApi {

    static void register(StubServer server) {
    }
}
