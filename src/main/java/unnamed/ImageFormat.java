/*
 * Two request kinds; Jpeg is declared first, so its ordinal is 0.
 */
package unnamed;

/**
 * What a client asked for: one JPEG, or the endless multipart MJPEG stream.
 */
public enum ImageFormat {
    Jpeg,
    Mjpeg
}
