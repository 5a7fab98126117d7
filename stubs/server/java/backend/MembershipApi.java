package backend;

/**
 * Becoming a member, SMS confirmation and the support form.
 */
class MembershipApi {

    static void register(StubServer server) {
    }
}
