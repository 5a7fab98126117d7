package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Iterator;
import java.util.Random;
import java.util.UUID;

/**
 * Becoming a member, SMS confirmation and the support form. Codes wait in the "pendingCodes" list
 * ({kind, key, phone, code, ...}) until they are confirmed.
 */
class MembershipApi {

    /** Seconds the app counts down before a new code may be asked for. */
    static final int COUNTDOWN = 180;

    private static final Random RANDOM = new Random();

    static void register(StubServer server) {
        // A registration waits for the code sent to its phone; asking again sends a fresh code.
        server.on("mobile/v1/register", (body, query) -> {
            String phone = StubServer.text(body, "MobilePhone");
            if (server.find("users", "phone", phone) != null) {
                return StubServer.error(1, "Bu telefon numarası ile kayıtlı bir üyelik var.");
            }
            String relationCode = UUID.randomUUID().toString();
            issueCode(server, "register", relationCode, phone, 4).add("registration", body.deepCopy());
            JsonObject answer = StubServer.ok("Telefonunuza gönderilen 4 haneli kodu giriniz.");
            answer.addProperty("CountDownTimer", COUNTDOWN);
            answer.addProperty("MobilePhone", phone);
            answer.addProperty("RelationCode", relationCode);
            return answer;
        });

        // The right code makes the registration a member, who logs in with the phone and PIN.
        server.on("mobile/v1/registerConfirm", (body, query) -> {
            JsonObject pending = checkCode(server, "register", StubServer.text(body, "relationCode"), StubServer.text(body, "validationCode"));
            if (pending == null) {
                return StubServer.error(1, "Doğrulama kodu hatalı.");
            }
            JsonObject registration = pending.getAsJsonObject("registration");
            int userId = 0;
            for (JsonElement user : server.list("users")) {
                userId = Math.max(userId, user.getAsJsonObject().get("userId").getAsInt());
            }
            JsonObject user = new JsonObject();
            user.addProperty("userId", String.valueOf(userId + 1));
            user.addProperty("cardNo", "");
            user.addProperty("phone", pending.get("phone").getAsString());
            user.addProperty("password", StubServer.text(registration, "Pin"));
            user.addProperty("name", StubServer.text(registration, "Name"));
            user.addProperty("surname", StubServer.text(registration, "Surname"));
            user.addProperty("email", StubServer.text(registration, "Email"));
            user.addProperty("tcNo", registration.has("TCKN") ? StubServer.text(registration, "TCKN") : "");
            user.addProperty("companyId", 0);
            user.addProperty("companyName", "");
            user.addProperty("mifareNo", "");
            user.addProperty("checkReadPoint", false);
            user.addProperty("suspended", false);
            server.list("users").add(user);
            StubServer.log("new member " + (userId + 1));
            return StubServer.ok("Üyeliğiniz tamamlandı. Telefon numaranız ve şifrenizle giriş yapabilirsiniz.");
        });

        // The right code moves the user to the phone number it was sent to.
        server.on("mobile/v1/userPhoneConfirm", (body, query) -> {
            JsonObject user = server.user(body);
            JsonObject pending = user == null ? null : checkCode(server, "phone", StubServer.text(body, "validationGuid"), StubServer.text(body, "validationCode"));
            if (pending == null) {
                return StubServer.error(1, "Doğrulama kodu hatalı.");
            }
            user.addProperty("phone", pending.get("phone").getAsString());
            return StubServer.ok("Telefon numaranız güncellendi.");
        });

        server.on("mobile/v1/cardValidationCheckOtp", (body, query) -> {
            if (checkCode(server, "card", StubServer.text(body, "refNo"), StubServer.text(body, "otp")) == null) {
                return StubServer.error(1, "Doğrulama kodu hatalı.");
            }
            CardPaymentApi.saveValidatedCard(server, body);
            return StubServer.ok("Kartınız doğrulandı.");
        });

        // Support and membership requests are kept as they came.
        server.on("mobile/v1/mobilAppSendMail", (body, query) -> {
            server.list("supportMessages").add(body.deepCopy());
            StubServer.log("message from " + StubServer.text(body, "email"));
            return StubServer.ok("Mesajınız iletildi. Teşekkür ederiz.");
        });
    }

    /**
     * Issues a fresh code of the given length for a key (a registration, a phone change, a card
     * validation), printing it as the SMS to the phone. It replaces any code of that kind still
     * pending for the same key or phone. Returns the pending entry, to which the caller may add.
     */
    static JsonObject issueCode(StubServer server, String kind, String key, String phone, int digits) {
        Iterator<JsonElement> pending = server.list("pendingCodes").iterator();
        while (pending.hasNext()) {
            JsonObject entry = pending.next().getAsJsonObject();
            if (kind.equals(StubServer.text(entry, "kind"))
                    && (key.equals(StubServer.text(entry, "key")) || (phone != null && phone.equals(StubServer.text(entry, "phone"))))) {
                pending.remove();
            }
        }
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(RANDOM.nextInt(10));
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("kind", kind);
        entry.addProperty("key", key);
        entry.addProperty("phone", phone);
        entry.addProperty("code", code.toString());
        server.list("pendingCodes").add(entry);
        StubServer.log("SMS to " + phone + ": " + code);
        return entry;
    }

    /**
     * The pending entry of that kind and key when the code is its code (the entry is then used
     * up), else null.
     */
    static JsonObject checkCode(StubServer server, String kind, String key, String code) {
        JsonObject entry = null;
        for (JsonElement element : server.list("pendingCodes")) {
            JsonObject candidate = element.getAsJsonObject();
            if (kind.equals(StubServer.text(candidate, "kind")) && key != null && key.equals(StubServer.text(candidate, "key"))) {
                entry = candidate;
            }
        }
        if (entry == null || !entry.get("code").getAsString().equals(code)) {
            return null;
        }
        server.list("pendingCodes").remove(entry);
        return entry;
    }
}
