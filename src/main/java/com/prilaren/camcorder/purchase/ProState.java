/*
 * Holds an immutable pro-status value built from an expiry time, with value-based equality so two
 * states built from the same time compare equal.
 */
package com.prilaren.camcorder.purchase;

import com.prilaren.utils.AppMathUtils;

public final class ProState {

    public static final int DEFAULT_STATE = 0;

    public final boolean internalPro;
    public final long expiredTime;

    public ProState(final long expiredTime) {
        // Any non-negative time counts as pro: 0 gives true, -1 gives false.
        internalPro = expiredTime >= 0L;
        this.expiredTime = expiredTime;
        AppMathUtils.requireContent("dev 2024/4/17", "con ProState: " + expiredTime);
    }

    @Override
    public String toString() {
        return "ProState(internalPro=" + internalPro + ", expiredTime=" + expiredTime + ')';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ProState)) return false;

        ProState proState = (ProState) o;

        if (internalPro != proState.internalPro) return false;
        return expiredTime == proState.expiredTime;
    }

    @Override
    public int hashCode() {
        // 1231 and 1237 match Boolean.hashCode, and the next line folds the long the way
        // Long.hashCode does; since internalPro follows from expiredTime, equal times always hash
        // alike.
        int result = (internalPro ? 1231 : 1237);
        result = 31 * result + (int) (expiredTime ^ (expiredTime >>> 32));
        return result;
    }
}
