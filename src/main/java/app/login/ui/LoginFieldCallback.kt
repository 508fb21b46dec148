/*
 * Adapts a single-argument callback to four kinds of input, chosen by type, casting p1 before
 * forwarding it.
 */
package app.login.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.picker.PickerItem
class LoginFieldCallback(
    val type: Int,
    val callback: (Any?) -> Any?,
) : Function1<Any, Unit> {

    override fun invoke(p1: Any) {
        when (type) {
            0 -> {
                p1 as String
                callback.invoke(p1)
            }
            1 -> {
                p1 as PickerItem
                // A PickerItem with null text forwards an empty string instead of null.
                val userWithError = p1.text ?: ""
                callback.invoke(userWithError)
            }
            2 -> {
                p1 as Boolean
                // Only true is forwarded; false is dropped, so callback never sees false from this
                // case.
                if (p1) {
                    val passwordValidationState: Boolean = true
                    callback.invoke(passwordValidationState)
                }
            }
            else -> {
                p1 as LazyListScope
                callback.invoke(p1)
            }
        }
    }
}
