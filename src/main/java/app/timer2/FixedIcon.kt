package app.timer2

import androidx.compose.material3.L0_2
import n1.I_2
import t0.E0_2

/**
 * Like ResourceIcon, but the resource is always 2131231545.
 */
class FixedIcon(
    val size: Float
) : Function3<I_2, S0.o, Int, Unit> {
    override fun invoke(color: I_2, composer: S0.o, changedFlags: Int) {
        val tint = color.a
        var changed = changedFlags
        if ((changed and 6) == 0) {
            changed = changed or if (composer.f(tint)) 4 else 2
        }
        if (composer.r(changed and 1, (changed and 0x13) != 18)) {
            val iconModifier = E0_2.n(h1.k_2.a_2.a, size)
            L0_2.a(
                J1.d_2.a(
                    2131231545,
                    composer,
                    0
                ), "",
                iconModifier,
                tint,
                composer,
                changed shl 9 and 0x1c00 or 0x30,
                0
            )
        } else {
            composer.H()
        }
    }
}
