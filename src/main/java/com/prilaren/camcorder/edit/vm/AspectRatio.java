package com.prilaren.camcorder.edit.vm;

/** Output ratios of the size panel; ratioValue is width divided by height. */
public enum AspectRatio {
    RATIO_4_5(4f / 5f),
    RATIO_5_4(5f / 4f),
    RATIO_16_9(16f / 9f),
    RATIO_9_16(9f / 16f);

    private final float ratioValue;

    AspectRatio(float ratioValue) {
        this.ratioValue = ratioValue;
    }

    public float getRatioValue() {
        return ratioValue;
    }
}
