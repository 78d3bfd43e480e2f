/*
 * Holds one question record that Jackson reads from JSON and that LitePal can store through
 * DataSupport, with Chinese and English text plus a free-form JSON string in extend. getContent
 * picks the text by the device language. getDataFromExtend parses extend lazily into a cached
 * JsonNode that is kept out of both JSON binding and the table.
 */
package com.prilaren.feedback.http.response;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Locale;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class AppQuestion extends DataSupport {

    @JsonProperty("appId")
    public Long appId;
    @JsonProperty("qid")
    public Long qid;
    @JsonProperty("cQues")
    public String cQues;
    @JsonProperty("eQues")
    public String eQues;
    @JsonProperty(value = "extend")
    private String extend;
    @JsonIgnore
    @Column(ignore = true)
    private JsonNode extendJsonNode;

    @JsonProperty("inviteFlag")
    public boolean inviteFlag;

    @JsonProperty("hasReply")
    private Integer hasReply;

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Long getQid() {
        return qid;
    }

    public void setQid(Long qid) {
        this.qid = qid;
    }

    public String getcQues() {
        return cQues;
    }

    public void setcQues(String cQues) {
        this.cQues = cQues;
    }

    public String geteQues() {
        return eQues;
    }

    public void seteQues(String eQues) {
        this.eQues = eQues;
    }

    @JsonIgnore
    public String getContent() {
        // Only the language part of the default locale is compared, so zh-CN and zh-TW both return
        // cQues and every other language returns eQues, which may be null.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            return cQues;
        } else {
            return eQues;
        }
    }


    @Nullable
    public JsonNode getDataFromExtend(String propName) {
        // Parsing happens at most once after a success; after an IOException the cache stays null,
        // so the next call parses again.
        if (extendJsonNode == null && !TextUtils.isEmpty(extend)) {
            try {
                extendJsonNode = new ObjectMapper().readTree(extend);
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
        }
        if (extendJsonNode != null) {
            // Returns null when propName is absent or the root is not an object; for example,
            // extend of [1,2] yields null for any name.
            return extendJsonNode.get(propName);
        }
        return null;
    }

}
