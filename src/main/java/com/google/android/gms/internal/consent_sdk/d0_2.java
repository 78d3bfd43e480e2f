package com.google.android.gms.internal.consent_sdk;

import com.prilaren.utils.EncryptShaderUtil;

/** Shader sources kept as hashed assets. */
public final class d0_2 {
    private d0_2() {
    }

    /**
     * The shader stored under the hashed name, read through EncryptShaderUtil from the "tmp/"
     * folder where the app keeps its hashed assets; "" when it can't be read.
     */
    public static String f(String name) {
        return EncryptShaderUtil.instance.getShaderStringFromAsset("tmp/".concat(name));
    }
}
