// Stand-in for the app's web server (the game's server, which no registry has), for the launcher and the
// tests on this machine. POST /send_link adds a user's photo link, POST /update keeps a user id.
// Run: LinkServer [least AppVersionCode, 1 by default]; it listens on localhost:8080.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public class LinkServer {

    final HttpServer server;
    final int leastVersion;
    final Set<String> links = new HashSet<>();
    /** The ids that /update received, in order. */
    public final List<String> ids = new CopyOnWriteArrayList<>();

    public LinkServer(String host, int port, int leastVersion) throws IOException {
        this.leastVersion = leastVersion;
        server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/send_link", exchange -> answer(exchange, sendLink(form(exchange))));
        server.createContext("/update", exchange -> answer(exchange, update(form(exchange))));
    }

    public static void main(String[] args) throws IOException {
        new LinkServer("localhost", 8080, args.length > 0 ? Integer.parseInt(args[0]) : 1).start();
    }

    public void start() {
        server.start();
        System.out.println("LinkServer listening on http://localhost:" + port());
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    synchronized String sendLink(Map<String, String> form) {
        String link = form.getOrDefault("link", "");
        String user = form.getOrDefault("fbUserId", "");
        if (number(form.get("AppVersionCode")) < leastVersion) {
            return "old version: please update " + form.get("AppPackage") + " to version " + leastVersion;
        }
        if (link.isEmpty() || user.isEmpty()) {
            return "error: link and fbUserId are required";
        }
        if (!links.add(user + " " + link)) {
            return "fbid existed";
        }
        return number(form.get("rewardedPoints")) > 0 ? "rewarded" : "link added";
    }

    String update(Map<String, String> form) {
        ids.add(form.getOrDefault("ID", ""));
        return "ok";
    }

    static long number(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        System.out.println("LinkServer " + exchange.getRequestURI() + " " + form);
        return form;
    }

    static void answer(HttpExchange exchange, String text) throws IOException {
        System.out.println("LinkServer answers: " + text);
        byte[] body = text.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
