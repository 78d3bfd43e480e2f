/*
 * The three horizontal alignment choices for laid-out text.
 */
package app.text;

public enum Justification {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
}
