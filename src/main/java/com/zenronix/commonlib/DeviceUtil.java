/*
 * Reads two device identifiers: an IMEI chosen from up to two slots, and the ANDROID_ID setting.
 * getImei picks a source by API level and reduces two candidates to one through getMinOne.
 * getMinOne prefers the lexicographically smaller non-empty string, so the result does not depend
 * on which slot holds which value. Each return in getImei yields a non-null string, and an empty
 * string means no IMEI was found.
 */
package com.zenronix.commonlib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 获取Android 设备信息
 */

public final class DeviceUtil {

    public static String getImei(Context context) {
        // From Android 10 on, no lookup is attempted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return "";
        }


        String imei = "";
        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and 9, slots 0 and 1 are read only when READ_PHONE_STATE is granted.
            // Without it, or if a read throws, the result stays empty.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    String imei0 = telephonyManager.getImei(0);
                    String imei1 = telephonyManager.getImei(1);
                    imei = getMinOne(imei0, imei1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            String imeiStr = getSystemPropertyByReflect("ril.gsm.imei");
            if (!TextUtils.isEmpty(imeiStr)) {
                // A comma-separated value such as "a,b" gives two candidates. Any other element
                // count keeps only the first element.
                String[] imeiArray = imeiStr.split(",");
                if (imeiArray.length == 2) {
                    String imei0 = imeiArray[0];
                    String imei1 = imeiArray[1];
                    imei = getMinOne(imei0, imei1);
                } else {
                    imei = imeiArray[0];
                }
            } else {
                String imei0 = telephonyManager.getDeviceId();
                String imei1 = "";
                try {
                    // The slot-indexed getDeviceId is looked up by reflection. If it is absent or
                    // fails, imei1 stays empty.
                    Method method = telephonyManager.getClass().getMethod("getDeviceId", int.class);
                    imei1 = (String) method.invoke(telephonyManager, 1);
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }

                // Values shorter than 15 characters are cleared so that getMinOne never picks
                // them.
                if (imei0 != null && imei0.length() < 15) {
                    imei0 = "";
                }
                if (imei1 != null && imei1.length() < 15) {
                    imei1 = "";
                }
                imei = getMinOne(imei0, imei1);
            }
        } else {
            String imei0 = telephonyManager.getDeviceId();
            // Below Lollipop only the single device id is read, and it is kept only with at least
            // 15 characters.
            if (imei0 != null && imei0.length() >= 15) {
                imei = imei0;
            }
        }


        return imei;
    }

    private static String getMinOne(String imei1, String imei2) {
        String minImei;
        boolean imei1Empty = TextUtils.isEmpty(imei1);
        boolean imei2Empty = TextUtils.isEmpty(imei2);

        if (imei1Empty && imei2Empty) {
            minImei = "";
        } else if (!imei1Empty && !imei2Empty) {
            // For "350000000000002" and "350000000000001" the second is returned; equal values
            // return the first.
            int compare = imei1.compareTo(imei2);

            if (compare <= 0) {
                minImei = imei1;
            } else {
                minImei = imei2;
            }
        } else if (!imei1Empty) {
            minImei = imei1;
        } else {
            minImei = imei2;
        }
        return minImei;
    }

    private static String getSystemPropertyByReflect(String prop) {
        try {
            Class<?> clz = Class.forName("android.os.SystemProperties");
            Method mtd = clz.getMethod("get", String.class, String.class);
            // Uses an empty default, so a missing property, like any reflection failure, yields an
            // empty string.
            return (String) mtd.invoke(clz, prop, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    public static String getAid(Context context) {
        // The key comes from Settings.Secure but is read through Settings.System; the result is
        // null when the setting is absent.
        return Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }


    private static TelephonyManager getTelephonyManager(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

}
