package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * Paying by QR code and by code, and shuttle read points. A merchant's sale QR token or pay code
 * names the shop, the amount and the wallet it is paid from; a sale takes the amount off that
 * wallet of the user ("wallets") and records a transaction ("transactions"); a read point scan
 * records the user's check-in ("checkIns").
 */
class PaymentApi {

    static final int UNKNOWN = 31001;
    static final int LOW_BALANCE = 31002;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    static void register(StubServer server) {
        // token type "1": a scanned sale QR code, answered with its detail to confirm;
        // "2": a pay code typed by the user, paid at once
        server.on("mobile/v1/getQrSaleDetail", (body, query) -> {
            String token = StubServer.text(body, "qrToken");
            JsonObject user = server.user(body);
            if ("1".equals(StubServer.text(body, "qrTokenTypeId"))) {
                JsonObject sale = server.find("saleQrTokens", "qrToken", token);
                JsonObject wallet = sale == null || user == null ? null : wallet(server, user, sale);
                if (wallet == null) {
                    return StubServer.error(UNKNOWN, "Geçersiz QR kod.");
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("ReferanceNo", token);
                detail.addProperty("ProductName", sale.get("shopName").getAsString());
                detail.addProperty("TransactionAmount", sale.get("amount").getAsDouble());
                detail.addProperty("TransactionDateTime", LocalDateTime.now().format(DATE));
                detail.addProperty("WalletId", wallet.get("walletId").getAsInt());
                detail.addProperty("WalletName", wallet.get("walletName").getAsString());
                detail.addProperty("Balance", wallet.get("balance").getAsDouble());
                detail.addProperty("SaleType", 1);
                JsonObject answer = StubServer.ok(null);
                answer.add("SaleDetail", detail);
                return answer;
            }
            JsonObject sale = server.find("payCodes", "code", token);
            JsonObject wallet = sale == null || user == null ? null : wallet(server, user, sale);
            if (wallet == null) {
                return StubServer.error(UNKNOWN, "Geçersiz ödeme kodu.");
            }
            return pay(server, wallet, sale);
        });

        // the sale detail the user confirmed: its ReferanceNo is the QR token, its WalletId the wallet
        server.on("mobile/v1/qrSale", (body, query) -> {
            JsonObject detail = body.getAsJsonObject("saleDetail");
            JsonObject sale = detail == null ? null : server.find("saleQrTokens", "qrToken", StubServer.text(detail, "ReferanceNo"));
            JsonObject user = server.user(body);
            JsonObject wallet = sale == null || user == null ? null
                    : find(server.list("wallets"), user, StubServer.text(detail, "WalletId"));
            if (wallet == null) {
                JsonObject refused = StubServer.error(UNKNOWN, "Geçersiz işlem.");
                refused.addProperty("TransactionId", 0);
                refused.addProperty("TransactionAmount", 0.0);
                refused.addProperty("Balance", 0.0);
                return refused;
            }
            return pay(server, wallet, sale);
        });

        server.on("mobile/v1/readQrPoint", (body, query) -> {
            JsonObject point = server.find("readPoints", "qrToken", StubServer.text(body, "qrToken"));
            JsonObject answer = new JsonObject();
            if (point == null) {
                answer.addProperty("ErrorCode", UNKNOWN);
                answer.addProperty("ErrorMessage", "Geçersiz servis noktası.");
                answer.addProperty("DisplayMessage", "Geçersiz servis noktası.");
                answer.addProperty("Success", false);
                return answer;
            }
            JsonObject checkIn = new JsonObject();
            checkIn.addProperty("userId", StubServer.text(body, "userId"));
            checkIn.addProperty("qrToken", point.get("qrToken").getAsString());
            checkIn.addProperty("date", LocalDateTime.now().format(DATE));
            server.list("checkIns").add(checkIn);
            answer.addProperty("ErrorCode", 0);
            answer.addProperty("DisplayMessage", point.get("name").getAsString() + " girişiniz kaydedildi.");
            answer.addProperty("Success", true);
            return answer;
        });
    }

    /** The user's wallet that the sale is paid from, or null when the user has none of its kind. */
    private static JsonObject wallet(StubServer server, JsonObject user, JsonObject sale) {
        return find(server.list("wallets"), user, sale.get("walletId").getAsString());
    }

    private static JsonObject find(JsonArray wallets, JsonObject user, String walletId) {
        for (JsonElement element : wallets) {
            JsonObject wallet = element.getAsJsonObject();
            if (wallet.get("userId").getAsString().equals(user.get("userId").getAsString())
                    && wallet.get("walletId").getAsString().equals(walletId)) {
                return wallet;
            }
        }
        return null;
    }

    /** Takes the sale's amount off the wallet and records the transaction; refused when the balance is too low. */
    private static JsonObject pay(StubServer server, JsonObject wallet, JsonObject sale) {
        double amount = sale.get("amount").getAsDouble();
        double balance = wallet.get("balance").getAsDouble();
        String shopName = sale.get("shopName").getAsString();
        JsonObject answer;
        int transactionId = 0;
        if (balance < amount) {
            answer = StubServer.error(LOW_BALANCE, "Bakiyeniz yetersiz.");
        } else {
            balance = Math.round((balance - amount) * 100) / 100.0;
            wallet.addProperty("balance", balance);
            JsonArray transactions = server.list("transactions");
            transactionId = 5001;
            for (JsonElement recorded : transactions) {
                transactionId = Math.max(transactionId, recorded.getAsJsonObject().get("transactionId").getAsInt() + 1);
            }
            JsonObject transaction = new JsonObject();
            transaction.addProperty("transactionId", transactionId);
            transaction.addProperty("userId", wallet.get("userId").getAsString());
            transaction.addProperty("walletId", wallet.get("walletId").getAsString());
            transaction.addProperty("amount", amount);
            transaction.addProperty("shopName", shopName);
            transaction.addProperty("date", LocalDateTime.now().format(DATE));
            transactions.add(transaction);
            answer = StubServer.ok(String.format(Locale.forLanguageTag("tr"),
                    "%s ödemeniz alındı: %.2f TL.", shopName, amount));
            StubServer.log("sale " + transactionId + " of " + amount + " at " + shopName);
        }
        answer.addProperty("TransactionId", transactionId);
        answer.addProperty("TransactionAmount", amount);
        answer.addProperty("Balance", balance);
        answer.addProperty("ProductName", shopName);
        answer.addProperty("WalletId", wallet.get("walletId").getAsInt());
        answer.addProperty("WalletName", wallet.get("walletName").getAsString());
        return answer;
    }
}
