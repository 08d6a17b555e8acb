/*
 * Callback interface that receives a single boolean each time a watched value changes.
 */
package unnamed;

public interface BooleanCallback {
    void onChanged(boolean value);
}
