// Stand-in for the two servers that the app calls, run as its own process by stubs/run:
// the recipes server (http://recipes.example/recepie_app/recepie.php, port 80) and the YouTube
// Data API search (https://www.googleapis.com/youtube/v3/search, port 443). Both answer from data
// files and serve the pictures in the folder pictures/ beside the recipes data at /pictures/.
// Usage: java StubServer.java <recipes.tsv> <videos.tsv> <keystore.p12> <password>

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static void main(String[] args) throws Exception {
        List<String[]> recipes = rows(args[0]);
        List<String[]> videos = rows(args[1]);
        Path pictures = Paths.get(args[0]).resolveSibling("pictures");

        char[] password = args[3].toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(args[2])) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(443), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));

        for (HttpServer server : new HttpServer[] {HttpServer.create(new InetSocketAddress(80), 0), https}) {
            server.createContext("/recepie_app/recepie.php", exchange ->
                    send(exchange, 200, "application/json", categories(recipes)));
            server.createContext("/youtube/v3/search", exchange ->
                    send(exchange, 200, "application/json", search(exchange, videos)));
            server.createContext("/pictures/", exchange -> {
                Path picture = pictures.resolve(Paths.get(exchange.getRequestURI().getPath()).getFileName());
                if (Files.isRegularFile(picture)) {
                    send(exchange, 200, "image/png", Files.readAllBytes(picture));
                } else {
                    send(exchange, 404, "text/plain", "no such picture".getBytes(StandardCharsets.UTF_8));
                }
            });
            server.start();
        }
    }

    /** The tab-separated lines of a data file, less blank lines and # comments. */
    static List<String[]> rows(String file) throws IOException {
        List<String[]> rows = new ArrayList<>();
        for (String line : Files.readAllLines(Paths.get(file))) {
            if (!line.isEmpty() && !line.startsWith("#")) {
                rows.add(line.split("\t"));
            }
        }
        return rows;
    }

    /** {"category":[...]}: each category row with the recipe rows that name its cat_id. */
    static byte[] categories(List<String[]> rows) {
        StringJoiner categories = new StringJoiner(",", "{\"category\":[", "]}");
        for (String[] category : rows) {
            if (!category[0].equals("category")) {
                continue;
            }
            StringJoiner recipes = new StringJoiner(",", "[", "]");
            for (String[] recipe : rows) {
                if (recipe[0].equals("recipe") && recipe[1].equals(category[1])) {
                    recipes.add(object("cat_id", recipe[1], "recep_id", recipe[2], "recepie_name", recipe[3],
                            "recepie_image", recipe[4], "recipe_diplay", recipe[5]));
                }
            }
            String fields = object("cat_id", category[1], "cat_name", category[2], "cat_image", category[3]);
            categories.add(fields.substring(0, fields.length() - 1) + ",\"reciepes\":" + recipes + "}");
        }
        return categories.toString().getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The videos whose title holds every word of q, case aside, maxResults of them from the place
     * that pageToken names; nextPageToken names the place after them while more remain.
     */
    static byte[] search(HttpExchange exchange, List<String[]> videos) throws IOException {
        // The key parameter is never read here, while the real YouTube search refuses a request
        // without a valid key or OAuth token.
        Map<String, String> params = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                params.put(pair.substring(0, equals), URLDecoder.decode(pair.substring(equals + 1), "UTF-8"));
            }
        }
        // Matching differs from YouTube: the real search ranks results by relevance, while this
        // keeps only titles holding every word of q, in file order.
        String[] words = params.getOrDefault("q", "").toLowerCase(Locale.ROOT).split("\\s+");
        List<String[]> found = new ArrayList<>();
        for (String[] video : videos) {
            if (Arrays.stream(words).allMatch(video[3].toLowerCase(Locale.ROOT)::contains)) {
                found.add(video);
            }
        }
        String token = params.getOrDefault("pageToken", "");
        // Page tokens here are the decimal index of the next video, where YouTube's are opaque
        // strings.
        int from = token.isEmpty() ? 0 : Integer.parseInt(token);
        // Any maxResults is taken, while YouTube accepts 0 to 50; the default of 5 matches
        // YouTube's.
        int to = Math.min(found.size(), from + Integer.parseInt(params.getOrDefault("maxResults", "5")));
        StringJoiner items = new StringJoiner(",", "\"items\":[", "]}");
        for (String[] video : found.subList(from, to)) {
            items.add("{\"id\":" + object("videoId", video[0]) + ",\"snippet\":{\"publishedAt\":" + quote(video[1])
                    + ",\"thumbnails\":{\"high\":" + object("url", video[2]) + "},\"title\":" + quote(video[3]) + "}}");
        }
        String next = to < found.size() ? "\"nextPageToken\":" + quote(String.valueOf(to)) + "," : "";
        // The answer has only nextPageToken and items, without the kind, etag and pageInfo fields
        // that YouTube also sends.
        return ("{" + next + items).getBytes(StandardCharsets.UTF_8);
    }

    static String object(String... namesAndValues) {
        StringJoiner object = new StringJoiner(",", "{", "}");
        for (int i = 0; i < namesAndValues.length; i += 2) {
            object.add(quote(namesAndValues[i]) + ":" + quote(namesAndValues[i + 1]));
        }
        return object.toString();
    }

    static String quote(String text) {
        return "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
