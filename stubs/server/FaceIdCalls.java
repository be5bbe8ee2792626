// Part of the stand-in for the FaceID server: get_biz_token and verify, multipart, with the sign checked.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;

import static server.AppServer.*;

/**
 * Unlike the FaceID service, which detects and compares faces and checks liveness, verify here
 * runs no liveness check at all. It scores the probe image against image_ref1, or else against the
 * head photo of the card registered under idcard_number, by Http.likeness, a correlation of the
 * whole images' grey thumbnails.
 */
final class FaceIdCalls {
    private FaceIdCalls() {}

    /** What a biz token was issued for: the reference image (or the card's number) and the raw photo, if any. */
    static final class Biz {
        final byte[] ref1, image;
        final String idcardNumber;

        Biz(byte[] ref1, byte[] image, String idcardNumber) {
            this.ref1 = ref1;
            this.image = image;
            this.idcardNumber = idcardNumber;
        }
    }

    static void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        Map<String, byte[]> parts = Http.multipart(ex);
        synchronized (AppServer.class) {
            if (parts == null) error(ex, 400, "MISSING_ARGUMENTS:sign");
            else if (faceIdKey == null || Http.text(parts, "sign") == null
                    || !com.megvii.demo.utils.Configuration.checkSign(Http.text(parts, "sign"), faceIdKey, faceIdSecret, System.currentTimeMillis() / 1000)) {
                error(ex, 403, "AUTHENTICATION_ERROR");
            } else if (path.endsWith("/sdk/get_biz_token")) bizToken(ex, parts);
            else if (path.endsWith("/sdk/verify")) verify(ex, parts);
            else error(ex, 404, "API_NOT_FOUND");
        }
    }

    private static void bizToken(HttpExchange ex, Map<String, byte[]> parts) throws IOException {
        byte[] ref1 = parts.get("image_ref1");
        String number = Http.text(parts, "idcard_number");
        if (ref1 == null) {
            Card card = card(number);
            if (card == null) { error(ex, 400, "BAD_ARGUMENTS:idcard_number"); return; }
            if (!card.fields.get("name").equals(Http.text(parts, "idcard_name"))) { error(ex, 400, "BAD_ARGUMENTS:idcard_name"); return; }
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        bizTokens.put(token, new Biz(ref1, parts.get("image"), number));
        JsonObject out = answer();
        out.addProperty("biz_token", token);
        Http.send(ex, 200, out.toString());
    }

    private static void verify(HttpExchange ex, Map<String, byte[]> parts) throws IOException {
        String token = Http.text(parts, "biz_token");
        Biz biz = token == null ? null : bizTokens.get(token);
        if (biz == null) { error(ex, 400, "BAD_ARGUMENTS:biz_token"); return; }
        byte[] probe = biz.image;
        if (parts.containsKey("meglive_data")) {
            JsonObject data;
            try {
                data = JsonParser.parseString(Http.text(parts, "meglive_data")).getAsJsonObject();
                probe = Base64.getMimeDecoder().decode(AppCalls.str(data, "image_best"));
            } catch (RuntimeException e) {
                error(ex, 400, "MEGLIVE_DATA_ERROR");
                return;
            }
            if (!token.equals(AppCalls.str(data, "biz_token"))) { error(ex, 400, "MEGLIVE_DATA_BIZ_TOKEN_NOT_MATCH"); return; }
        }
        if (probe == null) { error(ex, 400, "MISSING_ARGUMENTS:meglive_data"); return; }
        Card card = biz.ref1 == null ? card(biz.idcardNumber) : null;
        float score = Http.likeness(biz.ref1 != null ? biz.ref1 : card == null ? null : files.get(card.head), probe);
        if (score < 0) { error(ex, 400, "IMAGE_ERROR_UNSUPPORTED_FORMAT:image"); return; }
        JsonObject out = answer(), confidence = new JsonObject(), verification = new JsonObject(), images = new JsonObject();
        confidence.addProperty("confidence", score);
        verification.add(biz.ref1 != null ? "ref1" : "idcard", confidence);
        images.addProperty("image_best", Base64.getEncoder().encodeToString(probe));
        out.addProperty("biz_no", token);
        out.addProperty("result_code", score > 70 ? 1000 : 2000);
        out.addProperty("result_message", score > 70 ? "SUCCESS" : "PASS_LIVING_NOT_THE_SAME");
        out.add("verification", verification);
        out.add("images", images);
        Http.send(ex, 200, out.toString());
    }

    private static JsonObject answer() {
        JsonObject out = new JsonObject();
        out.addProperty("request_id", UUID.randomUUID().toString());
        out.addProperty("time_used", 1);
        return out;
    }

    private static void error(HttpExchange ex, int status, String error) throws IOException {
        JsonObject out = answer();
        out.addProperty("error", error);
        Http.send(ex, status, out.toString());
    }
}
