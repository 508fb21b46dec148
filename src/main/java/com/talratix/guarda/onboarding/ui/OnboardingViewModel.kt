/*
 * Drives a paged onboarding flow whose pages come from an asset lookup keyed by the onboarding
 * type in the navigation route. On creation it loads the onboarding, picks the before- or
 * after-workout list and a start index (resuming from a stored page key for MOVE_INTRO), and
 * publishes that page through updateState. Any missing data sends the user straight to the workout
 * direction. The section and pageIndex fields together address the current page; goToNextPage and
 * onDismiss change them, push the new page into state, and persist its key in a coroutine, while
 * finishing marks the type completed before navigating.
 */
package com.talratix.guarda.onboarding.ui

import android.os.CountDownTimer
import android.os.Vibrator
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.audio2.PlaybackViewModel
import com.talratix.guarda.domain.onboarding.Onboarding
import com.talratix.guarda.domain.onboarding.OnboardingPage
import com.talratix.guarda.domain.onboarding.OnboardingType
import dagger.hilt.android.lifecycle.HiltViewModel
import navigation3.parseRedirect
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.onboarding.navigation.OnboardingRoute
import storage.sharedpreferences.ext.isBloomUnit
import onboarding.OnboardingTracker
import app.onboarding.usecases.AppPreferencesHolder
import app.onboarding.usecases.OnboardingAssetLookup
import app.onboarding.usecases.OnboardingPreferencesHolder
import app.onboarding.usecases.PrecisionOfCareHolder
import app.navigation12.BaseStateViewModel
import app.onboarding.usecases2.GetGoToWorkoutDirectionUseCase

