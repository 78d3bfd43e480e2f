/*
 * Gathers per-install feedback context: a device UUID kept in shared preferences, the user id, and
 * a five-entry map with device model, OS version, language, app version and an empty extend value.
 * infoMap stays null until init runs, so init must come before any read of it. init also sets up
 * the LitePal database. getDeviceUuid caches the id in its field, so later calls skip the
 * preferences read.
 */
package com.prilaren.feedback.message;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Locale;
import java.util.UUID;

import org.litepal.LitePal;

import com.prilaren.utils.AppMathUtils;

public final class FeedbackConfig {
    public HashMap infoMap;
    public String deviceUuid;
    public String userId;

    public final synchronized String getDeviceUuid() {
        // The synchronized lock plus this empty check give one UUID per process, and the stored
        // preference keeps it the same across restarts unless the preferences are cleared.
        if (TextUtils.isEmpty(deviceUuid)) {
            SharedPreferences sp = AppMathUtils.getContext().getSharedPreferences("feedback_config", 0);
            String uuid = sp.getString("device_uuid", null);
            if (TextUtils.isEmpty(uuid)) {
                uuid = UUID.randomUUID().toString();
                sp.edit().putString("device_uuid", uuid).apply();
            }
            deviceUuid = uuid;
        }
        return deviceUuid;
    }

    public final void init(String userId) {
        this.userId = userId;
        // If the package lookup throws NameNotFoundException, the empty catch keeps "1.0".
        String version = "1.0";
        try {
            version = AppMathUtils.getContext().getPackageManager().getPackageInfo(AppMathUtils.getContext().getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }
        String sys_version = Build.VERSION.RELEASE;
        boolean isHuawei = false;
        //鸿蒙系统时在系统版本中附带鸿蒙版本号
        try {
            // Reflection lets this run on any device; where the class or method is missing, any
            // Throwable is swallowed and the flag stays false.
            Class buildExClass = Class.forName("com.huawei.system.BuildEx");
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            isHuawei = "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
        }
        if (isHuawei) {
            String versionHarmony = "";
            try {
                Class SystemPropertiesClass = Class.forName("android.os.SystemProperties");
                Method get_mtd = SystemPropertiesClass.getDeclaredMethod("get", String.class);
                // The method is static, so the Class passed as receiver is ignored; a null or
                // empty result becomes "", which leaves sys_version unchanged.
                versionHarmony = (String) get_mtd.invoke(SystemPropertiesClass, "hw_sc.build.platform.version");
                if (TextUtils.isEmpty(versionHarmony)) {
                    versionHarmony = "";
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }

            if (!TextUtils.isEmpty(versionHarmony)) {
                // Example: platform version 2.0.0 on release 10 gives the prefix word followed by
                // "2.0.0 (10)".
                sys_version = "Harmony " + versionHarmony + " (" + sys_version + ")";
            }
        }

        infoMap = new HashMap(5);
        infoMap.put("device", Build.MODEL);
        infoMap.put("osVer", sys_version);
        infoMap.put("osLang", Locale.getDefault().getLanguage());
        infoMap.put("appVer", version);
        infoMap.put("extend", "");

        try {
            // Database errors are only printed, so init still returns with infoMap already filled.
            LitePal.initialize(AppMathUtils.getContext());
            //调用getDatabase方法才会创建数据库
            LitePal.getDatabase();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
