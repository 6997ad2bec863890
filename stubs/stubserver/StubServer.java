package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the app's back ends, which can't be had here: one small HTTP server on 127.0.0.1 that
 * keeps its state in memory and does each endpoint's work from the request. start() points the app at
 * it through the "server.url" system property (see com.ralvodex.production.api.ServerUrl).
 */
public final class StubServer {
    /** One request as it reached the server. */
    public static final class Request {
        public final String method;
        /** The back end's host the app addressed (the first segment of the path), "" if none. */
        public final String host;
        /** The path at that host. */
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final byte[] body;

        Request(HttpExchange exchange, byte[] body) {
            this.method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            int slash = path.indexOf('/', 1);
            String first = slash < 0 ? path.substring(1) : path.substring(1, slash);
            this.host = first.contains(".") ? first : "";
            this.path = host.isEmpty() ? path : slash < 0 ? "/" : path.substring(slash);
            this.query = exchange.getRequestURI().getRawQuery();
            this.headers = exchange.getRequestHeaders();
            this.body = body;
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** An endpoint answers with another HTTP status than 200 by starting its text with this and the status. */
    static final String STATUS_PREFIX = "HTTP ";

    /** An endpoint: the JSON text it answers with. */
    interface Endpoint {
        String answer(Request request) throws Exception;
    }

    private final HttpServer server;
    final Map<String, Endpoint> endpoints = new HashMap<>();
    public final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    /** Files the endpoints keep (uploads), served back as they are at their path. */
    final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final QueriesEndpoints queries = new QueriesEndpoints(this);
    public final NotificationEndpoints notifications = new NotificationEndpoints(this);
    /** The payment gateway stand-in: tests mark orders paid through it. */
    public final PaymentGatewayStandIn payments = new PaymentGatewayStandIn(this);

    private StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        HoldingsEndpoints holdings = new HoldingsEndpoints();
        holdings.register(endpoints);
        new AccountEndpoints(holdings).register(endpoints);
        new SellEndpoints(holdings).register(endpoints);
        payments.register(endpoints);
        new PartnerEndpoints().register(endpoints);
        server.createContext("/", this::serve);
        FdEndpoints.register(this, endpoints);
        server.start();
    }

    public static StubServer start() throws IOException {
        StubServer stub = new StubServer();
        System.setProperty("server.url", stub.url());
        return stub;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        System.clearProperty("server.url");
        server.stop(0);
    }

    /** The requests that reached the given path, oldest first. */
    public List<Request> requestsTo(String path) {
        List<Request> found = new ArrayList<>();
        synchronized (requests) {
            for (Request request : requests) {
                if (request.path.equals(path)) found.add(request);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request(exchange, exchange.getRequestBody().readAllBytes());
        requests.add(request);
        byte[] file = files.get(request.path);
        if (file != null) {
            String type = URLConnection.guessContentTypeFromName(request.path);
            exchange.getResponseHeaders().set("Content-Type", type == null ? "application/octet-stream" : type);
            exchange.sendResponseHeaders(200, file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(file);
            }
            return;
        }
        // an endpoint registered under its host's name comes first (two back ends may share a path)
        Endpoint endpoint = endpoints.getOrDefault(request.host + request.path, endpoints.get(request.path));
        int status = 200;
        String answer;
        if (endpoint == null) {
            status = 404;
            answer = "{\"Message\":\"no endpoint " + request.path + "\"}";
        } else {
            try {
                answer = endpoint.answer(request);
                if (answer.startsWith(STATUS_PREFIX)) {
                    int space = answer.indexOf(' ', STATUS_PREFIX.length());
                    status = Integer.parseInt(answer.substring(STATUS_PREFIX.length(), space));
                    answer = answer.substring(space + 1);
                }
            } catch (Exception e) {
                status = 500;
                answer = "{\"Message\":\"" + e + "\"}";
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", (answer.startsWith("<") ? "text/html" : "application/json") + "; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
