/*
 * Routes Compose callbacks by kind. Most kinds receive a Composer and changed flags and emit a
 * screen or widget. Kind 3 instead receives a metric type and running statistics, and writes
 * rounded values into exercise metrics. The two captured values are cast in each branch, so each
 * kind must be paired with fixed captured types. Kinds 4 to 8 run their body only when the changed
 * flags allow it and otherwise skip to the group end, which keeps Compose's groups balanced. Kinds
 * 0, 1 and 2 and the default branch call straight into their composable with fixed flags.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package dashboard.academy.stories

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import S0.F1_2
import academy.AcademyViewState
import actions.FragmentAction
import app.progress.UnplannedActivityUiState
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.ui.provider.CallSectionComponents
import call.CallSectionViewModel
import callbacks.CallbackDispatch
import calltype.CallType2
import colors.GuardaColors
import app.navigation18.NavDirection
import com.talratix.guarda.domain.member.MemberUnitType
import content.ContentDispatch
import app.enrollment.strings.EnrollmentStepKt
import app.exercise.history.ExerciseHistoryUiState
import app.exercise.history.PromptButtonKt
import home.HomeCards
import app.home.viewmodel.HomeViewModel
import intro.IntroFragment
import app.torbeto.ui.IntroMessagesEffect
import modifiers.Modifiers
import app.home.cards.PainChartKt
import progress.StepProgressIndicator
import pt.pelranor.algorithmsvision.exerciseanalytics.CVSessionMetricsProcessor
import pt.pelranor.algorithmsvision.exerciseanalytics.SessionMetricsProcessor
import pt.pelranor.algorithmsvision.vision.metrics.VisionMetricType
import spacing.Spacing
import geometry.RunningStats
import steps.StepContent
import theme.GuardaTheme
import viewcontent.ViewContentDispatch

/**
 * The function type is generic over both arguments, so a kind given captured or passed values of
 * other types throws ClassCastException when invoked.
 */
