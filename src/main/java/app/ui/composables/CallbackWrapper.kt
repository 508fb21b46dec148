package app.ui.composables

/**
 * Kind 0 forwards a URL string to the callback, any other kind forwards an m1.c_2 value.
 */
class CallbackWrapper(
    val kind: Int,
    val callback: iK.k_2<Any?, Any?>?
) : iK.k_2<Any?, SJ.F_2> {

    override fun invoke(param: Any?): SJ.F_2 {
        // param is cast before the null check, so a wrong type throws ClassCastException even when
        // callback is null.
        when (kind) {
            0 -> {
                val url = param as String
                val callback = this.callback
                if (callback != null) {
                    callback.invoke(url)
                }
                return SJ.F_2.a
            }
            else -> {
                val value = param as m1.c_2
                val callback = this.callback
                if (callback != null) {
                    callback.invoke(value)
                }
                return SJ.F_2.a
            }
        }
    }
}