@HiltViewModel
class OnboardingViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val onboardingAssetLookup: OnboardingAssetLookup,
    private val appPreferencesHolder: AppPreferencesHolder,
    private val onboardingPreferencesHolder: OnboardingPreferencesHolder,
    private val precisionOfCareHolder: PrecisionOfCareHolder,
    private val playbackViewModel: PlaybackViewModel,
    private val getGoToWorkoutDirectionUseCase: GetGoToWorkoutDirectionUseCase,
    private val onboardingEvents: OnboardingTracker,
    private val appSharedPreferences: AppSharedPreferences,
    val vibrator: Vibrator,
) : BaseStateViewModel<OnboardingUiState>() {

    /**
     * Decoded from the navigation arguments held in SavedStateHandle, so redirect, onboardingType
     * and startInAfterWorkout all come from the same route object.
     */
    private val route = savedStateHandle.toRoute<OnboardingRoute>()
    private val redirect = route.redirect?.parseRedirect()
    private val onboardingType = route.onboardingType
    private var countDownTimer: CountDownTimer? = null
    private var savedMillis: Long = 0
    /**
     * Set only after a successful fetch in init, so the page helpers, goToNextPage and onDismiss
     * throw UninitializedPropertyAccessException if they run before loading finishes or after a
     * failed load.
     */
    private lateinit var onboarding: Onboarding
    /**
     * section and pageIndex form one cursor: pageIndex indexes into the list currentPages() picks
     * for section, so changing one without the other points at the wrong list.
     */
    private var section: OnboardingSection = OnboardingSection.BEFORE_WORKOUT
    private var pageIndex: Int = 0
    private var lastTickMillis: Long = Long.MIN_VALUE
    private var onTick: (Long) -> Unit = { _ -> }
    private var pageStartMillis: Long = Long.MIN_VALUE

    private fun currentPages(): List<OnboardingPage> =
        when (section) {
            OnboardingSection.BEFORE_WORKOUT -> onboarding.beforeWorkout
            OnboardingSection.AFTER_WORKOUT -> onboarding.afterWorkout
        }

    /**
     * Lazy, so the use case runs only on the first navigation and every later navigation reuses
     * the same direction.
     */
    private val navDirection by lazy {
        getGoToWorkoutDirectionUseCase()
    }

    /**
     * Buffered with capacity 20; receiveAsFlow hands each value to only one collector, unlike a
     * shared flow.
     */
    private val resultSink = Channel<Any>(20)
    val resultFlow = resultSink.receiveAsFlow()

    init {
        logger.debug("Start onboarding flow for type=$onboardingType")
        // Loading is asynchronous, so state keeps its defaults until this coroutine publishes the
        // first page.
        viewModelScope.launch {
            val result = onboardingAssetLookup.fetchAssets(onboardingType)
            if (result == null) {
                logger.error(
                    "Onboarding data not found for type ${route.onboardingType}, finishing onboarding"
                )
                navigateTo(navDirection)
                return@launch
            }

            onboarding = result

            section = if (route.startInAfterWorkout) {
                OnboardingSection.AFTER_WORKOUT
            } else {
                OnboardingSection.BEFORE_WORKOUT
            }

            val currentPages = currentPages()
            if (currentPages.isEmpty()) {
                logger.error("onboarding pages for type $section are empty")
                navigateTo(navDirection)
                return@launch
            }

            // Only MOVE_INTRO has a stored resume key. For the other types the key is null, which
            // matches no page, so they start at index 0.
            val lastPageKey = when (onboardingType) {
                OnboardingType.MOVE_INTRO ->
                    appPreferencesHolder.appOnboardingPreferences.currentOnboardingPage.get()
                OnboardingType.NONE, OnboardingType.WEARABLE, OnboardingType.PRECISION_OF_CARE -> null
            }

            when (section) {
                OnboardingSection.BEFORE_WORKOUT -> {
                    // For example, if the saved key equals the third before-workout page,
                    // pageIndex becomes 2.
                    val found = result.beforeWorkout.indexOfFirst { it.pageKey == lastPageKey }
                    if (found != -1) {
                        pageIndex = found
                    } else {
                        // An index found in the after-workout list switches section to
                        // AFTER_WORKOUT, so it is applied to the after-workout pages. The
                        // getOrNull check below ends the flow if it is out of range.
                        val afterIndex = result.afterWorkout.indexOfFirst { it.pageKey == lastPageKey }
                        if (afterIndex != -1) section = OnboardingSection.AFTER_WORKOUT
                        pageIndex = if (afterIndex != -1) afterIndex else 0
                    }
                }

                OnboardingSection.AFTER_WORKOUT -> {
                    val after = result.afterWorkout
                    if (after.isEmpty()) {
                        logger.error("After workout onboarding pages are empty")
                        navigateTo(navDirection)
                        return@launch
                    }

                    val foundIndex = after.indexOfFirst { it.pageKey == lastPageKey }
                    // When no stored key matches, the first after-workout key is persisted, so a
                    // later resume lands on that page.
                    if (foundIndex == -1) {
                        val firstPageKey = after.first().pageKey
                        savePageKey(firstPageKey)
                        pageIndex = 0
                    } else {
                        pageIndex = foundIndex
                    }
                }
            }

            val pages = currentPages()
            // getOrNull covers an index found in the after-workout list that is out of range,
            // ending the flow instead of crashing.
            val firstPage = pages.getOrNull(pageIndex)
            if (firstPage == null) {
                logger.error("Couldn't find current onboarding page for index $pageIndex")
                navigateTo(navDirection)
                return@launch
            }

            // Forwards every playback position to onTick; the collection lives as long as
            // viewModelScope and starts only after a successful load.
            playbackViewModel.playbackPosition
                .onEach { position -> onTick(position) }
                .launchIn(viewModelScope)

            // onboardingPages is the before list followed by the after list, while pageIndex
            // counts within one section. With 3 before and 2 after pages, after-workout index 0 is
            // position 3 in this list.
            updateState {
                copy(
                    currentOnboardingPage = firstPage,
                    onboardingPages = result.beforeWorkout + result.afterWorkout,
                )
            }
        }
    }

    private fun beforeWorkoutPages(): List<OnboardingPage> {
        return onboarding.beforeWorkout
    }

    private fun afterWorkoutPages(): List<OnboardingPage> {
        return onboarding.afterWorkout
    }

    /**
     * Only MOVE_INTRO and PRECISION_OF_CARE write a completion flag, each to a different
     * preference; the other types only log.
     */
    private suspend fun markOnboardingCompleted() {
        when (onboardingType) {
            OnboardingType.MOVE_INTRO -> {
                precisionOfCareHolder.logger.debug("Marking onboarding type=$onboardingType as completed")
                precisionOfCareHolder.appOnboardingPreferences.isOnboardingCompleted.set(true)
            }

            OnboardingType.PRECISION_OF_CARE -> {
                precisionOfCareHolder.logger.debug("Marking onboarding type=$onboardingType as completed")
                precisionOfCareHolder.precisionOfCarePreferences.isPrecisionOfCareOnboardingCompleted.set(true)
            }

            OnboardingType.WEARABLE, OnboardingType.NONE -> {
                precisionOfCareHolder.logger.debug(
                    "This onboarding type=$onboardingType does not support marking as completed"
                )
            }
        }
    }

    /**
     * Only MOVE_INTRO persists the page key, which init reads back to resume; other types only
     * log.
     */
    private suspend fun savePageKey(pageKey: String) {
        when (onboardingType) {
            OnboardingType.MOVE_INTRO -> {
                onboardingPreferencesHolder.logger.debug(
                    "Saving current onboarding pageKey=$pageKey for type=$onboardingType"
                )
                onboardingPreferencesHolder
                    .appOnboardingPreferences
                    .currentOnboardingPage
                    .set(pageKey)
            }

            OnboardingType.WEARABLE, OnboardingType.NONE, OnboardingType.PRECISION_OF_CARE -> {
                onboardingPreferencesHolder.logger.debug(
                    "This onboarding type=$onboardingType does not support saving current page"
                )
            }
        }
    }

    /**
     * The timer is cancelled synchronously, and within the coroutine the completion flag is
     * written before navigateTo runs.
     */
    private fun finishOnboarding() {
        logger.info("Finishing onboarding")
        cancelTimer()
        viewModelScope.launch {
            markOnboardingCompleted()
            logger.debug("navigating to redirect: $redirect")
            navigateTo(navDirection)
        }
    }

    /**
     * isLast uses the active section's lastIndex. With 4 pages, lastIndex is 3, so being at index
     * 3 finishes the flow; reaching the end of the before-workout list finishes onboarding rather
     * than moving on to the after-workout list.
     */
    fun goToNextPage() {
        cancelTimer()
        val isLast = when (section) {
            OnboardingSection.BEFORE_WORKOUT -> pageIndex >= beforeWorkoutPages().lastIndex
            OnboardingSection.AFTER_WORKOUT -> pageIndex >= afterWorkoutPages().lastIndex
        }
        if (isLast) {
            logger.warn(
                "The page with key ${state.value.currentPageId} is the last page. Finishing onboarding."
            )
            finishOnboarding()
            return
        }
        val nextPage = currentPages().getOrNull(pageIndex + 1)
        if (nextPage == null) {
            logger.error("Next page index is out of bounds")
            return
        }
        logger.info("Advancing to next onboarding page with key=${nextPage.pageKey}")
        // The index is incremented before the state update so the cursor and the displayed page
        // stay in step; the CTA is hidden on every new page.
        pageIndex++
        updateState {
            copy(
                currentOnboardingPage = nextPage,
                isCtaVisible = false
            )
        }
        // The key is saved after the state change and off the caller's thread of control, so the
        // UI does not wait on preference storage.
        viewModelScope.launch {
            nextPage.let {
                savePageKey(pageKey = it.pageKey)
            }
        }
    }

    /**
     * Safe to call repeatedly: with no timer it does nothing, and nulling the field stops a later
     * call from cancelling the same timer again.
     */
    fun cancelTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
    }

    // Reports the latest item that starts before the position, or the first item if none does,
    // unless it is already the current one.
    fun updateActiveItem(
        position: Long,
        items: List<TimedItem>,
        currentItemTime: () -> Long,
        onItemChanged: (TimedItem) -> Unit,
    ) {
        if (items.isEmpty()) {
            return
        }
        // Example: items starting at 0, 5000 and 9000 with position 6000 keep 0 and 5000, and 5000
        // wins. The comparison is strict, so an item starting exactly at the position does not
        // count yet. At position 0 nothing qualifies, so the first item is reported without
        // checking currentItemTime.
        val activeItem = items
            .filter { it.timing.start < position }
            .maxByOrNull { it.timing.start }
        val currentTime = currentItemTime()
        if (activeItem == null) {
            onItemChanged(items.first())
            return
        }
        // Comparing against the current item's start stops repeated positions inside the same item
        // from re-reporting it.
        if (activeItem.timing.start.toLong() != currentTime) {
            onItemChanged(activeItem)
        }
    }

    fun onDismiss() {
        logger.info("Dismiss onboarding page clicked in page with key=${state.value.currentPageId}")
        val page = state.value.currentOnboardingPage
        if (page == null) {
            logger.error("Couldn't track Dismiss event: currentPage is null")
        } else {
            val dismissEvent = page.dismiss?.analyticsEvent
            if (dismissEvent == null) {
                logger.error("Couldn't track Dismiss event: dismissEvent is null")
            } else {
                // The dismiss event is tracked only when isBloomUnit is true; a null
                // abTestParameter is turned into a string through orEmpty.
                if (appSharedPreferences.isBloomUnit()) {
                    val abTestVersion = page.abTestParameter.orEmpty()
                    onboardingEvents.trackOnboardingEvent(
                        name = dismissEvent,
                        abTests = abTestVersion
                    )
                }
            }
        }
        // Playback is paused and the timer cancelled whether or not tracking succeeded.
        playbackViewModel.pausePlayback()
        cancelTimer()
        // A page tag of force_finish ends the whole flow instead of jumping to another page.
        if (state.value.currentPageTag == "force_finish") {
            logger.debug("Dismiss page key is force_finish")
            finishOnboarding()
            return
        }
        val currentPageTag = state.value.currentPageTag
        // The tag is looked up in the before list first, so a key present in both lists resolves
        // to the before-workout section. If the tag is in neither list, the return leaves
        // onDismiss with the cursor unchanged. A null tag also changes nothing beyond the pause.
        val foundPage = currentPageTag?.let { tag ->
            val beforeIndex = beforeWorkoutPages().indexOfFirst { it.pageKey == tag }
            if (beforeIndex != -1) {
                section = OnboardingSection.BEFORE_WORKOUT
                pageIndex = beforeIndex
            } else {
                val afterIndex = afterWorkoutPages().indexOfFirst { it.pageKey == tag }
                if (afterIndex != -1) {
                    section = OnboardingSection.AFTER_WORKOUT
                    pageIndex = afterIndex
                } else {
                    logger.error("Couldn't dismiss to page: pageKey $tag not found")
                    return
                }
            }
            val currentPages = currentPages()
            val nextPage = currentPages.getOrNull(pageIndex)
            if (nextPage == null) {
                logger.error("Couldn't dismiss to page: nextPage is null")
            }
            nextPage
        }
        // Mirrors goToNextPage: show the target page with the CTA hidden, then persist its key
        // asynchronously.
        foundPage?.let { page ->
            updateState {
                copy(
                    currentOnboardingPage = page,
                    isCtaVisible = false
                )
            }
            viewModelScope.launch {
                savePageKey(pageKey = page.pageKey)
            }
        }
    }

    /**
     * The getter builds a fresh default OnboardingUiState on every read.
     */
    override val uiState get() = OnboardingUiState()
}
