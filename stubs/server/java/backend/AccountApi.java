package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The user's account: balances, cards, transactions, details and notifications.
 */
class AccountApi {

    static void register(StubServer server) {
        // the user's wallets with their balances (the "wallets" list, kept by the payments too)
        server.on("mobile/v1/getUserBalance", (body, query) -> {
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
            java.util.List<JsonObject> own = new java.util.ArrayList<>();
            for (JsonElement element : server.list("notifications")) {
                JsonObject notification = element.getAsJsonObject();
                if (notification.get("userId").getAsString().equals(user.get("userId").getAsString())) {
                    JsonObject copy = notification.deepCopy();
                    copy.remove("userId");
                    own.add(copy);
                }
            }
            own.sort((a, b) -> b.get("Date").getAsString().compareTo(a.get("Date").getAsString()));
            JsonArray notifications = new JsonArray();
            own.forEach(notifications::add);
            JsonObject answer = StubServer.ok(own.isEmpty() ? "Bildiriminiz bulunmamaktadır." : null);
            answer.add("Notifications", notifications);
            return answer;
        });
    }
}
