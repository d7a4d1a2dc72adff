package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, for the tests and the start runner: a small HTTP server on
 * 127.0.0.1 at a port chosen when it starts. Its state is loaded from stubs/server/data.json and
 * kept in memory; every answer is computed from that state and the request. Requests are form
 * POSTs; answers are {code, message, data} with data as JSON text. It also serves the files of
 * stubs/server under /files/ and the uploaded ones under /uploads/.
 */
public class StandInServer {

    public static final File DATA_DIR = new File(System.getProperty("user.dir"), "stubs/server");
    public static final int NEED_LOGIN = 110001;

    /** A refused request: its code and message go to the app. */
    public static class Refusal extends Exception {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its form and the state; answers the payload (null, a String or JSON). */
    public interface Handler {
        Object handle(Request request) throws Refusal;
    }

    public class Request {
        public final Map<String, String> form;
        public final String token;
        public final byte[] body;

        Request(Map<String, String> form, String token, byte[] body) {
            this.form = form;
            this.token = token;
            this.body = body;
        }

        public String get(String name) throws Refusal {
            String value = form.get(name);
            if (value == null) {
                throw new Refusal(1, "缺少参数 " + name);
            }
            return value;
        }

        public long getLong(String name) throws Refusal {
            return Long.parseLong(get(name));
        }

        public int getInt(String name) throws Refusal {
            return Integer.parseInt(get(name));
        }

        /** The signed-in user of the token; code 110001 when the token is unknown. */
        public JsonObject user() throws Refusal {
            JsonElement userId = tokens.get(token);
            JsonObject user = userId == null ? null : findUser(userId.getAsLong());
            if (user == null) {
                throw new Refusal(NEED_LOGIN, "登录已失效，请重新登录");
            }
            return user;
        }
    }

    public final Gson gson = new Gson();
    public final HttpServer http;
    public final JsonObject state;
    public final JsonObject tokens = new JsonObject();
    public final Map<String, Handler> routes = new HashMap<>();
    /** The uploaded files by name. */
    public final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** The path of each request received, in order. */
    public final List<String> received = new CopyOnWriteArrayList<>();

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // addresses in the data file are written relative to {base}, this server's address
        state = JsonParser.parseString(new String(Files.readAllBytes(new File(DATA_DIR, "data.json").toPath()),
                StandardCharsets.UTF_8).replace("{base}", url())).getAsJsonObject();
        for (JsonElement user : list("users")) {
            ProfileRoutes.setAge(user.getAsJsonObject());
        }
        http.createContext("/files/", this::serveFile);
        http.createContext("/uploads/", exchange -> {
            byte[] file = uploads.get(exchange.getRequestURI().getPath().substring("/uploads/".length()));
            send(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "application/octet-stream");
        });
        http.createContext("/", this::serveRequest);
        http.setExecutor(Executors.newCachedThreadPool());
        AccountRoutes.register(this);
        ChatRoutes.register(this);
        TopicRoutes.register(this);
        CircleRoutes.register(this);
        MineRoutes.register(this);
        ProfileRoutes.register(this);
        VideoRoutes.register(this);
        http.start();
    }

    /** The address the app's one setting (the system property mitao.server) is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public JsonArray list(String name) {
        if (!state.has(name)) {
            state.add(name, new JsonArray());
        }
        return state.getAsJsonArray(name);
    }

    public JsonObject findUser(long userId) {
        return find(list("users"), "userId", String.valueOf(userId));
    }

    public static JsonObject find(JsonArray array, String field, String value) {
        for (JsonElement element : array) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }

    public long nextId(String counter) {
        long id = state.get(counter).getAsLong();
        state.addProperty(counter, id + 1);
        return id;
    }

    public String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.add(token, user.get("userId"));
        return token;
    }

    public void serveRequest(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        byte[] body = exchange.getRequestBody().readAllBytes();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String query = exchange.getRequestURI().getRawQuery();
        parseForm(form, query);
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(form, new String(body, StandardCharsets.UTF_8));
        }
        String path = exchange.getRequestURI().getPath().substring(1);
        received.add(path);
        Handler handler = routes.get(path);
        if (handler == null) {
            send(exchange, 404, "no such request".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        JsonObject answer = new JsonObject();
        try {
            Object data;
            synchronized (this) {
                data = handler.handle(new Request(form, exchange.getRequestHeaders().getFirst("token"), body));
            }
            answer.addProperty("code", 0);
            answer.addProperty("message", "成功");
            answer.addProperty("data", data == null || data instanceof String ? (String) data : gson.toJson(data));
        } catch (Refusal refusal) {
            answer.addProperty("code", refusal.code);
            answer.addProperty("message", refusal.getMessage());
        }
        send(exchange, 200, gson.toJson(answer).getBytes(StandardCharsets.UTF_8), "application/json");
    }

    public static void parseForm(Map<String, String> form, String encoded) throws IOException {
        for (String pair : encoded == null ? new String[0] : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    public void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA_DIR, exchange.getRequestURI().getPath().substring(1));
        if (!file.isFile()) {
            send(exchange, 404, "no such file".getBytes(StandardCharsets.UTF_8), "text/plain");
            return;
        }
        send(exchange, 200, Files.readAllBytes(file.toPath()), "application/octet-stream");
    }

    public static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
