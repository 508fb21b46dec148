/*
 * Holds one shared pointer-input value, built once with a fixed argument.
 */
package app.callbacks2

object PointerInputDefaults {
    @JvmField
    val DefaultPointerInput: androidx.compose.ui.input.pointer.b_2 = androidx.compose.ui.input.pointer.b_2(1022)
}
