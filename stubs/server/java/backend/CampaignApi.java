package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

/**
 * Announcements and campaigns: the list shown on the home page (by "Order"), one announcement's
 * detail with its images, the campaigns of one type, and promotion codes. Each code request issues
 * a new code, kept in "promotionCodes" with the user and card it was issued to; a request without a
 * known user gets a warning instead. The "announcements" list is keyed by "AnnouncementId" (the
 * campaign options, served elsewhere, refer to it).
 */
class CampaignApi {

    /** The keys of an announcement that a list of announcements carries. */
    private static final String[] LIST_KEYS = {"AnnouncementId", "AnnouncementTypeId", "Order", "PageTitle",
            "ShortDestripcition", "AdvantageText", "Image"};

    /** The keys of an announcement that its detail carries. */
    private static final String[] DETAIL_KEYS = {"AnnouncementId", "AnnouncementTypeId", "AdvantageText", "Description",
            "HasGenerateCode", "HasCustomButton", "CustomButtonText", "CustomButtonPath", "ImageList"};

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        server.on("mobile/v1/getAnnouncements", (body, query) -> announcements(server, null));
        server.on("mobile/v1/getSimilarCampaigns", (body, query) ->
                announcements(server, StubServer.text(body, "announcementTypeId")));
        server.on("mobile/v1/getAnnouncementDetail", (body, query) -> {
            JsonObject announcement = server.find("announcements", "AnnouncementId", StubServer.text(body, "announcemenetId"));
            if (announcement == null) {
                return StubServer.error(1, "Kampanya bulunamadı.");
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("AnnouncementDetail", copy(announcement, DETAIL_KEYS));
            return answer;
        });
        server.on("mobile/v1/generateCodePromotion", (body, query) -> {
            JsonObject user = server.user(body);
            if (user == null) {
                JsonObject answer = StubServer.ok(null);
                answer.addProperty("WarningCode", 1);
                answer.addProperty("WarningMessage", "Kampanya kodu almak için giriş yapmalısınız.");
                return answer;
            }
            String code;
            do {
                code = "MC" + (100000 + RANDOM.nextInt(900000));
            } while (server.find("promotionCodes", "code", code) != null);
            JsonObject issued = new JsonObject();
            issued.addProperty("userId", user.get("userId").getAsString());
            issued.addProperty("cardNo", StubServer.text(body, "cardNo"));
            issued.addProperty("code", code);
            server.list("promotionCodes").add(issued);
            StubServer.log("promotion code " + code + " for user " + user.get("userId").getAsString());
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("PromotionCode", code);
            return answer;
        });
    }

    /** The announcements (of one type, when given) in their order, as a list carries them. */
    private static JsonObject announcements(StubServer server, String typeId) {
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonElement element : server.list("announcements")) {
            JsonObject announcement = element.getAsJsonObject();
            if (typeId == null || typeId.equals(announcement.get("AnnouncementTypeId").getAsString())) {
                chosen.add(announcement);
            }
        }
        chosen.sort(Comparator.comparingInt(announcement -> announcement.get("Order").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject announcement : chosen) {
            list.add(copy(announcement, LIST_KEYS));
        }
        JsonObject answer = StubServer.ok(null);
        answer.add("Announcements", list);
        return answer;
    }

    private static JsonObject copy(JsonObject announcement, String[] keys) {
        JsonObject copy = new JsonObject();
        for (String key : keys) {
            copy.add(key, announcement.get(key).deepCopy());
        }
        return copy;
    }
}
