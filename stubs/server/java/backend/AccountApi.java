/*
 * Registers the stub server's account endpoints. Each handler takes the request body and query and
 * returns JSON that it reads from, or writes into, the server's shared lists: users, wallets,
 * transactions, notifications, agreements and confirmations. Most handlers resolve their user
 * through owner, which throws for an unknown one; getUserBalance and getNotifications check for
 * themselves. Writes such as changeMail, pinChange and userTcinRegister change the stored user
 * object in place, so later requests, getUserInfo included, see them. Calling register twice would
 * append the consent agreements twice.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The user's account: balances, cards, transactions, details and notifications.
 */
class AccountApi {

    /** The type of the agreement by which the user consents to keeping the identity number. */
    static final int TCKN_AGREEMENT = 3;

    /**
     * Renders stored ISO date-times as fourteen digits, year through second, with no separators.
     */
    private static final DateTimeFormatter TRAN_DATE = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    /** The user the request is for; an unknown user makes the request fail. */
    private static JsonObject owner(StubServer server, JsonObject body) {
        // server.user gives null for an unknown UserId. Throwing here ends the handler before any
        // answer is built, unlike the handlers that answer an error themselves.
        JsonObject user = server.user(body);
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + StubServer.text(body, "UserId"));
        }
        return user;
    }

    /** Whether the user has an identity number or has accepted the consent to keep one. */
    private static boolean tcknPermission(StubServer server, JsonObject user) {
        // A non-empty tcNo decides at once. Every user record must carry tcNo, even an empty one,
        // or the missing field throws a NullPointerException.
        if (!user.get("tcNo").getAsString().isEmpty()) {
            return true;
        }
        // Otherwise, permission comes from any confirmation by this user of an agreement whose
        // TypeId is TCKN_AGREEMENT. A confirmation whose agreement is not found is skipped.
        for (JsonElement element : server.list("agreementConfirmations")) {
            JsonObject confirmation = element.getAsJsonObject();
            JsonObject agreement = server.find("agreements", "EulaVersionId", confirmation.get("eulaVersionId").getAsString());
            if (confirmation.get("userId").getAsString().equals(user.get("userId").getAsString())
                    && agreement != null && agreement.get("TypeId").getAsInt() == TCKN_AGREEMENT) {
                return true;
            }
        }
        return false;
    }

    static void register(StubServer server) {
        // The consent to keep the identity number is an agreement of its own type, served and
        // confirmed with the others (ReceptionApi).
        server.list("agreements").addAll(server.list("tcknAgreements"));

        // the user's details, shown on the personal information screen and prefilling forms
        server.on("mobile/v1/getUserInfo", (body, query) -> {
            JsonObject user = owner(server, body);
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("UserId", user.get("userId").getAsString());
            answer.addProperty("CardNo", user.get("cardNo").getAsString());
            answer.addProperty("Name", user.get("name").getAsString());
            answer.addProperty("Surname", user.get("surname").getAsString());
            answer.addProperty("MobilePhone", user.get("phone").getAsString());
            answer.addProperty("Email", user.get("email").getAsString());
            answer.addProperty("Company", user.get("companyName").getAsString());
            answer.addProperty("CompanyId", user.get("companyId").getAsInt());
            // Permission counts accepted consent, but the description below looks only at tcNo. A
            // user who consented without giving a number therefore gets true together with the
            // 'onaylanmadı' text.
            answer.addProperty("TcknPermission", tcknPermission(server, user));
            answer.addProperty("TcknPermissionDescription", user.get("tcNo").getAsString().isEmpty()
                    ? "T.C. Kimlik No onaylanmadı" : "T.C. Kimlik No onaylandı");
            return answer;
        });

        // the user's latest transactions, newest first, at most tranCount of them (the
        // "transactions" list that the sales record)
        server.on("mobile/v1/getTransactionHistory", (body, query) -> {
            JsonObject user = owner(server, body);
            // A non-numeric tranCount throws. A value of 0 or less gives an empty PaymentInfo,
            // because the loop condition fails at once.
            int count = Integer.parseInt(StubServer.text(body, "tranCount"));
            JsonArray transactions = server.list("transactions");
            JsonArray payments = new JsonArray();
            // Walks from the end of the list, so the order relies on transactions being appended
            // as they happen, and other users' rows do not count. With tranCount 3 and five of the
            // user's transactions, the last three come back, newest first.
            for (int i = transactions.size() - 1; i >= 0 && payments.size() < count; i--) {
                JsonObject transaction = transactions.get(i).getAsJsonObject();
                if (!transaction.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    continue;
                }
                String walletId = transaction.get("walletId").getAsString();
                JsonObject payment = new JsonObject();
                payment.addProperty("TranId", transaction.get("transactionId").getAsInt());
                // Only the presence of a deposit field is read: such a row is a top-up (Yükleme),
                // every other row a spend (Harcama).
                payment.addProperty("TransactionInfo", transaction.has("deposit") ? "Yükleme" : "Harcama");
                payment.addProperty("MerchantName", transaction.get("shopName").getAsString());
                payment.addProperty("TransactionAmount", transaction.get("amount").getAsDouble());
                // The stored date must be an ISO local date-time, or parse throws.
                payment.addProperty("TranDateTime", LocalDateTime.parse(transaction.get("date").getAsString()).format(TRAN_DATE));
                // The id is stored as text but sent as a number here, so a non-numeric id throws;
                // getUserBalance sends it as a string.
                payment.addProperty("WalletId", Integer.parseInt(walletId));
                for (JsonElement wallet : server.list("wallets")) {
                    // Compared with JsonElement.equals, so both records must store userId with the
                    // same JSON type: the string "1001" does not equal the number 1001. With no
                    // match WalletName is omitted; with several matches, the last one wins.
                    if (wallet.getAsJsonObject().get("userId").equals(transaction.get("userId"))
                            && wallet.getAsJsonObject().get("walletId").getAsString().equals(walletId)) {
                        payment.add("WalletName", wallet.getAsJsonObject().get("walletName"));
                    }
                }
                payments.add(payment);
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("PaymentInfo", payments);
            return answer;
        });

        server.on("mobile/v1/changeMail", (body, query) -> {
            // The new address is stored as given, without any format check.
            owner(server, body).addProperty("email", StubServer.text(body, "newMail"));
            return StubServer.ok("E-posta adresiniz güncellendi.");
        });

        // a new password needs the current one
        server.on("mobile/v1/pinChange", (body, query) -> {
            JsonObject user = owner(server, body);
            // A wrong current password returns error 1 and leaves the stored one unchanged.
            if (!user.get("password").getAsString().equals(StubServer.text(body, "oldPin"))) {
                return StubServer.error(1, "Mevcut şifreniz hatalı.");
            }
            user.addProperty("password", StubServer.text(body, "newPin"));
            return StubServer.ok("Şifreniz değiştirildi. Lütfen yeni şifrenizle giriş yapınız.");
        });

        // A new phone number gets a code by SMS; userPhoneConfirm (MembershipApi) moves the user
        // to it. A number that is already a member's is refused.
        server.on("mobile/v1/userPhoneRegister", (body, query) -> {
            owner(server, body);
            String phone = StubServer.text(body, "mobilePhone");
            // Any user holding the number is refused, including the caller, so re-registering
            // one's own number also fails.
            if (server.find("users", "phone", phone) != null) {
                return StubServer.error(1, "Bu telefon numarası ile kayıtlı bir üyelik var.");
            }
            // A fresh random guid identifies this code; the answer returns it along with the
            // countdown and the number.
            String validationGuid = UUID.randomUUID().toString();
            MembershipApi.issueCode(server, "phone", validationGuid, phone, 4);
            JsonObject answer = StubServer.ok("Telefonunuza gönderilen 4 haneli kodu giriniz.");
            answer.addProperty("CountDownTimer", MembershipApi.COUNTDOWN);
            answer.addProperty("MobilePhone", phone);
            answer.addProperty("ValidationGuid", validationGuid);
            return answer;
        });

        // the identity number, typed twice
        server.on("mobile/v1/userTcinRegister", (body, query) -> {
            JsonObject user = owner(server, body);
            String tcNo = StubServer.text(body, "tCID");
            // Mismatched entries store nothing. No format check follows, so an empty value typed
            // twice stores an empty tcNo, which tcknPermission treats as no number.
            if (!tcNo.equals(StubServer.text(body, "reTCID"))) {
                return StubServer.error(1, "T.C. Kimlik numaraları eşleşmiyor.");
            }
            user.addProperty("tcNo", tcNo);
            return StubServer.ok("T.C. Kimlik numaranız kaydedildi.");
        });

        // the user's wallets with their balances (the "wallets" list, kept by the payments too)
        server.on("mobile/v1/getUserBalance", (body, query) -> {
            // Skips owner, so an unknown user gets an empty array instead of an error. The answer
            // is the bare array, without the ok wrapper the other handlers return.
            JsonObject user = server.user(body);
            JsonArray balances = new JsonArray();
            for (JsonElement element : server.list("wallets")) {
                JsonObject wallet = element.getAsJsonObject();
                if (user != null && wallet.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    JsonObject balance = new JsonObject();
                    balance.addProperty("WalletId", wallet.get("walletId").getAsString());
                    balance.addProperty("WalletName", wallet.get("walletName").getAsString());
                    balance.addProperty("Balance", wallet.get("balance").getAsDouble());
                    balances.add(balance);
                }
            }
            return balances;
        });

        // the user's notifications, newest first (the "notifications" list of data/notifications.json)
        server.on("mobile/v1/getNotifications", (body, query) -> {
            JsonObject user = server.user(body);
            if (user == null) {
                return StubServer.error(1, "Kullanıcı bulunamadı.");
            }
            List<JsonObject> own = new ArrayList<>();
            for (JsonElement element : server.list("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (notification.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    // Copying lets userId be left out of the answer without altering the stored
                    // notification.
                    JsonObject copy = notification.deepCopy();
                    copy.remove("userId");
                    own.add(copy);
                }
            }
            // Compares the Date strings as text, descending, which gives newest first only for a
            // format that sorts lexically, such as ISO. A notification without Date throws.
            own.sort((a, b) -> b.get("Date").getAsString().compareTo(a.get("Date").getAsString()));
            JsonArray notifications = new JsonArray();
            own.forEach(notifications::add);
            // With no notifications, the answer carries a message and an empty Notifications
            // array; otherwise the message is null.
            JsonObject answer = StubServer.ok(own.isEmpty() ? "Bildiriminiz bulunmamaktadır." : null);
            answer.add("Notifications", notifications);
            return answer;
        });
    }
}
