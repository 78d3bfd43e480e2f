package com.prilaren.feedback.message;

/**
 * Kind of a chat row. typeValue is what Message stores and LitePal persists.
 */
public enum MessageType {
    TEXT(0),
    ASK(1),
    OPTION(2);

    public final int typeValue;

    MessageType(int typeValue) {
        this.typeValue = typeValue;
    }

    /**
     * Unknown values read back as TEXT, the type every server message has.
     */
    public static MessageType typeForInt(int value) {
        for (MessageType type : values()) {
            if (type.typeValue == value) {
                return type;
            }
        }
        return TEXT;
    }

    public static int typeValueByType(MessageType type) {
        return type == null ? TEXT.typeValue : type.typeValue;
    }
}
