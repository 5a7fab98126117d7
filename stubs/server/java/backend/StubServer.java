package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the card company's back end: a small HTTP server on this machine's loopback that
 * answers the mobile API. Its state lives in memory, seeded from stubs/server/data/*.json; every
 * answer is computed from that state and the request, and changes stay for later requests. Codes
 * that the real service would send by SMS are printed to its log.
 *
 * Run alone: java backend.StubServer [port] (the app's default address uses port 8089).
 */
public class StubServer {

    /** One operation: the JSON body and the query parameters in, the answer (made JSON) out. */
    public interface Operation {
        Object answer(JsonObject body, Map<String, String> query);
    }

    public static final Path DATA = Paths.get("stubs/server/data");

    final Gson gson = new GsonBuilder().serializeNulls().create();
    final JsonObject data;
    private final Map<String, Operation> operations = new HashMap<>();
    private final HttpServer http;

    public StubServer(int port) throws IOException {
        data = new JsonObject();
        try (DirectoryStream<Path> files = Files.newDirectoryStream(DATA, "*.json")) {
            for (Path file : files) {
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet()
                            .forEach(entry -> data.add(entry.getKey(), entry.getValue()));
                }
            }
        }
        SessionApi.register(this);
        ReceptionApi.register(this);
        MembershipApi.register(this);
        CampaignApi.register(this);
        AccountApi.register(this);
        CardPaymentApi.register(this);
        PaymentApi.register(this);
        ExploreApi.register(this);
        OtherApi.register(this);
        SuggestionApi.register(this);
        MainApi.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newSingleThreadExecutor());
        http.start();
    }

    public static void main(String[] args) throws IOException {
        StubServer server = new StubServer(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        log("listening on " + server.apiUrl());
    }

    /** The API's base address, as the app's setting takes it. */
    public String apiUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/mobile/v1/";
    }

    /** The card payment service's base address (the app's secondary address). */
    public String payFlexUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/payflex/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Serves an operation of the API (path "mobile/v1/name") or of the payment service ("payflex/name"). */
    void on(String path, Operation operation) {
        operations.put("/" + path, operation);
    }

    static void log(String message) {
        System.out.println("[stub server] " + message);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Operation operation = operations.get(path);
        byte[] reply;
        int status = 200;
        try {
            if (operation == null) {
                status = 404;
                reply = "{}".getBytes(StandardCharsets.UTF_8);
            } else {
                JsonElement body;
                try (Reader reader = new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)) {
                    body = JsonParser.parseReader(reader);
                }
                JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
                Object answer;
                synchronized (this) {
                    answer = operation.answer(request, query(exchange.getRequestURI().getRawQuery()));
                }
                reply = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            log(path + " failed: " + e);
            status = 500;
            reply = "{}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, reply.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    // --- state helpers for the operations ---

    JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The user a request is made for, by its user id (BaseRequest's "UserId", or "userId"), or null. */
    JsonObject user(JsonObject request) {
        String id = text(request, "UserId");
        if (id == null) {
            id = text(request, "userId");
        }
        return find("users", "userId", id);
    }

    /** The first element of a list whose field has the given value, or null. */
    JsonObject find(String listName, String field, String value) {
        if (value == null) {
            return null;
        }
        for (JsonElement element : list(listName)) {
            JsonObject item = element.getAsJsonObject();
            if (item.has(field) && !item.get(field).isJsonNull() && value.equals(item.get(field).getAsString())) {
                return item;
            }
        }
        return null;
    }

    /** A text field of a request, or null when it is missing or null. */
    static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The envelope of an answer that succeeded. */
    static JsonObject ok(String displayMessage) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Errorcode", 0);
        answer.addProperty("WarningCode", 0);
        answer.addProperty("Success", true);
        answer.addProperty("DisplayMessage", displayMessage);
        return answer;
    }

    /** The envelope of an answer that was refused. */
    static JsonObject error(int errorcode, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("Errorcode", errorcode);
        answer.addProperty("Success", false);
        answer.addProperty("ErrorMessage", message);
        answer.addProperty("DisplayMessage", message);
        return answer;
    }
}
