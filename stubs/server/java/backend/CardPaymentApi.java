package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

/**
 * Deposits and saving credit cards. The user's saved cards are in "creditCards" (a bank card, one
 * validated with an SMS code, has "bankCard" true). A deposit or a card save starts with a token
 * transaction ("tokenTransactions"), refused with TERMS until the user has accepted the payment
 * terms (the type-2 agreement, added to "agreements" from "paymentAgreements"). The charge itself
 * is the payment provider's ({@link PaymentProvider}); only an approved charge raises the
 * wallet's balance ("wallets") and records a transaction ("transactions"), or saves the card.
 * Campaign deposits are made for the options in "campaignOptions", keyed by announcement id.
 */
class CardPaymentApi {

    static final int TERMS = 22051;
    static final int REFUSED = 32001;
    static final int DECLINED = 32002;

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    static void register(StubServer server) {
        PaymentProvider.declineAll();
        server.list("paymentAgreements").forEach(server.list("agreements")::add);

        server.on("mobile/v1/getAnnouncementOptions", (body, query) -> {
            JsonArray options = new JsonArray();
            for (JsonElement element : server.list("campaignOptions")) {
                JsonObject option = element.getAsJsonObject();
                if (option.get("AnnouncementId").getAsString().equals(StubServer.text(body, "announcementId"))
                        && option.get("IsActive").getAsBoolean()) {
                    options.add(option.deepCopy());
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("campaignOptionModels", options);
            return answer;
        });

        server.on("mobile/v1/getPersonnelWalletList", (body, query) -> walletList(server, body, false));
        // only the wallets that a campaign option loads into
        server.on("mobile/v1/getCampaignWalletList", (body, query) -> walletList(server, body, true));

        server.on("mobile/v1/tokenInquiry", (body, query) -> {
            JsonArray creditCards = new JsonArray();
            JsonArray bankCards = new JsonArray();
            for (JsonElement element : server.list("creditCards")) {
                JsonObject card = element.getAsJsonObject();
                if (card.get("userId").getAsString().equals(StubServer.text(body, "UserId"))) {
                    JsonObject listed = new JsonObject();
                    listed.add("CardId", card.get("cardId"));
                    listed.add("PanMasked", card.get("panMasked"));
                    (card.get("bankCard").getAsBoolean() ? bankCards : creditCards).add(listed);
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("CreditCards", creditCards);
            answer.add("HalkbankCreditCards", bankCards);
            return answer;
        });

        server.on("mobile/v1/tokenDelete", (body, query) -> {
            Iterator<JsonElement> cards = server.list("creditCards").iterator();
            while (cards.hasNext()) {
                JsonObject card = cards.next().getAsJsonObject();
                if (card.get("cardId").getAsString().equals(StubServer.text(body, "creditCardId"))
                        && card.get("userId").getAsString().equals(StubServer.text(body, "userId"))) {
                    cards.remove();
                    return StubServer.ok("Kartınız silindi.");
                }
            }
            return StubServer.error(REFUSED, "Kart bulunamadı.");
        });

        // requestTypeId 1 saves a card, 2 is a deposit
        server.on("mobile/v1/insertTokenTransaction", (body, query) -> {
            JsonObject user = server.user(body);
            if (user == null) {
                return StubServer.error(REFUSED, "Geçersiz işlem.");
            }
            if (!acceptedTerms(server, user)) {
                return StubServer.error(TERMS, "Devam etmek için ödeme sözleşmesini onaylamanız gerekiyor.");
            }
            if (body.get("IsCampaign").getAsBoolean() && campaignRefusal(server, body) != null) {
                return StubServer.error(REFUSED, campaignRefusal(server, body));
            }
            server.list("tokenTransactions").add(body.deepCopy());
            return StubServer.ok(null);
        });

        // a deposit by a new card: the card holder pays on the provider's page
        server.on("mobile/v1/innovSale", (body, query) -> {
            JsonObject transaction = tokenTransaction(server, query.get("TransactionId"), query.get("UserId"), "2");
            if (transaction == null || !transaction.get("amount").getAsString().equals(query.get("Amount"))) {
                return StubServer.error(REFUSED, "Geçersiz işlem.");
            }
            return deposit(server, transaction);
        });

        server.on("mobile/v1/payWithRegisteredCreditCard", (body, query) -> {
            JsonObject transaction = tokenTransaction(server, StubServer.text(body, "transactionId"), StubServer.text(body, "userId"), "2");
            JsonObject card = server.find("creditCards", "cardId", StubServer.text(body, "creditCardId"));
            if (transaction == null || card == null || !card.get("userId").getAsString().equals(StubServer.text(body, "userId"))
                    || !transaction.get("amount").getAsString().equals(StubServer.text(body, "amount"))
                    || !transaction.get("walletId").getAsString().equals(StubServer.text(body, "walletId"))) {
                return StubServer.error(REFUSED, "Geçersiz işlem.");
            }
            return deposit(server, transaction);
        });

        // Saving a card: the provider takes the card on its page and checks it with a small charge.
        server.on("payflex/registerTransaction", (body, query) -> {
            JsonObject transaction = tokenTransaction(server, query.get("TransactionId"), query.get("UserId"), "1");
            JsonObject answer = new JsonObject();
            String card = transaction == null ? null : PaymentProvider.charge(query.get("TransactionId"), Double.parseDouble(query.get("Amount")));
            if (transaction == null) {
                answer.addProperty("ResponseCode", "12");
                answer.addProperty("ResponseMessage", "Geçersiz işlem.");
            } else if (card == null) {
                answer.addProperty("ResponseCode", "05");
                answer.addProperty("ResponseMessage", "Kartınız onaylanmadı.");
            } else {
                saveCard(server, query.get("UserId"), card, false);
                answer.addProperty("ResponseCode", "00");
                answer.addProperty("ResponseMessage", "Kartınız kaydedildi.");
            }
            return answer;
        });

        // The bank sends a code to the phone of the user the card is validated for.
        server.on("mobile/v1/validateCard", (body, query) -> {
            JsonObject user = server.user(body);
            String pan = StubServer.text(body, "pan");
            if (user == null || pan == null || !pan.matches("\\d{16}") || !StubServer.text(body, "expiry").matches("\\d{6}")) {
                return StubServer.error(REFUSED, "Kart bilgileri hatalı.");
            }
            MembershipApi.issueCode(server, "card", StubServer.text(body, "refNo"), user.get("phone").getAsString(), 6);
            LocalDateTime now = LocalDateTime.now();
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("OTPMessage", "Telefonunuza doğrulama kodu gönderildi.");
            answer.addProperty("Date", now.format(DateTimeFormatter.BASIC_ISO_DATE));
            answer.addProperty("Time", now.format(DateTimeFormatter.ofPattern("HHmmss")));
            return answer;
        });
    }

    /** Saves a card for the user; a bank card is listed apart. */
    static void saveCard(StubServer server, String userId, String panMasked, boolean bankCard) {
        int cardId = 0;
        for (JsonElement card : server.list("creditCards")) {
            cardId = Math.max(cardId, card.getAsJsonObject().get("cardId").getAsInt());
        }
        JsonObject card = new JsonObject();
        card.addProperty("cardId", cardId + 1);
        card.addProperty("userId", userId);
        card.addProperty("panMasked", panMasked);
        card.addProperty("bankCard", bankCard);
        server.list("creditCards").add(card);
        StubServer.log("card " + (cardId + 1) + " saved for user " + userId);
    }

    /** Saves the bank card whose SMS code the user confirmed (the card validation request). */
    static void saveValidatedCard(StubServer server, JsonObject request) {
        String pan = StubServer.text(request, "pan");
        saveCard(server, StubServer.text(request, "userId"), pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4), true);
    }

    private static JsonObject walletList(StubServer server, JsonObject body, boolean campaign) {
        JsonArray wallets = new JsonArray();
        for (JsonElement element : server.list("wallets")) {
            JsonObject wallet = element.getAsJsonObject();
            if (wallet.get("userId").getAsString().equals(StubServer.text(body, "userId"))
                    && (!campaign || server.find("campaignOptions", "WalletId", wallet.get("walletId").getAsString()) != null)) {
                JsonObject listed = new JsonObject();
                listed.addProperty("WalletId", wallet.get("walletId").getAsInt());
                listed.add("WalletName", wallet.get("walletName"));
                wallets.add(listed);
            }
        }
        JsonObject answer = StubServer.ok(null);
        answer.add("WalletModels", wallets);
        return answer;
    }

    private static boolean acceptedTerms(StubServer server, JsonObject user) {
        for (JsonElement agreement : server.list("paymentAgreements")) {
            for (JsonElement confirmation : server.list("agreementConfirmations")) {
                if (confirmation.getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString())
                        && confirmation.getAsJsonObject().get("eulaVersionId").equals(agreement.getAsJsonObject().get("EulaVersionId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Why a campaign deposit is refused: its option is unknown or over, or not its wallet or fixed amount; else null. */
    private static String campaignRefusal(StubServer server, JsonObject body) {
        JsonObject option = server.find("campaignOptions", "CampaignOptionId", StubServer.text(body, "campaignOptionId"));
        if (option == null || !option.get("IsActive").getAsBoolean()) {
            return "Kampanya geçerli değil.";
        }
        if (!option.get("WalletId").getAsString().equals(StubServer.text(body, "walletId"))
                || option.get("IsFixedAmount").getAsBoolean()
                && option.get("Amount").getAsDouble() != Double.parseDouble(StubServer.text(body, "amount"))) {
            return "Kampanya koşulları sağlanmadı.";
        }
        return null;
    }

    /** The user's open token transaction of the type, or null; it is used up when found. */
    private static JsonObject tokenTransaction(StubServer server, String transactionId, String userId, String requestTypeId) {
        JsonObject transaction = server.find("tokenTransactions", "transactionId", transactionId);
        if (transaction == null || !transaction.get("userId").getAsString().equals(userId)
                || !transaction.get("requestTypeId").getAsString().equals(requestTypeId)) {
            return null;
        }
        server.list("tokenTransactions").remove(transaction);
        return transaction;
    }

    /** Charges the deposit; only when the provider approves does the wallet's balance rise and a transaction get recorded. */
    private static JsonObject deposit(StubServer server, JsonObject transaction) {
        String userId = transaction.get("userId").getAsString();
        JsonObject wallet = null;
        for (JsonElement element : server.list("wallets")) {
            JsonObject candidate = element.getAsJsonObject();
            if (candidate.get("userId").getAsString().equals(userId)
                    && candidate.get("walletId").getAsString().equals(StubServer.text(transaction, "walletId"))) {
                wallet = candidate;
            }
        }
        double amount = transaction.get("amount").getAsDouble();
        if (wallet == null || amount <= 0) {
            return StubServer.error(REFUSED, "Geçersiz işlem.");
        }
        if (PaymentProvider.charge(transaction.get("transactionId").getAsString(), amount) == null) {
            return StubServer.error(DECLINED, "Kredi kartınızdan çekim yapılamadı.");
        }
        wallet.addProperty("balance", Math.round((wallet.get("balance").getAsDouble() + amount) * 100) / 100.0);
        JsonArray transactions = server.list("transactions");
        int transactionId = 5001;
        for (JsonElement recorded : transactions) {
            transactionId = Math.max(transactionId, recorded.getAsJsonObject().get("transactionId").getAsInt() + 1);
        }
        JsonObject record = new JsonObject();
        record.addProperty("transactionId", transactionId);
        record.addProperty("userId", userId);
        record.addProperty("walletId", wallet.get("walletId").getAsString());
        record.addProperty("amount", amount);
        record.addProperty("shopName", "Kredi kartından yükleme");
        record.addProperty("deposit", true);
        record.add("campaignOptionId", transaction.get("campaignOptionId"));
        record.addProperty("date", LocalDateTime.now().format(DATE));
        transactions.add(record);
        StubServer.log("deposit " + transactionId + " of " + amount + " to wallet " + wallet.get("walletId").getAsString());
        return StubServer.ok(String.format(Locale.forLanguageTag("tr"), "%s cüzdanınıza %.2f TL yüklendi.",
                wallet.get("walletName").getAsString(), amount));
    }
}
