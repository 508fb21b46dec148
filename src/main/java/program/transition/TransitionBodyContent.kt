/*
 * Composes the program transition body: an outer column holding a progress header and, inside it,
 * a padded column showing the scene for the current step. The step value at
 * pagerState.currentStepIndex in getStepIndices() maps to a ProgramTransitionScreenId, and its
 * ordinal picks one of eight scenes. Each scene is fed from programTransition's page data and
 * colorState, plus a remembered callback built from selectedIndexState, onRetry and onItemClick.
 * Both columns go through the same node sequence: start a reusable node, create or reuse it, then
 * apply the measure policy, locals, key hash and modifier.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package program.transition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import app.form.MultiActionCallback

import androidx.compose.ui.node.g_2

import app.ui.lambdas.ValueSetterAction

import colors.Colors

import com.talratix.guarda.program.transition.ui.ProgramTransitionScreenId

import ratingpage.ConfigUpdateAction

import spacing.Spacing

import listscene.ListSceneConfigAction

import modifiers.actionBarPadding

import navigation2.NavHostBuilder

import program.transition.scenes.ClosingScene
import program.transition.scenes.DetailsScene
import program.transition.scenes.IntroScene
import program.transition.scenes.ListScene
import program.transition.scenes.MessageScene
import program.transition.scenes.StatScene

import app.profile.edit.SettingsNavGraph

import storyplayer.ProgramTransitionProgressHeader

import app.compose.screen.ThemeLocals

import utils.AppUtils

/**
 * Everything the body needs is held in fields, so invoke takes only the composer and the
 * changed-flags int. The MutableState fields are only read or handed to callbacks and are never
 * written here.
 */
