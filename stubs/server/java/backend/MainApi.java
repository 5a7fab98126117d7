package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The version check: the app's version against the newest and the oldest still supported
 * versions of its platform. Below the oldest the update is forced, below the newest it is offered.
 */
class MainApi {

    static void register(StubServer server) {
        server.on("mobile/v1/checkVersion", (body, query) -> {
            JsonObject release = null;
            for (JsonElement element : server.list("appVersions")) {
                JsonObject candidate = element.getAsJsonObject();
                if (candidate.get("platformId").getAsString().equals(query.get("platform"))
                        && candidate.get("applicationId").getAsString().equals(query.get("applicationId"))) {
                    release = candidate;
                }
            }
            if (release == null) {
                return StubServer.error(1, "Uygulama bulunamadı.");
            }
            String version = query.get("version");
            boolean force = compare(version, release.get("minimumVersion").getAsString()) < 0;
            JsonObject answer = StubServer.ok(null);
            answer.addProperty("Title", release.get("title").getAsString());
            answer.addProperty("Description", release.get("description").getAsString());
            answer.addProperty("MinimumVersion", release.get("minimumVersion").getAsString());
            answer.addProperty("forceUpgrade", force);
            answer.addProperty("recommendUpgrade", !force && compare(version, release.get("latestVersion").getAsString()) < 0);
            answer.addProperty("IsHalkbankCard", release.get("isHalkbankCard").getAsBoolean());
            return answer;
        });
    }

    /** Compares dotted version numbers part by part ("3.10" is newer than "3.9"). */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = (i < left.length ? Integer.parseInt(left[i]) : 0) - (i < right.length ? Integer.parseInt(right[i]) : 0);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }
}
