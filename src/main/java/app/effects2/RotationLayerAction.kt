package app.effects2

class RotationLayerAction(
    private val alpha: Float
) : Function1<Any?, Any?> {
    /**
     * Passes alpha to layer.e, exactly as AlphaLayerAction does.
     */
    override fun invoke(arg: Any?): Any? {
        val layer = arg as n1.U_2
        layer.e(alpha)
        return Unit
    }
}
