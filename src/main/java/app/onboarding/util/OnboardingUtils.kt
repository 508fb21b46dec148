/*
 * Hosts the onboarding navigation graph in Compose, bridges coroutine flows and plain values into
 * snapshot state, and builds derived and mutable snapshot state objects with fixed policies. It
 * also converts onboarding status, plan and routine responses into UI models. Question and option
 * answers start unset, and routine time strings go through parseRoutineAlarm. Lazy-layout index
 * recovery, executor-to-dispatcher conversion and an out-projection of erased type bounds are kept
 * here as standalone helpers that share no state with the rest.
 */
package app.onboarding.util

import android.net.Uri
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DerivedSnapshotState
import androidx.compose.runtime.DerivedStateObserver
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.ProduceStateScopeImpl
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.StructuralEqualityPolicy
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.derivedStateObservers
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.compose.screen.ThemeLocals
import client.ClientCoverageType
import app.loki.ui2.BooleanUtils
import app.onboarding.OnboardingStatusResponse
import app.onboarding.graph.OnboardingStartRoute
import app.onboarding.graph.onboardingDestinations
import app.onboarding7.Onboarding
import app.onboarding7.Option
import app.onboarding7.Plan
import app.onboarding.model.PlanStep
import app.onboarding7.Question
import app.onboarding7.QuestionValidation
import app.onboarding7.Routine
import app.onboarding7.Routines
import app.navigation18.ActivityNavigationObserver
import assessment.PlanResponse
import app.routine.alarm.parseRoutineAlarm
import app.routines.RoutineItem
import app.routines.RoutinesResponse
import styling.ShapedTextStyle
import app.ui.dimens11.Dimens
import java.util.concurrent.Executor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.jvm.internal.impl.types.A_2
import kotlin.reflect.jvm.internal.impl.types.TypeParameterUpperBoundEraser
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.e0_2
import kotlin.reflect.jvm.internal.impl.types.g0_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.DispatcherExecutor
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import navigation.AnimatedNavHost
import reflect.descriptors.TypeParameterInfo
import reflect.erasure.ErasureAttributes

@Composable
fun ShowNavigation(
    navController: NavHostController,
    activityNavigationObserver: ActivityNavigationObserver?
) {
    // The Context is read during composition, so the builder lambda captures the current one and
    // passes it, with the possibly null observer, to onboardingDestinations.
    val context = LocalContext.current
    AnimatedNavHost(
        controller = navController,
        startDestination = OnboardingStartRoute(),
        builder = { onboardingDestinations(context, activityNavigationObserver) }
    )
}

fun requirePositiveParallelism(parallelism: Int) {
    // Zero or any negative value throws IllegalArgumentException; for example, 0 gives "Expected
    // positive parallelism level, but got 0".
    require(parallelism >= 1) { "Expected positive parallelism level, but got $parallelism" }
}

@Composable
fun <T> Flow<T>.collectAsState(
    initial: T,
    context: CoroutineContext = EmptyCoroutineContext
): MutableState<T> {
    // The context is switched only when a non-empty one was passed. Each emission overwrites
    // value, so readers only ever see the latest item.
    val producer: suspend ProduceStateScope<T>.() -> Unit = {
        if (context == EmptyCoroutineContext) {
            collect { value = it }
        } else {
            withContext(context) { collect { value = it } }
        }
    }
    // remember keeps one state object across recompositions, so initial is used only on the first
    // composition and a different initial later is ignored.
    val result = remember { createMutableState(initial) }
    // Changing the flow or the context cancels the running collection and starts a new one on the
    // same state, which keeps its last value until the new flow emits.
    LaunchedEffect(this, context) {
        // The scope wraps result with the effect's coroutineContext, so each value assignment in
        // the producer writes into result.
        ProduceStateScopeImpl(result, coroutineContext).producer()
    }
    return result
}

@Composable
fun <T> StateFlow<T>.collectAsState(): MutableState<T> = collectAsState(value, EmptyCoroutineContext)

internal val defaultShapedTextStyle: ShapedTextStyle
    /**
     * The getter is composable because it reads composition locals, and every read builds a new
     * style from the current theme.
     */
    @Composable
    get() {
        return ShapedTextStyle(
            height = Dimens.sizeFortyEightAlias,
            textShape = ThemeLocals.LocalShapes.current.radiusM,
            fontFamily = ThemeLocals.LocalTypography.current.bodyMedium
        )
    }

fun currentDerivedStateObservers(): MutableVector<DerivedStateObserver> {
    // On the first call, an empty vector is stored in derivedStateObservers, so later calls return
    // that same vector and see any observers added to it.
    var observers = derivedStateObservers.get()
    if (observers == null) {
        observers = MutableVector(arrayOfNulls<DerivedStateObserver>(0), 0)
        derivedStateObservers.set(observers)
    }
    return observers
}

