/*
 * Two blur kinds; BlurFilter always fixes its type to RS_BLUR.
 */
package app.effects;

public enum BlurType {
    RS_BLUR,
    FAST_BLUR
}
