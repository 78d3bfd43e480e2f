package com.prilaren.deviceinfo.http;

import okhttp3.OkHttpClient;

/**
 * 客户端包装器
 * 用于持有 HTTP 客户端实例
 */
public final class ClientWrapper {

    /**
     * HTTP 客户端实例
     */
    public final OkHttpClient client = HttpClientFactory.createClient();
}
