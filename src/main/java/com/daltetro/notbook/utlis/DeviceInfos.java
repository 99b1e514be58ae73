/*
 * Picks a device identifier by API level. Below 21 it uses the telephony device ID, but only if
 * READ_PHONE_STATE is granted. From 21 to 28 it reads the IMEI through reflection, and from 29 on
 * it uses the upper-cased ANDROID_ID. Any exception is printed and an empty string is returned.
 */
package com.daltetro.notbook.utlis;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.app.ActivityCompat;

import java.lang.reflect.Method;

public class DeviceInfos {
    public static String getDeviceIMEI(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            if (Build.VERSION.SDK_INT < 21) {
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
                deviceId = telephonyManager.getDeviceId();
            } else if (Build.VERSION.SDK_INT < 29) {
                // If the reflective lookup or call fails, the exception is caught below and
                // deviceId stays empty.
                Method method = telephonyManager.getClass().getMethod("getImei");
                deviceId = (String) method.invoke(telephonyManager);
            } else {
                String ANDROID_ID = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
                deviceId = ANDROID_ID.toUpperCase();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return deviceId;
    }
}
