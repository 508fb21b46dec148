package app.effects2

class AlphaLayerAction(
    private val alpha: Float
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        // Throws ClassCastException unless the argument is an n1.U_2.
        val layer = arg as n1.U_2
        layer.e(alpha)
        return Unit
    }
}
