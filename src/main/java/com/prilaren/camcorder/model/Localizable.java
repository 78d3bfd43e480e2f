/*
 * Holds one text in thirteen language fields and returns the one matching the current language
 * code, falling back to en when that field is null or empty. Jackson maps JSON keys onto the
 * fields, also accepting zh-Hans for cn and zh-Hant for hk, and omits null fields when writing.
 */
package com.prilaren.camcorder.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.google.android.gms.internal.measurement.d5_2;

import java.io.Serializable;

@JsonInclude(value = JsonInclude.Include.NON_NULL)
public class Localizable implements Serializable {

    /**
     * Evaluated once when the class loads and skipped by Jackson; localize does not read it.
     */
    @JsonIgnore
    public static int code = d5_2.p();

    public String en;

    @JsonAlias("zh-Hans")
    public String cn;

    @JsonAlias("zh-Hant")
    public String hk;

    public String tw;

    public String de;

    public String pt;

    public String es;

    public String ko;

    public String fr;

    public String ru;

    public String it;

    public String jp;

    public String vi;

    @NonNull
    @JsonIgnore
    public String localize() {

        // Queried again on every call, so the pick follows the value returned at call time rather
        // than the static code field.
        final int languageCode = d5_2.p();
        String value;
        switch (languageCode) {
            case 2:
                value = cn;
                break;
            // Code 3 prefers hk and takes tw when hk is null or empty; code 8 does the reverse.
            case 3:
                value = hk;
                if (TextUtils.isEmpty(value)) value = tw;
                break;
            case 4:
                value = de;
                break;
            case 5:
                value = pt;
                break;
            case 6:
                value = es;
                break;
            case 7:
                value = ko;
                break;
            case 8:
                value = tw;
                if (TextUtils.isEmpty(value)) value = hk;
                break;
            case 9:
                value = fr;
                break;
            case 10:
                value = ru;
                break;
            case 11:
                value = it;
                break;
            case 12:
                value = jp;
                break;
            case 13:
                value = vi;
                break;
            // Any unlisted code, such as 1 or a negative value, lands on en.
            default:
                value = en;
        }
        // Catches a null or empty pick from any branch: code 8 with tw empty and hk null ends at
        // en, and if en is null too, null is returned.
        if (TextUtils.isEmpty(value)) {
            value = this.en;
        }

        return value;
    }
}
