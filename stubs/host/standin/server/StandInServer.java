package standin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, for the tests and the start runner: a small HTTP server on
 * 127.0.0.1 at a port chosen when it starts. It serves the files of its data folder (stubs/server)
 * under /files/.
 */
public class StandInServer {

    public static final File DATA_DIR = new File(System.getProperty("user.dir"), "stubs/server");

    public final HttpServer http;

    public StandInServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/files/", this::serveFile);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The address the app's one setting (the system property mitao.server) is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void serveFile(HttpExchange exchange) throws IOException {
        File file = new File(DATA_DIR, exchange.getRequestURI().getPath().substring(1));
        if (!file.isFile()) {
            send(exchange, 404, "no such file".getBytes("UTF-8"), "text/plain");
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
