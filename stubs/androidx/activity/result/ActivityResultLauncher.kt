// Stand-in for androidx.activity's result launcher (androidx.activity.result), which is not served
// (an AAR): it sends a request, whose answer the activity hands back to it.
package androidx.activity.result

/**
 * Unlike the real class, this one has no unregister.
 */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}
