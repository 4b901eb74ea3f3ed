/*
 * Stand-in for the YouTube Data API v3 "search" endpoint, which cannot be reached here: a small
 * HTTP server on loopback that answers from the videos in videos.tsv beside this file
 * (videoId, channelId, publishedAt, title, description), the channel's newest first, a page at a time.
 * Every thumbnail is hqdefault.jpg beside it, a plain placeholder.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YouTubeDataApi {

    private final HttpServer server;
    private final List<String[]> videos = new ArrayList<>();
    private final byte[] thumbnail = Files.readAllBytes(Paths.get("stubs/youtube-data-api/hqdefault.jpg"));

    /** Starts the server on a free loopback port. */
    public YouTubeDataApi() throws IOException {
        for (String line : Files.readAllLines(Paths.get("stubs/youtube-data-api/videos.tsv"))) {
            videos.add(line.split("\t"));
        }
        // Always sorts newest first by the publishedAt text and ignores any order parameter; the
        // real search endpoint orders by relevance unless told otherwise.
        videos.sort(new Comparator<String[]>() {
            @Override
            public int compare(String[] one, String[] other) {
                return other[2].compareTo(one[2]);
            }
        });
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/search", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                search(exchange);
            }
        });
        server.createContext("/vi/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                send(exchange, 200, "image/jpeg", thumbnail);
            }
        });
        server.start();
    }

    /** The base address for the app's API setting. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void search(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] nameValue = pair.split("=", 2);
            query.put(nameValue[0], nameValue.length > 1 ? URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8) : "");
        }
        // The body holds only nextPageToken and items, without the kind, etag and pageInfo fields
        // the real API also returns.
        JsonObject body = new JsonObject();
        int status = 200;
        if (query.getOrDefault("key", "").isEmpty()) {
            status = 400;
            JsonObject error = new JsonObject();
            error.addProperty("code", status);
            error.addProperty("message", "The request is missing a valid API key.");
            body.add("error", error);
        } else {
            List<String[]> channel = new ArrayList<>();
            for (String[] video : videos) {
                if (video[1].equals(query.get("channelId"))) {
                    channel.add(video);
                }
            }
            String token = query.getOrDefault("pageToken", "");
            // Page tokens here are plain row offsets; the real API's tokens are opaque strings.
            int from = token.isEmpty() ? 0 : Integer.parseInt(token);
            // maxResults is not checked against the real API's range of 0 to 50.
            int to = Math.min(channel.size(), from + Integer.parseInt(query.getOrDefault("maxResults", "5")));
            if (to < channel.size()) {
                body.addProperty("nextPageToken", String.valueOf(to));
            }
            JsonArray items = new JsonArray();
            for (String[] video : channel.subList(from, to)) {
                items.add(item(video));
            }
            body.add("items", items);
        }
        send(exchange, status, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject item(String[] video) {
        JsonObject id = new JsonObject();
        id.addProperty("kind", "youtube#video");
        id.addProperty("videoId", video[0]);
        // Only the high thumbnail is given; the real API also returns the default and medium
        // sizes.
        JsonObject high = new JsonObject();
        high.addProperty("url", url() + "vi/" + video[0] + "/hqdefault.jpg");
        JsonObject thumbnails = new JsonObject();
        thumbnails.add("high", high);
        JsonObject snippet = new JsonObject();
        snippet.addProperty("publishedAt", video[2]);
        snippet.addProperty("channelId", video[1]);
        snippet.addProperty("title", video[3]);
        snippet.addProperty("description", video[4]);
        snippet.add("thumbnails", thumbnails);
        JsonObject item = new JsonObject();
        item.add("id", id);
        item.add("snippet", snippet);
        return item;
    }
}
