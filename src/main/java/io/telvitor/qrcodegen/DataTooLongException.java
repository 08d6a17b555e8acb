package io.telvitor.qrcodegen;

/**
 * Thrown when the supplied data does not fit any QR Code version.
 */
public class DataTooLongException extends IllegalArgumentException {
	
	/**
	 * Creates a new instance with the specified message.
	 * @param msg the message
	 */
	public DataTooLongException(String msg) {
		// Subclasses IllegalArgumentException, so existing handlers for bad arguments also catch
		// overlong data.
		super(msg);
	}
	
}
