/*
 * Holds a lazily created shared instance with two boolean flags, and reads the device hardware
 * name from the kernel's CPU info file, falling back to the build constant.
 */
package app.render;

import android.os.Build;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;

public final class DeviceInfo2 {

    public boolean initialized = false;
    public boolean failed = false;
    public static DeviceInfo2 instance = null;

    // Reads the hardware name from the last line of /proc/cpuinfo, falling back to Build.HARDWARE.
    public static String readHardware() {
        String allInfo = "";
        try (FileReader fr = new FileReader("/proc/cpuinfo");
             BufferedReader br = new BufferedReader(fr)) {
            String nextLine = br.readLine();
            // Only the last line survives the loop; an empty file leaves allInfo empty, so the
            // check below fails and the build constant is returned.
            while(true) {
                if(nextLine == null) {
                    break;
                }
                allInfo = nextLine;
                nextLine = br.readLine();
            }

            if(allInfo.contains("Hardware")) {
                // The limit of 2 keeps any later colons in the value: "Hardware\t: Foo: bar"
                // yields "Foo: bar".
                String[] array = allInfo.split(":\\s+", 2);
                return array[1];
            }
        }
        catch(FileNotFoundException e) {
            e.printStackTrace();
        }
        catch(IOException e) {
            e.printStackTrace();
        }

        return Build.HARDWARE;
    }

    public static DeviceInfo2 getInstance() {
        if(DeviceInfo2.instance == null) {
            DeviceInfo2.instance = new DeviceInfo2();
        }
        return DeviceInfo2.instance;
    }
}
