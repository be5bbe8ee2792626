/*
 * Lookup from a file's first three bytes, written as six uppercase hex digits, to an extension;
 * any other key gets null.
 */
package model;

import java.util.HashMap;

/**
 * 文件头前三个字节的十六进制串对应的扩展名
 */
public class FileTypes {
    public static final HashMap<String, String> types = new HashMap<>();

    static {
        types.put("FFD8FF", "jpg");
        types.put("89504E", "png");
        types.put("474946", "gif");
    }
}
