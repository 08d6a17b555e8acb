// Stand-in for androidx.activity's result contracts (androidx.activity.result.contract), which are
// not served (an AAR): the one that the app uses, a request for runtime permissions.
package androidx.activity.result.contract

class ActivityResultContracts {
    /** Asks for runtime permissions; the answer tells, for each, whether it is granted. */
    class RequestMultiplePermissions
}
