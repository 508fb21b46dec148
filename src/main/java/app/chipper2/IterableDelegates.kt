/*
 * Exposes two properties whose values the suppliers passed to lazy compute on first read and then
 * cache.
 */
package app.chipper2

import app.compose.widgets.SupplierLambda
import app.workout.feedback.ConstantSupplier
import com.iterable.iterableapi.c_2

class IterableDelegates(private val iterableApi: c_2) {
    val lazyPrimary by lazy(SupplierLambda(5))
    val lazySecondary by lazy(ConstantSupplier(5))
}
