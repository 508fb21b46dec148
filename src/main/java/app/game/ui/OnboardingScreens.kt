/*
 * Holds the Compose wiring for one enrollment step, a wrapper around the enrollment nav host,
 * builders for badge status text and for the kit story, and small helpers for flows, random ranges
 * and view trees. SolbeLiaScreen registers its step view model with the enrollment view model and
 * forwards that step's loading and error flags to it. It then shows either an error dialog or the
 * step content. setViewModelStoreOwner and findViewTreeViewModelStoreOwner share one view tag id,
 * so a lookup only finds owners stored by that setter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.game.ui

import android.view.View
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.res.stringResource
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import audio.AudioDurationProvider
import app.badges3.Badge
import badgestatus.hasCustomLabel
import badgestatus.isPending
import dialogs.MessageDialog
import dimens.ScreenDimens
import app.enrollment5.EnrollmentViewModel
import i5.J_2
import kotlin.random.Random
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import navhost.EnrollmentNavHost
import app.navigation18.ActivityNavigationObserver
import navigation.NavigationRoute
import ptpicker.SolbeLiaContent
import solbelia.SolbeLiaViewModel
import screen.LocalScreenConfig
import story.NameElement
import story.Story
import story.StoryElement
import story.TextElement
import spacing.Spacing
import app.typography.Typography as AppTypography

const val flagA = 0

const val flagB = 0

const val flagC = 0

const val flagD = 0

const val flagE = 0

const val flagF = 0

const val flagG = 0

const val flagH = 0

const val flagI = 0

@Composable
fun SolbeLiaScreen(
    enrollmentViewModel: EnrollmentViewModel,
    activity: ActivityNavigationObserver?,
    onBackAction: () -> Unit,
    // Resolves the step view model, registers it with the enrollment flow and starts its effects.
    solbeLiaViewModel: SolbeLiaViewModel = run {
        val stepViewModel = hiltViewModel<SolbeLiaViewModel>()
        val lifecycleOwner = LocalLifecycleOwner.current
        enrollmentViewModel.registerStep(stepViewModel)
        LaunchedEffect(stepViewModel) {
            stepViewModel.collectNavigation(lifecycleOwner, activity)
        }
        // Keyed on the current step, so onStepChanged runs on first composition and again each
        // time the step value changes, not on every recomposition.
        LaunchedEffect(stepViewModel.currentStep()) {
            enrollmentViewModel.onStepChanged(stepViewModel)
        }
        stepViewModel
    },
) {
    val state = solbeLiaViewModel.uiState.value
    val isLoading = state.isLoading
    val isError = state.isError
    // Keyed on the flag itself, so the enrollment view model is told once per change of loading
    // state rather than on every recomposition.
    LaunchedEffect(isLoading) {
        enrollmentViewModel.setLoading(state.isLoading)
    }
    LaunchedEffect(isError) {
        enrollmentViewModel.setError(state.isError)
    }

    BackHandler(onBack = onBackAction)
    // On error the dialog fully replaces the step content, and its only action goes through
    // onLeaveButtonClick.
    if (isError) {
        MessageDialog(
            title = stringResource(2131969670),
            body = stringResource(2131967033),
            primaryCtaText = stringResource(2131953369),
            errorOnClick = solbeLiaViewModel::onLeaveButtonClick,
        )
    } else {
        SolbeLiaContent(
            layoutMode = LocalScreenConfig.current.layoutMode,
            padding = PaddingValues(top = ScreenDimens.topPadding, bottom = Spacing.medium),
            isSubmitLoading = state.isSubmitLoading,
            chosenPt = state.chosenPt,
            selectPtButtonText = stringResource(2131953340, state.chosenPt?.name ?: ""),
            selectPtButtonTestTag = "onboarding_pt_selection_screen_choose_pt_button",
            closePtButtonTestTag = "onboarding_pt_selection_screen_close_pt_button",
            onSelected = solbeLiaViewModel::chooseCurrentPt,
            onCloseSolbeLia = solbeLiaViewModel::goBack,
        )
    }
}

@Composable
fun enrollmentNavigation(
    navController: J_2,
    onToastShown: ActivityNavigationObserver?,
    baseRoute: NavigationRoute?,
) {
    // Dismissal events are forwarded only when an observer was passed; with null they are dropped.
    EnrollmentNavHost(
        navController = navController,
        baseRoute = baseRoute,
        onboardingDismissed = {
            onToastShown?.onOnboardingDismissed(it)
        },
    )
}

suspend fun <T> FlowCollector<T>.emitAbort(
    value: T,
    ownershipMarker: Any,
) {
    // The value reaches the collector before the throw, so the abort stops the flow only after
    // delivery; the marker lets the catching side tell its own abort apart from others.
    emit(value)
    throw AbortFlowException(ownershipMarker)
}

fun randomRangeEmptyMessage(
    from: Number,
    until: Number,
): String {
    return "Random range is empty: [$from, $until)."
}

fun View.findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
    // The search starts at this view, so a tag on the receiver itself wins over any ancestor.
    var viewParent: View? = this
    while (viewParent != null) {
        // 2131362850 is the tag id under which the owner is stored on a view.
        val owner = viewParent.getTag(2131362850) as? ViewModelStoreOwner
        if (owner != null) {
            return owner
        }
        // Disjoint parents let the walk continue across view trees that are not linked by plain
        // parenting; it ends with null at the root.
        viewParent = viewParent.getParentOrViewTreeDisjointParent() as? View
    }

    return null
}

@Composable
fun resolveStatusText(badge: Badge?): String {
    // Pending is checked first, so a pending badge never shows its custom label.
    return if (isPending(badge)) {
        stringResource(2131953359)
    } else if (hasCustomLabel(badge)) {
        // A custom label that turns out null gives an empty string.
        badge?.details?.label ?: ""
    } else {
        stringResource(2131953420)
    }
}

fun getStatusStringRes(badge: Badge?): Int {
    // A null badge, or a null isEarned, falls through to the not-earned id.
    return if (badge?.isEarned == true) {
        2131952091
    } else {
        2131952099
    }
}

suspend fun loadReceiveKit(
    username: String,
    isCvIncompatible: Boolean,
    audioDurationProvider: AudioDurationProvider,
): Story {
    val (firstTextRes, secondTextRes, kitAudio) =
        if (isCvIncompatible) {
            Triple(
                2131969979,
                2131969980,
                "receiveKitCvIncompatible" to "thrive-receive-kit-cv-incompatible.mp3",
            )
        } else {
            Triple(
                2131969983,
                2131969988,
                "receiveKit" to "thrive-receive-kit.mp3",
            )
        }
    // The duration is looked up by file name, while only the key is handed to the element.
    val audioDurationMs = audioDurationProvider.invoke(kitAudio.second)
    // Elements stay one second past the audio, e.g. 4200 ms of audio gives an end of 5200 ms.
    val endTimeMs = audioDurationMs + 1000
    val titleRes = 2131969978
    // All three elements share the same 0 to end window, so they appear together; only the first
    // carries the audio key.
    return Story(
        "kit",
        titleRes,
        listOf<StoryElement>(
            TextElement(
                id = 0,
                startTimeMs = 0L,
                endTimeMs = endTimeMs,
                audioDurationMs = audioDurationMs,
                textRes = firstTextRes,
                audioKey = kitAudio.first,
                horizontalPadding = Spacing.large,
            ),
            TextElement(
                id = 1,
                startTimeMs = 0L,
                endTimeMs = endTimeMs,
                textRes = secondTextRes,
                textStyle = AppTypography.Default.headline,
                horizontalPadding = Spacing.large,
            ),
            NameElement(
                id = 2,
                startTimeMs = 0L,
                endTimeMs = endTimeMs,
                name = username,
                horizontalPadding = Spacing.extraLarge,
            ),
        ),
    )
}

fun Random.nextLongInRange(
    randomRange: LongRange,
): Long {
    val longRange = randomRange
    if (longRange.isEmpty()) {
        throw IllegalArgumentException("Cannot get random in empty range: $randomRange")
    }
    // nextLong(from, until) excludes until, so last + 1 makes last reachable, e.g. 5..10 becomes
    // nextLong(5, 11).
    if (randomRange.last < Long.MAX_VALUE) {
        return nextLong(randomRange.first, randomRange.last + 1L)
    }
    if (randomRange.first > Long.MIN_VALUE) {
        // When last is Long.MAX_VALUE the bounds shift down one and the result shifts back, e.g.
        // 3..MAX becomes nextLong(2, MAX) + 1.
        return nextLong(randomRange.first - 1L, randomRange.last) + 1L
    }
    // Reached only for the full Long range, where any long is a valid result.
    return nextLong()
}

fun View.setViewModelStoreOwner(
    viewModelStoreOwner: ViewModelStoreOwner?,
) {
    // Passing null clears the tag, so a later lookup from this view continues to its ancestors.
    setTag(2131362850, viewModelStoreOwner)
}
