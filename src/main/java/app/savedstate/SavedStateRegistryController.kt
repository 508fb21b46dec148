/*
 * Holds attachment and restore state for a saved-state registry bound to owner and attaches it
 * exactly once through performAttach. That call must come while the owner's lifecycle is still
 * INITIALIZED; it runs onAttach and then registers an a_2 observer built on this controller. The
 * other fields start out as no restored bundle, not restored, an empty insertion-ordered entry
 * map, saving allowed, and a c_2 instance held as lock.
 */
package app.savedstate

import B5.a_2
import Tw.m_2
import X3.c_2
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.LinkedHashMap
import z5.e_2

class SavedStateRegistryController(
    @JvmField val owner: e_2,
    @JvmField val onAttach: m_2,
) {
    @JvmField
    var attached = false

    @JvmField
    var restoredState: Bundle? = null

    @JvmField
    var restored = false

    @JvmField
    val lock = c_2()

    @JvmField
    val registeredEntries = LinkedHashMap<Any?, Any?>()

    @JvmField
    var savingAllowed = true

    fun performAttach() {
        val lifecycleOwner: LifecycleOwner = owner
        // Both checks run before any side effect, so a rejected call leaves attached false and
        // registers nothing.
        check(lifecycleOwner.lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }
        check(!attached) { "SavedStateRegistry was already attached." }
        onAttach.invoke()
        lifecycleOwner.lifecycle.addObserver(a_2(this))
        // Set only after onAttach and addObserver succeed, so if either throws, the controller
        // still counts as unattached.
        attached = true
    }
}
