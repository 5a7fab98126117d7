package backend;

/**
 * Announcements and campaigns.
 */
class CampaignApi {

    static void register(StubServer server) {
    }
}
