// Replacement for the app's video API server (videoapi.php), which cannot be had: a small working
// server, JDK HttpServer plus org.json, that answers every request the app sends (see ApiService)
// with the JSON shapes the app parses, and keeps its data as JSON files in a data directory.
package videoapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves, on any path ending in videoapi.php (so both of the app's base URLs work):
 * <ul>
 * <li>{@code req=app_update | advertise | artist | cactegory} lists;</li>
 * <li>{@code req=statuslist | popularstatus | searchstatus} paged video lists ({@link #LIMIT} a page),
 * filtered by video_type, category_id, artist_id, user_id and (search) tag;</li>
 * <li>{@code req=viewstatus | downlodsstatus} counters, {@code req=reportvideo}, {@code req=fileUpload}
 * (multipart part "image");</li>
 * <li>{@code reuestfor=savedata} push tokens.</li>
 * </ul>
 * and {@code GET .../files/NAME} for the images and videos it lists (also {@code 200x200_NAME}).
 * Parameters are read from the query string, a form body or multipart fields.
 * <p>
 * Data: on start, when the data dir holds no data yet, the seed (seed.json and media/ in the seed
 * dir) is copied in; from then on every table is a JSON file in the data dir, media in its media/.
 */
public class VideoApiServer {

    /** Videos per page of every paged list. */
    public static final int LIMIT = 6;
    /** The seed dir used when none is given: this system property, else stubs/server/data. */
    public static final String SEED_PROPERTY = "videoapi.seed";

    private static final String[] SEED_TABLES = {"categories", "artists", "users", "videos", "app_update", "advertise"};
    private static final String[] STATE_TABLES = {"reports", "tokens"};

    private final File dataDir;
    private final File mediaDir;
    private final Map<String, JSONArray> tables = new HashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private boolean verbose;

    private VideoApiServer(File dataDir) {
        this.dataDir = dataDir;
        this.mediaDir = new File(dataDir, "media");
    }

    /** Starts on 127.0.0.1:port (0 = any free port), seeded from the default seed dir. */
    public static VideoApiServer start(int port, File dataDir) {
        return start(port, dataDir, defaultSeedDir());
    }

    /** Starts on 127.0.0.1:port (0 = any free port), seeding dataDir from seedDir if it has no data yet. */
    public static VideoApiServer start(int port, File dataDir, File seedDir) {
        VideoApiServer s = new VideoApiServer(dataDir);
        try {
            s.load(seedDir);
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.server.createContext("/", s::handle);
            s.executor = Executors.newFixedThreadPool(4, r -> {
                Thread t = new Thread(r, "videoapi");
                t.setDaemon(true);
                return t;
            });
            s.server.setExecutor(s.executor);
            s.server.start();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (Exception e) {
            throw new IllegalStateException("Bad data in " + dataDir + " or " + seedDir, e);
        }
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Usage: VideoApiServer [port (default 8089)] [data dir (default target/videoapi)]. */
    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        File dataDir = new File(args.length > 1 ? args[1] : "target/videoapi");
        VideoApiServer s = start(port, dataDir);
        s.verbose = true;
        System.out.println("Video API server replacement at " + s.baseUrl() + " (data in " + dataDir.getAbsolutePath() + ")");
        System.out.println("  " + s.baseUrl() + "admin_panel/api/videoapi.php?req=statuslist&video_type=1&page=1");
    }

    // ---- data ----

    private static File defaultSeedDir() {
        File dir = new File(System.getProperty(SEED_PROPERTY, "stubs/server/data"));
        if (!new File(dir, "seed.json").isFile()) {
            // Or seed.json on the class path, when stubs/server/data is a resource dir.
            URL url = VideoApiServer.class.getResource("/seed.json");
            if (url != null && "file".equals(url.getProtocol())) {
                dir = new File(url.getPath()).getParentFile();
            }
        }
        return dir;
    }

    private void load(File seedDir) throws Exception {
        if (!new File(dataDir, "videos.json").isFile()) {
            File seedFile = new File(seedDir, "seed.json");
            if (!seedFile.isFile()) {
                throw new IOException("No data in " + dataDir + " and no seed at " + seedFile.getAbsolutePath());
            }
            JSONObject seed = new JSONObject(read(seedFile));
            mediaDir.mkdirs();
            File[] media = new File(seedDir, "media").listFiles();
            if (media != null) {
                for (File f : media) {
                    Files.copy(f.toPath(), new File(mediaDir, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
                }
            }
            for (String name : SEED_TABLES) {
                tables.put(name, seed.optJSONArray(name) != null ? seed.getJSONArray(name) : new JSONArray());
            }
            for (String name : STATE_TABLES) {
                tables.put(name, new JSONArray());
            }
            for (String name : tables.keySet()) {
                if (!name.equals("videos")) {
                    save(name);
                }
            }
            // videos.json last: its presence means the data dir holds data.
            save("videos");
        } else {
            mediaDir.mkdirs();
            for (String name : SEED_TABLES) {
                tables.put(name, readTable(name));
            }
            for (String name : STATE_TABLES) {
                tables.put(name, readTable(name));
            }
        }
    }

    private JSONArray readTable(String name) throws Exception {
        File f = new File(dataDir, name + ".json");
        return f.isFile() ? new JSONArray(read(f)) : new JSONArray();
    }

    private void save(String name) throws Exception {
        File tmp = new File(dataDir, name + ".json.tmp");
        Files.write(tmp.toPath(), tables.get(name).toString(2).getBytes(StandardCharsets.UTF_8));
        Files.move(tmp.toPath(), new File(dataDir, name + ".json").toPath(), StandardCopyOption.REPLACE_EXISTING);
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private List<JSONObject> rows(String table) {
        JSONArray a = tables.get(table);
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) {
            list.add(a.optJSONObject(i));
        }
        return list;
    }

    private JSONObject find(String table, String idKey, String id) {
        for (JSONObject row : rows(table)) {
            if (str(row, idKey).equals(id)) {
                return row;
            }
        }
        return null;
    }

    private static String str(JSONObject o, String key) {
        Object v = o.opt(key);
        return v == null || v == JSONObject.NULL ? "" : String.valueOf(v);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private String fileUrl(String name) {
        return name.isEmpty() ? "" : baseUrl() + "files/" + name;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) {
        try {
            String path = ex.getRequestURI().getPath();
            if (verbose) {
                System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI());
            }
            if (path.endsWith("videoapi.php")) {
                api(ex);
            } else if (path.contains("/files/")) {
                file(ex, path.substring(path.lastIndexOf("/files/") + "/files/".length()));
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            try {
                JSONObject err = new JSONObject().put("success", 0).put("ack_msg", "Server error: " + e);
                send(ex, 500, "application/json; charset=utf-8", err.toString().getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
                // the reply was already under way
            }
        } finally {
            ex.close();
        }
    }

    private void file(HttpExchange ex, String name) throws IOException {
        File f = new File(mediaDir, name);
        if (!f.isFile() && name.startsWith("200x200_")) {
            // The downloads list asks for a 200x200_ thumbnail of each image: the image itself.
            f = new File(mediaDir, name.substring("200x200_".length()));
        }
        if (name.contains("/") || name.contains("\\") || name.startsWith(".") || !f.isFile()) {
            send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String lower = name.toLowerCase(Locale.US);
        String type = lower.endsWith(".png") ? "image/png"
                : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg"
                : lower.endsWith(".mp4") ? "video/mp4" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        if ("HEAD".equals(ex.getRequestMethod())) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(f.length()));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, f.length());
        try (InputStream in = new FileInputStream(f); OutputStream out = ex.getResponseBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** An uploaded file part. */
    private static final class Part {
        final String fileName;
        final byte[] data;

        Part(String fileName, byte[] data) {
            this.fileName = fileName;
            this.data = data;
        }
    }

    private void api(HttpExchange ex) throws Exception {
        Map<String, String> p = new HashMap<>();
        Map<String, Part> files = new HashMap<>();
        byte[] body = readAll(ex.getRequestBody());
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct != null && ct.toLowerCase(Locale.US).startsWith("multipart/form-data")) {
            parseMultipart(body, ct, p, files);
        } else if (ct != null && ct.toLowerCase(Locale.US).startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), p);
        }
        parseQuery(ex.getRequestURI().getRawQuery(), p);

        JSONObject reply;
        synchronized (this) {
            reply = answer(p, files);
        }
        send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    private JSONObject answer(Map<String, String> p, Map<String, Part> files) throws Exception {
        if ("savedata".equals(p.get("reuestfor"))) {
            return saveToken(p);
        }
        String req = p.containsKey("req") ? p.get("req") : "";
        switch (req) {
            case "app_update":
                return entries("app_update");
            case "advertise":
                return entries("advertise");
            case "artist":
                return orderedList("artists", "artist_image", "artist_order", "artist_status");
            case "cactegory":
                return orderedList("categories", "category_image", "category_order", "category_status");
            case "statuslist":
            case "popularstatus":
            case "searchstatus":
                return videoPage(req, p);
            case "viewstatus":
                return count(p, "view", "View counted");
            case "downlodsstatus":
                return count(p, "downloads", "Download counted");
            case "reportvideo":
                return report(p);
            case "fileUpload":
                return upload(p, files.get("image"));
            default:
                return new JSONObject().put("success", 0).put("ack_msg", "Unknown request: " + req);
        }
    }

    // ---- requests ----

    /** app_update and advertise: {"success":1,"data":[entries with icon as a URL]}. */
    private JSONObject entries(String table) throws Exception {
        List<JSONObject> list = rows(table);
        Collections.sort(list, Comparator.comparingInt(o -> toInt(str(o, "order"), 0)));
        JSONArray data = new JSONArray();
        for (JSONObject row : list) {
            JSONObject out = new JSONObject();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, str(row, key));
            }
            out.put("icon", fileUrl(str(row, "icon")));
            data.put(out);
        }
        return new JSONObject().put("success", 1).put("data", data);
    }

    /** artist and cactegory: the rows whose status is "1", by order, with the image as a URL. */
    private JSONObject orderedList(String table, String imageKey, String orderKey, String statusKey) throws Exception {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject row : rows(table)) {
            if ("1".equals(str(row, statusKey))) {
                list.add(row);
            }
        }
        Collections.sort(list, Comparator.comparingInt(o -> toInt(str(o, orderKey), 0)));
        JSONArray data = new JSONArray();
        for (JSONObject row : list) {
            JSONObject out = new JSONObject();
            for (Iterator<String> keys = row.keys(); keys.hasNext(); ) {
                String key = keys.next();
                out.put(key, str(row, key));
            }
            out.put(imageKey, fileUrl(str(row, imageKey)));
            data.put(out);
        }
        return new JSONObject().put("success", 1).put("data", data);
    }

    /** statuslist (newest first), popularstatus (most viewed first), searchstatus (tag match). */
    private JSONObject videoPage(String req, Map<String, String> p) throws Exception {
        String tag = p.containsKey("tag") ? p.get("tag").trim().toLowerCase(Locale.ROOT) : "";
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject v : rows("videos")) {
            if ("1".equals(str(v, "status"))
                    && matches(v, p, "video_type") && matches(v, p, "category_id")
                    && matches(v, p, "artist_id") && matches(v, p, "user_id")
                    && (!"searchstatus".equals(req) || str(v, "tag").toLowerCase(Locale.ROOT).contains(tag))) {
                list.add(v);
            }
        }
        Comparator<JSONObject> newest = Comparator.comparingInt((JSONObject v) -> toInt(str(v, "id"), 0)).reversed();
        if ("popularstatus".equals(req)) {
            Collections.sort(list, Comparator.comparingInt((JSONObject v) -> v.optInt("view")).reversed().thenComparing(newest));
        } else {
            Collections.sort(list, newest);
        }
        int page = Math.max(1, toInt(p.get("page"), 1));
        JSONArray data = new JSONArray();
        for (int i = (page - 1) * LIMIT; i < Math.min(list.size(), page * LIMIT); i++) {
            data.put(video(list.get(i)));
        }
        return new JSONObject().put("success", 1).put("page", String.valueOf(page))
                .put("total_rec", String.valueOf(list.size())).put("limit", String.valueOf(LIMIT))
                .put("data", data);
    }

    /** A filter given and not empty must equal the video's value. */
    private static boolean matches(JSONObject v, Map<String, String> p, String key) {
        String want = p.get(key);
        return want == null || want.isEmpty() || str(v, key).equals(want);
    }

    /** A video as the app reads it: every key present, every value a string. */
    private JSONObject video(JSONObject v) throws Exception {
        JSONObject user = find("users", "user_id", str(v, "user_id"));
        return new JSONObject()
                .put("id", str(v, "id"))
                .put("name", str(v, "name"))
                .put("imgurl", fileUrl(str(v, "img")))
                .put("videourl", fileUrl(str(v, "video")))
                .put("tag", str(v, "tag"))
                .put("downloads", str(v, "downloads"))
                .put("view", str(v, "view"))
                .put("share", str(v, "share"))
                .put("status", str(v, "status"))
                .put("datetime", str(v, "datetime"))
                .put("user_id", str(v, "user_id"))
                .put("user_name", user != null ? str(user, "user_name") : "User " + str(v, "user_id"))
                .put("user_imgurl", user != null ? fileUrl(str(user, "user_image")) : "")
                .put("video_type", str(v, "video_type"))
                .put("category_id", str(v, "category_id"))
                .put("artist_id", str(v, "artist_id"));
    }

    /** viewstatus / downlodsstatus: add one to the video's counter. */
    private JSONObject count(Map<String, String> p, String key, String message) throws Exception {
        JSONObject v = find("videos", "id", p.containsKey("id") ? p.get("id") : "");
        if (v == null) {
            return new JSONObject().put("sucess", 0).put("ack_msg", "Video not found");
        }
        v.put(key, v.optInt(key) + 1);
        save("videos");
        return new JSONObject().put("sucess", 1).put("ack_msg", message).put(key, str(v, key));
    }

    /** reportvideo: report_type (the reason) and status_id (an existing video) are required. */
    private JSONObject report(Map<String, String> p) throws Exception {
        String reason = value(p, "report_type");
        String videoId = value(p, "status_id");
        if (reason.isEmpty()) {
            return new JSONObject().put("success", 0).put("ack_msg", "Please choose a reason for the report");
        }
        if (videoId.isEmpty() || find("videos", "id", videoId) == null) {
            return new JSONObject().put("success", 0).put("ack_msg", "Video not found");
        }
        JSONArray reports = tables.get("reports");
        JSONObject r = new JSONObject()
                .put("id", String.valueOf(reports.length() + 1))
                .put("report_type", reason)
                .put("email", value(p, "email"))
                .put("status_id", videoId)
                .put("description", value(p, "description"))
                .put("name", value(p, "name"))
                .put("datetime", now());
        reports.put(r);
        save("reports");
        return new JSONObject().put("success", 1).put("ack_msg", "Report sent").put("id", str(r, "id"));
    }

    /** fileUpload: the "image" part becomes a new video of user_id, named videoname. */
    private JSONObject upload(Map<String, String> p, Part part) throws Exception {
        String userId = value(p, "user_id");
        if (part == null || part.data.length == 0) {
            return new JSONObject().put("error", "true").put("message", "No file in part \"image\"");
        }
        if (userId.isEmpty()) {
            return new JSONObject().put("error", "true").put("message", "Sign in to upload");
        }
        int id = 0;
        for (JSONObject v : rows("videos")) {
            id = Math.max(id, toInt(str(v, "id"), 0));
        }
        id++;
        String original = part.fileName == null ? "" : part.fileName;
        int dot = original.lastIndexOf('.');
        String ext = dot >= 0 && original.length() - dot <= 6 ? original.substring(dot).replaceAll("[^A-Za-z0-9.]", "") : ".mp4";
        String stored = "upload_" + id + ext;
        Files.write(new File(mediaDir, stored).toPath(), part.data);
        String name = value(p, "videoname").isEmpty() ? original : value(p, "videoname");
        String type = value(p, "video_type").isEmpty() ? "1" : value(p, "video_type");
        JSONObject v = new JSONObject()
                .put("id", id).put("name", name).put("img", "upload.png").put("video", stored)
                .put("tag", name).put("downloads", 0).put("view", 0).put("share", 0).put("status", "1")
                .put("datetime", now()).put("user_id", toInt(userId, 0) > 0 ? (Object) toInt(userId, 0) : userId)
                .put("category_id", "").put("artist_id", "").put("video_type", type)
                .put("uploaded_file", original).put("size", part.data.length);
        tables.get("videos").put(v);
        save("videos");
        return new JSONObject().put("error", "false").put("message", "File uploaded").put("id", String.valueOf(id));
    }

    /** reuestfor=savedata: one token per device id. */
    private JSONObject saveToken(Map<String, String> p) throws Exception {
        String token = value(p, "token");
        String device = value(p, "deviceid");
        if (token.isEmpty()) {
            return new JSONObject().put("success", 0).put("ack_msg", "No token");
        }
        JSONArray tokens = tables.get("tokens");
        JSONArray kept = new JSONArray();
        for (int i = 0; i < tokens.length(); i++) {
            if (!str(tokens.getJSONObject(i), "deviceid").equals(device)) {
                kept.put(tokens.getJSONObject(i));
            }
        }
        kept.put(new JSONObject().put("token", token).put("deviceid", device)
                .put("notification_app_id", value(p, "notification_app_id")).put("datetime", now()));
        tables.put("tokens", kept);
        save("tokens");
        return new JSONObject().put("success", 1).put("ack_msg", "Token saved");
    }

    /** A parameter's value, with absent and the app's "null" (from "" + null) read as empty. */
    private static String value(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null || v.trim().equals("null") ? "" : v.trim();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    // ---- parsing ----

    private static byte[] readAll(InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseQuery(String raw, Map<String, String> into) throws IOException {
        if (raw == null) {
            return;
        }
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static final Pattern BOUNDARY = Pattern.compile("(?i)boundary=\"?([^\";]+)\"?");
    private static final Pattern NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    private static void parseMultipart(byte[] body, String contentType, Map<String, String> params, Map<String, Part> files) {
        Matcher b = BOUNDARY.matcher(contentType);
        if (!b.find()) {
            return;
        }
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headEndMark = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            int headEnd = indexOf(body, headEndMark, start);
            if (headEnd < 0) {
                break;
            }
            int next = indexOf(body, delim, headEnd + 4);
            if (next < 0) {
                break;
            }
            String headers = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                if (fileName.find()) {
                    files.put(name.group(1), new Part(fileName.group(1), content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (data[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
