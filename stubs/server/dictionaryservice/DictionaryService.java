/*
 * Stand-in for the app's dictionary service and its trace log, which can't be had here: a small
 * HTTP server on this machine that keeps what it receives in memory and answers from it. The
 * app's URLs (hosts under .example) reach it through the route that start() installs in this JVM.
 */
package dictionaryservice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DictionaryService {
    /**
     * Dictionary changes sent per page of get_database_update.
     */
    public static final int PAGE_SIZE = 2;
    private static final String PORT_PROPERTY = "dictionaryservice.port";
    private static final int CODE_OK = 0;
    private static final int CODE_BAD_REQUEST = 1;

    /**
     * Entries posted to insert_word_request (added words and requests), as form fields.
     */
    public final List<Map<String, String>> wordEntries = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    /**
     * Rows received through insert_list_words, each with the mark it was acknowledged under.
     */
    public final List<JsonObject> listedWords = Collections.synchronizedList(new ArrayList<JsonObject>());
    /**
     * Pages asked of get_database_update, as form fields.
     */
    public final List<Map<String, String>> updateRequests = Collections.synchronizedList(new ArrayList<Map<String, String>>());
    public final List<Map<String, String>> traces = Collections.synchronizedList(new ArrayList<Map<String, String>>());

    private final Gson gson = new Gson();
    private final List<JsonObject> changes;
    private final HttpServer server;

    private DictionaryService() throws IOException {
        InputStream data = DictionaryService.class.getResourceAsStream("changes.json");
        changes = gson.fromJson(new InputStreamReader(data, StandardCharsets.UTF_8), new TypeToken<List<JsonObject>>() {
        }.getType());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/gdic/v1/controller/api/req/insert_word_request.php", exchange -> answer(exchange, insertWordRequest(form(exchange))));
        server.createContext("/gdic/v1/controller/api/req/insert_list_words.php", exchange -> answer(exchange, insertListWords(body(exchange))));
        server.createContext("/gdic/v1/controller/api/get/get_database_update.php", exchange -> answer(exchange, getDatabaseUpdate(form(exchange))));
        server.createContext("/tracelog/v1/controller/api/req/insert.php", exchange -> answer(exchange, insertTrace(form(exchange))));
    }

    /**
     * Starts the service and routes the app's .example hosts to it.
     */
    public static DictionaryService start() throws IOException {
        Route.install();
        DictionaryService service = new DictionaryService();
        service.server.start();
        System.setProperty(PORT_PROPERTY, String.valueOf(service.server.getAddress().getPort()));
        return service;
    }

    /**
     * After this the app's calls to the service fail to connect, as with a service that is down.
     */
    public void stop() {
        System.clearProperty(PORT_PROPERTY);
        server.stop(0);
    }

    private JsonObject insertWordRequest(Map<String, String> form) {
        String tu = form.get("tu");
        if (tu == null || tu.isEmpty() || !isNumber(form.get("id")) || !isNumber(form.get("type")) || !isNumber(form.get("action"))) {
            return code(CODE_BAD_REQUEST);
        }
        wordEntries.add(form);
        return code(CODE_OK);
    }

    /**
     * Body: {wordAddeds: [...], wordRequests: [...]}. Every row with an id and a word is stored and
     * acknowledged, "ADD" for an added word and "REQ" for a request.
     */
    private JsonObject insertListWords(String body) {
        JsonObject words;
        try {
            words = gson.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            return code(CODE_BAD_REQUEST);
        }
        if (words == null) {
            return code(CODE_BAD_REQUEST);
        }
        JsonArray stored = new JsonArray();
        store(words.get("wordAddeds"), "ADD", stored);
        store(words.get("wordRequests"), "REQ", stored);
        JsonObject answer = code(CODE_OK);
        answer.add("addedRequestLists", stored);
        return answer;
    }

    private void store(JsonElement rows, String ma, JsonArray stored) {
        if (rows == null || !rows.isJsonArray()) {
            return;
        }
        for (JsonElement element : rows.getAsJsonArray()) {
            JsonObject row = element.getAsJsonObject();
            if (!row.has("id") || !row.has("tu") || row.get("tu").getAsString().isEmpty()) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            copy.addProperty("ma", ma);
            listedWords.add(copy);
            JsonObject ack = new JsonObject();
            ack.add("id", row.get("id"));
            ack.addProperty("ma", ma);
            stored.add(ack);
        }
    }

    /**
     * The page-th slice (from 1) of the changes made after newest_date, oldest first.
     */
    private JsonObject getDatabaseUpdate(Map<String, String> form) {
        String newestDate = form.get("newest_date");
        if (newestDate == null || !isNumber(form.get("page")) || Integer.parseInt(form.get("page")) < 1) {
            return code(CODE_BAD_REQUEST);
        }
        updateRequests.add(form);
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject change : changes) {
            if (change.get("updateDate").getAsString().compareTo(newestDate) > 0) {
                newer.add(change);
            }
        }
        newer.sort((a, b) -> a.get("updateDate").getAsString().compareTo(b.get("updateDate").getAsString()));
        int from = (Integer.parseInt(form.get("page")) - 1) * PAGE_SIZE;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(from + PAGE_SIZE, newer.size()); i++) {
            page.add(newer.get(i));
        }
        JsonObject answer = code(CODE_OK);
        answer.add("response", page);
        return answer;
    }

    private JsonObject insertTrace(Map<String, String> form) {
        traces.add(form);
        return code(CODE_OK);
    }

    private static boolean isNumber(String value) {
        return value != null && value.matches("-?\\d+");
    }

    private static JsonObject code(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        return answer;
    }

    private static String body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        InputStream in = exchange.getRequestBody();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
    }

    /**
     * Form fields of a url-encoded body (Volley's end with a trailing '&').
     */
    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body(exchange).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            fields.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, JsonObject answer) throws IOException {
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Opens https://<anything>.example/<path> as http://<loopback>:<port>/<path> of the running
     * service. A URL stream handler factory can be set once per JVM, and the classes of each
     * Robolectric sandbox are loaded again, so the port is read from a system property.
     */
    static final class Route extends URLStreamHandler {
        private static final String INSTALLED_PROPERTY = "dictionaryservice.route";

        static synchronized void install() {
            if (System.getProperty(INSTALLED_PROPERTY) != null) {
                return;
            }
            URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? new Route() : null);
            System.setProperty(INSTALLED_PROPERTY, "installed");
        }

        @Override
        protected URLConnection openConnection(URL url) throws IOException {
            String port = System.getProperty(PORT_PROPERTY);
            if (!url.getHost().endsWith(".example")) {
                throw new ConnectException("no network here but the dictionary service stand-in: " + url.getHost());
            }
            if (port == null) {
                throw new ConnectException("the dictionary service is down");
            }
            return new URL("http", InetAddress.getLoopbackAddress().getHostAddress(), Integer.parseInt(port), url.getFile()).openConnection();
        }
    }
}
