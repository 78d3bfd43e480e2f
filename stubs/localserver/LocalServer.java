// Stands in for the app's servers (time, CDN, device info, feedback and refund) on this machine's
// loopback. Run: java stubs/localserver/LocalServer.java [port] [cdn-folder] (README "Servers").
package localserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One HTTP server for every host the app calls. GET /time answers the clock in milliseconds; any
 * other GET is a file of the CDN folder; POST /deviceInfo/insertDeviceInfo keeps the posted device
 * record; the guest/... and file/upload/v2 posts are the feedback and refund server, keeping each
 * device's messages, uploaded images and refund requests. Feedback answers are
 * {"resultCode": 0, "data": ...}. The keywords with their replies, the preset questions and the
 * refund reasons are what the server holds: read from feedback.json in the CDN folder if present
 * ({"keywords": {"word": "reply"}, "questions": [...], "reasons": ["..."]}).
 */
public final class LocalServer {
    public final File cdn;
    /**
     * Uploaded images go into the upload subfolder of the CDN folder, so the GET branch of handle
     * serves them back at /upload/<name>.
     */
    public final File uploads;
    /**
     * Plain list, so handle adds to it only inside synchronized (this), the same monitor that
     * feedback holds.
     */
    public final List<Map<String, Object>> deviceRecords = new ArrayList<>();
    /** Each device's (token's) chat messages, oldest first, and refund requests with their progress. */
    public final Map<String, List<Map<String, Object>>> messages = new ConcurrentHashMap<>();
    /**
     * Newest first, because guest/c/refund/order inserts at index 0.
     */
    public final Map<String, List<Map<String, Object>>> refunds = new ConcurrentHashMap<>();
    /**
     * Per token, the total count of refund progress entries at its last guest/list/refund/progress
     * call; the unread count is the current total minus this.
     */
    private final Map<String, Integer> refundProgressSeen = new ConcurrentHashMap<>();
    private final HttpServer http;
    /**
     * One counter for both message ids and upload file prefixes, so ids rise across all devices
     * rather than per device; it is touched only under the instance monitor.
     */
    private long nextId = 1;

