package app.draw.type;

/**
 * Selects whether the result is handed back as a Bitmap or a byte array.
 */
public enum OutputFormat {
    /**
     * 输出一个 Bitmap 对象
     */
    BITMAP,
    /**
     * 输出一个 byte[] 字节流
     */
    BYTES;

}
