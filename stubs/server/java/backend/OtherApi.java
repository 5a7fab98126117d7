package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The company's centre regions, in the order of their "Order" number.
 */
class OtherApi {

    static void register(StubServer server) {
        server.on("mobile/v1/getCenterRegions", (body, query) -> {
            List<JsonElement> regions = new ArrayList<>();
            server.list("centerRegions").forEach(regions::add);
            regions.sort(Comparator.comparingInt(region -> region.getAsJsonObject().get("Order").getAsInt()));
            JsonArray sorted = new JsonArray();
            regions.forEach(sorted::add);
            JsonObject answer = StubServer.ok(null);
            answer.add("CenterRegions", sorted);
            return answer;
        });
    }
}
