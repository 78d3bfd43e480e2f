package com.prilaren.deviceinfo.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import consent.ConsentUpdateListener;

import com.fasterxml.jackson.core.type.TypeReference;
import com.google.android.gms.internal.consent_sdk.y0_2;
import com.prilaren.utils.JsonUtil;

import java.io.IOException;

/**
 * 配置回调类
 * 用于处理从服务器获取配置后的回调
 */
public final class ConfigCallback implements ConsentUpdateListener {
    
    /**
     * 回调实例
     */
    public final Object callback;
    
    /**
     * 类型引用，用于 JSON 反序列化
     */
    public final Object typeReference;

    /**
     * 构造函数
     * 
     * @param callback 回调实例
     * @param typeReference 类型引用
     */
    public ConfigCallback(Object callback, Object typeReference) {
        // Both fields are untyped. onResult casts them to ServerConfigHandler and TypeReference, and
        // onConsentInfoUpdated casts them to y0_2 and Activity, so any one instance can serve only
        // one of the two methods.
        this.callback = callback;
        this.typeReference = typeReference;
    }

    /**
     * 处理服务器返回的结果
     * 
     * @param result 服务器返回的 JSON 字符串
     */
    public final void onResult(Object result) {
        // 将 JSON 字符串转换为对象并回调
        ServerConfigHandler callback1 = (ServerConfigHandler) callback;
        TypeReference typeReference1 = (TypeReference) typeReference;
        // result must be a String or null. HttpUtil.get2 only ever delivers one of those, because
        // it requests the body as a String.
        final String stringValue = (String) result;
        // A null result from a failed request, a missing body or an empty body all reach
        // callback1.a as null.
        if (TextUtils.isEmpty(stringValue)) {
            // 空字符串，返回 null
            callback1.a(null);
        } else {
            // Only IOException is caught here. Other exceptions thrown while parsing propagate to
            // the caller.
            try {
                // 将 JSON 字符串转换为指定类型对象
                Object value = JsonUtil.fromJsonWithReference(stringValue, typeReference1);
                callback1.a(value);
            } catch (IOException e) {
                // JSON 解析失败，返回 null
                Log.e("ConfigManager", "loadServerConfig: ", e);
                callback1.a(null);
            }
        }
    }

    /**
     * 同意信息更新后，按需构建并加载同意表单
     */
    @Override
    public final void onConsentInfoUpdated() {
        y0_2 callback1 = (y0_2) callback;

        Activity activity = (Activity) typeReference;
        Log.e("UserConsentManager", "initConsentForm: " + callback1.a());
        // A form is built only when this value is 2. For any other value the method only logs.
        if (callback1.a() == 2) {
            androidx.media3.extractor.mp4.a_2 onConsentFormLoadSuccessListener = new androidx.media3.extractor.mp4.a_2(14);
            androidx.media3.extractor.mp4.a_2 onConsentFormLoadFailureListener = new androidx.media3.extractor.mp4.a_2(15);
            // UMP's loadConsentForm(activity, success, failure): the consent SDK's form loader
            // builds the form and hands it to one of the two listeners.
            new com.google.android.gms.internal.consent_sdk.k_2().b(onConsentFormLoadSuccessListener, onConsentFormLoadFailureListener);
        }
    }
}
