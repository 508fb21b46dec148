/*
 * Picks one of twelve numbered branches or a fallback by the index given at construction, letting
 * one class back unrelated callbacks. Branches cast receiver, and usually the argument, to the
 * types they expect; a mismatch throws ClassCastException. Some return new state objects or
 * computed values, others act and return Unit.
 */
package app.reminder.save

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandle
import app.chat.ChatFragment
import app.chipper2.EventLogger
import app.dashboard.sections.GetHomeDashboardUseCase
import app.database.util.SessionState
import app.game.model.GameScreen
import app.game.model.GameUiState
import app.gamestate.calc.averageTransitionDuration
import app.navigation18.NavDirection
import app.pincode.InvalidPinCodeUiState
import app.signup.eligibility.SignupViewModel
import app.signup.eligibility.StateUpdater
import app.util.compose.ComposeUtils
import app.util.ext.orZero
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.talratix.guarda.member.app.unified.lib.tellalor.pressure.PressureState
import com.talratix.guarda.session.ui.exercisehistory.ExerciseHistoryVideoActivity
import com.talratix.guarda.sign.up.logic.welvevia.domain.ClientState
import game.viewmodel.GameViewModel
import login.ui.LoginViewModel
import navcontrol.DestinationTracker
import navdestination.NavDestinationState

/**
 * Shared single-argument callback; [index] selects which action runs against [receiver].
 */
class UiActionHandler(private val receiver: Any?, private val index: Int): (Any?) -> Any? {
    override fun invoke(pt1: Any?): Any? {
        return when (index) {
            // Copies stored preferences into state: maxReminderDays into numOfCommittedSessions,
            // getPtoStatus into hasAskedCalendarPermission.
            0 -> {
                receiver as NewReminderViewModel
                    pt1 as NewReminderUiState
                pt1.copy(
                    numOfCommittedSessions = receiver.appSharedPreferences.maxReminderDays,
                    hasAskedCalendarPermission = receiver.appSharedPreferences.getPtoStatus,
                )
            }

            1 -> {
                receiver as ChatFragment
                    pt1 as String
                // The string is parsed into a Uri and emitted as a NavigateToUrl navigation event.
                receiver.chatViewModel.navigationEvents.value =
                    NavDirection.NavigateToUrl(Uri.parse(pt1))
                Unit
            }

            2 -> {

                receiver as String
                    pt1 as SessionState
                // The receiver String is passed through as the second argument, with CONTRACTED
                // fixed as the state.
                pt1.targetStates.averageTransitionDuration(PressureState.CONTRACTED, receiver)
            }

            3 -> {
                receiver as FocusManager
                    pt1 as KeyboardActionScope
                // Passing false requests a non-forced clear, which Compose may skip if focus is
                // captured.
                receiver.clearFocus(false)
                Unit
            }

            // Logs with the fixed code "03"; a null Int is passed through unchanged.
            4 -> {
                receiver as GetHomeDashboardUseCase
                    pt1 as Int?
                receiver.logHomeEvent(pt1, "03")
                Unit
            }

            5 -> {
                receiver as (Boolean) -> Unit
                    pt1 as FocusState
                receiver.invoke(pt1.hasFocus)
            }
            6-> {

                receiver as SignupViewModel
                    pt1 as ClientState
                // updateSettingItem runs first, as a constructor argument; its result, the client
                // state and the view model form the StateUpdater.
                receiver.dataSource(
                    StateUpdater(
                    pt1, receiver, receiver.updateSettingItem(

                        "wheel_consent",
                        pt1.wheelEnabled,
                        null
                    )
                )
                )
                Unit
            }
                7 -> {
                    receiver as ImageBitmap
                    pt1 as ContentDrawScope
                    // Draws the bitmap stretched to the node's size, then the content over it;
                    // float sizes are truncated, e.g. 120.8 becomes 120.
                    pt1.drawImage(
                        receiver,
                        dstSize = IntSize(pt1.size.width.toInt(), pt1.size.height.toInt())
                    )
                    pt1.drawContent()
                    Unit
            }

            8 -> {
                receiver as LoginViewModel
                    pt1 as ActivityResult
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(pt1.data)
                    // getResult rethrows a failed sign-in, which the catch turns into a debug log
                    // and showErrorState.
                    val account = task.getResult(Exception::class.java)

                    // A null account or field is sent as an empty string.
                    receiver.loginWithGoogle(account?.serverAuthCode ?: "", account?.email ?: "")

                } catch (e: Exception) {
                    EventLogger.DEBUG_LOGGER.debug("Google SignIn failed: $e")
                    receiver.showErrorState()
                }
                Unit
            }

            9 -> {
                receiver as DestinationTracker
                    pt1 as NavDestinationState;
                 // True only when the route is not yet a key in destinations.
                 !receiver.destinations.containsKey(pt1.destination.route)
            }
            10 -> {

                receiver as SavedStateHandle
                // Ignores the argument; missing saved-state keys default to 5 tries and no
                // biometric prompt.
                InvalidPinCodeUiState(
                    remainingTries = receiver.get<Int?>("remainingTries") ?: 5,
                    optionCameFrom = ComposeUtils.getPinCodeCameFrom(receiver),
                    isToOpenBiometricPromptDialog = receiver.get<Boolean?>(
                        "isToOpenBiometricPromptDialog"
                    ) ?: false
                )
            }

            11 -> {

                receiver as ExerciseHistoryVideoActivity
                    pt1 as Long
                // The Long is unused; the block clears notificationStore and finishes the
                // activity.
                pt1.let {
                    receiver.appSharedPreferences.notificationStore = ""
                    receiver.finish()
                }
            }

            else -> {
                (receiver as GameViewModel).let { vm ->
                    val source = pt1 as GameUiState
                    // Any other index lands here. The pause-screen modal flag picks
                    // ExercisePreview2 over ExercisePreview; the config is read at roundIndex and
                    // the nullable list size goes through orZero.
                    source.copy(
                        screen = if (vm.state.value.isPauseScreenModal) GameScreen.ExercisePreview2 else GameScreen.ExercisePreview,
                        exerciseConfig = vm.levelConfig?.exercisesConfigs?.get(vm.roundIndex),
                        roundsNumber = vm.levelConfig?.exercisesConfigs?.size.orZero(),
                    )
                }
            }
        }
    }
}