    /**
     * The server binds to the loopback address only and starts at once; with port 0 the system
     * picks a free port, which port() then reports.
     */
    public LocalServer(int port, File cdn) throws IOException {
        this.cdn = cdn;
        this.uploads = new File(cdn, "upload");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        // A single context on "/" receives every path, so all routing happens in handle.
        http.createContext("/", this::handle);
        http.start();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        // Defaults are port 8080 and a folder named cdn relative to the working directory.
        LocalServer server = new LocalServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "cdn"));
        System.out.println("serving on http://127.0.0.1:" + server.port() + "/ from " + server.cdn.getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        // The body is read in full before routing, so every branch, including multipart parsing,
        // works on the same byte array.
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        try {
            // /time is checked before the method, so a request with any method gets the clock.
            if (path.equals("/time")) {
                reply(ex, 200, String.valueOf(System.currentTimeMillis()).getBytes());
            } else if (ex.getRequestMethod().equals("GET")) {
                // The path is URL-decoded against the CDN folder, and a canonical path outside
                // that folder gets a 404 like a missing file. For example, GET /upload/3-a.png
                // reads cdn/upload/3-a.png. A 404 sends an empty body.
                File file = new File(cdn, URLDecoder.decode(path, "UTF-8"));
                boolean inside = file.getCanonicalPath().startsWith(cdn.getCanonicalPath());
                reply(ex, inside && file.isFile() ? 200 : 404, inside && file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0]);
            } else if (path.equals("/deviceInfo/insertDeviceInfo")) {
                synchronized (this) {
                    // The device record is the multipart part named data, parsed as JSON; a part
                    // that is not a JSON object fails the cast and turns into a 400.
                    deviceRecords.add((Map<String, Object>) parse(new String(part(ex, body, "data"), StandardCharsets.UTF_8)));
                }
                reply(ex, 200, "{\"resultCode\":0}".getBytes());
            } else {
                // Feedback paths lose their leading slash. An unknown path still gets HTTP 200 but
                // carries resultCode 404 with data null.
                Object data = feedback(path.substring(1), ex, body);
                reply(ex, 200, ("{\"resultCode\":" + (data == null ? 404 : 0) + ",\"data\":" + json(data) + "}").getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            // Only runtime errors become a 400 carrying the exception text; an IOException
            // propagates out of the handler.
            reply(ex, 400, String.valueOf(e).getBytes());
        }
    }

    @SuppressWarnings("unchecked")
    private synchronized Object feedback(String path, HttpExchange ex, byte[] body) throws IOException {
        if (path.equals("file/upload/v2")) {
            uploads.mkdirs();
            // The file name is the next id plus the client's file name, so nextId 7 and a.png give
            // 7-a.png, served at /upload/7-a.png.
            File file = new File(uploads, (nextId++) + "-" + partName(ex, body, "file"));
            Files.write(file.toPath(), part(ex, body, "file"));
            return map("imgUrl", "http://127.0.0.1:" + port() + "/upload/" + file.getName());
        }
        // Every path except the upload expects a JSON object body, and its chat and refund lists
        // are created even for list-only calls.
        Map<String, Object> in = (Map<String, Object>) parse(new String(body, StandardCharsets.UTF_8));
        // feedback.json is read again on each request, so edits take effect without a restart.
        Map<String, Object> held = held();
        List<Map<String, Object>> chat = messages.computeIfAbsent(String.valueOf(in.get("token")), k -> new ArrayList<>());
        List<Map<String, Object>> mine = refunds.computeIfAbsent(String.valueOf(in.get("token")), k -> new ArrayList<>());
        switch (path) {
            case "guest/list/kw":
                // Only the keywords go to the client; their replies stay on the server until
                // guest/send/kwreply/v2.
                return new ArrayList<>(((Map<String, Object>) held.get("keywords")).keySet());
            case "guest/list/auto/reply":
                return map("questions", held.get("questions"));
            case "guest/list/refund/reason":
                List<Object> reasons = new ArrayList<>();
                for (Object reason : (List<Object>) held.get("reasons")) {
                    reasons.add(map("shortText", reason));
                }
                return map("reasons", reasons);
            case "guest/send/msg":
                // A user message gets autoFlag 0, and only its id is answered.
                return map("msgId", add(chat, String.valueOf(in.get("content")), true, 0).get("msgId"));
            case "guest/send/auto/reply": {
                List<Object> ids = new ArrayList<>();
                // msgs holds a JSON array inside a string, so it is parsed a second time. Each
                // text is stored as a server message with autoFlag 1.
                for (Object text : (List<Object>) parse(String.valueOf(in.get("msgs")))) {
                    ids.add(add(chat, String.valueOf(text), false, 1).get("msgId"));
                }
                return map("msgIds", ids);
            }
            case "guest/send/kwreply/v2": {
                List<Object> replies = new ArrayList<>();
                // matchedKey joins words with a dash, so "price-refund" looks up "price" and then
                // "refund". Unknown words are skipped, and the full message maps are answered.
                for (String word : String.valueOf(in.getOrDefault("matchedKey", "")).split("-")) {
                    Object reply = ((Map<String, Object>) held.get("keywords")).get(word);
                    if (reply != null) {
                        replies.add(add(chat, String.valueOf(reply), false, 0));
                    }
                }
                return replies;
            }
            case "guest/send/bout/end":
                for (Map<String, Object> m : chat) {
                    // Comparing string forms lets a posted "12" match the stored Long 12.
                    if (String.valueOf(m.get("msgId")).equals(String.valueOf(in.get("msgId")))) {
                        m.put("boutEnd", 1);
                    }
                }
                return "";
            case "guest/list/msg": {
                // Messages page newest first, at most 20 per page, each with an id below msgId; 0
                // or a missing msgId starts at the newest. With ids 1 to 30, msgId 0 gives 30 down
                // to 11, and msgId 11 gives 10 down to 1.
                long before = Long.parseLong(String.valueOf(in.getOrDefault("msgId", "0")));
                List<Object> page = new ArrayList<>();
                for (int i = chat.size() - 1; i >= 0 && page.size() < 20; i--) {
                    if (before == 0 || ((Number) chat.get(i).get("msgId")).longValue() < before) {
                        page.add(chat.get(i));
                    }
                }
                return map("msgs", page);
            }
            case "guest/c/refund/order": {
                // The refund keeps every posted field except the token. It starts with one
                // progress entry of status 0.
                Map<String, Object> refund = new LinkedHashMap<>(in);
                refund.remove("token");
                List<Object> progress = new ArrayList<>();
                progress.add(map("progressStatus", 0, "shortText", "", "gmtCreate", System.currentTimeMillis()));
                mine.add(0, map("refund", refund, "refundProgressList", progress));
                return "";
            }
            case "guest/list/refund/progress":
                // Listing marks everything as seen by recording the current total.
                refundProgressSeen.put(String.valueOf(in.get("token")), progressCount(mine));
                return map("refundProgress", mine);
            case "guest/refund/progress/unreadcount":
                // Example: two refunds with one entry each give 2 unread; after a listing this
                // drops to 0, and a new refund makes it 1.
                return map("unreadCount", progressCount(mine) - refundProgressSeen.getOrDefault(String.valueOf(in.get("token")), 0));
            default:
                return null;
        }
    }

    /**
     * The method is not synchronized itself; it relies on feedback holding the monitor for nextId
     * and the list. boutEnd stays 0 until guest/send/bout/end sets it.
     */
    private Map<String, Object> add(List<Map<String, Object>> chat, String text, boolean user, int autoFlag) {
        Map<String, Object> m = map("msgId", nextId++, "msgContent", text, "sendTime", System.currentTimeMillis(),
                "userMessage", user, "autoFlag", autoFlag, "boutEnd", 0);
        chat.add(m);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static int progressCount(List<Map<String, Object>> refunds) {
        int n = 0;
        for (Map<String, Object> r : refunds) {
            n += ((List<Object>) r.get("refundProgressList")).size();
        }
        return n;
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> held() throws IOException {
        File file = new File(cdn, "feedback.json");
        // A missing file or missing key gives an empty keyword map, question list or reason list;
        // a file that is not a JSON object fails the cast and turns into a 400.
        Map<String, Object> held = file.isFile() ? (Map<String, Object>) parse(Files.readString(file.toPath())) : new LinkedHashMap<>();
        held.putIfAbsent("keywords", new LinkedHashMap<>());
        held.putIfAbsent("questions", new ArrayList<>());
        held.putIfAbsent("reasons", new ArrayList<>());
        return held;
    }

    private static Map<String, Object> map(Object... kv) {
        // Arguments alternate key and value, and keys must be Strings. LinkedHashMap keeps the
        // given order in the JSON output.
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void reply(HttpExchange ex, int code, byte[] bytes) throws IOException {
        // A length of -1 tells HttpExchange there is no body; closing the stream ends the exchange
        // either way.
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- multipart form parts ----

    private static byte[] part(HttpExchange ex, byte[] body, String name) {
        int[] at = find(ex, body, name);
        // The result is the part's content between the blank line after its headers and the CRLF
        // before the next boundary.
        return Arrays.copyOfRange(body, at[0], at[1]);
    }

    private static String partName(HttpExchange ex, byte[] body, String name) {
        int[] at = find(ex, body, name);
        // The part's headers span from its boundary to its content start. ISO_8859_1 maps each
        // byte to one char, so these indexes are byte offsets into body.
        String head = new String(body, at[2], at[0] - at[2], StandardCharsets.ISO_8859_1);
        int i = head.indexOf("filename=\"");
        String file = i < 0 ? name : head.substring(i + 10, head.indexOf('"', i + 10));
        // getName drops any folder part, so filename "../x.png" becomes x.png; without a filename
        // the part name is used.
        return new File(file).getName();
    }

    /** The part's content start and end, and where its headers start. */
    private static int[] find(HttpExchange ex, byte[] body, String name) {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        // A missing Content-Type header throws and turns into a 400.
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        // ISO_8859_1 maps each byte to one char, so every index found in text is also an index
        // into body.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (int start = text.indexOf(boundary); start >= 0; start = text.indexOf(boundary, start + 1)) {
            int headEnd = text.indexOf("\r\n\r\n", start);
            // The part is matched by name="..." within its headers only; the last part's end is
            // found at the closing boundary, which starts with the same marker.
            if (headEnd > 0 && text.substring(start, headEnd).contains("name=\"" + name + "\"")) {
                return new int[] {headEnd + 4, text.indexOf("\r\n" + boundary, headEnd), start};
            }
        }
        // The exception becomes a 400 in handle.
        throw new IllegalArgumentException("no part " + name);
    }

    // ---- JSON ----

    static String json(Object v) {
        if (v == null) {
            return "null";
        } else if (v instanceof Map) {
            StringBuilder s = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                // A comma goes before each entry once the builder holds more than its opening
                // bracket.
                s.append(s.length() > 1 ? "," : "").append(json(String.valueOf(e.getKey()))).append(':').append(json(e.getValue()));
            }
            return s.append('}').toString();
        } else if (v instanceof List) {
            StringBuilder s = new StringBuilder("[");
            for (Object o : (List<?>) v) {
                s.append(s.length() > 1 ? "," : "").append(json(o));
            }
            return s.append(']').toString();
        } else if (v instanceof Number || v instanceof Boolean) {
            return String.valueOf(v);
        }
        StringBuilder s = new StringBuilder("\"");
        for (char c : v.toString().toCharArray()) {
            s.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return s.append('"').toString();
    }

    static Object parse(String text) {
        // The reader is a lenient single-pass reader: c is the current char and '\0' marks the end
        // of the text. It does not check punctuation, it just steps over it.
        Iterator<Character> it = text.chars().mapToObj(c -> (char) c).iterator();
        return new Object() {
            // The first char is loaded as the reader is built, so value() starts on it.
            char c = next();

            char next() {
                return c = it.hasNext() ? it.next() : '\0';
            }

            char skip() {
                while (Character.isWhitespace(c)) {
                    next();
                }
                return c;
            }

            Object value() {
                switch (skip()) {
                    case '{': {
                        Map<String, Object> m = new LinkedHashMap<>();
                        for (next(); skip() != '}'; ) {
                            String key = (String) value();
                            skip();
                            // This steps over the colon between key and value.
                            next();
                            m.put(key, value());
                            if (skip() == ',') {
                                next();
                            }
                        }
                        next();
                        return m;
                    }
                    case '[': {
                        List<Object> l = new ArrayList<>();
                        for (next(); skip() != ']'; ) {
                            l.add(value());
                            if (skip() == ',') {
                                next();
                            }
                        }
                        next();
                        return l;
                    }
                    case '"': {
                        StringBuilder s = new StringBuilder();
                        for (next(); c != '"'; next()) {
                            if (c == '\\') {
                                next();
                                if (c == 'u') {
                                    s.append((char) Integer.parseInt("" + next() + next() + next() + next(), 16));
                                } else {
                                    // Other escaped chars, such as a quote, backslash or slash,
                                    // stand for themselves.
                                    s.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
                                }
                            } else {
                                s.append(c);
                            }
                        }
                        next();
                        return s.toString();
                    }
                    default: {
                        StringBuilder s = new StringBuilder();
                        // A bare word ends at a comma, a closing bracket, whitespace or the end of
                        // the text.
                        while (c != '\0' && ",]} \n\r\t".indexOf(c) < 0) {
                            s.append(c);
                            next();
                        }
                        String word = s.toString();
                        // The word "12" gives Long 12 and "1.5" gives Double 1.5; any other word
                        // throws NumberFormatException, which handle turns into a 400.
                        return word.equals("null") ? null : word.equals("true") || word.equals("false") ? (Object) Boolean.valueOf(word)
                                : word.matches("-?\\d+") ? (Object) Long.valueOf(word) : (Object) Double.valueOf(word);
                    }
                }
            }
        }.value();
    }
}
