/*
 * Callback contract that receives progress as a single float per call.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(float f);
}
