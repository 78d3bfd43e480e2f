package com.prilaren.deviceinfo.http;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

/**
 * HTTP 客户端工厂类
 * 负责创建和配置 OkHttpClient 实例
 */
public abstract class HttpClientFactory {
    
    /**
     * 创建并配置 OkHttpClient 实例
     * 
     * @return 配置好的 OkHttpClient 实例
     */
    public static OkHttpClient createClient() {
        // 创建 OkHttpClient.Builder
        OkHttpClient.Builder builder = new OkHttpClient()
                .newBuilder()
                // 配置支持的协议，目前只支持 HTTP 1.1
                .protocols(Collections.unmodifiableList(
                        Arrays.asList(Protocol.HTTP_1_1)));
        
        // 设置超时时间
        final int TIME_OUT = 45;
        // Each call builds a separate client with its own connection pool and dispatcher, so
        // callers keep and reuse the result. Connect, read and write timeouts are each 45 seconds.
        OkHttpClient client = builder
                .connectTimeout(TIME_OUT, TimeUnit.SECONDS)  // 连接超时
                .readTimeout(TIME_OUT, TimeUnit.SECONDS)     // 读取超时
                .writeTimeout(TIME_OUT, TimeUnit.SECONDS)    // 写入超时
                .build();
        
        return client;
    }
}
