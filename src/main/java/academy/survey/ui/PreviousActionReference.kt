/*
 * Works as a zero-argument bound method reference whose receiver type depends on slotId. Each
 * branch casts receiver to one view model, calls into it and returns Unit. The branches leave a
 * survey, pause a workout with analytics, dial support, step back, leave a reschedule call,
 * dismiss a session and start wearable pairing. A receiver that does not match its slot fails with
 * ClassCastException, and any slot above 5 takes the pairing branch.
 */
package academy.survey.ui

import androidx.lifecycle.viewModelScope
import effects.SurveyEffect
import extensions.orFalse
import kotlin.jvm.functions.Function0
import kotlinx.coroutines.launch
import reschedule.RescheduleViewModel
import session.SessionViewModel
import steps.StepsViewModel
import support.SupportViewModel
import survey.SurveyViewModel
import wearables.WearablePairingViewModel
import workout.WorkoutViewModel

/** Bound method reference on [receiver], selected by [slotId]. */
class PreviousActionReference(
    private val receiver: Any,
    private val slotId: Int
) : Function0<Any> {
    override fun invoke(): Any = when (slotId) {

        0 -> {
            val vm = receiver as SurveyViewModel

            // The survey is reset first and the NavigateBack effect is sent after.
            vm.reset()
            vm.sendEffect(
                effect = SurveyEffect.NavigateBack
            )
            Unit
        }

        1 -> {
            val vm = receiver as WorkoutViewModel
            // The pause flag is set before the event. A missing exercise gives null session type,
            // name and level, and orFalse turns a null isSetBased into false for setNumber.
            vm.setPaused(isPaused = true)
            val state = vm.state.value
            val deviceName = vm.deviceInfo.deviceName().value
            val appVersion = vm.deviceInfo.appVersion().value

            vm.analytics.trackPause(
                _timeSpent = vm.timeSpent(),
                _subscriptionTier = state.subscriptionTier,
                _deviceName = deviceName,
                _appVersion = appVersion,
                _sessionId = state.sessionId,
                _sessionType = state.exercise?.sessionType,
                exerciseName = state.exercise?.exerciseName,
                exerciseType = state.exerciseType,
                level = state.exercise?.level,
                painScore = state.painScore,
                rpeScore = state.rpeScore,
                setNumber = state.exercise?.isSetBased.orFalse(),
                sessionSpin = state.sessionSpin
            )

            Unit
        }

        2 -> {
            val vm = receiver as SupportViewModel
            val phoneNumber: String? = vm.state.value.contactInfo?.phoneNumber

            // With no phone number in the contact info nothing happens; otherwise the dialer is
            // opened inside runAction.
            phoneNumber?.let {
                vm.runAction {
                    vm.openPhoneDialer(phoneNumber)
                }
            }
            Unit
        }

        3 -> {
            val vm = receiver as StepsViewModel
            vm.onPrevious()

            Unit
        }

        4 -> {
            val vm = receiver as RescheduleViewModel
            vm.onLeaveRescheduleCall()
            Unit
        }

        5 -> {
            val vm = receiver as SessionViewModel
            vm.onDismiss()
            Unit
        }

        else -> {
            val vm = receiver as WearablePairingViewModel
            val pairingAnalytics = vm.pairingAnalytics

            // Both events are tracked in this order, the second tagged with source home_card,
            // before pairing is launched. invoke does not wait for startPairing.
            pairingAnalytics.client.track("pairing_card_tap", "Wearable Pairing", hashMapOf())
            pairingAnalytics.client.track(
                "pairing_flow_opened",
                "Wearable Pairing",
                hashMapOf("source" to "home_card")
            )

            vm.viewModelScope.launch {
                vm.startPairing()
            }
            Unit
        }

    }
}
