package unnamed;

/**
 * A change that the MJPEG stream's state takes in (io.screenstream.mjpeg.MjpegState.apply).
 */
public interface StateChange {
}
