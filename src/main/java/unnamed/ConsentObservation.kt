package unnamed

import android.content.ComponentName

/** A consent observation: the activity that asked, and its display. */
class ConsentObservation(val activity: Activity, val displayId: Int) {
    /** The activity's component, and the class that runs it. */
    class Activity(val component: ComponentName, val className: String)
}
