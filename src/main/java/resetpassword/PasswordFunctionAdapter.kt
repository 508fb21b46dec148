/*
 * Turns one of five members into a one-argument callback chosen by kind: updating password text,
 * opening a care-journey phase's details, the kind 2 member, a form event or a text input event.
 * The full constructor hands reflection data to the superclass and stores kind. The short
 * constructor derives that data from kind alone. invoke casts the receiver and argument for the
 * chosen kind and calls the matching member.
 */
package resetpassword

import androidx.compose.runtime.MutableState
import androidx.lifecycle.W_2
import app.screens4.DraraRoUiState
import app.screens4.DraraRoViewModel
import app.drararo.PhaseDetailsLoader
import app.carejourneyanalytics.DraraRoAnalytics
import app.events.TextInputEvent
import app.events.UiEvent
import app.forms.FormViewModel
import app.input.InputViewModel
import com.talratix.guarda.member.care.journey.logic.model.DraraRoPhase
import app.mvi.EventViewModel
import app.phases.PhaseItem
import app.phasestatus.PhaseStatusKt
import app.textfield.PasswordTextFieldState
import app.tracking.EventTracker

/**
 * Function reference used as a one-argument callback; [kind] selects the referenced member.
 */
class PasswordFunctionAdapter : kotlin.jvm.internal.k_2, Function1 {
    /**
     * Chooses the branch of invoke. Kinds 0 to 3 each have their own branch, and any other value
     * takes the text-input branch.
     */
    @JvmField
    val kind: Int

    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int,
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    /**
     * Only kind 2 gets its own owner, name and descriptor. Every other kind is described as
     * PasswordTextFieldState.updateValue, whatever branch invoke then takes.
     */
    constructor(receiver: Any?, kind: Int) : this(
        1,
        receiver,
        if (kind == 2) cL.n_2::class.java else PasswordTextFieldState::class.java,
        if (kind == 2) "getValueClassPropertyType" else "updateValue",
        if (kind == 2) {
            "getValueClassPropertyType(Lorg/jetbrains/kotlin/name/Name;)Lorg/jetbrains/kotlin/types/SimpleType;"
        } else {
            "updateValue(Ljava/lang/String;)V"
        },
        0,
        kind,
    )

    override fun invoke(o: Any?): Any? {
        return when (kind) {
            0 -> {
                (receiver as PasswordTextFieldState).updateValue(o as String)
                Unit
            }
            1 -> {
                val item = o as PhaseItem
                val viewModel = receiver as DraraRoViewModel
                val state = viewModel.uiState.value as DraraRoUiState
                // The click is ignored while loading is active or interactions are disabled.
                // Otherwise it tracks the opening, puts the selected phase into the state and
                // starts the details load.
                if (!(viewModel.loadingState.isActive.value as Boolean) && !state.isInteractionDisabled) {
                    val analytics: DraraRoAnalytics = viewModel.analytics
                    val phase: DraraRoPhase? = item.phase
                    val phaseValue: String? = phase?.value
                    // A missing phase, or a phase without a value, is tracked with an empty
                    // phase_type.
                    val phaseType = phaseValue ?: ""
                    val locked = PhaseStatusKt.isLocked(item.status)
                    // The status property is a string: "locked" when isLocked holds for the item's
                    // status, "unlocked" otherwise.
                    val phaseStatus = if (locked) "locked" else "unlocked"
                    val properties = TJ.G_2.o(Pair("phase_type", phaseType), Pair("phase_status", phaseStatus))
                    EventTracker.track(analytics.tracker as EventTracker, "MA_care_journey_open_phase_details", "Care journey", properties, null, null, 24)
                    val stateHolder = viewModel.state
                    val mutableState = stateHolder.value as MutableState
                    // stateHolder.value is read twice, and both reads give the MutableState that
                    // the next line writes to. Observers of viewModel.state therefore see the
                    // chosen phase.
                    val currentState = (stateHolder.value as MutableState).value as DraraRoUiState
                    mutableState.value = DraraRoUiState.copy(currentState, false, false, false, null, null, null, null, item.phase, null, false, null, 1855)
                    viewModel.phaseDetailsJob?.e(null)
                    // The new job is stored in phaseDetailsJob, which the next accepted click
                    // reads first.
                    viewModel.phaseDetailsJob = rL.f_2.c(W_2.a(viewModel), null, null, PhaseDetailsLoader(viewModel, item, null), 3)
                }
                Unit
            }
            // Kind 2 returns the call's own result. The other kinds return Unit.
            2 -> (receiver as cL.n_2).I0(o as kotlin.reflect.jvm.internal.impl.name.f_2)
            // Kind 3 passes the argument straight to the form view model as a UiEvent.
            3 -> {
                (receiver as FormViewModel).onEvent(o as UiEvent)
                Unit
            }
            else -> {
                // Any kind outside 0 to 3 wraps the string in a TextInputEvent and sends it to the
                // input view model.
                val inputViewModel: EventViewModel = receiver as InputViewModel
                inputViewModel.onEvent(TextInputEvent.create(o as String))
                Unit
            }
        }
    }
}
