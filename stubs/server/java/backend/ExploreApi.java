package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Merchants, places and sectors. Merchants come in pages (the request's "page" and "pageSize",
 * else the first 20): those near the request's position, nearest first; those matching the
 * filter's place and sectors (an empty id, or 0, means any); those whose name holds the searched
 * text. Places narrow down: a city's districts, a district's neighbourhoods, and the malls of the
 * place chosen so far.
 */
class ExploreApi {

    static void register(StubServer server) {
        server.on("mobile/v1/getMerchantsByLocation", (body, query) -> {
            double lat = Double.parseDouble(StubServer.text(body, "usrlat"));
            double lng = Double.parseDouble(StubServer.text(body, "usrlong"));
            List<JsonObject> merchants = merchants(server);
            merchants.sort(Comparator.comparingDouble(merchant -> distance(merchant, lat, lng)));
            return page(merchants, body);
        });
        server.on("mobile/v1/filterMerchants", (body, query) -> {
            JsonArray sectorIds = body.has("sectorIds") && body.get("sectorIds").isJsonArray()
                    ? body.getAsJsonArray("sectorIds") : new JsonArray();
            List<JsonObject> merchants = new ArrayList<>();
            for (JsonObject merchant : merchants(server)) {
                if (matches(merchant, "CityId", StubServer.text(body, "cityId"))
                        && matches(merchant, "DistrictId", StubServer.text(body, "districtId"))
                        && matches(merchant, "NeighborhoodId", StubServer.text(body, "neighborhoodId"))
                        && matches(merchant, "ShoppingMallId", StubServer.text(body, "shoppingMallId"))
                        && (sectorIds.size() == 0 || sectorIds.contains(merchant.get("Sector")))) {
                    merchants.add(merchant);
                }
            }
            return page(merchants, body);
        });
        server.on("mobile/v1/filterMerchantsByName", (body, query) -> {
            String name = lower(StubServer.text(body, "merchantName"));
            List<JsonObject> merchants = new ArrayList<>();
            for (JsonObject merchant : merchants(server)) {
                if (lower(merchant.get("SignboardName").getAsString()).contains(name)) {
                    merchants.add(merchant);
                }
            }
            return page(merchants, body);
        });
        server.on("mobile/v1/getSectors", (body, query) -> {
            JsonObject answer = StubServer.ok(null);
            answer.add("sectorsList", server.list("sectors"));
            return answer;
        });
        // the cities and districts are also the new-suggestion form's lists
        server.on("mobile/v1/getCities", (body, query) -> {
            JsonObject answer = StubServer.ok(null);
            answer.add("CityList", server.list("cities"));
            return answer;
        });
        server.on("mobile/v1/getDistricts", (body, query) -> {
            JsonObject answer = StubServer.ok(null);
            answer.add("districtsList", select(server, "districts", "CityId", StubServer.text(body, "cityId")));
            return answer;
        });
        server.on("mobile/v1/getNeighborhoods", (body, query) -> {
            JsonObject answer = StubServer.ok(null);
            answer.add("neighborhoodList", select(server, "neighborhoods", "DistrictId", StubServer.text(body, "districtId")));
            return answer;
        });
        server.on("mobile/v1/getShoppingMalls", (body, query) -> {
            JsonArray malls = new JsonArray();
            for (JsonElement element : server.list("shoppingMalls")) {
                JsonObject mall = element.getAsJsonObject();
                if (matches(mall, "CityId", StubServer.text(body, "cityId"))
                        && matches(mall, "DiscrictId", StubServer.text(body, "districtId"))
                        && matches(mall, "NeighborhoodId", StubServer.text(body, "neighborhoodId"))) {
                    malls.add(mall);
                }
            }
            JsonObject answer = StubServer.ok(null);
            answer.add("shoppingMalss", malls);
            return answer;
        });
    }

    private static List<JsonObject> merchants(StubServer server) {
        List<JsonObject> merchants = new ArrayList<>();
        for (JsonElement merchant : server.list("merchants")) {
            merchants.add(merchant.getAsJsonObject());
        }
        return merchants;
    }

    /** The items of a list whose field has the value. */
    private static JsonArray select(StubServer server, String listName, String field, String value) {
        JsonArray items = new JsonArray();
        for (JsonElement item : server.list(listName)) {
            if (item.getAsJsonObject().get(field).getAsString().equals(value)) {
                items.add(item);
            }
        }
        return items;
    }

    /** Whether the item's field has the requested id; an empty id or 0 asks for any. */
    private static boolean matches(JsonObject item, String field, String id) {
        return id == null || id.isEmpty() || id.equals("0") || id.equals(item.get(field).getAsString());
    }

    private static double distance(JsonObject merchant, double lat, double lng) {
        double dLat = Math.toRadians(merchant.get("Lat").getAsDouble() - lat);
        double dLng = Math.toRadians(merchant.get("Lng").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(new Locale("tr"));
    }

    private static JsonObject page(List<JsonObject> merchants, JsonObject body) {
        int page = body.has("page") ? body.get("page").getAsInt() : 0;
        int size = body.has("pageSize") ? body.get("pageSize").getAsInt() : 20;
        JsonArray list = new JsonArray();
        for (int i = page * size; i < Math.min(merchants.size(), (page + 1) * size); i++) {
            list.add(merchants.get(i));
        }
        JsonObject answer = StubServer.ok(null);
        answer.add("MerchantDetailList", list);
        return answer;
    }
}
