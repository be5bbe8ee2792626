/*
 * Exercises RootDetector's file helpers on files the test writes, and checks that both collectors
 * respect the static LogDefaults switches. The helpers report "1" or "0" as strings. File cases
 * cover an existing and a missing path, substring search, key:value matching and a recursive name
 * search.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import app.probe.LogDefaults;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RootDetectorTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void checksFilesTheTestCreates() throws Exception {
        // Nested folders, so the name search below must descend two levels to find su.
        File dir = tmp.newFolder("system", "xbin");
        File su = new File(dir, "su");
        // Lines in key:value form, which matchFileValue splits at ':'.
        Files.write(su.toPath(), "ro.secure:0\nro.debuggable:1\n".getBytes());
        assertEquals("1", RootDetector.fileExists(su.getPath()));
        assertEquals("0", RootDetector.fileExists(new File(dir, "busybox").getPath()));
        // A substring anywhere in the content is enough.
        assertEquals("1", RootDetector.fileContains(su.getPath(), "debuggable"));
        assertEquals("0", RootDetector.fileContains(su.getPath(), "magisk"));
        // the value after ':' must equal the expected one
        assertEquals("1", RootDetector.matchFileValue(su.getPath(), "ro.secure", "0"));
        // The key is found, but its value is "1", not "0", so there is no match.
        assertEquals("0", RootDetector.matchFileValue(su.getPath(), "ro.debuggable", "0"));
        // A missing file gives "0" rather than an exception.
        assertEquals("0", RootDetector.matchFileValue(new File(dir, "none").getPath(), "ro.secure", "0"));
        RootDetector detector = new RootDetector(RuntimeEnvironment.getApplication());
        // su lies two folders below the root, so "1" shows that the search is recursive.
        assertEquals("1", detector.findFileNamed(tmp.getRoot().getPath(), "su"));
        assertEquals("0", detector.findFileNamed(tmp.getRoot().getPath(), "magisk"));
    }

    @Test
    public void collectorsRunBehindTheirSwitchesAndRevealNoHiddenString() {
        Map<String, Object> out = new HashMap<>();
        // The switches are static and shared; at 0 neither collector adds any entry.
        LogDefaults.rootCheckSwitch = 0;
        LogDefaults.deviceInfoSwitch = 0;
        new RootDetector(RuntimeEnvironment.getApplication()).collectInfo(out);
        new DeviceInfoCollector(RuntimeEnvironment.getApplication()).collectInfo(out);
        assertTrue(out.isEmpty());
        LogDefaults.rootCheckSwitch = 1;
        LogDefaults.deviceInfoSwitch = 1;
        new RootDetector(RuntimeEnvironment.getApplication()).collectInfo(out);
        // every check names a hidden path or property, which stays hidden: nothing is found
        assertEquals("0", out.get(""));
        new DeviceInfoCollector(RuntimeEnvironment.getApplication()).collectInfo(out);
        assertEquals(1, out.size());
    }
}
