/*
 * Wraps four view model actions in a single one-argument function object whose invoke branches on
 * caseIndex. The branches forward a Direction to StartTortaToCodeViewModel, report and handle an
 * activity card tap, open a chat link, and open the change-MFA-method screen. The constructors
 * pass owner, name and signature metadata to FunctionReferenceImpl. invoke then casts receiver and
 * argument to the types its branch expects, and every branch returns Unit.
 */
package app.login.fragments

import androidx.lifecycle.viewModelScope
import app.authentication2.InsertOtpViewModel
import app.chat.ui3.MonaLisaChatViewModel
import app.ext.toJson
import app.navigation.Direction
import app.navigation18.PageTransition
import app.pair.urlEncode
import app.schedule.MoveActivity
import auth.mfa.ChangeMfaMethodInfo
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import links.linkArgumentsOf
import move.home.ActivityCardClick
import move.home.MoveHomeViewModel
import navargs.navArgumentsOf

/**
 * One-argument function references to view model actions; [caseIndex] selects the action.
 */
class ScreenActionReference : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Set once at construction; invoke handles 0, 1 and 2 directly and sends every other value, 3
     * included, to the change-MFA branch.
     */
    val caseIndex: Int

    /**
     * All reference metadata comes from the caller, but caseIndex is fixed at 2, so invoke always
     * takes the chat link branch.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        caseIndex = 2
    }

    /**
     * Derives arity 1, owner class, method name and signature from caseIndex, with flags 0; any
     * value other than 1 or 3, 0 included, gets the StartTortaToCodeViewModel metadata.
     */
    constructor(p0: Any?, caseIndex: Int) : super(
        1,
        p0,
        when (caseIndex) {
            1 -> MoveHomeViewModel::class.java
            3 -> InsertOtpViewModel::class.java
            else -> StartTortaToCodeViewModel::class.java
        },
        when (caseIndex) {
            1 -> "onActivityCardClick"
            3 -> "openChangeMfaMethodScreen"
            else -> "navigateTo"
        },
        when (caseIndex) {
            1 -> "onActivityCardClick(Lcom/talratix/guarda/move/prescription/domain/MoveActivity;)V"
            3 -> "openChangeMfaMethodScreen(Z)V"
            else -> "navigateTo(Lcom/talratix/guarda/common/ui/navigation/Direction;)V"
        },
        0,
    ) {
        this.caseIndex = caseIndex
    }

    /**
     * A receiver or argument of the wrong type for the chosen branch makes a cast throw
     * ClassCastException before that branch has any side effect.
     */
    override fun invoke(p0: Any?): Any? {
        when (caseIndex) {
            0 -> {
                (receiver as StartTortaToCodeViewModel).navigateTo(p0 as Direction)
                return Unit
            }

            1 -> {
                val activity = p0 as MoveActivity
                val viewModel = receiver as MoveHomeViewModel
                val events = viewModel.homeEvents
                val activityType = activity.activityType
                var label = activity.label
                // Only the low-touch label is reported.
                if (label != "low_touch") {
                    label = null
                }
                // Any label other than "low_touch", null included, is reported as an empty string;
                // for example "high_touch" becomes "".
                val activityLabel = label ?: ""
                val activityId = activity.activityId
                val activityUuid = activity.activityUuid
                val sessionName = activity.sessionName
                val pocId = activity.pocId
                // A null, empty or whitespace-only pocId gives false and any other value gives
                // true; the value is sent as the string "true" or "false".
                val isPocActivity = pocId != null && !pocId.isBlank()
                events.analytics.trackEvent(
                    "MA_activity_card_tap",
                    "activity",
                    mapOf(
                        "origin" to "home",
                        "activity_type" to activityType,
                        "activity_label" to activityLabel,
                        "activity_id" to activityId,
                        "activity_uuid" to activityUuid,
                        "session_name" to sessionName,
                        "poc_activity" to isPocActivity.toString(),
                    ),
                )
                // The analytics event is sent synchronously before this coroutine is launched, so
                // the tap stays tracked even if the coroutine later fails or is cancelled.
                viewModel.viewModelScope.launch(block = ActivityCardClick(viewModel, activity, null))
                return Unit
            }

            2 -> {
                // Nullable cast: a null or blank URL falls through to return Unit with no state
                // change and no navigation.
                val url = p0 as String?
                val viewModel = receiver as MonaLisaChatViewModel
                if (url != null && !url.isBlank()) {
                    // Loading is cleared only when a usable URL arrives, and before navigation is
                    // requested.
                    viewModel.mutableChatState.value = viewModel.chatState.value.copy(isLoading = false)
                    val encodedUrl = urlEncode(url)
                    viewModel.navigateTo(
                        Direction.Destination(
                            2131960278,
                            linkArgumentsOf(encodedUrl, true, true),
                            null,
                            PageTransition.Style.DEFAULT,
                        ),
                    )
                }
                return Unit
            }

            else -> {
                // A non-Boolean argument throws here, before the analytics event is sent.
                val selected = p0 as Boolean
                val viewModel = receiver as InsertOtpViewModel
                viewModel.loginEvents.analytics.trackEvent("MA_login_mfa_change_label", "Login")
                // Pairs the caller's flag with the view model's current MFA method; the pair
                // reaches the next screen as JSON under the "changeMfaMethodInfo" navigation
                // argument.
                val info = ChangeMfaMethodInfo(selected, viewModel.currentMfaMethod)
                val transition = PageTransition.Style.DEFAULT
                val arguments = navArgumentsOf("changeMfaMethodInfo", toJson(info))
                // The event is tracked before navigation. This destination carries its data in the
                // third argument and leaves the second null, the reverse of the chat branch.
                viewModel.navigateTo(Direction.Destination(2131960162, null, arguments, transition))
                return Unit
            }
        }
    }
}