class TransitionBodyContent(
    @JvmField val pagerState: ProgramTransitionUiState,
    @JvmField val onPageChanged: () -> Float,
    @JvmField val paddingValues: PaddingValues,
    @JvmField val titleColor: MutableState<a2.h_2>,
    @JvmField val colorState: MutableState<a2.h_2>,
    @JvmField val spacing: Float,
    @JvmField val items: List<*>,
    @JvmField val selectedIndexState: MutableState<Boolean>,
    @JvmField val onRetry: MutableState<List<*>>,
    @JvmField val onItemClick: MutableState<List<*>>,
) : (o, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The body runs unless i and 3 equals 2. So i = 2 calls composer.skipToGroupEnd() only, while i = 0 or
        // 3 runs the body.
        if (composer.shouldExecute(i and 3 != 2, i and 1)) {
            // This modifier is reused twice: actionBarPadding wraps it for the outer column, and
            // it is also the base of the inner column's contentModifier.
            val fillMaxSize = Modifier.fillMaxSize()
            val columnModifier = actionBarPadding(fillMaxSize)
            val verticalArrangement = Arrangement.Top
            // The outer column stacks its children from the top and centres them horizontally; the
            // inner column uses Alignment.Start instead.
            val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                verticalArrangement,
                Alignment.CenterHorizontally,
                composer,
                48
            )
            // The key hash, composition locals and materialized modifier are captured before the
            // node starts and are applied to it after createNode or useNode.
            val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = h1.j_2.c(composer, columnModifier)
            val constructor = g_2.a_2.b_6
            if (composer.applier == null) {
                D.a_2.i()
            }
            // On first composition inserting is true and constructor builds a new node; on
            // recomposition the existing node is reused, so the setters below must run in both
            // cases.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnMeasurePolicy)
            val setLocalMap = g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            // The key hash is applied when the node is new or when the slot's remembered value
            // differs from it; otherwise the call is skipped.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = g_2.a_2.d_5
            F1_2.c(composer, setModifier, materializedModifier)
            // The header modifier is full width, with spacingZeroValue below and spacingTinyValue
            // on each side; the same two spacing values also pad the inner column.
            val fullWidth = Modifier.fillMaxWidth(1.0f)
            val spacingZeroValue = Spacing.spacingZeroValue
            val bottomPadded = fullWidth.padding(bottom = spacingZeroValue)
            val spacingTinyValue = Spacing.spacingTinyValue
            val headerModifier = bottomPadded.padding(horizontal = spacingTinyValue)
            val state = pagerState
            // The header gets the step count and the current position. For example, step indices
            // [0, 2, 5] with currentStepIndex 1 give totalSteps 3 and currentStep 1.
            val totalSteps = state.getStepIndices().size
            val currentStep = state.currentStepIndex
            // onPageChanged is called on every executed composition, and its Float passes straight
            // through as the header offset.
            val offset = onPageChanged()
            val localColors = ThemeLocals.localColors
            // The active and inactive colours both come from the theme's localColors, which is
            // read separately for each argument.
            ProgramTransitionProgressHeader(
                headerModifier,
                0.0f,
                totalSteps,
                currentStep,
                offset,
                (composer.consume(localColors) as Colors).progressActive,
                (composer.consume(localColors) as Colors).progressInactive,
                composer,
                0,
                2
            )
            // The ValueSetterAction is built only while the slot still holds Composer.Empty, so it
            // keeps the titleColor state from the first composition even if a later instance of
            // this class carries another.
            var drawCallback = composer.rememberedValue()
            val empty = Composer.Empty
            if (drawCallback === empty) {
                drawCallback = ValueSetterAction(titleColor, 2)
                composer.updateRememberedValue(drawCallback)
            }
            // Modifier order: fillMaxSize is combined with drawCallback by k1.l_2.a, then the
            // scaffold's paddingValues are applied, then horizontal spacingTinyValue and vertical
            // spacingZeroValue inside that.
            val contentModifier = ((k1.l_2.a(fillMaxSize, drawCallback as (Any?) -> Unit)).padding(paddingValues)).padding(horizontal = spacingTinyValue, vertical = spacingZeroValue)
            val innerMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                verticalArrangement,
                Alignment.Start,
                composer,
                0
            )
            // This repeats the outer column's node sequence, reusing constructor and the setter
            // keys, but with this column's own policy, locals, key hash and modifier.
            val innerKeyHash = composer.compositeKeyHashCode.hashCode()
            val innerLocalMap = composer.currentCompositionLocalMap
            val innerModifier = h1.j_2.c(composer, contentModifier)
            if (composer.applier == null) {
                D.a_2.i()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            F1_2.c(composer, setMeasurePolicy, innerMeasurePolicy)
            F1_2.c(composer, setLocalMap, innerLocalMap)
            if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
                Y9.d_2.e(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            F1_2.c(composer, setModifier, innerModifier)
            val programTransition = state.programTransition
            // Each branch calls composer.P with its own key. The composer.endReplaceGroup() after this if pairs
            // with whichever ran. A null programTransition leaves the inner column empty.
            if (programTransition == null) {
                composer.startReplaceGroup(-682902710)
            } else {
                // countPage and summaryPage are read here because only the stat branches for
                // ordinals 2 and 4 use them; the other branches read their own page inside the
                // branch.
                val countPage = programTransition.countPage
                val summaryPage = programTransition.summaryPage
                composer.startReplaceGroup(-682902709)
                // The step value, not the position, selects the screen. With step indices [0, 2,
                // 5] and currentStepIndex 2, the value is 5. currentStepIndex must lie within
                // getStepIndices(), and each element must be a Number for the cast to succeed.
                val stepValue = (state.getStepIndices()[state.currentStepIndex] as Number).toInt()
                // Any ordinal above 7 reaches the else branch, which throws the result of M0.h_2.c
                // instead of composing a scene.
                val screenId = ProgramTransitionScreenId.fromValue(stepValue, ProgramTransitionScreenId.INTRO_PAGE)
                // Branches follow the declaration order of ProgramTransitionScreenId
                when (screenId.ordinal) {
                    0 -> {
                        // Each branch opens a replace group with its own key, so moving to a
                        // different step replaces the previous scene's slots instead of reusing
                        // them.
                        composer.startReplaceGroup(926284924)
                        val isAnimationEnding = state.isAnimationEnding
                        val intro = programTransition.intro
                        // A missing intro leaves both texts empty rather than skipping the scene.
                        val title = intro?.title ?: ""
                        val subtitle = intro?.subtitle ?: ""
                        // Reading colorState.value during composition makes later changes to that
                        // state recompose this scope.
                        val color = colorState.value.a
                        // The intro and details callbacks are created once and never rebuilt.
                        // Branches 2–7 also rebuild theirs when composer.changed(items) reports a
                        // change.
                        var callback = composer.rememberedValue()
                        if (callback === empty) {
                            // The intro callback receives selectedIndexState, onRetry and
                            // onItemClick, but not items.
                            callback = NavHostBuilder(selectedIndexState, onRetry, onItemClick, 2)
                            composer.updateRememberedValue(callback)
                        }
                        IntroScene(null, isAnimationEnding, title, subtitle, color, callback as (Any?) -> Unit, composer, 196608)
                        composer.endReplaceGroup()
                    }
                    1 -> {
                        composer.startReplaceGroup(926312143)
                        val isAnimationEnding = state.isAnimationEnding
                        val details = programTransition.details
                        val title = details?.title ?: ""
                        val subtitle = details?.subtitle ?: ""
                        val caption = details?.caption ?: ""
                        // Only the details scene also receives state.memberName.
                        val memberName = state.memberName
                        val color = colorState.value.a
                        var callback = composer.rememberedValue()
                        if (callback === empty) {
                            callback = SettingsNavGraph(selectedIndexState, onRetry, onItemClick, 2)
                            composer.updateRememberedValue(callback)
                        }
                        DetailsScene(
                            null,
                            isAnimationEnding,
                            title,
                            subtitle,
                            caption,
                            memberName,
                            color,
                            callback as (Any?) -> Unit,
                            composer,
                            12582912
                        )
                        composer.endReplaceGroup()
                    }
                    2 -> {
                        composer.startReplaceGroup(926345127)
                        val isAnimationEnding = state.isAnimationEnding
                        // A null countPage or value passes null to AppUtils.normalize, and a null
                        // text becomes empty.
                        val value = AppUtils.normalize(countPage?.value)
                        val text = countPage?.text ?: ""
                        val color = colorState.value.a
                        // When items differs from the value recorded on the last composition, the
                        // callback is rebuilt around the new list; otherwise the stored callback
                        // is reused.
                        val changed = composer.changed(items)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            // When invoked with a list L, this callback sets selectedIndexState to
                            // false, onRetry to items and onItemClick to L, then returns Unit.
                            callback = ConfigLoaderLambda(selectedIndexState, onRetry, items, onItemClick)
                            composer.updateRememberedValue(callback)
                        }
                        // The three stat branches differ in their arguments. Branch 2 passes one
                        // normalized value with a null second value. Branch 3 passes both
                        // comparison values without normalizing them. Branch 4 passes true and
                        // state.illustrationRes where the others pass false and a fixed number.
                        StatScene(
                            null,
                            isAnimationEnding,
                            value,
                            null,
                            false,
                            text,
                            2131231815,
                            color,
                            spacing,
                            callback as (Any?) -> Unit,
                            composer,
                            0,
                            25
                        )
                        composer.endReplaceGroup()
                    }
                    3 -> {
                        composer.startReplaceGroup(926378820)
                        val isAnimationEnding = state.isAnimationEnding
                        val comparisonPage = programTransition.comparisonPage
                        // The comparison values are passed as read, without AppUtils.normalize,
                        // and stay null when comparisonPage is null.
                        val firstValue = comparisonPage?.firstValue
                        val secondValue = comparisonPage?.secondValue
                        val text = comparisonPage?.text ?: ""
                        val color = colorState.value.a
                        val changed = composer.changed(items)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            // ConfigUpdateAction is built from the same four values as the other
                            // stat callbacks.
                            callback = ConfigUpdateAction(selectedIndexState, onRetry, items, onItemClick)
                            composer.updateRememberedValue(callback)
                        }
                        StatScene(
                            null,
                            isAnimationEnding,
                            firstValue,
                            secondValue,
                            false,
                            text,
                            2131231812,
                            color,
                            spacing,
                            callback as (Any?) -> Unit,
                            composer,
                            0,
                            17
                        )
                        composer.endReplaceGroup()
                    }
                    4 -> {
                        composer.startReplaceGroup(926414549)
                        val isAnimationEnding = state.isAnimationEnding
                        val value = AppUtils.normalize(summaryPage?.value)
                        val text = summaryPage?.text ?: ""
                        // Only this branch takes its image argument from state.illustrationRes.
                        val illustrationRes = state.illustrationRes
                        val color = colorState.value.a
                        val changed = composer.changed(items)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            // This callback makes the same state writes as the ConfigLoaderLambda
                            // in branch 2: selectedIndexState to false, onRetry to items and
                            // onItemClick to the incoming list.
                            callback = ConfigUpdateLambda(selectedIndexState, onRetry, items, onItemClick)
                            composer.updateRememberedValue(callback)
                        }
                        StatScene(
                            null,
                            isAnimationEnding,
                            value,
                            null,
                            true,
                            text,
                            illustrationRes,
                            color,
                            spacing,
                            callback as (Any?) -> Unit,
                            composer,
                            24576,
                            9
                        )
                        composer.endReplaceGroup()
                    }
                    5 -> {
                        composer.startReplaceGroup(-1344865369)
                        val isAnimationEnding = state.isAnimationEnding
                        val listPage = programTransition.listPage
                        val title = listPage?.title ?: ""
                        val subtitle = listPage?.subtitle ?: ""
                        // A null listPage or null items gives an empty list, so ListScene always
                        // receives a non-null list.
                        val listItems = listPage?.items ?: emptyList()
                        val color = colorState.value.a
                        val changed = composer.changed(items)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            callback = ListSceneConfigAction(selectedIndexState, onRetry, items, onItemClick, 1)
                            composer.updateRememberedValue(callback)
                        }
                        ListScene(null, isAnimationEnding, listItems, title, subtitle, color, callback as (Any?) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }
                    6 -> {
                        composer.startReplaceGroup(926479705)
                        val isAnimationEnding = state.isAnimationEnding
                        val messagePage = programTransition.messagePage
                        val title = messagePage?.title ?: ""
                        val subtitle = messagePage?.subtitle ?: ""
                        val color = colorState.value.a
                        val changed = composer.changed(items)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            callback = MultiActionCallback(selectedIndexState, onRetry, items, onItemClick, 1)
                            composer.updateRememberedValue(callback)
                        }
                        MessageScene(null, isAnimationEnding, title, subtitle, color, callback as (Any?) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }
                    7 -> {
                        composer.startReplaceGroup(926506914)
                        val isAnimationEnding = state.isAnimationEnding
                        val closingPage = programTransition.closingPage
                        val title = closingPage?.title ?: ""
                        val subtitle = closingPage?.subtitle ?: ""
                        val color = colorState.value.a
                        val changed = composer.changed(items)
                        var callback = composer.rememberedValue()
                        if (changed || callback === empty) {
                            callback = ClosingPageConfigLambda(selectedIndexState, onRetry, items, onItemClick)
                            composer.updateRememberedValue(callback)
                        }
                        ClosingScene(null, isAnimationEnding, title, subtitle, color, callback as (Any?) -> Unit, composer, 0)
                        composer.endReplaceGroup()
                    }
                    else -> throw M0.h_2.c(composer, 926287247)
                }
            }
            composer.endReplaceGroup()
            // Closes the inner column's node; the next call closes the outer column's, matching
            // the two startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        } else {
            // Skipping keeps the header, both columns and the scene from the previous composition
            // unchanged.
            composer.skipToGroupEnd()
        }
    }
}
