package com.prilaren.deviceinfo.http;

/**
 * HTTP 客户端持有者
 * 用于提供 HTTP 客户端实例
 */
@SuppressWarnings("unused")
public abstract class HttpHolder {
    
    /**
     * 客户端包装器实例
     */
    public static final ClientWrapper clientWrapper = new ClientWrapper();
    public static final ClientWrapper instance = clientWrapper;
}
