// Stand-in for the app's server (/App/...) and the FaceID server (/faceid/v3/sdk/...): both run in-process
// on 127.0.0.1; start() points the app at them. Accounts, cards, FaceID key and records come only from the callers.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AppServer {
    /** System property read by ApiClient.baseUrl: the app server's base, e.g. http://127.0.0.1:PORT/App */
    public static final String BASE_URL = "miterex.baseUrl";
    /** System property read for the FaceID address: scheme, host and port, e.g. http://127.0.0.1:PORT */
    public static final String FACEID_HOST = "faceid.host";
    public static final String WRONG_PASSWORD = "用户名或密码错误", WRONG_OLD_PASSWORD = "原密码错误",
            UNKNOWN_CARD = "未能识别身份证";

    static HttpServer app, faceId;
    static final Map<String, String[]> accounts = new HashMap<>(); // user -> password, name, phone
    static final Map<String, String> tokens = new HashMap<>(); // bearer token -> user
    static final Map<Long, byte[]> files = new HashMap<>();
    static final Map<Long, String> fileNames = new HashMap<>();
    static final List<Card> cards = new ArrayList<>();
    static final Map<Long, Long> ocrFiles = new HashMap<>(); // OCR id -> file id of that side
    static final Map<Long, JsonObject> costs = new HashMap<>(); // business id -> /Cost/Record body
    static final List<JsonObject> records = new ArrayList<>(); // newest first
    static final Map<String, FaceIdCalls.Biz> bizTokens = new HashMap<>();
    static String faceIdKey, faceIdSecret;
    static long nextId = 1;

    static final class Card {
        final Map<String, String> fields;
        final long portrait, emblem, head;

        Card(Map<String, String> fields, long portrait, long emblem, long head) {
            this.fields = fields;
            this.portrait = portrait;
            this.emblem = emblem;
            this.head = head;
        }
    }

    private AppServer() {}

    /**
     * Starts both servers once, on the ports BASE_URL and FACEID_HOST already name (set by the build for tests) or else on
     * free ports, and sets BASE_URL and FACEID_HOST to them. Answers the app server's port.
     */
    public static synchronized int start() {
        try {
            if (app == null) app = Http.serve(BASE_URL, "/App/", AppCalls::handle);
            if (faceId == null) faceId = Http.serve(FACEID_HOST, "/faceid/", FaceIdCalls::handle);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.setProperty(BASE_URL, appUrl());
        System.setProperty(FACEID_HOST, faceIdUrl());
        return app.getAddress().getPort();
    }

    public static synchronized void stop() {
        if (app != null) app.stop(0);
        if (faceId != null) faceId.stop(0);
        app = faceId = null;
    }

    /** Forgets every account, token, file, card, record and the FaceID key. */
    public static synchronized void reset() {
        accounts.clear();
        tokens.clear();
        files.clear();
        fileNames.clear();
        cards.clear();
        ocrFiles.clear();
        costs.clear();
        records.clear();
        bizTokens.clear();
        faceIdKey = faceIdSecret = null;
    }

    public static String appUrl() { return "http://127.0.0.1:" + app.getAddress().getPort() + "/App"; }

    public static String faceIdUrl() { return "http://127.0.0.1:" + faceId.getAddress().getPort(); }

    public static synchronized void addAccount(String user, String password, String name, String phone) {
        accounts.put(user, new String[]{password, name, phone});
    }

    /** A bearer token for a registered account, as a login would issue it (for tests that skip the login screen). */
    public static synchronized String issueToken(String user) {
        if (!accounts.containsKey(user)) throw new IllegalArgumentException("no account " + user);
        String token = java.util.UUID.randomUUID().toString();
        tokens.put(token, user);
        return token;
    }

    public static synchronized boolean isTokenValid(String token) { return tokens.containsKey(token); }

    /** Makes every issued token stale, as after a server restart. */
    public static synchronized void expireTokens() { tokens.clear(); }

    /** The key and secret the FaceID server checks signs with. */
    public static synchronized void setFaceIdKey(String key, String secret) {
        faceIdKey = key;
        faceIdSecret = secret;
    }

    /**
     * Registers an ID card: /OCR/IDCard answers these fields (idCard, name, sex, nation, birthday, address,
     * organization, expiryDate) for exactly these two side images; headPhoto is the card photo faces are compared with.
     */
    public static synchronized void addCard(Map<String, String> fields, byte[] portraitFace, byte[] nationalEmblem,
                                            byte[] headPhoto) {
        cards.add(new Card(new HashMap<>(fields), store("portrait.jpg", portraitFace), store("emblem.jpg", nationalEmblem),
                store("head.jpg", headPhoto)));
    }

    /** Registers a card whose portrait side is also its card photo. */
    public static void registerCard(byte[] portraitFace, byte[] nationalEmblem, String name, String sex, String birthday,
                                    String nation, String idCard, String address, String organization, String expiryDate) {
        Map<String, String> fields = new HashMap<>();
        String[] keys = {"name", "sex", "birthday", "nation", "idCard", "address", "organization", "expiryDate"};
        String[] values = {name, sex, birthday, nation, idCard, address, organization, expiryDate};
        for (int i = 0; i < keys.length; i++) fields.put(keys[i], values[i]);
        addCard(fields, portraitFace, nationalEmblem, portraitFace);
    }

    /** Stores a file as /File/Upload does and answers its URL. */
    public static synchronized String storeFile(String name, byte[] data) { return fileUrl(store(name, data)); }

    /** Adds a record in the /Verify/GetRecord item shape (RecordListItemBean); answers its id. */
    public static synchronized long addRecord(String json) {
        JsonObject record = JsonParser.parseString(json).getAsJsonObject();
        long id = nextId++;
        record.addProperty("id", id);
        records.add(0, record);
        return id;
    }

    /** The stored records as JSON, newest first. */
    public static synchronized List<String> records() {
        List<String> out = new ArrayList<>();
        for (JsonObject record : records) out.add(record.toString());
        return out;
    }

    static long store(String name, byte[] data) {
        long id = nextId++;
        files.put(id, data);
        fileNames.put(id, name);
        return id;
    }

    static String fileUrl(long id) { return appUrl() + "/File/" + id + "/" + fileNames.get(id); }

    static byte[] fileAt(String url) {
        Matcher m = Pattern.compile("/File/(\\d+)").matcher(url == null ? "" : url);
        return m.find() ? files.get(Long.parseLong(m.group(1))) : null;
    }

    static Card card(String idCard) {
        for (Card c : cards) if (c.fields.get("idCard") != null && c.fields.get("idCard").equals(idCard)) return c;
        return null;
    }

    static Card card(byte[] portrait, byte[] emblem) {
        for (Card c : cards) {
            if (Arrays.equals(files.get(c.portrait), portrait) && Arrays.equals(files.get(c.emblem), emblem)) return c;
        }
        return null;
    }
}
