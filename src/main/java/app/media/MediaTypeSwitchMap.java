/*
 * Maps each media type's ordinal to a branch number from 1 to 3, so a switch on plain ints can
 * stand in for a switch on the enum.
 */
package app.media;

public abstract class MediaTypeSwitchMap {
	
	// MediaType2 各值在 switch 中对应的分支号
	public static final int[] mediaTypeCases = new int[MediaType2.values().length];

	static {
		// A NoSuchFieldError is caught and ignored, so a constant that is absent at runtime leaves
		// its slot at 0.
		try {
			mediaTypeCases[MediaType2.STATIC_IMAGE.ordinal()] = 1;
		} catch (NoSuchFieldError ignored) {}
		try {
			mediaTypeCases[MediaType2.VIDEO.ordinal()] = 2;
		} catch (NoSuchFieldError ignored) {}
		try {
			mediaTypeCases[MediaType2.AUDIO.ordinal()] = 3;
		} catch (NoSuchFieldError ignored) {}
	}
}
