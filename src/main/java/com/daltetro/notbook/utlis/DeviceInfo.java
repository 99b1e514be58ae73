/*
 * Returns the device model name reported by the platform Build class.
 */
package com.daltetro.notbook.utlis;

import android.os.Build;

public class DeviceInfo {
    public static String getPhoneModel() {

        return Build.MODEL;
    }
}
