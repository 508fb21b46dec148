package app.dialog3

import S0.F1_2
import app.ui.dimens11.Dimens
import t0.E0_2

/**
 * Renders content in one of two forms chosen by variant. Value 0 wraps it in a full-width column
 * with an extra element after it; any other value emits content with no wrapper.
 */
class DialogSlotContent(
    @JvmField val content: a1.i_2,
    // Selects which of the two slot layouts this instance renders.
    @JvmField val variant: Int,
) : (S0.o, Int) -> Unit {

    override fun invoke(composer: S0.o, changed: Int) {
        // Only 0 is special-cased. Every other variant value, including negatives, takes the
        // unwrapped path.
        when (variant) {
            0 -> {
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion = h1.k_2.a_2.a
                    val fillWidth = E0_2.e(modifierCompanion, 1.0f)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        h1.e_2.a_2.n, composer, 48
                    )
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, fillWidth)
                    val nodeConstructor = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeConstructor)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    content.invoke(composer, 0)
                    // This runs after content inside the same column, so the element sized from
                    // Dimens.M3POSpacingXxLarge_9_0 always follows the slot in variant 0.
                    AC.b_2.b(composer, E0_2.f(modifierCompanion, Dimens.M3POSpacingXxLarge_9_0))
                    composer.P(660946671)
                    composer.I()
                    composer.t()
                } else {
                    composer.H()
                }
            }

            else -> {
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    content.invoke(composer, 0)
                } else {
                    composer.H()
                }
            }
        }
    }
}