fun <T> createDerivedState(
    policy: SnapshotMutationPolicy<T>,
    calculation: () -> T
): DerivedSnapshotState<T> =
    DerivedSnapshotState(calculation = calculation, policy = policy)

fun <T> createDerivedState(calculation: () -> T): DerivedSnapshotState<T> =
    DerivedSnapshotState(calculation = calculation, policy = null)

// Keeps the last known index unless the key has moved or the index is out of range.
fun findIndexByKey(index: Int, key: Any?, itemProvider: LazyLayoutItemProvider): Int {
    // For example, with keys [a, b, c], index 1 and key c, getKey(1) is b, so getIndex gives 2. A
    // null key, an empty provider or an unknown key returns the old index unchanged, even when it
    // is out of range.
    if (key != null && itemProvider.itemCount != 0 &&
        (index >= itemProvider.itemCount || key != itemProvider.getKey(index))
    ) {
        val realIndex = itemProvider.getIndex(key)
        if (realIndex != -1) {
            return realIndex
        }
    }
    return index
}

fun Executor.toDispatcher(): CoroutineDispatcher {
    // An executor that already came from a dispatcher gives back that dispatcher instead of being
    // wrapped again; any other executor gets a new wrapper each call.
    val dispatcherExecutor = this@toDispatcher as? DispatcherExecutor
    return dispatcherExecutor?.dispatcher ?: ExecutorCoroutineDispatcherImpl(this@toDispatcher)
}

// ClientCoverageType.isDependentType, the health coverage's, stands in CoverageTypes.kt.

fun <T> createMutableState(value: T): ParcelableSnapshotMutableState<T> {
    // With structural equality, writing a value equal to the current one does not invalidate
    // readers.
    return ParcelableSnapshotMutableState(value, StructuralEqualityPolicy)
}

@Composable
fun <T> rememberStateValue(value: T): MutableState<T> {
    val state: MutableState<T> =
        remember { createMutableState(value) }
    // The value is reassigned on every recomposition, and the equality policy keeps equal values
    // from notifying readers.
    state.value = value
    return state
}

/**
 * The flow is cold: calculation runs once for each collector, which gets exactly one item.
 */
fun <T> calculationFlow(calculation: () -> T): Flow<T> = flow { emit(calculation()) }

fun PlanResponse.mapDomainItemsToUi(): Plan =
    Plan(plan = plan.map { PlanStep(before = it.before, after = it.after) })

fun OnboardingStatusResponse.toUiOnboardingPlan(): Onboarding =
    Onboarding(
        status = status,
        items = items?.map { question ->
            Question(
                key = question.key,
                type = question.type,
                title = question.title,
                tip = question.tip,
                placeholder = question.placeholder,
                description = question.description,
                imageUrl = question.imageUrl,
                ctaLabel = question.ctaLabel,
                answer = null,
                isAnswered = false,
                options = question.options?.map {
                    // Each option starts unselected with no free-text answer. Both validation and
                    // selector become a QuestionValidation with the same min and max, or null when
                    // absent.
                    Option(
                        key = it.key,
                        label = it.label,
                        isFreeText = BooleanUtils.orFalse(it.isFreeText),
                        iconUrl = it.iconUrl,
                        freeTextAnswer = null,
                        isSelected = false
                    )
                },
                validation = question.validation?.let { QuestionValidation(it.min, it.max) },
                selectionConfig = question.selector?.let { QuestionValidation(it.min, it.max) },
                exclusiveOptions = question.exclusiveOptions
            )
        },
        routines = routines?.map {
            // Routines here go through the same mapping as the routines endpoint.
            it.toUiRoutine()
        }
    )

fun RoutineItem.toUiRoutine(): Routine =
    Routine(
        title = title,
        description = description,
        type = type,
        alarm = time.parseRoutineAlarm(),
        enabled = enabled,
        minAllowedTime = allowedTimeRange?.min?.parseRoutineAlarm(),
        maxAllowedTime = allowedTimeRange?.max?.parseRoutineAlarm(),
        iconUrl = iconUrl
    )

fun RoutinesResponse.toUiRoutineList(): Routines =
    Routines(routines = routines.map { it.toUiRoutine() })

// Projects the erased upper bound of a type parameter with out-variance.
open class OutProjectionComputer {
    // Only erasedUpperBound is used; the parameter, attributes and eraser are ignored here but
    // remain available to overrides.
    open fun computeProjection(
        parameter: TypeParameterInfo,
        typeAttr: ErasureAttributes,
        typeParameterUpperBoundEraser: TypeParameterUpperBoundEraser,
        erasedUpperBound: A_2
    ): e0_2 {
        return g0_2(erasedUpperBound, Variance.OUT_VARIANCE)
    }
}
