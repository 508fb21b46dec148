/*
 * Wraps a bound receiver as a one-argument callback whose behavior is chosen by an integer kind.
 * The secondary constructor fills in the function-reference metadata from that kind. invoke casts
 * the bound receiver and the argument to the types that kind expects, then forwards the value to
 * the matching view model.
 */
package app.dispatch

import app.move.home.MoveHomeViewModel
import app.navigation18.NavDirection
import app.othersession.ui.OtherSessionVideoViewModel
import app.signup.eligibility.SignupViewModel
import app.state.StateUpdate
import game.viewmodel.AudioModeToggled
import game.viewmodel.GameViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound function reference whose target member is selected by [kind]. */
class NavigationCallbackAdapter(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val kind: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function1<Any?, Unit> {

    /**
     * Arity is fixed at 1 and flags at 0. Kind 2 records SignupViewModel's onZipCodeChanged as the
     * referenced member, and every other kind records MoveHomeViewModel's navigateTo.
     */
    constructor(boundReceiver: Any?, kind: Int) : this(
        1,
        boundReceiver,
        if (kind == 2) SignupViewModel::class.java else MoveHomeViewModel::class.java,
        if (kind == 2) "onZipCodeChanged" else "navigateTo",
        if (kind == 2) {
            "onZipCodeChanged(Ljava/lang/String;)V"
        } else {
            "navigateTo(Lcom/acmecare/patient/common/ui/navigation/Direction;)V"
        },
        0,
        kind,
    )

    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 accepts any Number and narrows it to Long before saving it under the
            // savedLastCurrentPosition key, so an Int position of 1500 is saved as 1500L; a
            // non-number throws ClassCastException.
            0 -> (receiver as OtherSessionVideoViewModel).savedStateHandle.saveLong(
                (value as Number).toLong(),
                "savedLastCurrentPosition",
            )
            1 -> (receiver as MoveHomeViewModel).navigateTo(value as NavDirection)
            2 -> {
                val zip = value as String
                val vm = receiver as SignupViewModel
                // The zip code is not stored directly; it is wrapped, together with the view
                // model, in a StateUpdate and applied through updateState.
                vm.updateState(StateUpdate(4, vm, zip))
            }
            else -> (receiver as GameViewModel).let {
                // Any kind other than 0, 1 or 2 expects a GameViewModel and a Boolean. The flag
                // enters the game state, is saved as the audio-instructions preference, and is
                // reported as enabled or disabled.
                val on = value as Boolean
                it.enterGameState(AudioModeToggled(on))
                it.gameConfigsManager.preferences.audioInstructions = on
                it.sessionDataLogger.tracker.compatSendEvent(
                    "MA_instructions_audio_mode",
                    mapOf("state" to if (on) "enabled" else "disabled"),
                )
            }
        }
    }
}
