/*
 * Implements a one-argument callback whose behaviour is fixed by caseIndex when the object is
 * built. Each branch casts receiver and arg to the types that case expects. It then either changes
 * a view model's state, starts navigation, logging or a coroutine, or returns a changed copy of a
 * UI state. Branches 0, 2, 3, 4, 6, 7, 8 and 10 act by side effect and return Unit, while 1, 5, 9
 * and the fallback return a value for the caller. A receiver or arg that doesn't match the chosen
 * case fails at the cast.
 */
package dawn.onboarding.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.lifecycle.viewModelScope
import app.navigation2.ZeroArgAction
import app.analytics6.AnalyticsTracker
import app.dashboard.sections.GetHomeDashboardUseCase
import app.game.GameViewModel
import app.game.model.ExerciseDestination
import app.game.model.GameUiState
import app.home.data.HomeDataInfo
import app.injection.fragments.ToolbarFragment
import app.navigation18.NavDirection
import app.playback.PlaybackEvent
import app.activity2.ProfileUiState
import app.activity2.ProfileViewModel
import app.sections.OnboardingCallResponse
import app.splash.SendbirdInitContinuation
import app.splash.SendbirdTokenRegistrationJob
import app.streaks.ui.StreaksRewardEarnedUiState
import app.streaks.ui.StreaksRewardEarnedViewModel
import app.navigation10.VideoPlayerViewModel
import com.talratix.guarda.chat.sendbird.manager.SendbirdInitState
import com.talratix.guarda.common.ui.base.activities.BaseActivity
import com.talratix.guarda.dashboard.home.logic.sections.SectionMappers
import com.talratix.guarda.domain.Country
import com.talratix.guarda.domain.streaks.StreaksInfo
import com.talratix.guarda.splash.ui.SplashActivity
import fennora.FennoRaViewModel
import kotlinx.coroutines.launch

// Several unrelated callbacks share this class; caseIndex selects which one runs.
class PaymentActionHandler(
    private val receiver: Any?,
    private val caseIndex: Int
) : Function1<Any?, Any?> {
    /**
     * caseIndex never changes, so every call on one instance takes the same branch.
     */
    override fun invoke(arg: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val baseStateVm = receiver as PaymentViewModel
                val updatedState = arg as Boolean
                // Only a true result clears updatingFields and serverMessage; false leaves the
                // payment state untouched.
                if (updatedState) {
                    val sf = baseStateVm.state
                    val state = sf.value.value
                    // Reads and writes the same state holder, so the copy keeps every other field
                    // of the current value.
                    sf.value.value = state.copy(updatingFields = null, serverMessage = null)
                }
                return Unit
            }
            1 -> {
                val modifiableHomeInfoList = receiver as MutableList<Any?>
                val callSectionInfo = arg as OnboardingCallResponse
                // Each call adds one entry to the shared list, recording the call section's order,
                // before the mapped model is returned.
                modifiableHomeInfoList.add(
                    HomeDataInfo("onboarding_call", 0, callSectionInfo.order)
                )
                return SectionMappers.toCallModel(callSectionInfo)
            }
            2 -> {
                val videoPlayerViewModel = receiver as VideoPlayerViewModel
                arg as PlaybackEvent
                // Analytics is logged only when bloomEnabled is false; the FinishActivity
                // navigation below runs either way, and the playback event itself is never read.
                if (!videoPlayerViewModel.bloomEnabled) {
                    (videoPlayerViewModel.stateSource.tracker as AnalyticsTracker).logEventWithDefaults(
                        "MA_pt_video_completed",
                        "Activation Journey"
                    )
                }
                videoPlayerViewModel.navigate(NavDirection.FinishActivity)
                return Unit
            }
            // Passes the nullable Int through unchanged, with the fixed code "25".
            3 -> {
                (receiver as GetHomeDashboardUseCase).logHomeEvent(arg as Int?, "25")
                return Unit
            }
            4 -> {
                val toolbarFragment = receiver as ToolbarFragment
                val navTarget = arg as String?
                val baseActivity = toolbarFragment.activity as BaseActivity<*>
                // Needs a non-null navTarget, and the fragment's activity must be a BaseActivity.
                baseActivity.onNavItemSelected(navWrapper = navTarget!!)
                return Unit
            }
            5 -> {
                val profileViewModel = receiver as ProfileViewModel
                arg as ProfileUiState
                // Toast visibility comes from the view model's current state, not from arg; every
                // other field comes from arg, and a null toastDataConfig stays null.
                val state = profileViewModel.state.value
                return arg.copy(
                    toastDataConfig = state.toastDataConfig?.copy(isVisible = false)
                )
            }
            6 -> {
                val baseStateVm = receiver as FennoRaViewModel
                val updatedState = arg as Country
                val sf = baseStateVm.state
                val state = sf.value.value
                // Replaces only countryState and keeps the rest of the current state.
                sf.value.value = state.copy(
                    countryState = updatedState,
                )
                return Unit
            }
            7 -> {
                val splashActivity = receiver as SplashActivity
                // INITIALIZED and CONNECTED each launch their own job in the view model's scope;
                // null or any other state does nothing.
                val updatedState = arg as SendbirdInitState?
                if (updatedState == SendbirdInitState.INITIALIZED) {
                    val sendbirdManager = splashActivity.viewModel
                    sendbirdManager.viewModelScope.launch(block = SendbirdInitContinuation(sendbirdManager))
                    return Unit
                }
                if (updatedState == SendbirdInitState.CONNECTED) {
                    val sendbirdManager = splashActivity.viewModel
                    sendbirdManager.viewModelScope.launch(block = SendbirdTokenRegistrationJob(sendbirdManager))
                }
                return Unit
            }
            8 -> {
                // The keyboard scope is ignored; with no action supplied, the callback does
                // nothing.
                val onGoAction = receiver as ((() -> Unit)?)
                arg as KeyboardActionScope
                if (onGoAction != null) {
                    onGoAction()
                    return Unit
                } else {
                    return Unit
                }
            }
            9 -> {
                val sourceStreaksInfo = receiver as StreaksInfo
                val transformedRewardEarnedState = arg as StreaksRewardEarnedUiState
                val targetPageIds = StreaksRewardEarnedViewModel.PAGE_IDS
                val streakPages = sourceStreaksInfo.pages
                val screenTitle = sourceStreaksInfo.screenTitle
                // If any page id is in PAGE_IDS, codeValidJob is true; an empty page list gives
                // false.
                val shouldStart = streakPages.any { targetPageIds.contains(it.id) }
                return transformedRewardEarnedState.copy(
                    serverMessage = screenTitle,
                    verifyCodeJob = streakPages,
                    codeValidJob = shouldStart,
                )
            }
            10 -> {
                val self = receiver as GameViewModel
                val emittedElapsedTime = arg as Long
                // Waits out the rest of a 3 s window, but never less than 500 ms.
                val remainingTime = 3000L - emittedElapsedTime
                // Example: 1200 ms elapsed gives a 1800 ms delay; 2800 ms, or anything over 3000
                // ms, gives 500 ms.
                val delayMillis = if (remainingTime < 500L)
                    500L
                else
                    remainingTime
                self.scheduleDelayed(
                    delayMs = delayMillis,
                    action = ZeroArgAction(self, 12)
                )
                return Unit
            }
            else -> {
                // Any caseIndex other than 0 to 10, negatives included, ends up here and returns
                // the game state with its destination replaced.
                val exerciseDestination = receiver as ExerciseDestination
                val gameState = arg as GameUiState
                return gameState.copy(
                    destination = exerciseDestination
                )
            }
        }
    }
}
