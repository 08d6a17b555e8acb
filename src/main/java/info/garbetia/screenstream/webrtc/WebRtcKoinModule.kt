/*
 * Declares WebRtcKoinModule as a public class with an empty body, so it holds no state or
 * behavior.
 */
package info.garbetia.screenstream.webrtc

public class WebRtcKoinModule {
}
