/*
 * Receives the OkHttp outcome of one request, turns the body into the type its TypeReference
 * names, and passes it to ConfigCallback.onResult. Network failures and non-2xx statuses are
 * reported to CdnManager along with the URL. A network failure, a missing body, or any exception
 * while reading or parsing ends with onResult(null). The target type picks the parser: String
 * keeps the raw text, JSONObject and JSONArray use org.json, and any other type goes through
 * JsonUtil.
 */
package com.prilaren.deviceinfo.http;

import app.cdn.CdnManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.deviceinfo.manager.ConfigCallback;
import com.prilaren.utils.JsonUtil;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSON 响应回调处理类
 * 处理网络请求结果，并将 JSON 数据转换为指定类型的对象
 */
public final class JsonResponseCallback implements Callback {
    
    /**
     * 请求的 URL
     */
    public final String url;
    
    /**
     * 配置回调，用于返回处理结果
     */
    public final ConfigCallback callback;
    
    /**
     * 类型引用，用于 JSON 反序列化
     */
    public final TypeReference typeReference;
    
    /**
     * 构造函数
     * 
     * @param typeReference 类型引用，用于 JSON 反序列化
     * @param callback 配置回调
     * @param url 请求的 URL
     */
    public JsonResponseCallback(TypeReference typeReference, ConfigCallback callback, String url) {
        this.url = url;
        this.callback = callback;
        this.typeReference = typeReference;
    }

    /**
     * 请求失败时的回调
     * 
     * @param call 请求对象
     * @param e 异常信息
     */
    @Override
    public final void onFailure(Call call, IOException e) {
        // 记录错误
        CdnManager.getInstance().reportError(e, -1, url);
        
        // 回调空结果
        if (callback != null) {
            callback.onResult(null);
        }
    }

    /**
     * 请求成功时的回调
     * 
     * @param call 请求对象
     * @param response 响应对象
     */
    @Override
    public final void onResponse(Call call, Response response) {
        // 记录错误
        if (!response.isSuccessful()) {
            // A non-2xx status is only reported, not treated as the end: the body of, say, a 404
            // is still read, parsed and delivered.
            CdnManager.getInstance().reportError(null, response.code(), url);
        }

        // 获取响应体
        final ResponseBody body = response.body();
        // With no body there is nothing to parse, so the callback gets null and the method returns
        // early.
        if (body == null) {
            // 响应体为空，回调空结果
            if (callback != null) {
                callback.onResult(null);
            }
            return;
        }

        try {
            // 获取响应字符串
            String stringValue = body.string();
            Object value;
            
            // 根据不同类型处理响应数据
            if (typeReference.getType() != String.class) {
                // These checks compare Class objects by identity, so a parameterized type such as
                // List<CpuBean> never matches and falls through to JsonUtil.
                if (typeReference.getType() == JSONObject.class) {
                    // 转换为 JSONObject
                    value = new JSONObject(stringValue);
                } else if (typeReference.getType() == JSONArray.class) {
                    // 转换为 JSONArray
                    value = new JSONArray(stringValue);
                } else {
                    // 使用 JsonUtil 转换为指定类型
                    value = JsonUtil.fromJsonWithReference(stringValue, typeReference);
                }
            } else {
                // 保持为字符串
                value = stringValue;
            }
            
            // 回调处理结果
            callback.onResult(value);
        } catch (Exception ignore) {
            // 任何异常都回调空结果
            if (callback != null) {
                callback.onResult(null);
            }
        }
    }
}
