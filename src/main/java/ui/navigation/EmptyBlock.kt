package ui.navigation

import i5.C_2

/**
 * No-op builder block; invoking it leaves the given C_2 untouched.
 */
object EmptyBlock : (C_2) -> Unit {
    override fun invoke(builder: C_2) {
        return
    }
}
