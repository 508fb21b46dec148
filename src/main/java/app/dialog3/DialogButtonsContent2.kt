package app.dialog3

import S0.F1_2
import com.talratix.guarda.common.ui.components.dialog.ButtonLayoutType
import app.ui.dimens11.Dimens
import n0.F0_2
import t0.E0_2
import t0.q0_2

/**
 * Dialog footer: a scrollable column holding the optional leading slot, followed by the
 * trailing buttons laid out either as a row or as a column depending on [buttonLayoutType].
 */
class DialogButtonsContent2(
    @JvmField val spacing: Float,
    @JvmField val leadingContent: ((S0.o, Int) -> Unit)?,
    @JvmField val buttonLayoutType: ButtonLayoutType,
    @JvmField val trailingContent: ((S0.o, Int) -> Unit)?,
) : (S0.o, Int) -> Unit {

    /**
     * Emits the footer column with leadingContent first, then one nested row or column holding
     * trailingContent. On every path each P here is matched by one I, and each F by one t.
     */
    override fun invoke(composer: S0.o, changed: Int) {
        // The second argument is false only when the low two bits of changed equal 2 (changed = 2
        // or 6, for example). Any other value emits the footer; otherwise H is called.
        if (composer.r(changed and 1, (changed and 3) != 2)) {
            val modifierCompanion = h1.k_2.a_2.a
            val horizontalPadded = q0_2.h(E0_2.e(modifierCompanion, 1.0f), Dimens.M3POSpacingXLarge_8_4, 0.0f, 2)
            // spacing is used twice: here as the value given to q0_2.h, and on the next line as
            // the column's arrangement gap. Changing it moves both.
            val columnModifier = F0_2.c(q0_2.h(horizontalPadded, 0.0f, spacing, 1), F0_2.a(0, composer, 1), 14)
            val columnArrangement = androidx.compose.foundation.layout.a_2.g(spacing)
            val horizontalAlignment = h1.e_2.a_2.m
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(columnArrangement, horizontalAlignment, composer, 0)
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, columnModifier)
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
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, localMap)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.h() || composer.z() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, materializedModifier)
            if (leadingContent == null) {
                composer.P(361055814)
            } else {
                composer.P(1397120283)
                leadingContent.invoke(composer, 0)
            }
            composer.I()
            // Only ordinal 0 gives the side-by-side row. Every other ButtonLayoutType constant
            // falls to the stacked layout, so reordering the enum changes which layout is used.
            when (buttonLayoutType.ordinal) {
                0 -> {
                    // Buttons side by side
                    composer.P(361163354)
                    // Trailing buttons are separated by Dimens.M3POSpacingSmall_4_8 in both
                    // layouts, so switching layoutType keeps the same gap between buttons.
                    val rowPolicy = androidx.compose.foundation.layout.j_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.M3POSpacingSmall_4_8),
                        h1.e_2.a_2.j, composer, 0
                    )
                    val rowKeyHash = composer.m().hashCode()
                    val rowLocalMap = composer.p()
                    val rowModifier = h1.j_2.c(composer, modifierCompanion)
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeConstructor)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, setMeasurePolicy, rowPolicy)
                    F1_2.c(composer, setLocalMap, rowLocalMap)
                    if (composer.h() || composer.z() != rowKeyHash) {
                        Y9.d_2.e(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, setModifier, rowModifier)
                    if (trailingContent == null) {
                        composer.P(-674376007)
                    } else {
                        composer.P(809529928)
                        trailingContent.invoke(composer, 0)
                    }
                    composer.I()
                    composer.t()
                    composer.I()
                }

                else -> {
                    // Buttons stacked vertically
                    composer.P(361372697)
                    // Reuses the outer horizontalAlignment, so stacked buttons share the alignment
                    // given to the footer column.
                    val stackPolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.g(Dimens.M3POSpacingSmall_4_8),
                        horizontalAlignment, composer, 0
                    )
                    val stackKeyHash = composer.m().hashCode()
                    val stackLocalMap = composer.p()
                    val stackModifier = h1.j_2.c(composer, modifierCompanion)
                    if (composer.l() == null) {
                        D.a_2.i()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeConstructor)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, setMeasurePolicy, stackPolicy)
                    F1_2.c(composer, setLocalMap, stackLocalMap)
                    if (composer.h() || composer.z() != stackKeyHash) {
                        Y9.d_2.e(stackKeyHash, composer, stackKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, setModifier, stackModifier)
                    if (trailingContent == null) {
                        composer.P(248622996)
                    } else {
                        composer.P(423662093)
                        trailingContent.invoke(composer, 0)
                    }
                    composer.I()
                    composer.t()
                    composer.I()
                }
            }
            composer.t()
        } else {
            composer.H()
        }
    }
}
