package program.transition

class DrawBehindSizeListener(
    @JvmField val color: Long,
    @JvmField val onSizeChanged: (a2.h_2) -> Unit,
) : (p1.e_2) -> Unit {
    override fun invoke(drawScope: p1.e_2) {
        // onSizeChanged runs only when the drawScope value differs from color. An equal value
        // skips the call.
        if (!a2.f_2.b(a2.h_2.b(color), a2.h_2.b(drawScope.C(drawScope.c())))) {
            val solidColorSize = drawScope.C(drawScope.c())
            onSizeChanged(a2.h_2(solidColorSize))
        }
    }
}
