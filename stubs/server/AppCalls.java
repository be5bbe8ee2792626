// Part of the stand-in for the app's server: the /App/... calls, answering RestResultBean JSON.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static server.AppServer.*;

final class AppCalls {
    private AppCalls() {}

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring("/App".length());
        if (path.startsWith("/File/") && "GET".equals(ex.getRequestMethod())) {
            byte[] data;
            synchronized (AppServer.class) { data = fileAt(path); }
            if (data == null) Http.send(ex, 404, "{\"state\":\"404\",\"message\":\"文件不存在\"}");
            else Http.send(ex, 200, data, path.endsWith(".png") ? "image/png" : "image/jpeg");
            return;
        }
        if (path.equals("/File/Upload")) {
            Map<String, byte[]> parts = Http.multipart(ex);
            synchronized (AppServer.class) {
                if (user(ex) == null) { unauthorized(ex); return; }
                if (parts == null || parts.isEmpty()) { Http.send(ex, 200, fail("没有上传文件")); return; }
                Map.Entry<String, byte[]> part = parts.entrySet().iterator().next();
                JsonObject image = new JsonObject();
                image.addProperty("url", fileUrl(store(part.getKey(), part.getValue())));
                Http.send(ex, 200, ok(image));
            }
            return;
        }
        JsonObject in;
        try {
            byte[] body = Http.body(ex);
            in = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            Http.send(ex, 400, "{\"state\":\"400\",\"message\":\"请求数据错误\"}");
            return;
        }
        synchronized (AppServer.class) {
            String user = user(ex);
            if (path.equals("/Account/Login")) Http.send(ex, 200, login(in));
            else if (user == null) unauthorized(ex);
            else {
                String out = call(path, in, user);
                Http.send(ex, out.startsWith("{\"state\":\"") ? 400 : 200, out); // an ErrorResponseBean body goes with HTTP 400
            }
        }
    }

    private static String call(String path, JsonObject in, String user) {
        switch (path) {
            case "/Account/logout":
                tokens.values().removeIf(user::equals);
                return ok(null);
            case "/Account/UpdatePW": {
                String[] account = accounts.get(user);
                if (!account[0].equals(str(in, "oldPW"))) return error(WRONG_OLD_PASSWORD);
                if (str(in, "newPW") == null || str(in, "newPW").isEmpty()) return error("新密码不能为空");
                account[0] = str(in, "newPW");
                tokens.values().removeIf(user::equals);
                return ok(null);
            }
            case "/OCR/IDCard": return ocr(in);
            case "/Face/IdentityVerify": {
                Card card = card(str(in, "idcard"));
                if (card == null || !card.fields.get("name").equals(str(in, "name"))) return fail("证件号码和姓名不匹配");
                return likeness(files.get(card.head), fileAt(str(in, "portraitImageUrl")));
            }
            case "/Face/FaceVerify": return likeness(fileAt(str(in, "heardImageUrl")), fileAt(str(in, "portraitImageUrl")));
            case "/Cost/Record": {
                long id = nextId++;
                costs.put(id, in);
                JsonObject out = new JsonObject();
                out.addProperty("BusinessID", id);
                return ok(out);
            }
            case "/Verify/Record": return record(in, user);
            case "/Verify/GetRecord": return page(in);
            default: return fail("接口不存在");
        }
    }

    private static String login(JsonObject in) {
        String[] account = accounts.get(str(in, "account"));
        if (account == null || !account[0].equals(str(in, "password"))) return fail(WRONG_PASSWORD);
        String token = issueToken(str(in, "account"));
        JsonObject user = new JsonObject(), out = new JsonObject();
        user.addProperty("userName", account[1]);
        user.addProperty("telphone", account[2]);
        out.addProperty("accessToken", token);
        out.add("user", user);
        return ok(out);
    }

    /**
     * No text is read from the images, as an OCR service would: a card is found only when both
     * decoded images equal, byte for byte, the two sides registered through addCard, and then that
     * card's stored fields are answered.
     */
    private static String ocr(JsonObject in) {
        Card card;
        try {
            card = card(Base64.getMimeDecoder().decode(str(in, "portraitFace")), Base64.getMimeDecoder().decode(str(in, "nationalEmblem")));
        } catch (RuntimeException e) {
            card = null;
        }
        if (card == null) return fail(UNKNOWN_CARD);
        JsonObject out = new JsonObject();
        card.fields.forEach(out::addProperty);
        long portraitOcr = nextId++, emblemOcr = nextId++;
        ocrFiles.put(portraitOcr, card.portrait);
        ocrFiles.put(emblemOcr, card.emblem);
        out.addProperty("headImageUrl", fileUrl(card.head));
        out.addProperty("portraitFaceImageUrl", fileUrl(card.portrait));
        out.addProperty("nationalEmblemImageUrl", fileUrl(card.emblem));
        out.addProperty("portraitFaceOcrId", String.valueOf(portraitOcr));
        out.addProperty("nationalEmblemOcrId", String.valueOf(emblemOcr));
        return ok(out);
    }

    /**
     * No faces are detected or compared here: the score is Http.likeness of the whole images, a
     * grey-thumbnail correlation, so any two near-identical pictures pass above 70 and two photos
     * of one face in different shots may not.
     */
    private static String likeness(byte[] reference, byte[] photo) {
        if (reference == null || photo == null) return fail("照片不存在");
        float score = Http.likeness(reference, photo);
        if (score < 0) return fail("图片无法解析");
        JsonObject out = new JsonObject();
        out.addProperty("result", score > 70 ? 1 : 0);
        out.addProperty("score", score);
        out.addProperty("verifyId", UUID.randomUUID().toString());
        return ok(out);
    }

    private static String record(JsonObject in, String user) {
        String[] ids = str(in, "busIds") == null ? new String[0] : str(in, "busIds").replaceAll("[\\[\\] ]", "").split(",");
        JsonObject cost = ids.length == 3 ? costs.get(number(ids[2])) : null;
        if (cost == null) return fail("核验记录不存在");
        JsonObject identity = in.has("identity") && in.get("identity").isJsonObject() ? in.getAsJsonObject("identity") : new JsonObject();
        JsonObject result = new JsonObject(), pics = new JsonObject(), record = new JsonObject();
        for (String key : new String[]{"name", "sex", "nation", "birthday", "address", "organization", "expiryDate"}) {
            result.addProperty(key, str(identity, key));
        }
        result.addProperty("iDCard", str(identity, "idCard"));
        String back = url(ocrFiles.get(number(ids[0]))), front = url(ocrFiles.get(number(ids[1])));
        Card card = card(str(identity, "idCard"));
        String day = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        pics.addProperty("idCardPositive", front);
        pics.addProperty("idCardPositive_sl", front);
        pics.addProperty("idCardBack", back);
        pics.addProperty("idCardBack_sl", back);
        pics.addProperty("idCardHead", card == null ? null : fileUrl(card.head));
        pics.addProperty("portrait", str(cost, "FileUrl"));
        pics.addProperty("portrait_sl", str(cost, "FileUrl"));
        pics.addProperty("postiveCollectionDate", day);
        pics.addProperty("backCollectionDate", day);
        pics.addProperty("portraitCollectionDate", day);
        record.addProperty("verifyState", in.has("result") ? in.get("result").getAsInt() : 0);
        record.addProperty("verifyType", "IDVERIFY".equals(str(in, "verifyType")) ? 1 : 2);
        record.addProperty("litigantIDCard", str(identity, "idCard"));
        record.addProperty("litigantName", str(identity, "name"));
        record.addProperty("litigantPhone", str(in, "telephone"));
        record.addProperty("autographUrl", str(in, "autographUrl"));
        JsonObject data = cost.has("ResultData") && cost.get("ResultData").isJsonObject() ? cost.getAsJsonObject("ResultData") : new JsonObject();
        record.addProperty("score", str(data, "Score") == null ? null : Double.valueOf(str(data, "Score")));
        record.addProperty("threshold", 70);
        record.addProperty("requestID", str(in, "requestID"));
        record.add("resultData", result);
        record.add("verifyData", pics);
        record.addProperty("userName", accounts.get(user)[1]);
        record.addProperty("recordDate", day);
        long id = addRecord(record.toString());
        JsonObject out = new JsonObject();
        out.addProperty("BusinessID", id);
        return ok(out);
    }

    private static String page(JsonObject in) {
        Integer state = in.has("VerifyState") && !in.get("VerifyState").isJsonNull() ? in.get("VerifyState").getAsInt() : null;
        long index = in.has("PageIndex") ? in.get("PageIndex").getAsLong() : 0;
        long size = in.has("PageSize") && in.get("PageSize").getAsLong() > 0 ? in.get("PageSize").getAsLong() : 10;
        List<JsonObject> chosen = new ArrayList<>();
        for (JsonObject r : records) if (state == null || (r.has("verifyState") && r.get("verifyState").getAsInt() == state)) chosen.add(r);
        JsonArray data = new JsonArray();
        for (long i = index * size; i < Math.min(chosen.size(), (index + 1) * size); i++) data.add(chosen.get((int) i));
        JsonObject out = new JsonObject();
        out.addProperty("total", chosen.size());
        out.add("data", data);
        return ok(out);
    }

    private static String user(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        return auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
    }

    private static void unauthorized(HttpExchange ex) throws IOException {
        Http.send(ex, 401, "{\"state\":\"401\",\"message\":\"登录已过期，请重新登录\"}");
    }

    private static String url(Long fileId) { return fileId == null ? null : fileUrl(fileId); }

    private static Long number(String s) {
        try {
            return Long.valueOf(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String ok(JsonElement data) {
        JsonObject out = new JsonObject();
        out.addProperty("state", 200);
        out.addProperty("message", "成功");
        out.add("data", data);
        return out.toString();
    }

    /** The ErrorResponseBean body of an HTTP 400 (the answer UpdatePW's caller reads its failures from). */
    private static String error(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("state", "400");
        out.addProperty("message", message);
        return out.toString();
    }

    static String fail(String message) {
        JsonObject out = new JsonObject();
        out.addProperty("state", 400);
        out.addProperty("message", message);
        return out.toString();
    }
}
