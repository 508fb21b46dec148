/*
 * Wraps a nullable callback in a function that returns Unit. It casts the incoming parameter by
 * kind before passing it on. When callback is null, nothing is called.
 */
package app.ui.composables

import androidx.compose.ui.geometry.Offset


/**
 * Kind 0 forwards a URL string to the callback, any other kind forwards an Offset value.
 */
class CallbackWrapper(
    val kind: Int,
    val callback: Function1<Any?, Any?>?
) : Function1<Any?, Unit> {

    override fun invoke(param: Any?): Unit {
        when (kind) {
            0 -> {
                val url = param as String
                val callback = this.callback
                if (callback != null) {
                    callback.invoke(url)
                }
                return Unit
            }
            else -> {
                // Every kind other than 0, negatives included, takes this branch, so a String
                // passed here fails the cast.
                val value = param as Offset
                val callback = this.callback
                if (callback != null) {
                    callback.invoke(value)
                }
                return Unit
            }
        }
    }
}
