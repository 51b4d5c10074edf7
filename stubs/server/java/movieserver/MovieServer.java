/*
 * Stand-in for the movie API server, which can't be had here. A plain JDK HTTP server on this
 * machine that serves the data files beside it (movieserver/*.json and the posters):
 *   main API on port 8931 (res/values/settings.xml base_url): vars.php, movies.php, posters/
 *   redirect endpoint on port 8932 (redirect_base_url): redirect.php
 * The main listener can be stopped alone, so the app's fallback to the redirect endpoint can run.
 */
package movieserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieServer {
    public static final int MAIN_PORT = 8931;
    public static final int REDIRECT_PORT = 8932;

    private static final Gson gson = new Gson();
    private static JsonObject serverInfo;
    private static JsonArray movies;
    private static HttpServer main;
    private static HttpServer redirect;

    /**
     * Starts both listeners, those not running yet.
     */
    public static synchronized void start() throws IOException {
        if (redirect == null) {
            serverInfo = gson.fromJson(resource("server_info.json"), JsonObject.class);
            movies = gson.fromJson(resource("movies.json"), JsonArray.class);
            redirect = listen(REDIRECT_PORT);
            redirect.createContext("/redirect.php", new Handler() {
                @Override
                String answer(HttpExchange exchange, Map<String, String> form) {
                    String target = form.get("redirect");
                    if (target == null) {
                        return null;
                    }
                    int slash = target.lastIndexOf('/');
                    return answerApi(target.substring(slash + 1), form, target.substring(0, slash + 1));
                }
            });
            redirect.start();
        }
        startMain();
    }

    public static synchronized void startMain() throws IOException {
        if (main == null) {
            main = listen(MAIN_PORT);
            main.createContext("/", new Handler() {
                @Override
                String answer(HttpExchange exchange, Map<String, String> form) {
                    String path = exchange.getRequestURI().getPath().substring(1);
                    return answerApi(path, form, "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
                }
            });
            main.createContext("/posters/", new HttpHandler() {
                @Override
                public void handle(HttpExchange exchange) throws IOException {
                    InputStream in = MovieServer.class.getResourceAsStream(exchange.getRequestURI().getPath().substring(1));
                    if (in == null) {
                        send(exchange, 404, "image/png", new byte[0]);
                    } else {
                        send(exchange, 200, "image/png", readAll(in));
                    }
                }
            });
            main.start();
        }
    }

    public static synchronized void stopMain() {
        if (main != null) {
            main.stop(0);
            main = null;
        }
    }

    /**
     * The API's answer to one call, or null for an unknown one. baseUrl makes poster paths whole.
     */
    static String answerApi(String name, Map<String, String> form, String baseUrl) {
        if (name.equals("vars.php")) {
            return vars(form);
        } else if (name.equals("movies.php")) {
            return movies(form, baseUrl);
        }
        return null;
    }

    /**
     * The whole server info, or only last_updated when the client already has the current one.
     */
    static String vars(Map<String, String> form) {
        String lastUpdated = serverInfo.get("last_updated").getAsString();
        if (lastUpdated.equals(form.get("last_updated"))) {
            JsonObject current = new JsonObject();
            current.addProperty("last_updated", lastUpdated);
            return current.toString();
        }
        return serverInfo.toString();
    }

    /**
     * Filters by name (part, any case), year, genre and country (-1 any) and type (1 shows with
     * episodes, else movies without), orders by orderby (0 newest id, 1 best rating) and pages by
     * offset and count.
     */
    static String movies(Map<String, String> form, String baseUrl) {
        String name = form.get("name");
        String year = form.get("year");
        int genre = number(form, "genre", -1);
        int country = number(form, "country", -1);
        boolean shows = number(form, "type", 0) == 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : movies) {
            JsonObject movie = element.getAsJsonObject();
            boolean isShow = movie.has("episode") && movie.getAsJsonArray("episode").size() > 0;
            if ((name == null || movie.get("name").getAsString().toLowerCase().contains(name.toLowerCase()))
                    && (year == null || year.isEmpty() || year.equals(movie.get("year").getAsString()))
                    && hasId(movie, "genre", genre) && hasId(movie, "country", country) && isShow == shows) {
                found.add(movie);
            }
        }
        final boolean byRating = number(form, "orderby", 0) == 1;
        found.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return byRating ? Double.compare(b.get("rating").getAsDouble(), a.get("rating").getAsDouble())
                        : Integer.compare(b.get("id").getAsInt(), a.get("id").getAsInt());
            }
        });
        int offset = Math.min(number(form, "offset", 0), found.size());
        int end = Math.min(offset + number(form, "count", 30), found.size());
        JsonArray page = new JsonArray();
        for (JsonObject movie : found.subList(offset, end)) {
            JsonObject copy = movie.deepCopy();
            copy.addProperty("poster", baseUrl + movie.get("poster").getAsString());
            page.add(copy);
        }
        return page.toString();
    }

    private static boolean hasId(JsonObject movie, String field, int id) {
        return id == -1 || Arrays.asList(movie.get(field).getAsString().split(",")).contains(String.valueOf(id));
    }

    private static int number(Map<String, String> form, String key, int defValue) {
        String value = form.get(key);
        return value == null ? defValue : Integer.parseInt(value);
    }

    private static HttpServer listen(int port) throws IOException {
        return HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    }

    private static String resource(String name) throws IOException {
        return new String(readAll(MovieServer.class.getResourceAsStream(name)), StandardCharsets.UTF_8);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /**
     * Reads the posted form and sends the answer as JSON, or 404 when there is none.
     */
    private abstract static class Handler implements HttpHandler {
        abstract String answer(HttpExchange exchange, Map<String, String> form);

        @Override
        public void handle(HttpExchange exchange) throws IOException {
            Map<String, String> form = new HashMap<>();
            String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
            for (String pair : body.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            String answer = answer(exchange, form);
            if (answer == null) {
                send(exchange, 404, "application/json", new byte[0]);
            } else {
                send(exchange, 200, "application/json", answer.getBytes(StandardCharsets.UTF_8));
            }
        }
    }
}
