package program.transition

import S0.F1_2
import S0.o
import S0.t0_2

import app.form.MultiActionCallback

import androidx.compose.ui.node.g_2

import app.ui.lambdas.ValueSetterAction

import colors.Colors

import com.talratix.guarda.program.transition.ui.ProgramTransitionScreenId

import ratingpage.ConfigUpdateAction

import dimens.Spacing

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

import t0.E0_2
import t0.q0_2
import t0.s0_2

import app.compose.screen.ThemeLocals

import utils.AppUtils

/**
 * Draws a progress header and, below it, one scene chosen by the current step. By use:
 * onPageChanged gives the header offset, titleColor feeds ValueSetterAction, and colorState gives
 * scene colors. selectedIndexState, onRetry and onItemClick reach every scene callback.
 */
class TransitionBodyContent(
    @JvmField val pagerState: ProgramTransitionUiState,
    @JvmField val onPageChanged: () -> Float,
    @JvmField val paddingValues: s0_2,
    @JvmField val titleColor: t0_2<a2.h_2>,
    @JvmField val colorState: t0_2<a2.h_2>,
    @JvmField val spacing: Float,
    @JvmField val items: List<*>,
    @JvmField val selectedIndexState: t0_2<Boolean>,
    @JvmField val onRetry: t0_2<List<*>>,
    @JvmField val onItemClick: t0_2<List<*>>,
) : (o, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        composer: o,
        i: Int,
    ) {
        // The body runs unless i and 3 equals 2. So i = 2 calls composer.H() only, while i = 0 or
        // 3 runs the body.
        if (composer.r(i and 1, i and 3 != 2)) {
            val fillMaxSize = E0_2.c
            val columnModifier = actionBarPadding(fillMaxSize)
            val verticalArrangement = androidx.compose.foundation.layout.a_2.c
            val columnMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                verticalArrangement,
                h1.e_2.a_2.n,
                composer,
                48
            )
            val compositeKeyHash = composer.m().hashCode()
            val localMap = composer.p()
            val materializedModifier = h1.j_2.c(composer, columnModifier)
            val constructor = g_2.a_2.b_6
            if (composer.l() == null) {
                D.a_2.i()
            }
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            val setMeasurePolicy = g_2.a_2.f_4
            F1_2.c(composer, setMeasurePolicy, columnMeasurePolicy)
            val setLocalMap = g_2.a_2.e_4
            F1_2.c(composer, setLocalMap, localMap)
            val setCompositeKeyHash = g_2.a_2.g
            if (composer.h() || composer.z() != compositeKeyHash) {
                Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = g_2.a_2.d_5
            F1_2.c(composer, setModifier, materializedModifier)
            val fullWidth = E0_2.e(h1.k_2.a_2.a, 1.0f)
            val spacingZeroValue = Spacing.spacingZeroValue
            val bottomPadded = q0_2.j(fullWidth, 0.0f, 0.0f, 0.0f, spacingZeroValue, 7)
            val spacingTinyValue = Spacing.spacingTinyValue
            val headerModifier = q0_2.h(bottomPadded, spacingTinyValue, 0.0f, 2)
            val state = pagerState
            // totalSteps and currentStep come from the same state. onPageChanged() is called again
            // on every run of the body.
            val totalSteps = state.getStepIndices().size
            val currentStep = state.currentStepIndex
            val offset = onPageChanged()
            val localColors = ThemeLocals.localColors
            ProgramTransitionProgressHeader(
                headerModifier,
                0.0f,
                totalSteps,
                currentStep,
                offset,
                (composer.N(localColors) as Colors).progressActive,
                (composer.N(localColors) as Colors).progressInactive,
                composer,
                0,
                2
            )
            // Built once and stored with composer.s. Later runs reuse it, so only the titleColor
            // present at first creation is captured.
            var drawCallback = composer.z()
            val empty = o.a_2.a
            if (drawCallback === empty) {
                drawCallback = ValueSetterAction(titleColor, 2)
                composer.s(drawCallback)
            }
            // Modifiers are applied in this order: drawCallback on fillMaxSize, then
            // paddingValues, then spacingTinyValue and spacingZeroValue.
            val contentModifier = q0_2.g(
                q0_2.e(k1.l_2.a(fillMaxSize, drawCallback as (Any?) -> Unit), paddingValues),
                spacingTinyValue,
                spacingZeroValue
            )
            val innerMeasurePolicy = androidx.compose.foundation.layout.b_2.a(
                verticalArrangement,
                h1.e_2.a_2.m,
                composer,
                0
            )
            val innerKeyHash = composer.m().hashCode()
            val innerLocalMap = composer.p()
            val innerModifier = h1.j_2.c(composer, contentModifier)
            if (composer.l() == null) {
                D.a_2.i()
            }
            // This second node nests inside the first and reuses constructor and the setters taken
            // from the outer one.
            composer.F()
            if (composer.h()) {
                composer.G(constructor)
            } else {
                composer.q()
            }
            F1_2.c(composer, setMeasurePolicy, innerMeasurePolicy)
            F1_2.c(composer, setLocalMap, innerLocalMap)
            if (composer.h() || composer.z() != innerKeyHash) {
                Y9.d_2.e(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            F1_2.c(composer, setModifier, innerModifier)
            val programTransition = state.programTransition
            // Each branch calls composer.P with its own key. The composer.I() after this if pairs
            // with whichever ran. A null programTransition leaves the inner column empty.
            if (programTransition == null) {
                composer.P(-682902710)
            } else {
                val countPage = programTransition.countPage
                val summaryPage = programTransition.summaryPage
                composer.P(-682902709)
                // currentStepIndex must lie within getStepIndices(), or the lookup throws
                // IndexOutOfBoundsException. Each element must be a Number. INTRO_PAGE is passed
                // as the second argument to fromValue.
                val stepValue = (state.getStepIndices()[state.currentStepIndex] as Number).toInt()
                val screenId = ProgramTransitionScreenId.fromValue(stepValue, ProgramTransitionScreenId.INTRO_PAGE)
                // Branches follow the declaration order of ProgramTransitionScreenId
                when (screenId.ordinal) {
                    0 -> {
                        composer.P(926284924)
                        val isAnimationEnding = state.isAnimationEnding
                        val intro = programTransition.intro
                        // A null intro still shows the scene, with empty title and subtitle.
                        val title = intro?.title ?: ""
                        val subtitle = intro?.subtitle ?: ""
                        val color = colorState.value.a
                        // The intro and details callbacks are created once and never rebuilt.
                        // Branches 2–7 also rebuild theirs when composer.C(items) reports a
                        // change.
                        var callback = composer.z()
                        if (callback === empty) {
                            callback = NavHostBuilder(selectedIndexState, onRetry, onItemClick, 2)
                            composer.s(callback)
                        }
                        IntroScene(null, isAnimationEnding, title, subtitle, color, callback as (Any?) -> Unit, composer, 196608)
                        composer.I()
                    }
                    1 -> {
                        composer.P(926312143)
                        val isAnimationEnding = state.isAnimationEnding
                        val details = programTransition.details
                        val title = details?.title ?: ""
                        val subtitle = details?.subtitle ?: ""
                        val caption = details?.caption ?: ""
                        val memberName = state.memberName
                        val color = colorState.value.a
                        var callback = composer.z()
                        if (callback === empty) {
                            callback = SettingsNavGraph(selectedIndexState, onRetry, onItemClick, 2)
                            composer.s(callback)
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
                        composer.I()
                    }
                    2 -> {
                        composer.P(926345127)
                        val isAnimationEnding = state.isAnimationEnding
                        // countPage?.value goes through AppUtils.normalize even when countPage is
                        // null.
                        val value = AppUtils.normalize(countPage?.value)
                        val text = countPage?.text ?: ""
                        val color = colorState.value.a
                        // Rebuilding on change keeps the captured items current. When called, the
                        // callback sets selectedIndexState to false, onRetry to items, and
                        // onItemClick to the list it receives.
                        val changed = composer.C(items)
                        var callback = composer.z()
                        if (changed || callback === empty) {
                            callback = ConfigLoaderLambda(selectedIndexState, onRetry, items, onItemClick)
                            composer.s(callback)
                        }
                        // The count page passes false and a fixed drawable id. The summary page
                        // passes true and state.illustrationRes instead.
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
                        composer.I()
                    }
                    3 -> {
                        composer.P(926378820)
                        val isAnimationEnding = state.isAnimationEnding
                        val comparisonPage = programTransition.comparisonPage
                        // Only the comparison page passes a second value. Both values are null
                        // when comparisonPage is null.
                        val firstValue = comparisonPage?.firstValue
                        val secondValue = comparisonPage?.secondValue
                        val text = comparisonPage?.text ?: ""
                        val color = colorState.value.a
                        val changed = composer.C(items)
                        var callback = composer.z()
                        if (changed || callback === empty) {
                            callback = ConfigUpdateAction(selectedIndexState, onRetry, items, onItemClick)
                            composer.s(callback)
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
                        composer.I()
                    }
                    4 -> {
                        composer.P(926414549)
                        val isAnimationEnding = state.isAnimationEnding
                        val value = AppUtils.normalize(summaryPage?.value)
                        val text = summaryPage?.text ?: ""
                        val illustrationRes = state.illustrationRes
                        val color = colorState.value.a
                        val changed = composer.C(items)
                        var callback = composer.z()
                        if (changed || callback === empty) {
                            callback = ConfigUpdateLambda(selectedIndexState, onRetry, items, onItemClick)
                            composer.s(callback)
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
                        composer.I()
                    }
                    5 -> {
                        composer.P(-1344865369)
                        val isAnimationEnding = state.isAnimationEnding
                        val listPage = programTransition.listPage
                        val title = listPage?.title ?: ""
                        val subtitle = listPage?.subtitle ?: ""
                        // Falls back to an empty list, so ListScene never receives null items.
                        val listItems = listPage?.items ?: emptyList()
                        val color = colorState.value.a
                        val changed = composer.C(items)
                        var callback = composer.z()
                        if (changed || callback === empty) {
                            callback = ListSceneConfigAction(selectedIndexState, onRetry, items, onItemClick, 1)
                            composer.s(callback)
                        }
                        ListScene(null, isAnimationEnding, listItems, title, subtitle, color, callback as (Any?) -> Unit, composer, 0)
                        composer.I()
                    }
                    6 -> {
                        composer.P(926479705)
                        val isAnimationEnding = state.isAnimationEnding
                        val messagePage = programTransition.messagePage
                        val title = messagePage?.title ?: ""
                        val subtitle = messagePage?.subtitle ?: ""
                        val color = colorState.value.a
                        val changed = composer.C(items)
                        var callback = composer.z()
                        if (changed || callback === empty) {
                            callback = MultiActionCallback(selectedIndexState, onRetry, items, onItemClick, 1)
                            composer.s(callback)
                        }
                        MessageScene(null, isAnimationEnding, title, subtitle, color, callback as (Any?) -> Unit, composer, 0)
                        composer.I()
                    }
                    7 -> {
                        composer.P(926506914)
                        val isAnimationEnding = state.isAnimationEnding
                        val closingPage = programTransition.closingPage
                        val title = closingPage?.title ?: ""
                        val subtitle = closingPage?.subtitle ?: ""
                        val color = colorState.value.a
                        val changed = composer.C(items)
                        var callback = composer.z()
                        if (changed || callback === empty) {
                            callback = ClosingPageConfigLambda(selectedIndexState, onRetry, items, onItemClick)
                            composer.s(callback)
                        }
                        ClosingScene(null, isAnimationEnding, title, subtitle, color, callback as (Any?) -> Unit, composer, 0)
                        composer.I()
                    }
                    else -> throw M0.h_2.c(composer, 926287247)
                }
            }
            // I() closes the P() group chosen above. The two t() calls pair with the inner and
            // outer F().
            composer.I()
            composer.t()
            composer.t()
        } else {
            composer.H()
        }
    }
}
