/*
 * Runs one of nine actions, chosen by the integer kind, against a receiver that must be the view
 * model type that kind expects. invoke casts receiver on every call, so a kind paired with the
 * wrong receiver fails with ClassCastException only when it is invoked. Kinds 0 to 7 are matched
 * explicitly, and every other value falls through to the InsertOtpViewModel case. Most branches
 * either push a state update or launch a coroutine in a view model scope, and they return without
 * waiting for it.
 */
package app.navigation6

import app.assessment.ui.AssessmentStateUpdate
import app.assessment.ui.AssessmentViewModel
import app.callbacks3.ChatViewModel
import app.chat.socket.TypingManager
import chat.ui.ChatUiState
import app.chat.ui3.MonaLisaChatViewModel
import app.authentication2.InsertOtpViewModel
import app.signup.eligibility.SignupViewModel
import ui.audioselection.AudioSelectionViewModel
import app.othersession.ui.OtherSessionVideoViewModel
import app.othersession.ui.SessionStartCoroutine
import app.renravo.form.RenravoFormViewModel
import move.home.MoveHomeViewModel
import app.domain.activity.WeekDayHelper
import com.talratix.guarda.bloom.navigation.SessionDestinations
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError
import app.navigation2.ActionAdapter
import app.garteza.StateUpdater
import app.renravo.form.LoadRenravoFormCoroutine
import app.navigation18.NavRoute
import app.navigation18.PageTransition
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.Locale

class ActionFunction(private val kind: Int, private val receiver: Any) {
    operator fun invoke() {
        when (kind) {
            0 -> (receiver as AssessmentViewModel).updateState(AssessmentStateUpdate(0))
            1 -> {
                val viewModel = receiver as OtherSessionVideoViewModel
                // The session-start coroutine is launched but not awaited, so the analytics event
                // and the navigation below run straight away, before it finishes.
                viewModel.fireAndForgetScope.launch(block = SessionStartCoroutine(viewModel, null))
                val configs = viewModel.sessionConfigs
                viewModel.analytics.sessionStarted(configs.sessionType, configs.externalSessionKey)
                viewModel.navigateTo(SessionDestinations.badgesRoute)
            }
            2 -> (receiver as AudioSelectionViewModel).let { it.updateState(ActionAdapter(1)) }
            3 -> {
                val vm = receiver as ChatViewModel
                // The state value is cast to ChatUiState here. Kind 7 does the same for
                // MonaLisaChatViewModel but passes its chatSession instead of a typing manager.
                TypingManager.stopTyping(vm.typingManager, (vm.state.value as ChatUiState).typingParticipantsImageUrls)
            }
            4 -> (receiver as SignupViewModel).let {
                it.updateState {
                    copy(ageValidationError = SignupAgeValidationError.NONE, clientName = null, clientImage = null)
                }
            }
            5 -> {
                val vm = receiver as MoveHomeViewModel
                val state = vm.state
                // With no paired wearable the user gets the notification prompt instead, and no
                // navigation happens.
                if (state.value.isWearableNotPaired) {
                    vm.pushNotifications.show(true)
                } else {
                    // French locale makes the week start on Monday
                    val weekCal = Calendar.getInstance(Locale.FRANCE)
                    weekCal.timeZone = Calendar.getInstance().timeZone
                    // Setting DAY_OF_WEEK moves the date within the current Monday-to-Sunday week.
                    // For example, on Sunday the 14th, choosing Monday gives Monday the 8th, not
                    // the 15th.
                    weekCal.set(Calendar.DAY_OF_WEEK, WeekDayHelper.toCalendarDay(state.value.selectedWeekDay))

                    // The arguments are day, month and year as strings. MONTH is zero-based, so
                    // January (0) is sent as "1".
                    vm.navigate(
                        NavRoute.NavigateToActivityDirection(
                            activityTitleRes = 2131960209,
                            args = listOf(
                            weekCal.get(Calendar.DAY_OF_MONTH).toString(),
                            (weekCal.get(Calendar.MONTH) + 1).toString(),
                                weekCal.get(Calendar.YEAR).toString()
                        ),
                        null,
                        pageTransition = PageTransition.SlideInFromRightFadedTransition.instance
                        )
                    )
                }
            }
            // receiver is passed as it is, so the coroutine gets the view model instance itself.
            6 -> (receiver as RenravoFormViewModel).viewModelScope.launch(block = LoadRenravoFormCoroutine(receiver, null))
            7 -> (receiver as MonaLisaChatViewModel).let {
                TypingManager.stopTyping(it.chatSession, (it.state.value as ChatUiState).typingParticipantsImageUrls)
            }
            else -> (receiver as InsertOtpViewModel).updateState(
                StateUpdater(
                    receiver,
                    8
                )
            )
        }
    }
}
