package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Suggestions: the lists the new-suggestion form chooses from (food services and products; the
 * cities and districts are the explore area's, the user's details that prefill it the account
 * area's), sending a suggestion, and the user's suggestions with their detail. Each sent
 * suggestion is kept for its user with a first history entry. A request for an unknown user fails
 * (HTTP 500); a suspended user is refused as at login.
 */
class SuggestionApi {

    private static final DateTimeFormatter TIMESTAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    static void register(StubServer server) {
        server.on("mobile/v1/getFoodServices", (body, query) -> {
            JsonObject answer = StubServer.ok(null);
            answer.add("FoodServiceModels", server.list("foodServices"));
            return answer;
        });
        server.on("mobile/v1/getProducts", (body, query) -> {
            JsonObject answer = StubServer.ok(null);
            answer.add("ProductModels", server.list("products"));
            return answer;
        });
        server.on("mobile/v1/sendSuggestion", (body, query) -> {
            JsonObject user = owner(server, body);
            if (user.get("suspended").getAsBoolean()) {
                return suspended();
            }
            String companyTitle = StubServer.text(body, "companyTitle");
            for (JsonObject suggestion : suggestionsOf(server, user)) {
                if (suggestion.get("CompanyTitle").getAsString().equalsIgnoreCase(companyTitle)) {
                    // the request went through, but the suggestion is refused
                    JsonObject answer = StubServer.ok(null);
                    answer.addProperty("ErrorMessage", "Bu firma için daha önce öneride bulundunuz.");
                    return answer;
                }
            }
            JsonArray all = server.list("suggestions");
            int id = 1;
            for (JsonElement suggestion : all) {
                id = Math.max(id, suggestion.getAsJsonObject().get("SuggestionId").getAsInt() + 1);
            }
            String now = LocalDateTime.now().format(TIMESTAMP);
            JsonObject foodService = server.find("foodServices", "Id", StubServer.text(body, "foodSystemId"));
            JsonArray products = new JsonArray();
            if (body.has("productId") && body.get("productId").isJsonArray()) {
                for (JsonElement productId : body.getAsJsonArray("productId")) {
                    JsonObject product = server.find("products", "ProductId", productId.getAsString());
                    if (product != null) {
                        products.add(product.deepCopy());
                    }
                }
            }
            JsonObject suggestion = new JsonObject();
            suggestion.addProperty("userId", user.get("userId").getAsString());
            suggestion.addProperty("SuggestionId", id);
            suggestion.addProperty("CompanyTitle", companyTitle);
            suggestion.addProperty("CompanyAddress", StubServer.text(body, "companyAddress"));
            suggestion.addProperty("CityId", Integer.parseInt(StubServer.text(body, "cityId")));
            suggestion.addProperty("DistrictId", Integer.parseInt(StubServer.text(body, "districtId")));
            suggestion.addProperty("ContactName", StubServer.text(body, "contactName"));
            suggestion.addProperty("ContactSurname", StubServer.text(body, "contactSurname"));
            suggestion.addProperty("ContactPhone", StubServer.text(body, "contactPhone"));
            suggestion.addProperty("ContactPosition", StubServer.text(body, "contactPosition"));
            suggestion.addProperty("ContactEmail", StubServer.text(body, "contactEmail"));
            suggestion.addProperty("NumberOfEmployees", StubServer.text(body, "numberOfEmployees"));
            suggestion.addProperty("FoodSystemId", Integer.parseInt(StubServer.text(body, "foodSystemId")));
            suggestion.addProperty("FoodSystemName", foodService == null ? null : foodService.get("Name").getAsString());
            suggestion.addProperty("Description", StubServer.text(body, "description"));
            suggestion.add("SuggestionProductList", products);
            suggestion.addProperty("TransactionDateTime", now);
            suggestion.addProperty("StatusId", 1);
            suggestion.addProperty("StatusName", "Değerlendiriliyor");
            suggestion.add("EarnedAmount", null);
            JsonObject received = new JsonObject();
            received.addProperty("Id", 1);
            received.addProperty("SuggestionId", id);
            received.addProperty("Description", "Öneriniz alındı.");
            received.addProperty("CreateDate", now);
            received.add("ModifyDate", null);
            JsonArray details = new JsonArray();
            details.add(received);
            suggestion.add("details", details);
            all.add(suggestion);
            StubServer.log("suggestion " + id + " of user " + user.get("userId").getAsString() + ": " + companyTitle);
            return StubServer.ok("Öneriniz alınmıştır. Teşekkür ederiz.");
        });
        server.on("mobile/v1/getSuggestions", (body, query) -> {
            JsonObject user = owner(server, body);
            if (user.get("suspended").getAsBoolean()) {
                return suspended();
            }
            List<JsonObject> own = suggestionsOf(server, user);
            JsonArray results = new JsonArray();
            // newest first
            for (int i = own.size() - 1; i >= 0; i--) {
                results.add(result(own.get(i)));
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("SuggestionResultModels", results);
            return answer;
        });
        server.on("mobile/v1/getSuggestionDetail", (body, query) -> {
            JsonObject user = owner(server, body);
            if (user.get("suspended").getAsBoolean()) {
                return suspended();
            }
            for (JsonObject suggestion : suggestionsOf(server, user)) {
                if (suggestion.get("SuggestionId").getAsString().equals(StubServer.text(body, "suggestionId"))) {
                    JsonObject answer = StubServer.ok(null);
                    answer.add("SuggestionResultModel", result(suggestion));
                    answer.add("SuggestionDetailModels", suggestion.get("details"));
                    return answer;
                }
            }
            return StubServer.error(1, "Öneri bulunamadı.");
        });
    }

    /** The user the request is for; an unknown user makes the request fail. */
    private static JsonObject owner(StubServer server, JsonObject body) {
        JsonObject user = server.user(body);
        if (user == null) {
            throw new IllegalArgumentException("unknown user " + StubServer.text(body, "UserId"));
        }
        return user;
    }

    private static JsonObject suspended() {
        return StubServer.error(SessionApi.SUSPENDED, "Devam etmek için sözleşmeyi onaylamanız gerekiyor.");
    }

    /** The user's suggestions, oldest first. */
    private static List<JsonObject> suggestionsOf(StubServer server, JsonObject user) {
        List<JsonObject> own = new ArrayList<>();
        for (JsonElement suggestion : server.list("suggestions")) {
            if (suggestion.getAsJsonObject().get("userId").getAsString().equals(user.get("userId").getAsString())) {
                own.add(suggestion.getAsJsonObject());
            }
        }
        return own;
    }

    /** A kept suggestion as the app reads it, without what only the server keeps. */
    private static JsonObject result(JsonObject suggestion) {
        JsonObject result = suggestion.deepCopy();
        result.remove("userId");
        result.remove("details");
        return result;
    }
}
