/*
 * Jackson type token that gives KeywordListCallback the List<String> element type for parsing
 * keywords.
 */
package com.prilaren.feedback.message;

import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

class MessageManager$4$1 extends TypeReference<List<String>> {
    final KeywordListCallback outer;

    public MessageManager$4$1(KeywordListCallback outer) {
        this.outer = outer;
    }

}
