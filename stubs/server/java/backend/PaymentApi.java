package backend;

/**
 * Paying by QR code and by code, and shuttle read points.
 */
class PaymentApi {

    static void register(StubServer server) {
    }
}
