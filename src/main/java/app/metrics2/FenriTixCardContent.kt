/*
 * Composes one story card. It builds an outer node, modified by actionBarPadding around
 * fillMaxSize, holding a WeightedRow progress indicator followed by an inner node that hosts the
 * caller's content. state supplies the story count, the progress and the target of four remembered
 * actions, which are bundled into StoryPlayerActions and handed with index to content. Each node
 * is opened with startReusableNode, configured and closed with endNode. The inner node therefore
 * nests inside the outer one and closes first.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.metrics2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import academy.survey.ui.PreviousActionReference
import academy.survey.ui.SurveyActionReference
import app.compose.screen.ThemeLocals
import colors.AppColors
import app.pair.actionBarPadding
import app.stories.StoriesScreenState
import app.stories.StoryActionReference
import app.ui.compose.MethodReferenceAction
import app.util.AppUtilsKt
import app.ui.dimens11.Dimens
import app.ui.components4.StoryPlayerActions
import app.ui.components4.WeightedRow
class FenriTixCardContent(
    val state: StoriesScreenState,
    val index: Int,
    val content: ComposableLambda
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // The body runs unless the low two bits of changed equal 2 and the composer permits
        // skipping. For example, changed = 6 gives 6 and 3 = 2, so it may skip; changed = 0 gives
        // 0, so it runs.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            // Outer node: progress indicator followed by a node hosting the content
            val columnModifier = actionBarPadding(Modifier.fillMaxSize())
            val columnPolicy = androidx.compose.foundation.layout.b_2.a(
                Arrangement.Top,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            val columnKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = h1.j_2.c(composer, columnModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            // A new node is created from constructor only while inserting. On recomposition the
            // existing node at this position is reused instead.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            F1_2.c(composer, setLocals, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key-hash update runs only on first insertion or when the remembered value
            // differs from the current hash, so unchanged recompositions do no extra work.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_5
            F1_2.c(composer, setModifier, columnMaterialized)

            val modifierCompanion = Modifier
            // The row fills the width, then gets bottom spacing, then horizontal spacing on both
            // sides.
            val progressModifier = (modifierCompanion.fillMaxWidth(1.0F).padding(bottom = Dimens.bottomSpacing)).padding(horizontal = Dimens.horizontalSpacing)
            val storyCount = state.storyCount
            // The value is cast to Number before conversion, so any numeric type is accepted. For
            // example, a Double 0.5 becomes 0.5F.
            val progressValue = (N3.b_2.c(state.progress, composer).value as Number).toFloat()
            val localColors = ThemeLocals.LocalColors
            val indicatorColor = (composer.consume(localColors) as AppColors).indicatorColor
            val indicatorTrackColor = (composer.consume(localColors) as AppColors).indicatorTrackColor
            // The row is emitted before the inner node opens, so it is the outer node's first
            // child and appears above the content.
            WeightedRow(
                progressModifier,
                0.0F,
                storyCount,
                index,
                progressValue,
                indicatorColor,
                indicatorTrackColor,
                composer,
                0,
                2
            )

            // Inner node hosting the content
            val boxPolicy = t0.i_2.d(Alignment.TopStart, false)
            val boxKeyHash = java.lang.Long.hashCode(composer.compositeKeyHashCode)
            val boxLocals = composer.currentCompositionLocalMap
            // The inner node gets the bare Modifier, so it adds no size or padding of its own.
            val boxMaterialized = h1.j_2.c(composer, modifierCompanion)
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, setMeasurePolicy, boxPolicy)
            F1_2.c(composer, setLocals, boxLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                AppUtilsKt.updateCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            F1_2.c(composer, setModifier, boxMaterialized)

            // Actions are remembered and recreated only when the state changes
            val empty = Composer.Empty
            // Each changed and rememberedValue call reads the next slot in order. All four action
            // blocks must keep this order on every composition. An action is rebuilt when state
            // differs or the slot still holds Composer.Empty, as on first composition.
            val nextChanged = composer.changed(state)
            var onNext = composer.rememberedValue()
            if (nextChanged || onNext == empty) {
                onNext = StoryActionReference(0, state, StoriesScreenState::class.java, "onNext", "onNext(Z)V", 0, 0)
                composer.updateRememberedValue(onNext)
            }
            val nextAction = onNext as () -> Unit
            val previousChanged = composer.changed(state)
            var previous = composer.rememberedValue()
            if (previousChanged || previous == empty) {
                previous = PreviousActionReference(state, 3)
                composer.updateRememberedValue(previous)
            }
            val previousAction = previous as () -> Unit
            val surveyChanged = composer.changed(state)
            var survey = composer.rememberedValue()
            if (surveyChanged || survey == empty) {
                survey = SurveyActionReference(state, 6)
                composer.updateRememberedValue(survey)
            }
            val surveyAction = survey as () -> Unit
            val referenceChanged = composer.changed(state)
            var reference = composer.rememberedValue()
            if (referenceChanged || reference == empty) {
                reference = MethodReferenceAction(state, 6)
                composer.updateRememberedValue(reference)
            }
            val referenceAction = reference as () -> Unit
            val actions = StoryPlayerActions(nextAction, previousAction, surveyAction, referenceAction)
            // content receives the same index the progress row uses, plus the bundled actions.
            content.invoke(t0.n_2.a, index, actions, composer, 6)
            // The first endNode closes the inner node and the second closes the outer node,
            // matching the two startReusableNode calls.
            composer.endNode()
            composer.endNode()
        } else {
            // When the body is skipped, the composer jumps past the whole group and the nodes
            // emitted earlier stay unchanged.
            composer.skipToGroupEnd()
        }
    }
}
