/*
 * Runs two-argument callbacks chosen by case index, using the captured target and extra. Case 0
 * clears focus and hands a smiley choice and the feedback text to the feedback view model. Case 1
 * draws the tracking and contact buttons. The other cases draw a mood-impact header, a pin-code
 * screen or a personal-info screen, ignoring p2. Both constructors only store the three values;
 * the first ignores its Int argument. A mismatched target, extra or argument makes the casts throw
 * ClassCastException.
 */
package app.workout.feedback

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import composeflags.ChangedFlags
import tortato.TortaToCodeViewModel
import extras.ActionExtra
import app.textfield.FormFieldState
import app.belrevel.ContactActionRef
import app.belrevel.BelreVelStatusUiState
import app.belrevel.BelreVelViewModel
import app.belrevel.TrackingActionRef
import kitdeliveryui.BelreVelButtons
import heartrate.HeartRateImpactInfo
import metricsui.MoodImpact
import navhost.NavigationController
import app.navigation18.ActivityNavigationObserver
import pincode.PinCode
import runtime.ComposeScope
import sessionsetup.PersonalInfo

class MultiAction2 : Function2<Any?, Any?, Any> {

    val caseIndex: Int
    val target: Any?
    val extra: Any?

    constructor(target: Any?, unused: Int, caseIndex: Int, extra: Any?) {
        this.caseIndex = caseIndex
        this.target = target
        this.extra = extra
    }

    constructor(target: Any?, extra: ActionExtra, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.target = target
        this.extra = extra
    }

    override fun invoke(p1: Any?, p2: Any?): Any {
        when (this.caseIndex) {

            0 -> {
                val focusManager = this.target as FocusManager
                val viewModel = this.extra as FeedbackViewModel
                val smileyId = p1 as Int
                val feedbackText = p2 as FormFieldState

                // Focus is cleared before the state update is queued.
                focusManager.clearFocus(false)

                // The callback captures the smiley id and the text field state; the view model
                // applies it in updateState.
                val callback = FeedbackUiCallback(viewModel, smileyId, feedbackText)
                viewModel.updateState(callback)
                return Unit
            }

            1 -> {
                val uiState = this.target as BelreVelStatusUiState
                val viewModel2 = this.extra as BelreVelViewModel

                val composer = p1 as ComposeScope
                val flags = p2 as Int
                // Uses the same flag check as case 0 of ComposeAction2; a false result skips to
                // the group end.
                if (composer.shouldExecute((flags and 3) != 2, flags and 1)) {

                    // True only when details is non-null and its trackingInfo is non-null.
                    val hasDeviceInfo = uiState.details?.trackingInfo != null

                    val trackChanged = composer.changed(viewModel2)
                    var trackLambda = composer.rememberedValue()
                    // The remembered tracking lambda is rebuilt only when viewModel2 has changed
                    // or nothing is remembered yet; otherwise the same object is reused.
                    if (trackChanged || trackLambda === ComposeScope.Companion.Empty) {
                        trackLambda = TrackingActionRef(viewModel2, 0)
                        composer.updateRememberedValue(trackLambda)
                    }

                    val callChanged = composer.changed(viewModel2)
                    var callLambda = composer.rememberedValue()
                    // changed(viewModel2) is checked again for the contact lambda, so a new view
                    // model instance rebuilds both lambdas.
                    if (callChanged || callLambda === ComposeScope.Companion.Empty) {
                        callLambda = ContactActionRef(viewModel2, 0)
                        composer.updateRememberedValue(callLambda)
                    }

                    @Suppress("UNCHECKED_CAST")
                    BelreVelButtons.ActionButtons(
                        null,
                        hasDeviceInfo,
                        trackLambda as () -> Unit,
                        callLambda as () -> Unit,
                        composer,
                        0
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            2 -> {
                val modifier = this.target as Modifier
                val impactInfo = this.extra as HeartRateImpactInfo

                val composerHead = p1 as ComposeScope

                // Cases 2 to 4 pass ChangedFlags.update(1) as the flags.
                MoodImpact.MoodImpactHeader(modifier, impactInfo, composerHead, ChangedFlags.update(1))
                return Unit
            }

            3 -> {
                val pinViewModel = this.target as TortaToCodeViewModel
                val subtitle = this.extra as String

                val composerCode = p1 as ComposeScope

                PinCode.PinCodeContent(pinViewModel, subtitle, composerCode, ChangedFlags.update(1))
                return Unit
            }

            else -> {
                val navController = this.target as NavigationController
                val observer = this.extra as ActivityNavigationObserver

                val composer2 = p1 as ComposeScope

                PersonalInfo.PersonalInfoScreen(navController, observer, composer2, ChangedFlags.update(1))
                return Unit
            }
        }
    }
}
