/*
 * Names the two JPEG encoder settings, Auto and Software; the values carry no data.
 */
package unnamed;

/**
 * Which JPEG encoder is used.
 */
public enum JpegBackendPolicy {
    Auto,
    Software
}
