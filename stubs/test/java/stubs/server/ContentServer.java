/*
 * Stand-in for the app's remote content service (the placeholder hosts in its request URLs),
 * for tests and local runs. It listens on 127.0.0.1 only and builds every answer at request time
 * from the files in a content folder (stubs/content in the repo):
 *
 *   POST <any path>, form body        JSON lists of stickers, collage backgrounds, effects,
 *                                     frame categories, frame packs or apps (see answer())
 *   GET  /files/<relative path>       a file of the content folder
 *   GET  /zip/<relative path>         the files of a folder (a frame pack), zipped flat on the fly
 *
 * Every URL it hands out starts with baseUrl(). Paths that leave the content folder get 404.
 */
package stubs.server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.StringJoiner;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public final class ContentServer {
    private static final String[] COLLAGE_KEYS = {"bg_collage", "bggradient_collage", "frame_collage"};
    private static final Map<String, String> TYPES = Map.of("png", "image/png", "jpg", "image/jpeg",
            "jpeg", "image/jpeg", "zip", "application/zip", "json", "application/json; charset=utf-8");
    private static final Map<String, String> EFFECTS = Map.of("3", "filter", "4", "overlay", "5", "filmy", "6", "scratch");

    private final HttpServer server;
    private final Path root;
    private final String baseUrl;

    private ContentServer(HttpServer server, Path root) {
        this.server = server;
        this.root = root;
        this.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Serves contentDir on 127.0.0.1:port; port 0 picks a free port. */
    public static ContentServer start(File contentDir, int port) throws IOException {
        Path root = contentDir.getCanonicalFile().toPath();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        ContentServer cs = new ContentServer(http, root);
        http.createContext("/", cs::handle);
        http.start();
        return cs;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's dispatcher thread is not a daemon, so the process keeps running after main returns. */
    public static void main(String[] args) throws IOException {
        File dir = new File(args.length > 0 ? args[0] : "stubs/content");
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8080;
        System.out.println("Content server at " + start(dir, port).baseUrl());
    }

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            Path file = path.startsWith("/files/") ? resolve(path.substring(7)) : null;
            Path pack = path.startsWith("/zip/") ? resolve(path.substring(5)) : null;
            if (ex.getRequestMethod().equals("POST")) {
                String body = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                send(ex, 200, TYPES.get("json"), answer(parseForm(body)).getBytes(UTF_8));
            } else if (!ex.getRequestMethod().equals("GET")) {
                send(ex, 405, "text/plain", "method not allowed".getBytes(UTF_8));
            } else if (file != null && Files.isRegularFile(file)) {
                send(ex, 200, contentType(file), Files.readAllBytes(file));
            } else if (pack != null && Files.isDirectory(pack)) {
                send(ex, 200, TYPES.get("zip"), zip(pack));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(UTF_8));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            try {
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(UTF_8));
            } catch (IOException | RuntimeException ignored) {
                // The response had already started; closing the exchange ends it.
            }
        } finally {
            ex.close();
        }
    }

    /** Picks the reply from the form params; anything it does not recognise gets {"data":[]}. */
    private String answer(Map<String, String> p) throws IOException {
        String type = p.getOrDefault("type", "");
        String categoryId = p.getOrDefault("category_id", "");
        String collage = Stream.of(COLLAGE_KEYS).filter(p::containsKey).findFirst().orElse(null);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (type.equals("sticker")) {
            for (Path f : categoryId.matches("[1-7]") ? images("stickers/" + categoryId) : List.<Path>of()) {
                rows.add(row("sticker", url(f), "id", baseName(f)));
            }
        } else if (collage != null) {
            for (Path f : images("collage/" + collage)) {
                rows.add(row("id", rows.size() + 1, "title", baseName(f), "type", "image", "category", collage,
                        "thumb_url", url(f), "image_url", url(f)));
            }
            return json(collage, rows);
        } else if (p.containsKey("catid")) {
            String folder = EFFECTS.get(p.get("catid"));
            for (Path f : folder == null ? List.<Path>of() : images("effects/" + folder)) {
                rows.add(row("thumb_image", url(f), "image", url(f)));
            }
        } else if (type.equals("category")) {
            for (Path d : list(resolve("frames"), Files::isDirectory)) {
                String[] idName = d.getFileName().toString().split("_", 2);
                if (idName.length == 2) {
                    rows.add(row("id", idName[0], "name", idName[1], "m_name", idName[1],
                            "thumb", url(d.resolve("thumb.png"))));
                }
            }
        } else if (type.equals("frame")) {
            for (Path d : list(resolve("frames"), Files::isDirectory)) {
                if (!categoryId.isEmpty() && d.getFileName().toString().startsWith(categoryId + "_")) {
                    for (Path pack : list(d, Files::isDirectory)) {
                        rows.add(row("id", String.valueOf(rows.size() + 1), "name", pack.getFileName().toString(),
                                "thumb", url(pack.resolve("frame0.png")), "zip", baseUrl + "/zip/" + relPath(pack)));
                    }
                }
            }
        } else if (type.equals("app")) {
            for (Path f : images("apps")) {
                String name = baseName(f);
                String pkg = "com.example." + name.toLowerCase(Locale.ROOT);
                rows.add(row("app_link", "market://details?id=" + pkg, "native_desc", "Photo app " + name,
                        "native_icon", url(f), "native_title", name, "package_name", pkg));
            }
        }
        return json("data", rows);
    }

    private List<Path> images(String rel) throws IOException {
        return list(resolve(rel), f -> Files.isRegularFile(f) && contentType(f).startsWith("image/"));
    }

    /** Entries of dir that pass keep, sorted by name; empty if dir is null or not a folder. */
    private static List<Path> list(Path dir, Predicate<Path> keep) throws IOException {
        if (dir == null || !Files.isDirectory(dir)) {
            return List.of();
        }
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(keep).sorted().collect(Collectors.toList());
        }
    }

    /** The path inside the content folder, or null if rel leaves it (also through symbolic links). */
    private Path resolve(String rel) throws IOException {
        Path p = root.resolve(rel).normalize();
        boolean inside = p.startsWith(root) && (!Files.exists(p) || p.toRealPath().startsWith(root));
        return inside ? p : null;
    }

    private static byte[] zip(Path dir) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (Path f : list(dir, Files::isRegularFile)) {
                zip.putNextEntry(new ZipEntry(f.getFileName().toString()));
                zip.write(Files.readAllBytes(f));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private String url(Path f) {
        return baseUrl + "/files/" + relPath(f);
    }

    /** Relative path with '/' separators, each segment percent-encoded. */
    private String relPath(Path f) {
        List<String> parts = new ArrayList<>();
        for (Path part : root.relativize(f)) {
            parts.add(URLEncoder.encode(part.toString(), UTF_8).replace("+", "%20"));
        }
        return String.join("/", parts);
    }

    private static String baseName(Path f) {
        String n = f.getFileName().toString();
        int dot = n.lastIndexOf('.');
        return dot > 0 ? n.substring(0, dot) : n;
    }

    private static String contentType(Path f) {
        String name = f.getFileName().toString();
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return TYPES.getOrDefault(ext, "application/octet-stream");
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> params = new HashMap<>();
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (!pair.isEmpty()) {
                params.put(URLDecoder.decode(kv[0], UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], UTF_8) : "");
            }
        }
        return params;
    }

    private static Map<String, Object> row(Object... keysAndValues) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            row.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return row;
    }

    /** {"key":[{...},...]}; Integer values are written as numbers, everything else as strings. */
    private static String json(String key, List<Map<String, Object>> rows) {
        StringJoiner list = new StringJoiner(",", "{" + quote(key) + ":[", "]}");
        for (Map<String, Object> row : rows) {
            StringJoiner object = new StringJoiner(",", "{", "}");
            row.forEach((k, v) -> object.add(quote(k) + ":" + (v instanceof Integer ? v : quote(String.valueOf(v)))));
            list.add(object.toString());
        }
        return list.toString();
    }

    private static String quote(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') {
                sb.append('\\').append(c);
            } else if (c < 0x20 || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
