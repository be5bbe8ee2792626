/*
 * Builds a multipart/form-data body in memory. Each put turns one field into a complete part, with
 * its boundary line, headers and trailing CRLF, encoded as UTF-8 bytes. writeTo streams the parts
 * and then the closing delimiter, and getContentType gives the header that carries the same
 * boundary.
 */
package app.face.net;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * multipart/form-data 请求体：文本参数和文件参数按加入顺序写出
 */
public class RequestBody {
    public boolean autoCloseStreams = true;
    /**
     * Four dashes followed by a random UUID's 32 hex digits. It is fixed per instance, so every
     * part and the header share it.
     */
    public final String boundary = "----" + UUID.randomUUID().toString().replace("-", "");
    public final List<byte[]> parts = new ArrayList<>();

    public void put(String key, String value) {
        parts.add(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"\r\n\r\n"
                + value + "\r\n").getBytes(StandardCharsets.UTF_8));
    }

    public void put(String key, byte[] bytes, String contentType, boolean autoCloseStreams, String filename) {
        byte[] head = ("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + key + "\"; filename=\""
                + filename + "\"\r\nContent-Type: " + contentType + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
        // Room for the header bytes, the file bytes and a closing CRLF; a 120-byte header and a
        // 1,000-byte file give 1,122 bytes.
        byte[] part = new byte[head.length + bytes.length + 2];
        System.arraycopy(head, 0, part, 0, head.length);
        System.arraycopy(bytes, 0, part, head.length, bytes.length);
        part[part.length - 2] = '\r';
        part[part.length - 1] = '\n';
        parts.add(part);
    }

    public void writeTo(OutputStream out) throws IOException {
        for (byte[] part : parts) {
            out.write(part);
        }
        // The closing delimiter is the boundary with two trailing dashes, and it is written even
        // when no part was added.
        out.write(("--" + boundary + "--\r\n").getBytes(StandardCharsets.UTF_8));
    }

    public Header getContentType() {
        return new BasicHeader("Content-Type", "multipart/form-data; boundary=" + boundary);
    }
}
