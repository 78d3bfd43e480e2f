/*
 * Sends an asynchronous GET whose response is parsed by JsonResponseCallback and passed on to the
 * given ConfigCallback. The OkHttpClient is created on first use and stored on the shared
 * FolderHost singleton, so later calls reuse it. Each request carries CdnManager's User-Agent plus
 * a fixed GX-OS header. If anything throws before the call is queued, the ConfigCallback gets null
 * at once on the calling thread.
 */
package com.prilaren.deviceinfo.http;

import app.cdn.CdnManager;

import com.prilaren.deviceinfo.manager.ConfigCallback;

import host.FolderHost;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * 网络请求工具类
 * 提供网络请求功能，支持异步获取 JSON 数据
 */
@SuppressWarnings("unused")
public abstract class HttpUtil {
    
    /**
     * 发起 GET 请求获取字符串数据
     * 
     * @param url 请求的 URL
     * @param callback 配置回调，用于返回处理结果
     */
    public static void get2(String url, ConfigCallback callback) {
        // 创建字符串类型引用
        StringTypeReference pathRef = new StringTypeReference();
        try {
            // 双重检查创建单例
            if (FolderHost.instance == null) {
                // Locking on the class means only one FolderHost is built even when several
                // threads see null together.
                synchronized (FolderHost.class) {
                    if (FolderHost.instance == null) {
                        FolderHost.instance = new FolderHost(0, 0);
                    }
                }
            }
            FolderHost host = FolderHost.instance;
            // 首次使用时创建 HTTP 客户端
            if (host.httpClient == null) {
                // Stored on the host so every later get2 call shares this client.
                host.httpClient = HttpClientFactory.createClient();
            }

            // 获取 HTTP 客户端
            OkHttpClient client = (OkHttpClient) host.httpClient;
            
            // 构建请求
            Request request = new Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("User-Agent", CdnManager.getInstance().getUserAgent())
                    .addHeader("GX-OS", "2")
                    .build();

            // 发起异步请求
            client.newCall(request).enqueue(new JsonResponseCallback(pathRef, callback, url));
        } catch (Exception ignore) {
            // 任何异常都回调空结果
            callback.onResult(null);
        }
    }
}
