/*
 * Function taking a builder argument that returns without changing it.
 */
package app.streaks3

import i5.C_2

object NoOpNavBuilder : Function1<C_2, Unit> {
    override fun invoke(builder: C_2) {
        //noop
    }
}
