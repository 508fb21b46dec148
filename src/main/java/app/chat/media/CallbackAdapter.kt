package app.chat.media

import S0.t0_2
import n1.I_2

// tag selects the behaviour: 0 writes the value into a state holder, otherwise indexes a list.
class CallbackAdapter(
    private val target: Any,
    private val tag: Int,
) : (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (tag) {
        0 -> {
            // The packed value is wrapped in a new I_2 before it is stored.
            val packed = (value as I_2).a
            (target as t0_2<I_2>).value = I_2(packed)
            Unit
        }
        else -> {
            // Fractions are cut off, and an index out of range throws. This branch always returns
            // null.
            val index = (value as Number).toInt()
            (target as List<*>)[index]
            null
        }
    }
}
