/*
 * Holds one StoredState, volatile so every thread sees the latest write.
 */
package app.state

import app.store.StoredState

class StateHolder<T> {
    @Volatile
    @JvmField
    var state: StoredState? = null
}
