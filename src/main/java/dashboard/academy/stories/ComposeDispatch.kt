package dashboard.academy.stories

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
import t0.E0_2
import theme.GuardaTheme
import viewcontent.ViewContentDispatch

/**
 * Composable body shared by several call sites. Kind selects the branch, and first and second hold
 * its captured values. arg1 and arg2 are the composer and changed flags, except in kind 3, where
 * they are a metric type and its stats.
 */
class ComposeDispatch(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?, Any?) -> Unit {

    /**
     * The flags argument is dropped; only kind, first and second are kept.
     */
    constructor(first: Any?, flags: Int, kind: Int, second: Any?) : this(kind, first, second)

    override fun invoke(arg1: Any?, arg2: Any?) {
        when (kind) {
            0 -> {
                val navigator = first as NavDirection
                val viewModel = second as StoryPlayerViewModel
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                // The incoming changed flags are not forwarded; Bp.h_2.j(1) is passed in their
                // place.
                StoryPlayerScreen.content(navigator, viewModel, composer, Bp.h_2.j(1))
            }
            1 -> {
                val navigator = first as NavDirection
                val viewModel = second as CallSectionViewModel
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                // As in kind 0, the incoming changed flags are replaced by Bp.h_2.j(1).
                CallSectionComponents.callSection(navigator, viewModel, composer, Bp.h_2.j(1))
            }
            2 -> {
                val callType = first as CallType2
                val value = second as Int?
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                // As in kind 0, the incoming changed flags are replaced by Bp.h_2.j(1).
                PainChartKt.painChart(callType, value, composer, Bp.h_2.j(1))
            }
            3 -> {
                val calculators = first as CVSessionMetricsProcessor.VisionMetricsStatisticsCalculators
                val exerciseMetrics = second as SessionMetricsProcessor.ExerciseMetrics
                val type = arg1 as VisionMetricType
                val stats = arg2 as RunningStats
                // AVG, MAX and MIN keep decimalPlaces digits, STD two more. With 1 decimal, mean
                // 3.14159 gives 3.1 and stdDev 0.123456 gives 0.123. Math.rint rounds halves to
                // even, so 0.25 becomes 0.2.
                val decimals = calculators.decimalPlaces
                val pow = Math.pow(10.0, decimals.toDouble())
                val stdPow = Math.pow(10.0, (decimals + 2).toDouble())
                val statistics = mapOf(
                    "AVG" to (Math.rint(stats.mean * pow) / pow).toFloat(),
                    "STD" to (Math.rint(stats.stdDev * stdPow) / stdPow).toFloat(),
                    "MAX" to (Math.rint(stats.max * pow) / pow).toFloat(),
                    "MIN" to (Math.rint(stats.min * pow) / pow).toFloat(),
                )
                // Keys are the type's string form plus a suffix, as in <type>_AVG; a second call
                // for the same type overwrites its four entries.
                for ((key, value) in statistics) {
                    exerciseMetrics.metrics["${type}_$key"] = value
                }
            }
            4 -> {
                val state = first as AcademyViewState
                val viewModel = second as HomeViewModel
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                // The lowest two bits of changed decide, through composer.r, whether the body
                // runs; otherwise composer.H() is called instead. Kinds 5 to 8 use the same gate.
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    HomeCards.card(
                        Spacing.horizontal,
                        0f,
                        a1.j_2.c(-341174263, ContentDispatch(4, state, viewModel), composer),
                        composer,
                        384,
                        2
                    )
                } else {
                    composer.H()
                }
            }
            5 -> {
                val fragment = first as IntroFragment
                val container = second as ViewGroup
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // The intro effect is composed only while introDismissed is false.
                    if (!(N3.b_2.c(fragment.viewModel.introDismissed, composer).value as Boolean)) {
                        composer.P(-1977844983)
                        val viewModel = fragment.viewModel
                        // A new FragmentAction is built only when C(fragment) reports a change or
                        // z() returns the S0.o.a_2.a sentinel; otherwise the stored one is reused.
                        val changedInstance = composer.C(fragment)
                        var onDismiss = composer.z()
                        if (changedInstance || onDismiss === S0.o.a_2.a) {
                            onDismiss = FragmentAction(fragment, 5)
                            composer.s(onDismiss)
                        }
                        IntroMessagesEffect.show(viewModel, container, onDismiss as () -> Unit, composer, 0)
                    } else {
                        composer.P(-1978103678)
                    }
                    composer.I()
                } else {
                    composer.H()
                }
            }
            6 -> {
                val stateFlow = first as uL.v0_2<*>
                val composeView = second as ComposeView
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    GuardaTheme.content(
                        0,
                        null,
                        a1.j_2.c(-714389770, ViewContentDispatch(4, stateFlow, composeView), composer),
                        composer,
                        384,
                        3
                    )
                } else {
                    composer.H()
                }
            }
            7 -> {
                val uiState = first as UnplannedActivityUiState
                val progress = second as () -> Any?
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    // Column holding the step progress indicator and the current step's content
                    val modifier = Modifiers.screenPadding(E0_2.c)
                    val measurePolicy = androidx.compose.foundation.layout.b_2.a(
                        androidx.compose.foundation.layout.a_2.c,
                        h1.e_2.a_2.n,
                        composer,
                        48
                    )
                    val compositeKeyHash = composer.m().hashCode()
                    val localMap = composer.p()
                    val materializedModifier = h1.j_2.c(composer, modifier)
                    val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_6
                    if (composer.l() == null) {
                        D.a_2.i()
                        throw NullPointerException()
                    }
                    composer.F()
                    if (composer.h()) {
                        composer.G(nodeFactory)
                    } else {
                        composer.q()
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.f_4, measurePolicy)
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.e_4, localMap)
                    val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                    // The hash is written only on insertion or when the stored value differs from
                    // it.
                    if (composer.h() || composer.z() != compositeKeyHash) {
                        Y9.d_2.e(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    F1_2.c(composer, androidx.compose.ui.node.g_2.a_2.d_5, materializedModifier)
                    val indicatorModifier = t0.q0_2.h(
                        t0.q0_2.j(E0_2.e(h1.k_2.a_2.a, 1f), 0f, 0f, 0f, Spacing.bottom, 7),
                        Spacing.horizontal,
                        0f,
                        2
                    )
                    val stepCount = uiState.stepCount
                    val currentStep = uiState.currentStep
                    // progress is invoked during composition and must return a Number, or the cast
                    // throws ClassCastException.
                    val progressValue = (progress.invoke() as Number).toFloat()
                    val localColors = GuardaTheme.LocalColors
                    StepProgressIndicator.indicator(
                        indicatorModifier,
                        0f,
                        stepCount,
                        currentStep,
                        progressValue,
                        (composer.N(localColors) as GuardaColors).accent,
                        (composer.N(localColors) as GuardaColors).track,
                        composer,
                        0,
                        2
                    )
                    // currentStep must select an existing entry of steps, or this lookup fails.
                    StepContent.content(uiState.steps[uiState.currentStep], composer, 0)
                    composer.t()
                } else {
                    composer.H()
                }
            }
            8 -> {
                val uiState = first as ExerciseHistoryUiState
                val onAction = second as (Any?) -> Any?
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                if (composer.r(changed and 1, (changed and 3) != 2)) {
                    val icon = uiState.promptIcon
                    val title = uiState.promptTitle
                    val label = J1.g_2.g(composer, 2131953420)
                    // The click handler is rebuilt only when onAction changes or nothing is stored
                    // yet, so other recompositions reuse one instance.
                    val changedCallback = composer.O(onAction)
                    var onClick = composer.z()
                    if (changedCallback || onClick === S0.o.a_2.a) {
                        onClick = CallbackDispatch(onAction, 8)
                        composer.s(onClick)
                    }
                    PromptButtonKt.promptButton(icon, title, label, onClick as () -> Unit, composer, 0)
                } else {
                    composer.H()
                }
            }
            else -> {
                val unitType = first as MemberUnitType
                val content = second as a1.i_2
                val composer = arg1 as S0.o
                val changed = arg2 as Int
                // The incoming changed flags are not forwarded; Bp.h_2.j(49) is passed in their
                // place.
                EnrollmentStepKt.enrollmentStep(unitType, content, composer, Bp.h_2.j(49))
            }
        }
    }
}