class ComposeDispatch(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Unit {

    /**
     * Takes the arguments in a different order. flags is accepted but not stored, so only kind,
     * first and second affect behavior.
     */
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) : this(kind, first, second)

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                // Kinds 0 to 2 do not check the changed flags themselves; they call the target
                // composable directly.
                val navigator = first as NavDirection
                val viewModel = second as StoryPlayerViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The incoming changed flags are not forwarded; updateChangedFlags(1) is passed in their
                // place.
                StoryPlayerScreen.content(navigator, viewModel, composer, updateChangedFlags(1))
            }
            1 -> {
                val navigator = first as NavDirection
                val viewModel = second as CallSectionViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // As in kind 0, the incoming changed flags are replaced by updateChangedFlags(1).
                CallSectionComponents.callSection(navigator, viewModel, composer, updateChangedFlags(1))
            }
            2 -> {
                val callType = first as CallType2
                val value = second as Int?
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // As in kind 0, the incoming changed flags are replaced by updateChangedFlags(1).
                PainChartKt.painChart(callType, value, composer, updateChangedFlags(1))
            }
            // Turns one metric's running statistics into four rounded entries. Average, max and
            // min keep decimalPlaces digits, and the standard deviation keeps two more. For
            // example, with decimalPlaces 2, a mean of 3.14159 becomes rint(314.159) / 100 = 3.14.
            // A standard deviation of 0.123456 becomes rint(1234.56) / 10000 = 0.1235.
            3 -> {
                val calculators = first as CVSessionMetricsProcessor.VisionMetricsStatisticsCalculators
                val exerciseMetrics = second as SessionMetricsProcessor.ExerciseMetrics
                val type = arg1 as VisionMetricType
                val stats = arg2 as RunningStats
                val decimals = calculators.decimalPlaces
                val pow = Math.pow(10.0, decimals.toDouble())
                val stdPow = Math.pow(10.0, (decimals + 2).toDouble())
                // Math.rint rounds halves to the even neighbor, so 0.125 with two decimals gives
                // rint(12.5) = 12, which becomes 0.12.
                val statistics = mapOf(
                    "AVG" to (Math.rint(stats.mean * pow) / pow).toFloat(),
                    "STD" to (Math.rint(stats.stdDev * stdPow) / stdPow).toFloat(),
                    "MAX" to (Math.rint(stats.max * pow) / pow).toFloat(),
                    "MIN" to (Math.rint(stats.min * pow) / pow).toFloat(),
                )
                for ((key, value) in statistics) {
                    // Each key joins the metric type's string form and the statistic name, so a
                    // type that prints as X gives X_AVG. An existing entry with the same key is
                    // overwritten.
                    exerciseMetrics.metrics["${type}_$key"] = value
                }
            }
            4 -> {
                val state = first as AcademyViewState
                val viewModel = second as HomeViewModel
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The lowest two bits of changed decide, through composer.r, whether the body
                // runs; otherwise composer.skipToGroupEnd() is called instead. Kinds 5 to 8 use the same gate.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The card content is built from ContentDispatch kind 4 with the captured
                    // state and view model, under a fixed key.
                    HomeCards.card(
                        Spacing.horizontal,
                        0f,
                        a1.j_2.c(-341174263, ContentDispatch(4, state, viewModel), composer),
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            5 -> {
                val fragment = first as IntroFragment
                val container = second as ViewGroup
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The intro messages are shown only while introDismissed reads false; once it
                    // becomes true, the other branch is composed instead.
                    if (!(N3.b_2.c(fragment.viewModel.introDismissed, composer).value as Boolean)) {
                        // The two branches open replace groups with different keys, so Compose
                        // treats them as separate content. The shared endReplaceGroup below closes
                        // whichever group was started.
                        composer.startReplaceGroup(-1977844983)
                        val viewModel = fragment.viewModel
                        // A new FragmentAction is built only when C(fragment) reports a change or
                        // z() returns the Composer.Empty sentinel; otherwise the stored one is reused.
                        val changedInstance = composer.changed(fragment)
                        var onDismiss = composer.rememberedValue()
                        if (changedInstance || onDismiss === Composer.Empty) {
                            onDismiss = FragmentAction(fragment, 5)
                            composer.updateRememberedValue(onDismiss)
                        }
                        // The remembered FragmentAction kind 5 serves as the dismissal callback,
                        // so a recomposition with the same fragment keeps the same callback
                        // instance.
                        IntroMessagesEffect.show(viewModel, container, onDismiss as () -> Unit, composer, 0)
                    } else {
                        composer.startReplaceGroup(-1978103678)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            6 -> {
                val stateFlow = first as uL.v0_2<*>
                val composeView = second as ComposeView
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // The theme content comes from ViewContentDispatch kind 4 with the captured
                    // state flow and ComposeView, under a fixed key.
                    GuardaTheme.content(
                        0,
                        null,
                        a1.j_2.c(-714389770, ViewContentDispatch(4, stateFlow, composeView), composer),
                        composer,
                        384,
                        3
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            7 -> {
                val uiState = first as UnplannedActivityUiState
                val progress = second as () -> Any?
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    // Column holding the step progress indicator and the current step's content
                    val modifier = Modifiers.screenPadding(Modifier.fillMaxSize())
                    // Children are arranged from the top and centered horizontally. The resulting
                    // measure policy is written into the layout node below.
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        Arrangement.Top,
                        Alignment.CenterHorizontally,
                        composer,
                        48
                    )
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = h1.j_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.applier == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    // Emits the layout node inline. A new node is created only while the composer
                    // is inserting; otherwise the existing node is reused. endNode at the bottom
                    // closes the node after both children have been emitted.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The composite key hash is written only on insertion or when the remembered
                    // hash differs, which avoids a redundant update on every recomposition.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    val indicatorModifier = (Modifier.fillMaxWidth(1f).padding(bottom = Spacing.bottom)).padding(horizontal = Spacing.horizontal)
                    val stepCount = uiState.stepCount
                    val currentStep = uiState.currentStep
                    // The progress lambda is read during composition. Its result is cast to Number
                    // and converted to Float, so a non-numeric result throws ClassCastException.
                    val progressValue = (progress.invoke() as Number).toFloat()
                    val localColors = GuardaTheme.LocalColors
                    // stepCount and currentStep come straight from uiState. The accent and track
                    // colors come from GuardaTheme.LocalColors at this point in the tree.
                    StepProgressIndicator.indicator(
                        indicatorModifier,
                        0f,
                        stepCount,
                        currentStep,
                        progressValue,
                        (composer.consume(localColors) as GuardaColors).accent,
                        (composer.consume(localColors) as GuardaColors).track,
                        composer,
                        0,
                        2
                    )
                    // Indexes steps with currentStep, so currentStep must lie within 0 until
                    // steps.size or this call throws.
                    StepContent.content(uiState.steps[uiState.currentStep], composer, 0)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            8 -> {
                val uiState = first as ExerciseHistoryUiState
                val onAction = second as (Any?) -> Any?
                val composer = arg1 as Composer
                val changed = arg2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val icon = uiState.promptIcon
                    val title = uiState.promptTitle
                    val label = J1.g_2.g(composer, 2131953420)
                    // The click handler is CallbackDispatch kind 8 wrapping onAction. It is
                    // rebuilt only when a different onAction instance arrives or nothing is stored
                    // yet; otherwise promptButton receives the same callback.
                    val changedCallback = composer.changedInstance(onAction)
                    var onClick = composer.rememberedValue()
                    if (changedCallback || onClick === Composer.Empty) {
                        onClick = CallbackDispatch(onAction, 8)
                        composer.updateRememberedValue(onClick)
                    }
                    PromptButtonKt.promptButton(icon, title, label, onClick as () -> Unit, composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The default branch handles any kind not matched above, including 9 and larger
                // values and negative values.
                val unitType = first as MemberUnitType
                val content = second as ComposableLambda
                val composer = arg1 as Composer
                val changed = arg2 as Int
                // The incoming changed flags are not forwarded; updateChangedFlags(49) is passed in their
                // place.
                EnrollmentStepKt.enrollmentStep(unitType, content, composer, updateChangedFlags(49))
            }
        }
    }
}
