/*
 * Holds one process-wide, mutable scope value, null until something assigns it.
 */
package app.badges6

import rL.E0_2

object SharedScopeHolder {
    var scope: E0_2? = null
}
