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
    }
}
