// Stands in for utilcode's FileUtils under its short name: a(path) hands on to the served FileUtils.isFileExists.
package e.c.a.a;

import com.blankj.utilcode.util.FileUtils;

public class b_2 {
    public static boolean a(String path) { return FileUtils.isFileExists(path); }
}
