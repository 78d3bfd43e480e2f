/*
 * Immutable record of one glyph: the shapes that draw it, plus the character, size, font family
 * and style it belongs to.
 */
package app.text;

import java.util.ArrayList;
import java.util.List;

public final class FontCharacter {
    public final List shapes;
    public final char character;
    public final double size;
    public final String fontFamily;
    public final String style;

    public FontCharacter(ArrayList shapes, char character, double size, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    @Override
    public final int hashCode() {
        // The hash mixes the character, style and family with the usual 31 multiplier, so two
        // glyphs that differ only in size or shapes get the same hash. A null style or family
        // throws NullPointerException here.
        int result = character;
        result = 31 * result + style.hashCode();
        result = 31 * result + fontFamily.hashCode();
        return result;
    }
}
