/*
 * Chooses the CPU list to use, either the one bundled in assets or one cached in the app's config
 * directory, by comparing the versions of the two config.json copies. loadConfigList sets
 * currentConfig to the winning copy and loads the matching list. It falls back to the asset list
 * when that list is null or empty. When HelperConfig.isEnabled, it then fetches config.json in the
 * background through HttpUtil.get2 for a ServerConfigHandler. getConfigDir fills in the directory
 * fields of the shared PathHolder once and makes sure the folder exists.
 */
package com.prilaren.deviceinfo.manager;

import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;


import app.cdn.CdnManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.camcorder.helper.HelperConfig;
import com.prilaren.deviceinfo.config.Config;
import com.prilaren.deviceinfo.cpu.CpuBean;
import com.prilaren.deviceinfo.http.HttpUtil;
import com.prilaren.utils.EncryptShaderUtil;
import com.prilaren.utils.JsonUtil;

import common.PathHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 配置管理器类
 * 负责加载、管理和同步应用配置
 */
@SuppressWarnings("WeakerAccess")
public final class ConfigManager {
    public List cpuBeanList1;
    public List cpuBeanList2;
    public List cpuBeanList3;
    public List cpuBeanList4;
    public List cpuBeanList5;
    public List cpuBeanList6;
    public List cpuBeanList7;
    public List cpuBeanList8;
    public List cpuBeanList9;
    public List cpuBeanList10;
    public List cpuBeanList11;

    /**
     * 当前配置
     */
    public Config currentConfig;


