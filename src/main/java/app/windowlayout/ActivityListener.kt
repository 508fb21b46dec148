/*
 * Callbacks for an activity gaining its first or losing its last listener.
 */
package app.windowlayout

import android.app.Activity

interface ActivityListener {
    fun onFirstListenerAdded(activity: Activity)
    fun onLastListenerRemoved(activity: Activity)
}
