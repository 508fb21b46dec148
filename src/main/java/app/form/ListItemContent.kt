package app.form

import S0.B1_2
import S0.F1_2
import androidx.compose.ui.node.g_2
import app.form.model.Answer
import app.form.model.Question
import app.ui.dimens11.Dimens

class ListItemContent(
    val label: String,
    val item: Question.LinearScale,
    val text: String,
    val fontSize: Float,
    answer: Answer.LinearScale,
    val paramSet: l1.p_2,
    val handler: iK.o<*, *, *>
) : iK.p_2<v0.f_2, S0.o, Int, Unit> {
    override fun invoke(
        lazyItemScope: v0.f_2,
        composer: S0.o,
        caseIndex: Int,
    ) {
        // The body runs only when composer.r accepts. For example, caseIndex 16 passes bit 0 = 0
        // and false, and caseIndex 17 passes 1 and true.
        if (composer.r(
                caseIndex and 1,
                (caseIndex and 0x11) != 16
            )
        ) {
            val labelChanged = composer.O(label)
            val item2: Question.LinearScale = item
            val minLabelChanged = labelChanged or composer.O(item2)
            var minLabelValue = composer.z()
            val empty = S0.o.a_2.a
            // The value is recomputed only when label or item changed or nothing is stored yet.
            // Otherwise the stored value is reused.
            if (minLabelChanged || minLabelValue === empty) {
                minLabelValue = Al.a_2.j(ActionFunction0(item2, 0))
                composer.s(minLabelValue)
            }
            val minLabel = minLabelValue as B1_2<*>
            // Uses the same keys as the min label, so both values are recomputed together.
            val maxLabelChanged = composer.O(label) or composer.O(item2)
            var maxLabelValue = composer.z()
            if (maxLabelChanged || maxLabelValue === empty) {
                maxLabelValue = Al.a_2.j(DefaultActionFunction0(item2, 0))
                composer.s(maxLabelValue)
            }
            val maxLabel = maxLabelValue as B1_2<*>
            val padding = Dimens.padding
            OptionalTextSection.renderOptionalText(
                text,
                fontSize,
                padding,
                composer,
                0, 0
            )
            val modifier = t0.E0_2.e(h1.k_2.a_2.a, 1.0f)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                androidx.compose.foundation.layout.a_2.c,
                h1.e_2.a_2.m,
                composer,
                0
            )
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, modifier)
            val constructor = g_2.a_2.b_6
            // A null composer.l() throws before any node is started.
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
            F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // The hash is written only on the first insert or when the stored value differs.
            if (composer.h() || composer.z() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
            composer.P(-2035242269)
            TJ.p_2.B(null, 10)
            throw NullPointerException()
        }
        composer.H()
    }

}
