/*
 * Decides whether the app runs on an emulator by testing build properties against known emulator
 * markers, and a single match is enough to return true. Each property is turned from null into an
 * empty string first, so the tests never throw on a missing value.
 */
package com.daltetro.notbook.pub;

import android.content.Context;
import android.os.Build;

/**
 * 模拟器检测：按设备的编译属性（指纹、型号、厂商、硬件、产品等）判断是否运行在模拟器上。
 */
public class IsSimulator {

    /**
     * context is not read; the result depends only on Build fields.
     */
    public static boolean detectEmulator(Context context) {
        String fingerprint = value(Build.FINGERPRINT);
        String model = value(Build.MODEL);
        String manufacturer = value(Build.MANUFACTURER);
        String brand = value(Build.BRAND);
        String device = value(Build.DEVICE);
        String hardware = value(Build.HARDWARE);
        String product = value(Build.PRODUCT);
        String board = value(Build.BOARD);

        // The tests are case-sensitive prefix, substring or exact matches. For example, a
        // fingerprint starting with generic is enough alone, while brand and device must both
        // start with generic to count.
        return fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || fingerprint.contains("sdk_gphone")
                || fingerprint.contains("vbox")
                || model.contains("google_sdk")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || model.contains("sdk_gphone")
                || manufacturer.contains("Genymotion")
                || (brand.startsWith("generic") && device.startsWith("generic"))
                || hardware.contains("goldfish")
                || hardware.contains("ranchu")
                || hardware.contains("vbox86")
                || product.equals("sdk")
                || product.equals("google_sdk")
                || product.startsWith("sdk_")
                || product.contains("emulator")
                || product.contains("simulator")
                || product.contains("vbox86p")
                || board.contains("goldfish")
                || board.contains("ranchu");
    }

    /**
     * An empty string matches none of the non-empty markers in the startsWith, contains and equals
     * tests.
     */
    private static String value(String s) {
        return s == null ? "" : s;
    }
}
