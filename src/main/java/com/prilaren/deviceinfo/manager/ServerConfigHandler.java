package com.prilaren.deviceinfo.manager;

import android.util.Log;

import app.cdn.CdnManager;

import com.prilaren.deviceinfo.config.Config;
import com.prilaren.deviceinfo.http.HttpHolder;

import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Takes the server's config.json for one CPU list: when its version is newer than the config in
 * use, the list and then config.json are downloaded into the local config directory, where
 * loadConfigList finds them on its next run. A null config (failed request) changes nothing.
 */
public final class ServerConfigHandler {
    public final ConfigManager manager;
    public final String assertConfigName;
    public final String localConfigPath;

    public ServerConfigHandler(ConfigManager manager, String assertConfigName, String localConfigPath) {
        this.manager = manager;
        this.assertConfigName = assertConfigName;
        this.localConfigPath = localConfigPath;
    }

    public final void a(Object value) {
        Config serverConfig = (Config) value;
        if (serverConfig == null || serverConfig.getVersion() <= manager.currentConfig.getVersion()) {
            return;
        }
        OkHttpClient client = HttpHolder.instance.client;
        if (download(client, ConfigManager.buildConfigUrl(assertConfigName), localConfigPath)) {
            download(client, ConfigManager.buildConfigUrl("config.json"), ConfigManager.getConfigDir("config.json"));
        }
    }

    private static boolean download(OkHttpClient client, String url, String path) {
        Request request = new Request.Builder()
                .url(url)
                .get()
                .addHeader("User-Agent", CdnManager.getInstance().getUserAgent())
                .addHeader("GX-OS", "2")
                .build();
        try (Response response = client.newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                return false;
            }
            byte[] bytes = body.bytes();
            try (FileOutputStream out = new FileOutputStream(path)) {
                out.write(bytes);
            }
            return true;
        } catch (IOException e) {
            Log.e("ConfigManager", "download: " + url, e);
            return false;
        }
    }
}
