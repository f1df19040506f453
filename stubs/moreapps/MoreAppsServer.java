// Stand-in for the more-apps server that ActivityMoreApps reads through api.ApiClient (that server
// cannot be had). It serves the JSON files of a folder: GET /more_apps.json answers with
// <folder>/more_apps.json, a catalogue {"data":[{"themes":[{"Theme_Name", "Thumnail_Big",
// "Thumnail_Small", "Theme_Info"}]}]}. Start: java -cp target/classes moreapps.MoreAppsServer FOLDER [PORT]
// (PORT defaults to 8089, the port of the more_apps_base_url setting).
package moreapps;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class MoreAppsServer {

    private final HttpServer server;

    public MoreAppsServer(File folder, int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> serve(folder, exchange));
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private static void serve(File folder, HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring(1);
        File file = new File(folder, name);
        byte[] body;
        int status;
        if (name.endsWith(".json") && !name.contains("/") && file.isFile()) {
            body = Files.readAllBytes(file.toPath());
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            body = ("no " + name + "\n").getBytes();
            status = 404;
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        File folder = new File(args[0]);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        new MoreAppsServer(folder, port).start();
        System.out.println("serving " + folder.getAbsolutePath() + " on http://127.0.0.1:" + port + "/");
    }
}
