package com.lormebex.sdk.standin;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the platform's web server, the game servers and the sign-in services, which are not
 * part of this project. One small HTTP server on this machine, serving requests by path whatever
 * their host (clients reach it directly or through the JVM's http.proxyHost/http.proxyPort). Every
 * request is recorded; a path that no route serves answers 404.
 */
public class PlatformStandIn {

    /** One request as it arrived. */
    public static class Request {
        public final String method;
        public final String path;
        public final String query;
        public final Map<String, List<String>> headers;
        public final String body;

        Request(String method, String path, String query, Map<String, List<String>> headers, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }
    }

    /** An answer: status, content type and body. */
    public static class Response {
        public final int status;
        public final String contentType;
        public final String body;

        public Response(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** Serves one path. */
    public interface Route {
        Response handle(Request request);
    }

    private final HttpServer server;
    private final Map<String, Route> routes = new ConcurrentHashMap<String, Route>();
    private final List<Request> requests = new CopyOnWriteArrayList<Request>();
    private volatile Route fallback;
    private volatile boolean printRequests;

    private PlatformStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
    }

    /** Starts the stand-in on that port of 127.0.0.1 (0: any free port). */
    public static PlatformStandIn start(int port) throws IOException {
        PlatformStandIn standIn = new PlatformStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Serves the paths that no route serves exactly; its null answer is a 404. */
    public void fallback(Route route) {
        fallback = route;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The requests received so far, oldest first. */
    public List<Request> getRequests() {
        return requests;
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0;) {
            bytes.write(buffer, 0, n);
        }
        Request request = new Request(exchange.getRequestMethod(), exchange.getRequestURI().getPath(),
                exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(),
                new String(bytes.toByteArray(), StandardCharsets.UTF_8));
        requests.add(request);
        if (printRequests) {
            System.out.println(request.method + " " + request.path + " " + request.body);
        }
        Route route = routes.get(request.path);
        Response response = route != null ? route.handle(request) : fallback != null ? fallback.handle(request) : null;
        if (response == null) {
            response = new Response(404, "text/plain", "not found");
        }
        byte[] body = response.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", response.contentType);
        exchange.sendResponseHeaders(response.status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    /** Runs the stand-in on the port given (default 8090) until the process is stopped; prints each request. */
    public static void main(String[] args) throws Exception {
        PlatformStandIn standIn = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        standIn.printRequests = true;
        ServerRoutes.register(standIn);
        AccountRoutes.register(standIn);
        System.out.println("platform stand-in on 127.0.0.1:" + standIn.getPort());
        Thread.currentThread().join();
    }
}
