package app.effects2

/**
 * The mode must match the argument type, otherwise the cast throws ClassCastException.
 */
class LayerOrSemanticsAction(
    private val amount: Float,
    private val mode: Int
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Mode 0 applies the amount to a graphics layer, any other mode to semantics.
        when (mode) {
            0 -> {
                val layer = arg as n1.U_2
                layer.e(amount)
            }
            else -> {
                val semantics = arg as L1.M_2
                L1.I_2.i(semantics)
                L1.I_2.j(semantics, amount)
            }
        }
        return Unit
    }
}
