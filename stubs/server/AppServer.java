/*
 * Stand-in for the app's own settings and home ads server, which can't be had here. It serves the
 * JSON data files beside it, on this machine only:
 *   POST /appServices/getQuckcodeAds.php  form field pkgname: data/<pkgname>.json, or an empty
 *                                          answer for a package it has no file for;
 *   GET  /appServices/settings.json        data/settings.json ("version" and "social_setting").
 * Run from the project's root: java stubs/server/AppServer.java [port]   (default 8765)
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class AppServer {

    private static final Path DATA = Paths.get("stubs", "server", "data");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/appServices/getQuckcodeAds.php", exchange -> {
            if (!exchange.getRequestMethod().equals("POST")) {
                send(exchange, 405, "");
                return;
            }
            String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String pkgname = "";
            for (String field : form.split("&")) {
                if (field.startsWith("pkgname=")) {
                    pkgname = URLDecoder.decode(field.substring(8), StandardCharsets.UTF_8);
                }
            }
            Path file = DATA.resolve(pkgname + ".json");
            send(exchange, 200, pkgname.matches("[\\w.]+") && Files.exists(file) ? Files.readString(file) : "");
        });
        server.createContext("/appServices/settings.json", exchange ->
                send(exchange, 200, Files.readString(DATA.resolve("settings.json"))));
        server.start();
        System.out.println("AppServer: listening on 127.0.0.1:" + port);
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
