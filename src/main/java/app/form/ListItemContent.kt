/*
 * Supplies the content of one lazy-list item for a linear-scale question as a composable lambda.
 * invoke first decides from the change bits whether to run or skip. It then remembers two State
 * values built from ActionFunction0 and DefaultActionFunction0 for the question, renders the
 * optional text with the shared padding, and opens a full-width layout node arranged from the top
 * and start. The remembered values and node setup follow Compose's slot order, so the reads and
 * writes must stay in this sequence.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import S0.F1_2
import androidx.compose.ui.node.g_2
import app.form.model.Answer
import app.form.model.Question
import app.ui.dimens11.Dimens

/**
 * answer is a constructor parameter only and is not kept as a property.
 */
class ListItemContent(
    val label: String,
    val item: Question.LinearScale,
    val text: String,
    val fontSize: Float,
    answer: Answer.LinearScale,
    val paramSet: FocusManager,
    val handler: Function2<*, *, *>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        caseIndex: Int,
    ) {
        // The third parameter carries change bits. With caseIndex 16 the masked value equals 16
        // and the first argument is false, while 17 gives 17 and forces execution. When
        // shouldExecute returns false the whole group is skipped.
        if (composer.shouldExecute((caseIndex and 0x11) != 16, caseIndex and 1)
        ) {
            val labelChanged = composer.changedInstance(label)
            val item2: Question.LinearScale = item
            val minLabelChanged = labelChanged or composer.changedInstance(item2)
            // Each rememberedValue call reads the next slot. The first slot holds the min-label
            // state and is rebuilt only when label or item changed or the slot is still Empty.
            var minLabelValue = composer.rememberedValue()
            val empty = Composer.Empty
            if (minLabelChanged || minLabelValue === empty) {
                minLabelValue = Al.a_2.j(ActionFunction0(item2, 0))
                composer.updateRememberedValue(minLabelValue)
            }
            val minLabel = minLabelValue as State<*>
            // label is checked again for the second slot, so a change in either input rebuilds
            // both remembered states.
            val maxLabelChanged = composer.changedInstance(label) or composer.changedInstance(item2)
            var maxLabelValue = composer.rememberedValue()
            if (maxLabelChanged || maxLabelValue === empty) {
                maxLabelValue = Al.a_2.j(DefaultActionFunction0(item2, 0))
                composer.updateRememberedValue(maxLabelValue)
            }
            val maxLabel = maxLabelValue as State<*>
            val padding = Dimens.padding
            OptionalTextSection.renderOptionalText(
                text,
                fontSize,
                padding,
                composer,
                0, 0
            )
            val modifier = Modifier.fillMaxWidth(1.0f)
            val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.Start,
                composer,
                0
            )
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, modifier)
            val constructor = g_2.a_2.b_6
            // A null composer.applier throws before any node is started.
            if (composer.applier == null) {
                D.a_2.i()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, g_2.a_2.f_4, measurePolicy)
            F1_2.c(composer, g_2.a_2.e_4, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // The composite key hash is applied when the node is newly inserted or when the
            // remembered value no longer matches it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            F1_2.c(composer, g_2.a_2.d_5, materializedModifier)
            composer.startReplaceGroup(-2035242269)
            TJ.p_2.B(null, 10)
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }

}
