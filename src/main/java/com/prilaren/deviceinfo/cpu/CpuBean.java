/*
 * Holds one CPU entry read by Jackson from the JSON keys cpuName, model and rank. The model field
 * may list several pipe-separated model ids, and isModelContain matches a single id against them
 * exactly.
 */
package com.prilaren.deviceinfo.cpu;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

public class CpuBean {
    @JsonProperty("cpuName")
    public String cpuName;
    @JsonProperty("model")
    public String model;
    @JsonProperty("rank")
    public int rank;

    public boolean isModelContain(String model2) {
        if (TextUtils.isEmpty(model) || TextUtils.isEmpty(model2)) {
            return false;
        }
        // The pipe is a regex metacharacter, so it is escaped. For example, model "a|b" checked
        // against "b" returns true, but against "a|b" or "B" it returns false.
        String[] split = model.split("\\|");
        if (split == null || split.length == 0) {
            return false;
        }
        for (String s : split) {
            if (s.equals(model2)) {
                return true;
            }
        }
        return false;
    }

    public CpuBean() {
    }

    public CpuBean(String cpuName, String model, int rank) {
        this.cpuName = cpuName;
        this.model = model;
        this.rank = rank;
    }

}
