// Part of the stand-in servers (the app's server and FaceID): HTTP, multipart and image helpers.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

final class Http {
    private Http() {}

    interface Handler { void handle(HttpExchange ex) throws IOException; }

    /** Serves on 127.0.0.1 at the port of the URL in the given system property if set and free, else on any free port. */
    static HttpServer serve(String property, String context, Handler handler) throws IOException {
        Matcher port = Pattern.compile(":(\\d+)").matcher(System.getProperty(property, "").replaceFirst("^\\w+://", ""));
        HttpServer server;
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port.find() ? Integer.parseInt(port.group(1)) : 0), 0);
        } catch (java.net.BindException e) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        }
        server.createContext(context, ex -> {
            try {
                handler.handle(ex);
            } catch (RuntimeException e) {
                send(ex, 500, "{\"message\":\"" + e + "\"}");
            } finally {
                ex.close();
            }
        });
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
        return server;
    }

    static byte[] body(HttpExchange ex) throws IOException {
        InputStream in = ex.getRequestBody();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        send(ex, status, json.getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    static void send(HttpExchange ex, int status, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    /** multipart/form-data parts by field name; null when the request is not multipart. */
    static Map<String, byte[]> multipart(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        Matcher m = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (m == null || !m.find()) return null;
        byte[] delim = ("\r\n--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] raw = body(ex);
        byte[] data = new byte[raw.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(raw, 0, data, 2, raw.length);
        Map<String, byte[]> parts = new HashMap<>();
        int at = indexOf(data, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < data.length && data[start] == '-' && data[start + 1] == '-') break;
            int next = indexOf(data, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(data, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd > 0 && headEnd < next) {
                String head = new String(data, start, headEnd - start, StandardCharsets.UTF_8);
                Matcher name = Pattern.compile("(?i)name=\"([^\"]*)\"").matcher(head);
                if (name.find()) {
                    byte[] content = new byte[next - headEnd - 4];
                    System.arraycopy(data, headEnd + 4, content, 0, content.length);
                    parts.put(name.group(1), content);
                }
            }
            at = next;
        }
        return parts;
    }

    static String text(Map<String, byte[]> parts, String name) {
        byte[] value = parts.get(name);
        return value == null ? null : new String(value, StandardCharsets.UTF_8);
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) if (data[i + j] != pattern[j]) continue outer;
            return i;
        }
        return -1;
    }

    /**
     * Likeness of two images, 0 to 100: the correlation of their 16x16 grey thumbnails (negative
     * correlation counts as 0); -1 when either image cannot be decoded.
     */
    static float likeness(byte[] a, byte[] b) {
        double[] x = thumb(a), y = thumb(b);
        if (x == null || y == null) return -1;
        double mx = 0, my = 0;
        for (int i = 0; i < x.length; i++) { mx += x[i]; my += y[i]; }
        mx /= x.length;
        my /= y.length;
        double sxy = 0, sxx = 0, syy = 0;
        for (int i = 0; i < x.length; i++) {
            sxy += (x[i] - mx) * (y[i] - my);
            sxx += (x[i] - mx) * (x[i] - mx);
            syy += (y[i] - my) * (y[i] - my);
        }
        if (sxx == 0 || syy == 0) return sxx == syy && Math.abs(mx - my) < 8 ? 100 : 0;
        return (float) Math.round(Math.max(0, sxy / Math.sqrt(sxx * syy)) * 10000) / 100;
    }

    private static double[] thumb(byte[] image) {
        try {
            BufferedImage src = image == null ? null : ImageIO.read(new ByteArrayInputStream(image));
            if (src == null) return null;
            int w = src.getWidth(), h = src.getHeight();
            double[] grey = new double[256];
            int[] count = new int[256];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int rgb = src.getRGB(x, y), cell = y * 16 / h * 16 + x * 16 / w;
                    grey[cell] += ((rgb >> 16 & 255) * 299 + (rgb >> 8 & 255) * 587 + (rgb & 255) * 114) / 1000.0;
                    count[cell]++;
                }
            }
            for (int i = 0; i < 256; i++) grey[i] /= Math.max(1, count[i]);
            return grey;
        } catch (IOException e) {
            return null;
        }
    }
}
