/*
 * Emits one layout node measured by a FieldMeasurePolicy built from the captured values. It then
 * decides from selectionState whether to add selection handles and a cursor handle. All of this
 * runs only when composer.r returns true; otherwise only composer.H is called. Node setup sits
 * between composer.F and composer.t, and the handle logic follows it.
 */
package app.callbacks2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.foundation.text.HandleState

class JourneySelectionContent(
    val selector: androidx.compose.foundation.text.selection.C0_2,
    val selectionState: FieldStateHolder,
    val canShowHandle: Boolean,
    val isReadOnly: Boolean,
    val onSelectionChange: Function1<Any?, Any?>,
    val offsetMapping: TextFieldValue,
    val visualTransformation: androidx.compose.ui.text.input.y_2,
    val textStyleHolder: Density,
    val configIndex: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        val composer = p1
        val currentMarker = p2

        // The arguments are bit 0 of p2 and whether its two lowest bits differ from 2. For
        // example, p2 = 2 gives 0 and false, while p2 = 3 gives 1 and true.
        if (composer.r(currentMarker and 1, (currentMarker and 3) != 2)) {
            val textValue = selectionState
            val measurePolicy = FieldMeasurePolicy(
                textValue,
                onSelectionChange,
                offsetMapping,
                visualTransformation,
                textStyleHolder,
                configIndex,
            )
            val hashCode = java.lang.Long.hashCode(composer.m())
            val localMap = composer.p()
            val modifier = h1.j_2.c(composer, Modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6

            // A null composer.l() ends the call with a NullPointerException after D.a_2.i() runs,
            // before any node call.
            if (composer.l() == null) {
                D.a_2.i()
                throw NullPointerException()
            }

            composer.F()

            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }

            // These calls pass the measure policy, the local map, the hash of composer.m() and the
            // modifier, each with a key from androidx.compose.ui.node.g_2.a_2.
            S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
            S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
            S0.F1_2.a(composer, hashCode, androidx.compose.ui.node.g_2.a_2.g)
            S0.F1_2.b(composer, androidx.compose.ui.node.g_2.a_2.h)
            S0.F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, modifier)
            composer.t()

            // Selection handles need the Selection handle state, coordinates present,
            // coordinates.b() true and canShowHandle; selectionHandles is still called with false
            // otherwise.
            val hasHandleState = textValue.handleState() == HandleState.Selection && textValue.coordinates() != null

            val showSelectionHandles = if (hasHandleState) {
                // The !! holds because hasHandleState already required coordinates() to be
                // non-null.
                val coordinates = textValue.coordinates()!!

                coordinates.b() && canShowHandle
            } else {
                false
            }
            selectionHandles(
                selector,
                showSelectionHandles,
                composer,
                0
            )

            if (
                textValue.handleState() == HandleState.Cursor &&
                !isReadOnly &&
                canShowHandle
            ) {
                // A cursor handle needs the Cursor state, an editable field and canShowHandle.
                // Each branch passes its own constant to composer.P, and composer.I runs after
                // either.
                composer.P(-714666198)
                cursorHandle(
                    selector,
                    composer,
                    0
                )
            } else {
                composer.P(-747377894)
            }

            composer.I()
        } else {
            composer.H()
        }
    }
}
