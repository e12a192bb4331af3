/*
 * Stand-in for the app's remote HTTP hosts (such as www.apps.example), which are not reachable from
 * the build. It answers as an HTTP proxy: a request for http://<host>/<path> is served from the file
 * <root>/<host>/<path> (root defaults to stubs/www), anything else gets 404.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class StandInServer implements HttpHandler {
    private final File root;

    StandInServer(File root) {
        this.root = root;
    }

    /**
     * Starts the server on 127.0.0.1:port, serving files under root.
     */
    public static HttpServer start(int port, File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new StandInServer(root));
        server.start();
        return server;
    }

    /**
     * Arguments: port (default 8089), root directory (default stubs/www).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File root = new File(args.length > 1 ? args[1] : "stubs/www");
        start(port, root);
        System.out.println("StandInServer: proxy on 127.0.0.1:" + port + " serving " + root.getAbsolutePath());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            File file = find(exchange.getRequestURI());
            if (file == null || !"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                return;
            }
            byte[] body = Files.readAllBytes(file.toPath());
            exchange.getResponseHeaders().set("Content-Type", contentType(file.getName()));
            exchange.sendResponseHeaders(200, body.length);
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        } finally {
            exchange.close();
        }
    }

    private File find(URI uri) throws IOException {
        String host = uri.getHost();
        String path = uri.getPath();
        if (host == null || path == null) {
            return null;
        }
        File base = new File(root, host).getCanonicalFile();
        File file = new File(base, path).getCanonicalFile();
        if (!file.getPath().startsWith(base.getPath() + File.separator) || !file.isFile()) {
            return null;
        }
        return file;
    }

    private static String contentType(String name) {
        if (name.endsWith(".json")) {
            return "application/json; charset=utf-8";
        }
        if (name.endsWith(".html")) {
            return "text/html; charset=utf-8";
        }
        if (name.endsWith(".xml")) {
            return "text/xml; charset=utf-8";
        }
        return "application/octet-stream";
    }
}
