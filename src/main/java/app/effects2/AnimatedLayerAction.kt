/*
 * Passes alpha to layer.e and animatable.e() as a Float to layer.g, then returns Unit.
 */
package app.effects2

class AnimatedLayerAction(
    private val alpha: Float,
    private val animatable: l0.b_2<*, *>
) : Function1<Any?, Any?> {
    override fun invoke(arg: Any?): Any? {
        val layer = arg as n1.U_2
        layer.e(alpha)
        layer.g((animatable.e() as Number).toFloat())
        return Unit
    }
}
