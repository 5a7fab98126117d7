package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Forgot password and the terms of service.
 */
class ReceptionApi {

    static void register(StubServer server) {
        // The PIN goes by SMS to the phone of the card, when the card and phone belong together.
        server.on("mobile/v1/forgotMyPin", (body, query) -> {
            JsonObject user = server.find("users", "cardNo", StubServer.text(body, "cardNo"));
            String phone = StubServer.text(body, "mobileNo");
            if (user == null || !user.get("phone").getAsString().equals(phone)) {
                return StubServer.error(1, "Kart numarası ile telefon numarası eşleşmiyor.");
            }
            StubServer.log("SMS to " + phone + ": şifreniz " + user.get("password").getAsString());
            return StubServer.ok("Şifreniz telefonunuza gönderildi.");
        });

        // The current agreements of the asked type.
        server.on("mobile/v1/getAgreement", (body, query) -> {
            JsonArray agreements = new JsonArray();
            for (JsonElement agreement : server.list("agreements")) {
                if (agreement.getAsJsonObject().get("TypeId").getAsString().equals(StubServer.text(body, "typeId"))) {
                    agreements.add(agreement.deepCopy());
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("Agreements", agreements);
            return answer;
        });

        // Accepting a current agreement is recorded and lifts the user's suspension.
        server.on("mobile/v1/confirmAgreement", (body, query) -> {
            JsonObject user = server.find("users", "userId", StubServer.text(body, "userId"));
            JsonObject agreement = server.find("agreements", "EulaVersionId", StubServer.text(body, "eulaVersionId"));
            if (user == null || agreement == null) {
                return StubServer.error(1, "Sözleşme onaylanamadı.");
            }
            user.addProperty("suspended", false);
            JsonObject confirmation = new JsonObject();
            confirmation.addProperty("userId", user.get("userId").getAsString());
            confirmation.add("eulaVersionId", agreement.get("EulaVersionId"));
            server.list("agreementConfirmations").add(confirmation);
            StubServer.log("user " + user.get("userId").getAsString() + " accepted agreement version " + agreement.get("EulaVersionId"));
            return StubServer.ok("Sözleşme onaylandı.");
        });
    }
}
