/*
 * Jackson type token that gives KeywordLoadCallback the List<KeywordReply> element type, so each
 * array entry becomes a KeywordReply.
 */
package com.prilaren.feedback.message;

import com.fasterxml.jackson.core.type.TypeReference;
import com.prilaren.feedback.http.response.KeywordReply;

import java.util.List;

class MessageManager$6$1 extends TypeReference<List<KeywordReply>> {
    final KeywordLoadCallback outer;

    public MessageManager$6$1(KeywordLoadCallback outer) {
        this.outer = outer;
    }

}
