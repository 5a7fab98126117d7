package backend;

import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Logging in with a card number or a phone number and the password.
 */
class SessionApi {

    /** The answer's error code for a user whose account waits for the terms to be accepted again. */
    static final int SUSPENDED = 22050;

    static void register(StubServer server) {
        server.on("mobile/v1/login", (body, query) -> {
            String number = StubServer.text(body, "userNo");
            // usedMode "1" logs in with the card number, "2" with the phone number
            JsonObject user = server.find("users", "2".equals(StubServer.text(body, "usedMode")) ? "phone" : "cardNo", number);
            if (user == null || !user.get("password").getAsString().equals(StubServer.text(body, "password"))) {
                JsonObject refused = StubServer.error(1, "Kart/telefon numarası veya şifre hatalı.");
                refused.addProperty("CardId", 0);
                return refused;
            }
            String token = UUID.randomUUID().toString();
            user.addProperty("token", token);
            JsonObject answer = user.get("suspended").getAsBoolean()
                    ? StubServer.error(SUSPENDED, "Devam etmek için sözleşmeyi onaylamanız gerekiyor.")
                    : StubServer.ok(null);
            answer.addProperty("CardId", user.get("userId").getAsInt());
            answer.addProperty("CardNo", user.get("cardNo").getAsString());
            answer.addProperty("MobilNo", user.get("phone").getAsString());
            answer.addProperty("UserName", user.get("name").getAsString());
            answer.addProperty("SurName", user.get("surname").getAsString());
            answer.addProperty("CompanyId", user.get("companyId").getAsInt());
            answer.addProperty("CompanyName", user.get("companyName").getAsString());
            answer.addProperty("MifareNo", user.get("mifareNo").getAsString());
            answer.addProperty("CheckReadPoint", user.get("checkReadPoint").getAsBoolean());
            answer.addProperty("Token", token);
            StubServer.log("login of user " + user.get("userId").getAsString());
            return answer;
        });
    }
}
