/*
 * Lists the three kinds of media: static images, video and audio.
 */
package app.media;

public enum MediaType2 {
    STATIC_IMAGE,
    VIDEO,
    AUDIO;
}