    /**
     * 获取配置目录
     * 
     * @param configName 配置文件名
     * @return 配置文件路径
     */
    public static String getConfigDir(String configName) {
        StringBuilder builder = new StringBuilder();
        // 双重检查创建单例
        if (PathHolder.instance == null) {
            synchronized (PathHolder.class) {
                if (PathHolder.instance == null) {
                    PathHolder.instance = new PathHolder();
                }
            }
        }
        PathHolder pathHolder = PathHolder.instance;
        String root = pathHolder.configDir;
        // A null or empty configDir means the paths were never set, so they are built once here
        // and reused through PathHolder afterwards.
        if (root == null || root.equals("")) {
            File externalFilesDir = HelperConfig.context.getExternalFilesDir("");

            boolean useHasExternal = Environment.getExternalStorageState()
                    .equals(Environment.MEDIA_MOUNTED)
                    && externalFilesDir != null;

            String path = Environment.getExternalStorageDirectory().getAbsolutePath();
            if (useHasExternal) {
                pathHolder.baseDir = HelperConfig.context.getExternalFilesDir("")
                        .getAbsolutePath() + File.separator +
                        "AppInnerFiles" + File.separator;
            } else {
                pathHolder.baseDir = HelperConfig.context.getFilesDir()
                        .getAbsolutePath() + File.separator +
                        "AppInnerFiles" + File.separator;
            }
            // With baseDir "/x/AppInnerFiles/", configDir becomes
            // "/x/AppInnerFiles/.works/config/", and configName is appended to that.
            pathHolder.configDir = pathHolder.baseDir + ".works/config/";
            root = pathHolder.baseDir + ".works/config/";
            File file = new File(root);
            try {
                if (!file.exists()) {
                    file.mkdirs();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Checked on every call, so the folder is recreated if it was removed; failures are only
        // printed and the path is still returned.
        try {
            File file = new File(pathHolder.configDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.append(pathHolder.configDir);
        builder.append(configName);
        return builder.toString();
    }

    /**
     * Rewrites CdnManager's resolved URL by replacing any literal "null" and the basePath and
     * versionPath segments with a_deviceinfo. It then adds a v= query when none is present, and
     * returns "" if any step throws.
     */
    public static String buildConfigUrl(String fileName) {
        String url = "";
        try {
            url = CdnManager.getInstance().resolveUrl(fileName);
            url = url.replace("null", "a_deviceinfo");

            String basePath = CdnManager.getInstance().basePath;
            if (!TextUtils.isEmpty(basePath)) {
                url = url.replace(basePath, "a_deviceinfo");

            }

            String versionPath = CdnManager.getInstance().versionPath;
            if (!TextUtils.isEmpty(versionPath)) {
                url = url.replace(versionPath, "a_deviceinfo");
            }

            if (!url.contains("?v=")) {
                // Dividing milliseconds by 1,000,000 makes v change about every 1,000 seconds; for
                // example 2,500,000,000 ms gives v=2500.
                url += "?v=" + System.currentTimeMillis() / 1000000;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return url;
    }

    /**
     * 从资源文件加载配置
     * 
     * @param assertConfigName 资源配置文件名
     * @param typeReference 类型引用
     * @return 配置对象
     */
    public static Object loadAssetConfig(String assertConfigName, TypeReference typeReference) {
        Object json;
        // A read or parse error is logged and yields null, which loadConfigList treats as a
        // missing config.
        try {
            String configStr = EncryptShaderUtil.instance.getShaderStringFromAsset(assertConfigName);
            json = JsonUtil.fromJsonWithReference(configStr, typeReference);
        } catch (Exception e) {
            Log.e("ConfigManager", "loadAssetConfig: ", e);
            json = null;
        }
        return json;
    }

    /**
     * 从本地文件加载配置
     * 
     * @param localConfigName 本地配置文件名
     * @param typeReference 类型引用
     * @return 配置对象
     */
    public static Object loadLocalConfig(String localConfigName, TypeReference typeReference) {
        Object json = null;
        try {
            // The bytes are decoded with the platform default charset; empty content skips parsing
            // and any exception is logged, so both cases return null.
            byte[] bytes = EncryptShaderUtil.instance.getBinFromFullPath(localConfigName);
            String jsonConfig = new String(bytes);
            if (!TextUtils.isEmpty(jsonConfig)) {
                json = JsonUtil.fromJsonWithReference(jsonConfig, typeReference);
            }
        } catch (Exception e) {
            Log.e("ConfigManager", "loadLocalConfig: ", e);
        }
        return json;
    }


    /**
     * 加载配置列表
     * 
     * @param assertConfigName 资源配置文件名
     * @return 配置列表
     */
    @SuppressWarnings("DuplicatedCode")
    public final List loadConfigList(String assertConfigName) {
        List<CpuBean> configList = new ArrayList<>();

        String localConfigName = getConfigDir("config.json");

        Config assetConfig = (Config) loadAssetConfig("config.json", new AssetConfigTypeReference(this));

        Config localConfig = (Config) loadLocalConfig(localConfigName, new LocalConfigTypeReference(this));


        // Without a readable bundled config there is no baseline version, so an empty list is
        // returned and no server request is made.
        if (assetConfig == null){
            return configList;
        }

        String localConfigPath = getConfigDir(assertConfigName);

        // The cache wins only if it parsed and its version is strictly higher: asset 3 with local
        // 3 uses the asset list, while local 4 uses the cached file at localConfigPath.
        if (localConfig == null || localConfig.getVersion() <= assetConfig.getVersion()) {
            currentConfig = assetConfig;
            // 使用resource json
            configList = (List<CpuBean>) loadAssetConfig(assertConfigName, new AssetCpuBeanListTypeReference(this));
        } else {
            currentConfig = localConfig;
            // 使用本地缓存json
            configList = (List<CpuBean>) loadLocalConfig(localConfigPath, new LocalCpuBeanListTypeReference(this));
        }

        // An empty or unparsable chosen list is replaced by a fresh read of the asset list.
        if (configList == null || configList.size() == 0) {
            configList = (List<CpuBean>) loadAssetConfig(assertConfigName, new AssetCpuBeanListFallbackTypeReference(this));
        }

        if (HelperConfig.isEnabled) {
            // 请求config.json
            String url1 = buildConfigUrl("config.json");
            ServerConfigTypeReference path = new ServerConfigTypeReference(this);
            ServerConfigHandler resultHandler = new ServerConfigHandler(this, assertConfigName, localConfigPath);
            // Runs after the list is chosen and cannot change the returned value;
            // ServerConfigTypeReference tells ConfigCallback to parse the download as Config.
            HttpUtil.get2(url1, new ConfigCallback(resultHandler, path));
        }


        return configList;
    }
}
